/*
 * Shows one guide page with a background image, a title and a description, all taken from resource
 * ids passed as arguments. getInstance packs the ids, the page index and the page count into a
 * Bundle, initArgumentsData reads them back under the same keys, and initView fills the views. The
 * last page shows an open button instead of the indicator; a tap on it tells the listener set
 * through setSplashGuideItemFragmentListener and logs the tap. Every other page shows a circle
 * indicator of its place in the guide instead.
 */
package com.selsavex.zxpt.user.ui.fragment.splash;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsavex.utils.ResourceUtils;
import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.manager.operationlog.RequestLauncher;
import com.selsavex.zxpt.user.navigation.ImageLoadHelper;
import com.selsavex.zxpt.user.ui.fragment.BaseFragment;
import com.selsavex.zxpt.user.ui.widget.viewpager.CircleIndicator;

public class SplashGuideItemFragment extends BaseFragment {

    private int mBgResId;
    private int mTitleRes;
    private int mDescRes;
    /**
     * Zero-based position of this page and the number of pages, both taken from the arguments.
     */
    private int mIndex;
    private int mCount;
    @BindView(R.id.iv_img)
    public ImageView mIviPic;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.tv_desc)
    public TextView mTvDesc;
    @BindView(R.id.tv_open)
    public TextView mTvOpen;
    @BindView(R.id.indicator)
    public CircleIndicator mCircleIndicator;
    /**
     * Set from outside rather than through the arguments, and may be null.
     */
    private GuideItemFragmentListener mSplashGuideItemFragmentListener;

    private void finishPage() {
        // With no listener set, a tap on the open button only writes the log.
        if (mSplashGuideItemFragmentListener != null) {
            mSplashGuideItemFragmentListener.guideItemFragmentFinish();
        }
    }

    public static SplashGuideItemFragment getInstance(int bgRes, int titleRes, int descRes, int index, int count) {
        SplashGuideItemFragment fragment = new SplashGuideItemFragment();
        Bundle bundle = new Bundle();
        // These keys must match the ones read in initArgumentsData.
        bundle.putInt("intent.extra.SPLASH_GUIDE_BG", bgRes);
        bundle.putInt("intent.extra.SPLASH_GUIDE_TITLE", titleRes);
        bundle.putInt("intent.extra.SPLASH_GUIDE_DESC", descRes);
        bundle.putInt("intent.extra.INDEX", index);
        bundle.putInt("intent.extra.COUNT", count);
        fragment.setArguments(bundle);
        return fragment;
    }

    private boolean isLast() {
        // With count 4, index 3 is last since 3 >= 3; an index at or above the count also counts
        // as last, and a count of 0 makes every page last.
        return mIndex >= mCount - 1;
    }

    @OnClick(R.id.tv_open)
    public void clickOpen() {
        // The listener is told before the log is written.
        finishPage();
        RequestLauncher.logTitle("开启装修助手");
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.fragment_splash_guide_item;
    }

    @Override
    protected void initArgumentsData(Bundle arguments) {
        super.initArgumentsData(arguments);
        // Bundle.getInt returns 0 for a missing key, so a page built without getInstance gets zero
        // ids, index and count.
        mBgResId = arguments.getInt("intent.extra.SPLASH_GUIDE_BG");
        mTitleRes = arguments.getInt("intent.extra.SPLASH_GUIDE_TITLE");
        mDescRes = arguments.getInt("intent.extra.SPLASH_GUIDE_DESC");
        mIndex = arguments.getInt("intent.extra.INDEX");
        mCount = arguments.getInt("intent.extra.COUNT");
    }

    @Override
    protected void initView(View rootView) {
        mTvTitle.setText(mTitleRes);
        mTvDesc.setText(mDescRes);
        ImageLoadHelper.loadImageRes(mBgResId, mIviPic);

        // The last page offers the open button and hides the indicator; every other page does the
        // reverse.
        if (isLast()) {
            mTvOpen.setVisibility(View.VISIBLE);
            mCircleIndicator.setVisibility(View.GONE);
        } else {
            mTvOpen.setVisibility(View.GONE);
            mCircleIndicator.setIndicatorRadius(7.0F);
            mCircleIndicator.setIndicatorMargin(5.0F);
            mCircleIndicator.setIndicatorBackground(ResourceUtils.getColor(R.color.gray_999999));
            mCircleIndicator.setIndicatorSelectedBackground(ResourceUtils.getColor(R.color.yellow_FFAE00));
            // Takes the zero-based index, so the second of four pages calls setCurrent(1, 4).
            mCircleIndicator.setCurrent(mIndex, mCount);
            mCircleIndicator.setVisibility(View.VISIBLE);
        }
    }

    public void setSplashGuideItemFragmentListener(GuideItemFragmentListener listener) {
        mSplashGuideItemFragmentListener = listener;
    }

    public interface GuideItemFragmentListener {
        void guideItemFragmentFinish();
    }
}
