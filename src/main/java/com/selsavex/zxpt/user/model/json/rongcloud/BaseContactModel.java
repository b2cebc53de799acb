/*
 * Base for contact entries that exposes a display name and an icon string.
 */
package com.selsavex.zxpt.user.model.json.rongcloud;

import com.selsavex.zxpt.user.model.Clearable;

public abstract class BaseContactModel implements Clearable {

    public abstract String getIcon();

    public abstract String getName();
}
