/*
 * Shows the splash logo screen and tells the host activity when it is done. initView asks the
 * SplashDefaultPresenter made in createPresenter to register its event receivers. The presenter
 * then drives the view through showDefaultImage, which sets the fixed splash background, and
 * finishView, which passes the end on to the host's LogoFragmentListener taken from the context in
 * onAttach.
 */
package com.selsavex.zxpt.user.ui.fragment.splash;

import android.content.Context;
import android.view.View;

import butterknife.BindView;

import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.b.splash.SplashDefaultContract;
import com.selsavex.zxpt.user.b.splash.SplashDefaultPresenter;
import com.selsavex.zxpt.user.presenter.BasePresenter;
import com.selsavex.zxpt.user.ui.fragment.common.NetworkFragment;
import com.selsavex.zxpt.user.ui.widget.imageview.AdjustableImageView;

public class SplashLogoFragment extends NetworkFragment implements SplashDefaultContract.SplashDefaultView {

    @BindView(R.id.iv_img)
    AdjustableImageView mImageView;

    private LogoFragmentListener mSplashFragmentFinishListener;
    private SplashDefaultPresenter mPresenter;

    public static SplashLogoFragment getInstance() {
        return new SplashLogoFragment();
    }

    /**
     * Returns the base type but keeps the concrete presenter in mPresenter, because initView calls
     * registerEventReceivers on it.
     */
    @Override
    protected BasePresenter createPresenter() {
        mPresenter = new SplashDefaultPresenter();
        return mPresenter;
    }

    /**
     * Called by the presenter; it relies on the listener stored in onAttach.
     */
    @Override
    public void finishView() {
        mSplashFragmentFinishListener.onLogoFragmentFinish();
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.fragment_splash_logo;
    }

    @Override
    protected void initView(View rootView) {
        mPresenter.registerEventReceivers();
    }

    @Override
    protected boolean isOpenUmengPageStatistics() {
        return true;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must implement LogoFragmentListener, or this cast throws
        // ClassCastException.
        mSplashFragmentFinishListener = (LogoFragmentListener) context;
        if (mSplashFragmentFinishListener == null) {
            throw new IllegalArgumentException("SplashFragmentFinishListener is not null");
        }
    }

    @Override
    public void showDefaultImage() {
        mImageView.setImageResource(R.drawable.splash_bg);
    }

    /**
     * Implemented by the host activity to learn that the logo page has finished.
     */
    public interface LogoFragmentListener {
        void onLogoFragmentFinish();
    }
}
