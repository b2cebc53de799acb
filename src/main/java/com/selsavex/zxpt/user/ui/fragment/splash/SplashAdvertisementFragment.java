/*
 * Shows a splash advertisement image and tells the hosting activity when the ad page is done. A
 * SplashAdPresenter, made in createPresenter and kept in mPresenter, drives the page. initView
 * asks it to show the ad or finish, and it answers through showActivityImage with an image file or
 * through finishPage. Taps on the image and on the skip text are passed to the presenter.
 * finishPage hands the end of the page to the host through the AdvertisementFragmentFinishListener
 * that onAttach takes from the context, so the host activity must implement that interface.
 */
package com.selsavex.zxpt.user.ui.fragment.splash;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.b.splash.SplashAdContract;
import com.selsavex.zxpt.user.b.splash.SplashAdPresenter;
import com.selsavex.zxpt.user.navigation.ImageLoadHelper;
import com.selsavex.zxpt.user.ui.fragment.common.NetworkFragment;
import com.selsavex.zxpt.user.ui.widget.imageview.AdjustableImageView;

import java.io.File;

public class SplashAdvertisementFragment extends NetworkFragment implements SplashAdContract.SplashAdView {
    /**
     * Skip text view; a tap on it is routed to btnActivityClick.
     */
    @BindView(R.id.tv_activity_skip)
    TextView mTvActivity;

    @BindView(R.id.iv_img)
    AdjustableImageView mImageView;

    @BindView(R.id.layout_icon)
    View mLayoutIcon;

    private SplashAdPresenter mPresenter;
    private AdvertisementFragmentFinishListener mAdvertisementFragmentFinishListener;

    public static SplashAdvertisementFragment getInstance() {
        return new SplashAdvertisementFragment();
    }

    /**
     * The skip tap asks the presenter to skip the ad; the presenter logs the skip and finishes
     * the page through finishPage.
     */
    @OnClick(R.id.tv_activity_skip)
    void btnActivityClick() {
        mPresenter.skipAd();
    }

    /**
     * The same instance is kept in mPresenter because initView and both click handlers call it
     * directly, so they depend on this having run first.
     */
    @Override
    protected SplashAdPresenter createPresenter() {
        mPresenter = new SplashAdPresenter();
        return mPresenter;
    }

    /**
     * Called by the presenter; it uses the listener stored in onAttach.
     */
    @Override
    public void finishPage() {
        mAdvertisementFragmentFinishListener.advertisementFragmentFinish();
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.fragment_splash_advertisement;
    }

    @Override
    protected void initView(View view) {
        // The ad is shown, or the page finished, once the view has been built.
        mPresenter.showAdOrFinish();
    }

    @Override
    protected boolean isOpenUmengPageStatistics() {
        return true;
    }

    /**
     * A tap on the ad image lets the presenter move on to the main screen rather than skip.
     */
    @OnClick(R.id.iv_img)
    void ivImageClick() {
        mPresenter.enterMainAfterAd();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must implement AdvertisementFragmentFinishListener, or this cast throws
        // ClassCastException.
        mAdvertisementFragmentFinishListener = (AdvertisementFragmentFinishListener) context;
        if (mAdvertisementFragmentFinishListener == null) {
            throw new IllegalArgumentException("AdvertisementFragmentFinishListener is not null");
        }
    }

    @Override
    public void showActivityImage(File file) {
        ImageLoadHelper.loadImageFile(file, mImageView);
    }

    /**
     * Implemented by the host activity to learn that the ad page has finished.
     */
    public interface AdvertisementFragmentFinishListener {
        void advertisementFragmentFinish();
    }
}
