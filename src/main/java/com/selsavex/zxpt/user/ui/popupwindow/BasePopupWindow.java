/*
 * Template base for popup windows: both constructors call createWindow, which reads arguments,
 * inflates and binds the subclass layout, and lets the subclass set up its views. It then sizes
 * the window from overridable width, height and color hooks. Dismissal is routed through this
 * class's own onDismiss to an optional DismissListener.
 */
package com.selsavex.zxpt.user.ui.popupwindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.selsavex.utils.ResourceUtils;
import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.navigation.ViewBinderUtils;

public abstract class BasePopupWindow extends PopupWindow implements PopupWindow.OnDismissListener {
    private DismissListener mDismissListener;
    private Bundle mParameter;
    protected Activity mActivity;

    public interface DismissListener {
        void onDismiss();
    }

    public void setDismissListener(DismissListener listener) {
        mDismissListener = listener;
    }

    public BasePopupWindow(Activity activity, Bundle b) {
        super(activity);
        mActivity = activity;
        mParameter = b;
        // createWindow runs inside the super constructor, before a subclass's constructor body and
        // field initializers, so fields assigned in initArgumentsData or initView must have no
        // initializer or they are overwritten afterwards.
        createWindow();
    }

    public BasePopupWindow(Activity activity) {
        super(activity);
        mActivity = activity;
        // mParameter stays null here, so initArgumentsData receives null.
        createWindow();
    }

    /**
     * 创建窗口
     */
    protected void createWindow() {
        initArgumentsData(mParameter);
        View view = LayoutInflater.from(mActivity).inflate(getLayoutViewId(), null);//加载布局到PopupWindow里
        // Binding happens before initView so subclasses such as SwitchProjectPop can use their
        // @BindView fields there.
        ViewBinderUtils.bindObject(this, view);
        initView(view);//执行子类popupwindow里的initview
        // Replacing this OnDismissListener in a subclass would stop mDismissListener from being
        // called.
        this.setOnDismissListener(BasePopupWindow.this);

        this.setContentView(view);//设置这个popupwindow的contentview，上面通过inflate
        this.setWidth(getConfigWidth());//设置poppupwindow自身的宽度
        this.setHeight(getConfigHeight());//设置poppupwindow自身的高度
        this.setBackgroundDrawable(new ColorDrawable(ResourceUtils.getColor(getBackgroundColor())));// 设置PopupWindow的背景颜色

        this.setOutsideTouchable(true);
        this.setFocusable(true);
    }

    protected void initArgumentsData(Bundle b) {

    }

    protected int getBackgroundColor() {
        return R.color.half_transparent;
    }

    protected int getConfigHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;//MATCH_PARENT是全屏
    }

    protected int getConfigWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    protected abstract int getLayoutViewId();

    protected abstract void initView(View view);

    @Override
    public void onDismiss() {
        if (mDismissListener != null) {
            mDismissListener.onDismiss();
        }
    }
}
