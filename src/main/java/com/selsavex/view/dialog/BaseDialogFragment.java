/*
 * A DialogFragment base: onCreate sets a frameless CustomDialog style and passes the arguments to
 * initArgumentsData, and onCreateView inflates the subclass layout, binds it with ButterKnife,
 * then calls initView. Hooks decide whether the window sits at the bottom or top and which
 * animation it uses, and onStart stretches such windows to full width. A single optional listener
 * hears each dismissal.
 */
package com.selsavex.view.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.selsavex.view.ResourceIds;

import butterknife.ButterKnife;

/**
 * 弹出框基类：子类给出布局并在initView中初始化；动画、顶部/底部对齐由钩子决定
 */
public abstract class BaseDialogFragment extends DialogFragment {

    /**
     * Holds the simple name of the runtime subclass, not of this base class.
     */
    protected String mTag = getClass().getSimpleName();

    private OnDialogDismissListener mOnDialogDismissListener;

    protected abstract int getLayoutViewId();

    protected abstract void initView(View rootView);

    /**
     * 读取参数（无参数时为null）
     */
    protected void initArgumentsData(Bundle bundle) {
        // empty implementation
    }

    /**
     * 视图注入，在initView之前执行
     */
    protected void initViewInjection(View rootView) {
        // onCreateView calls this before initView, so fields a subclass binds with ButterKnife are
        // already set when initView runs.
        ButterKnife.bind(this, rootView);
    }

    /**
     * 窗口动画样式，0为不设置
     */
    protected int getAnimation() {
        // Only a positive value is written to windowAnimations, so 0 leaves the animation the
        // theme gives.
        return 0;
    }

    protected boolean isBottom() {
        return false;
    }

    protected boolean isTop() {
        return false;
    }

    /**
     * 关闭弹出框；宿主已保存状态时也不抛出
     */
    public void dismissDialog() {
        try {
            // dismissAllowingStateLoss lets the dismissal go ahead after the host has saved its
            // state; any exception still thrown is printed, not rethrown.
            dismissAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setOnDialogDismissListener(OnDialogDismissListener listener) {
        this.mOnDialogDismissListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, ResourceIds.style.CustomDialog);
        // getArguments is null when no arguments were set, and subclasses receive that null.
        initArgumentsData(getArguments());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(getLayoutViewId(), container, false);
        initViewInjection(root);
        initView(root);
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            window.requestFeature(Window.FEATURE_NO_TITLE);
            WindowManager.LayoutParams params = window.getAttributes();
            // isBottom is checked first, so a subclass returning true for both gets the bottom
            // position; with neither, gravity stays as the theme set it.
            if (isBottom()) {
                params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            } else if (isTop()) {
                params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            }
            if (getAnimation() > 0) {
                params.windowAnimations = getAnimation();
            }
            window.setAttributes(params);
        }
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        // 底部/顶部弹出框占满宽度
        if ((isBottom() || isTop()) && getDialog() != null && getDialog().getWindow() != null) {
            // Only bottom or top dialogs get full width with content height; centred dialogs keep
            // the size their style gives.
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs after the base dismissal handling; with no listener set, nothing more happens.
        if (mOnDialogDismissListener != null) {
            mOnDialogDismissListener.onDialogDismissListener();
        }
    }

    /**
     * 关闭回调
     */
    public interface OnDialogDismissListener {

        void onDialogDismissListener();
    }
}
