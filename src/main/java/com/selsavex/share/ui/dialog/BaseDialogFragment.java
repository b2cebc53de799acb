/*
 * Base for frameless dialog fragments. onCreate applies the no-frame custom style and passes the
 * arguments bundle to readArguments. onCreateView then inflates the subclass layout, lets
 * initViews wire it up and adjusts the dialog window. Subclasses must supply getLayoutRes and
 * initViews. They may override getAnimationStyle and isBottomAligned to set the window animation
 * and pin the window to the bottom.
 */
package com.selsavex.share.ui.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.selsavex.share.ShareResources;

public abstract class BaseDialogFragment extends DialogFragment {
    protected String tag = getClass().getSimpleName();

    protected abstract int getLayoutRes();

    protected abstract void initViews(View root);

    /**
     * Any exception thrown by dismiss is printed and swallowed, so callers can dismiss without
     * their own try/catch.
     */
    public void dismissSafely() {
        try {
            dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected int getAnimationStyle() {
        // 0 means no animation; onCreateView only applies values greater than zero.
        return 0;
    }

    protected boolean isBottomAligned() {
        return false;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, ShareResources.StyleRes.CustomDialog);

        Bundle args = getArguments();
        // getArguments() is null when no bundle was set, so overrides of readArguments must accept
        // null.
        readArguments(args);
    }

    protected void readArguments(Bundle arguments) {
        // empty implementation
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the root is returned unattached for the fragment to add.
        View root = inflater.inflate(getLayoutRes(), null);
        initViews(root);
        if (getDialog() != null && getDialog().getWindow() != null) {
            WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
            if (params != null) {
                if (isBottomAligned()) {
                    params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                }
                // requestFeature must come before the window's content is set, which
                // DialogFragment does after onCreateView returns.
                getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                getDialog().getWindow().setAttributes(params);
            }
            // Only positive style resource ids are applied; the default 0 leaves the window's
            // animation as the theme set it.
            if (getAnimationStyle() > 0) {
                getDialog().getWindow().getAttributes().windowAnimations = getAnimationStyle();
            }
        }
        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
