package com.selsavex.zxpt.user.api.request;

import com.selsavex.utils.ResourceUtils;
import com.selsavex.zxpt.user.R;

/**
 * An action request: while it runs, a presenter's RequestView shows a blocking dialog (unless
 * isShowDialog is false), and ResultReceiver shows its failure message as a toast (unless the
 * request is silent).
 */
public abstract class BaseEntityRequest<T> extends ApiResponse<T> {

    public boolean isShowDialog() {
        return !isSilentRequest();
    }

    public String getDialogMessage() {
        return ResourceUtils.getString(R.string.dialog_loading);
    }

    public boolean isDialogCancelable() {
        return false;
    }

    /** A silent request shows neither a dialog nor toasts. */
    public boolean isSilentRequest() {
        return false;
    }

    public boolean isToastEnabled() {
        return !isSilentRequest();
    }

    public boolean isErrorToastEnabled() {
        return true;
    }

    public boolean isFailureToastEnabled() {
        return !isSilentRequest();
    }

    public boolean isSuccessToastEnabled() {
        return getSuccessMessage() != null;
    }

    public boolean isSuccessToastSuppressed() {
        return false;
    }

    /** Toast text after success; null shows none. */
    public String getSuccessMessage() {
        return null;
    }
}
