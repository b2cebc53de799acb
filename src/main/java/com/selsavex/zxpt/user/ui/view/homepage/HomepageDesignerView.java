/*
 * A home page card with three exclusive states, chosen in initData: a login prompt when the stored
 * login flag is false, a no-designer prompt when the list is empty, or one or two designer
 * entries. Clicks reach the @OnClick methods through ViewBinderUtils. A tap on a designer opens
 * the login screen instead if the flag has since turned false. The no-designer tap and the title
 * tap are passed to a DesignerViewListener that the host sets.
 */
package com.selsavex.zxpt.user.ui.view.homepage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsavex.utils.ResourceUtils;
import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.constant.SharedPreferenceKey;
import com.selsavex.zxpt.user.manager.operationlog.RequestLauncher;
import com.selsavex.zxpt.user.manager.preferences.PreferenceManager;
import com.selsavex.zxpt.user.model.json.designer.DesignerRongCloudModel;
import com.selsavex.zxpt.user.navigation.ActivityNavigator;
import com.selsavex.zxpt.user.navigation.ImageLoadHelper;
import com.selsavex.zxpt.user.navigation.ViewBinderUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class HomepageDesignerView extends LinearLayout {

    @BindView(R.id.layout_no_login)
    View mLayoutNoLogin;

    @BindView(R.id.layout_have_designer)
    View mLayoutHaveDesigner;

    @BindView(R.id.layout_no_designer)
    View mLayoutNoDesigner;

    @BindView(R.id.tv_no_second_designer)
    TextView mTvNoSecondDesigner;

    @BindView(R.id.layout_second_designer)
    View mLayoutSecondDesigner;

    @BindView(R.id.tv_first_designer_name)
    TextView mTvFirstDesignerName;

    @BindView(R.id.tv_first_designer_title)
    TextView mTvFirstDesignerTitle;

    @BindView(R.id.iv_first_designer)
    CircleImageView mIvFirstDesigner;

    @BindView(R.id.tv_second_designer_name)
    TextView mTvSecondDesignerName;

    @BindView(R.id.tv_second_designer_title)
    TextView mTvSecondDesignerTitle;

    @BindView(R.id.iv_second_designer)
    CircleImageView mIvSecondDesigner;

    /**
     * Set only by initData when logged in; the designer click handlers index into it and assume
     * the matching entry exists.
     */
    private ArrayList<DesignerRongCloudModel> mDesignerList;

    private DesignerViewListener mDesignerViewListener;

    public interface DesignerViewListener {
        void showDesignerDialog();

        void showApplyDesignerDialog();
    }

    public HomepageDesignerView(Context context) {
        super(context);
        initView(context);
    }

    public HomepageDesignerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HomepageDesignerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflates into this view, then binds fields and click handlers on the result; the fields
        // stay null until this returns.
        View view = LinearLayout.inflate(context, R.layout.view_homepage_designer, this);
        ViewBinderUtils.bindView(view);
    }

    @OnClick(R.id.layout_first_designer)
    void clickFirstDesigner() {
        // Relies on initData having stored a list with at least one entry, which is the only case
        // in which this layout is shown.
        navToDesigner(mDesignerList.get(0).getId());
    }

    @OnClick(R.id.layout_second_designer)
    void clickSecondDesigner() {
        // Needs a second entry; the second layout is visible only when the list holds two or more.
        navToDesigner(mDesignerList.get(1).getId());
    }

    @OnClick(R.id.layout_no_designer)
    void clickNoDesigner() {
        RequestLauncher.logTitle("");
        // A host that never calls setApplyDesignerListener gets no dialog, but the log call above
        // still runs.
        if (mDesignerViewListener != null) {
            mDesignerViewListener.showApplyDesignerDialog();
        }
    }

    @OnClick(R.id.tv_my_designer_title)
    void clickShowDialog() {
        if (mDesignerViewListener != null) {
            mDesignerViewListener.showDesignerDialog();
        }
    }

    @OnClick(R.id.layout_no_login)
    void clickLogin() {
        ActivityNavigator.getInstance().openLoginWithTarget(getContext(), ResourceUtils.getString(R.string.login_title_look_at_my_designer));
    }

    private void navToDesigner(String designerId) {
        // The login flag is read again at tap time, so a logout since initData sends the user to
        // the login screen instead of the designer page.
        if (!PreferenceManager.getInstance().getBoolean(SharedPreferenceKey.PREF_IS_LOGIN)) {
            clickLogin();
        } else {
            ActivityNavigator.getInstance().openDesignerInfo(getContext(), designerId);
        }
    }

    public void initData(ArrayList<DesignerRongCloudModel> designerList) {
        // When not logged in, mDesignerList keeps its old value and only the login prompt shows.
        if (!PreferenceManager.getInstance().getBoolean(SharedPreferenceKey.PREF_IS_LOGIN)) {
            mLayoutNoLogin.setVisibility(View.VISIBLE);
            mLayoutHaveDesigner.setVisibility(View.GONE);
            mLayoutNoDesigner.setVisibility(View.GONE);
        } else {
            this.mDesignerList = designerList;
            if (mDesignerList.isEmpty()) {
                mLayoutNoLogin.setVisibility(View.GONE);
                mLayoutHaveDesigner.setVisibility(View.GONE);
                mLayoutNoDesigner.setVisibility(View.VISIBLE);
            } else {
                showHaveDesignerLayout();
                setFirstDesignerInfo();
                // Only the first two entries are shown: a list of five shows entries 0 and 1,
                // while a list of exactly one shows the placeholder text in place of the second
                // row.
                if (mDesignerList.size() == 1) {
                    mTvNoSecondDesigner.setVisibility(View.VISIBLE);
                    mLayoutSecondDesigner.setVisibility(View.GONE);
                } else {
                    mTvNoSecondDesigner.setVisibility(View.GONE);
                    mLayoutSecondDesigner.setVisibility(View.VISIBLE);
                    setSecondDesignerInfo();
                }
            }
        }
    }

    private void setFirstDesignerInfo() {
        DesignerRongCloudModel designerInfo = mDesignerList.get(0);
        mTvFirstDesignerName.setText(designerInfo.getName());
        mTvFirstDesignerTitle.setText(designerInfo.getDesignerTitle());
        ImageLoadHelper.loadDesignerIconUrl(designerInfo.getIconUrl(), mIvFirstDesigner);
    }

    private void setSecondDesignerInfo() {
        DesignerRongCloudModel designerInfo = mDesignerList.get(1);
        mTvSecondDesignerName.setText(designerInfo.getName());
        mTvSecondDesignerTitle.setText(designerInfo.getDesignerTitle());
        ImageLoadHelper.loadDesignerIconUrl(designerInfo.getIconUrl(), mIvSecondDesigner);
    }

    /**
     * Hides the other two states as well, so a call that follows an earlier login or empty state
     * leaves only this layout visible.
     */
    private void showHaveDesignerLayout() {
        mLayoutNoLogin.setVisibility(View.GONE);
        mLayoutHaveDesigner.setVisibility(View.VISIBLE);
        mLayoutNoDesigner.setVisibility(View.GONE);
    }

    /**
     * Optional; with a null or unset listener, the no-designer and title taps open no dialog.
     */
    public void setApplyDesignerListener(DesignerViewListener designerViewListener) {
        this.mDesignerViewListener = designerViewListener;
    }

}
