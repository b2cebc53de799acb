/*
 * A Clearable with no fields, whose clear() does nothing.
 */
package com.selsavex.zxpt.user.model.json;

import com.selsavex.zxpt.user.model.Clearable;

public class EmptyModel implements Clearable {

    @Override
    public void clear() {
    }
}
