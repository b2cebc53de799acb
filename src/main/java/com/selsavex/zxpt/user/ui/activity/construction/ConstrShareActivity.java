/*
 * Shows a construction-history share screen: a header with title, house address and cover
 * background above a list fragment. The list fragment hands the loaded ConstrShareModel back
 * through onChangeTitle, which fills the header and stores the model and its cover; the share and
 * edit clicks do nothing until that has happened. Edit opens the cover-edit screen under
 * REQUEST_CODE, and any return for that code refreshes the list. When the model has no process
 * list, the share icon is hidden and an empty-edit fragment is shown.
 */
package com.selsavex.zxpt.user.ui.activity.construction;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsavex.share.ShareListener;
import com.selsavex.share.platform.QQShare;
import com.selsavex.share.platform.QZoneShare;
import com.selsavex.share.platform.SinaWeiboShare;
import com.selsavex.share.platform.WeChatMomentsShare;
import com.selsavex.share.platform.WeChatShare;
import com.selsavex.share.extra.ShareExtra;
import com.selsavex.share.content.WebContent;
import com.selsavex.share.builder.ShareBuilder;
import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.UserApplication;
import com.selsavex.zxpt.user.manager.operationlog.RequestLauncher;
import com.selsavex.zxpt.user.navigation.ActivityNavigator;
import com.selsavex.zxpt.user.model.json.construction.ConstrShareModel;
import com.selsavex.zxpt.user.model.json.experience.ExperienceCoverModel;
import com.selsavex.zxpt.user.ui.activity.BaseActivity;
import com.selsavex.zxpt.user.ui.fragment.construction.ConstrShareEditEmptyFragment;
import com.selsavex.zxpt.user.ui.fragment.construction.ConstrShareListFragment;

public class ConstrShareActivity extends BaseActivity implements ConstrShareListFragment.OnChangeTitleListener {

    /**
     * Passed to the cover-edit screen and matched in onActivityResult; the result code is not
     * checked, so returning from that screen in any way refreshes the list.
     */
    public static final int REQUEST_CODE = 200;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.layout_cover)
    View mLayoutCover;
    @BindView(R.id.iv_share)
    ImageView mIvShare;
    /**
     * Created in initView and kept so onActivityResult can call refresh on the same instance.
     */
    private ConstrShareListFragment mFragment;
    /**
     * Both stay null until onChangeTitle receives a non-null model, and both are set in that same
     * call.
     */
    private ExperienceCoverModel mExperienceCover;
    private ConstrShareModel mConstrShare;

    public static Intent getCallingIntent(Context context) {
        Intent intent = new Intent(context, ConstrShareActivity.class);
        return intent;
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.activity_constr_share;
    }

    @Override
    protected void initView() {
        // The listener is set before the fragment is shown so that its title callback reaches this
        // header.
        mFragment = new ConstrShareListFragment();
        mFragment.setListener(this);
        showFragment(mFragment);
    }

    @OnClick(R.id.iv_back)
    public void clickBack() {
        finish();
    }

    @OnClick(R.id.iv_share)
    void clickShare() {
        // mExperienceCover is set together with mConstrShare, so checking only mConstrShare is
        // enough for the cover lookups below.
        if (null != mConstrShare) {
            // The share SDK is initialised here, just before the share dialog is built.
            UserApplication.getInstance().initShareSdk();
            // Each of the five platforms gets its own WebContent with the same URL, model title,
            // fixed description and cover drawable id from mExperienceCover.
            new ShareBuilder()
                    .setTitle("分享")
                    .setShowProgress(false)
                    .addPlatform(new WeChatShare(
                            new WebContent(mConstrShare.getUrl(),
                                    mConstrShare.getTitle(),
                                    "来看看我家在安居汇的装修历程",
                                    mExperienceCover.getCoverResId(),
                                    ""
                            )))
                    .addPlatform(new WeChatMomentsShare(
                            new WebContent(mConstrShare.getUrl(),
                                    mConstrShare.getTitle(),
                                    "来看看我家在安居汇的装修历程",
                                    mExperienceCover.getCoverResId(),
                                    ""
                            )))
                    .addPlatform(new QQShare(
                            new WebContent(mConstrShare.getUrl(),
                                    mConstrShare.getTitle(),
                                    "来看看我家在安居汇的装修历程",
                                    mExperienceCover.getCoverResId(),
                                    ""
                            )))
                    .addPlatform(new QZoneShare(
                            new WebContent(mConstrShare.getUrl(),
                                    mConstrShare.getTitle(),
                                    "来看看我家在安居汇的装修历程",
                                    mExperienceCover.getCoverResId(),
                                    ""
                            )))
                    .addPlatform(new SinaWeiboShare(
                            new WebContent(mConstrShare.getUrl(),
                                    mConstrShare.getTitle(),
                                    "来看看我家在安居汇的装修历程",
                                    mExperienceCover.getCoverResId(),
                                    ""
                            )))
                    .setDialog(true)
                    .setListener(new ShareListener() {
                        // Cancel and failure are ignored, so only successful shares are logged.
                        @Override
                        public void onShareCancel(ShareExtra shareExtra) {

                        }

                        @Override
                        public void onShareFailed(ShareExtra shareExtra) {

                        }

                        @Override
                        public void onShareSuccess(ShareExtra shareExtra) {
                            // Logs the platform value from ShareExtra together with a fixed source
                            // label.
                            RequestLauncher.logWithFooter(
                                    "分享",
                                    "type:" + shareExtra.getValue() + ",from:装修历程");
                        }
                    })
                    .build()
                    .show(this);
        }

    }

    @OnClick(R.id.tv_edit)
    void navToEdit() {
        // Does nothing until mConstrShare has been set by onChangeTitle. Passes the current header title
        // and cover id so the edit screen starts from them.
        if (null == mConstrShare) {
            return;
        }
        ActivityNavigator.getInstance()
                .openExperienceCoverEdit(this, REQUEST_CODE, mTvTitle.getText().toString(), mConstrShare.getCover());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only REQUEST_CODE is handled; other request codes just reach the superclass.
        switch (requestCode) {
            case REQUEST_CODE:
                mFragment.refresh();
                break;
        }
    }

    @Override
    public void onChangeTitle(ConstrShareModel constrShare) {
        // A null model is ignored and leaves the header and stored fields as they were.
        if (null != constrShare) {
            mTvTitle.setText(constrShare.getTitle());
            mTvContent.setText(constrShare.getHouseAddress());
            // A fresh cover model is built on each call only to turn the model's cover id into a
            // drawable resource id.
            mExperienceCover = new ExperienceCoverModel();
            mExperienceCover.setCoverId(constrShare.getCover());
            mLayoutCover.setBackgroundResource(mExperienceCover.getCoverResId());
            mConstrShare = constrShare;
            // Only a null list triggers this; an empty but non-null list keeps the share icon
            // visible and the list fragment shown.
            if (null == constrShare.getConstrProcessList()) {
                mIvShare.setVisibility(View.GONE);
                showFragment(new ConstrShareEditEmptyFragment());
            }
        }
    }

}
