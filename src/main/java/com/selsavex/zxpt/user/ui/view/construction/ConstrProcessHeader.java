/*
 * Header card for the construction-progress screen that shows the start and end dates, the project
 * manager and the supervisor. On construction the layout is inflated into this LinearLayout and
 * the annotated fields are bound, then the view is given vertical orientation, a white background
 * and 15dp padding on every side. bindView fills the four texts and reads the stored login flag to
 * show either the logged-in group or the not-logged-in group. Tapping the not-logged-in group
 * opens login with a construction-plan title and logs the jump.
 */
package com.selsavex.zxpt.user.ui.view.construction;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsavex.utils.DensityUtil;
import com.selsavex.utils.ResourceUtils;
import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.constant.SharedPreferenceKey;
import com.selsavex.zxpt.user.manager.operationlog.RequestLauncher;
import com.selsavex.zxpt.user.manager.preferences.PreferenceManager;
import com.selsavex.zxpt.user.navigation.ActivityNavigator;
import com.selsavex.zxpt.user.navigation.ViewBinderUtils;

public class ConstrProcessHeader extends LinearLayout {

    @BindView(R.id.tv_begin_date)
    TextView mTvBeginDate;

    @BindView(R.id.tv_end_date)
    TextView mTvEndDate;

    @BindView(R.id.tv_constr_project_manager)
    TextView mTvProjectManager;

    @BindView(R.id.tv_constr_supervisor)
    TextView mTvSupervisor;

    @BindView(R.id.ll_login)
    ViewGroup mViewGroupLogin;

    @BindView(R.id.ll_no_login)
    ViewGroup mViewGroupNoLogin;

    public ConstrProcessHeader(Context context) {
        super(context);
        initView(context);
    }

    public ConstrProcessHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.constr_process_header, this);
        // Binding has to follow inflation, because the views looked up by id exist only once the
        // layout has been inflated into this view.
        ViewBinderUtils.bindView(this);
        setOrientation(VERTICAL);
        this.setBackgroundResource(R.color.white_ffffff);
        this.setPadding(DensityUtil.dpToPx(15.0F), DensityUtil.dpToPx(15.0F), DensityUtil.dpToPx(15.0F), DensityUtil.dpToPx(15.0F));
    }

    public void bindView(String project, String supervision, String startTime, String endTime) {
        mTvProjectManager.setText(project);
        mTvSupervisor.setText(supervision);
        mTvBeginDate.setText(startTime);
        mTvEndDate.setText(endTime);

        // The flag is read on every bindView call rather than cached, so binding again after the
        // user logs in switches the groups; exactly one of the two groups is visible afterwards.
        boolean islogin = PreferenceManager.getInstance().getBoolean(SharedPreferenceKey.PREF_IS_LOGIN);
        if (islogin) {//已经登陆
            mViewGroupLogin.setVisibility(View.VISIBLE);
            mViewGroupNoLogin.setVisibility(View.GONE);
        } else {//未登录
            mViewGroupLogin.setVisibility(View.GONE);
            mViewGroupNoLogin.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.ll_no_login)
    public void onClickLogin() {
        String title = ResourceUtils.getString(R.string.login_title_construction_plan);
        // The title string is passed on so the login screen can show what the user is logging in
        // for.
        ActivityNavigator.getInstance().openLoginWithTarget(getContext(), title);
        // The log call runs after navigation is requested and passes two fixed labels describing
        // this jump.
        RequestLauncher.logWithFooter("施工进度页面跳转登录", "查看计划工期登录注册");
    }
}
