/*
 * Signals a failure tied to logout; its message is the fixed logout error string from resources.
 */
package com.selsavex.zxpt.user.api.failure;

import com.selsavex.utils.ResourceUtils;
import com.selsavex.zxpt.user.R;

public class LogoutRequestFailure extends RequestFailure {
    @Override
    public String getErrorMessage() {
        return ResourceUtils.getString(R.string.error_logout);
    }
}
