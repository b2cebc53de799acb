/*
 * Shows a pager of guide pages and tells the host activity when the guide ends. initView builds
 * one SplashGuideItemFragment for each entry of PIC_RES and gives it to the pager. A page that
 * finishes calls guideItemFragmentFinish, which this fragment forwards to the host's
 * GuideFragmentListener, taken from the context in onAttach. The skip button takes the same path,
 * then finishes the activity and logs the page it was on.
 */
package com.selsavex.zxpt.user.ui.fragment.splash;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.manager.operationlog.RequestLauncher;
import com.selsavex.zxpt.user.ui.fragment.BaseFragment;
import com.selsavex.zxpt.user.ui.widget.viewpager.CustomFragmentPagerAdapter;
import com.selsavex.zxpt.user.ui.widget.viewpager.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

public class SplashGuideFragment extends BaseFragment implements SplashGuideItemFragment.GuideItemFragmentListener {
    /**
     * initView reads the three arrays with the same index i, so they must stay the same length;
     * PIC_RES sets the page count.
     */
    private static final int[] PIC_RES = new int[]{R.drawable.guide_splash_1_img, R.drawable.guide_splash_2_img, R.drawable.guide_splash_3_img, R.drawable.guide_splash_4_img};
    private static final int[] TITLE_TEXT = new int[]{R.string.splash_guide_1_text_1, R.string.splash_guide_2_text_1, R.string.splash_guide_3_text_1, R.string.splash_guide_4_text_1};
    private static final int[] DESC_TEXT = new int[]{R.string.splash_guide_1_text_2, R.string.splash_guide_2_text_2, R.string.splash_guide_3_text_2, R.string.splash_guide_4_text_2};

    @BindView(R.id.viewpager)
    public CustomViewPager mViewPager;

    private SplashGuideFragment.GuideFragmentListener mSplashGuideFragmentListener;

    public static SplashGuideFragment getInstance() {
        return new SplashGuideFragment();
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.fragment_splash_guide;
    }

    /**
     * Called by a guide page when its open button is tapped, and by skip.
     */
    @Override
    public void guideItemFragmentFinish() {
        mSplashGuideFragmentListener.guideFragmentFinish();
    }

    @Override
    protected void initView(View rootView) {
        List<Fragment> fragments = new ArrayList<>(PIC_RES.length);
        // Each page gets its index and the total count, which it uses to tell whether it is last;
        // with four entries the indices are 0 to 3 and the count is 4.
        for (int i = 0; i < PIC_RES.length; i++) {
            SplashGuideItemFragment fragment = SplashGuideItemFragment.getInstance(PIC_RES[i], TITLE_TEXT[i], DESC_TEXT[i],
                    i, PIC_RES.length);
            // Every page reports back to this fragment, which forwards to the host.
            fragment.setSplashGuideItemFragmentListener(this);
            fragments.add(fragment);
        }
        CustomFragmentPagerAdapter adapter = new CustomFragmentPagerAdapter(getCurrentFragmentManager(), fragments);
        mViewPager.setAdapter(adapter);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must implement GuideFragmentListener, or this cast throws
        // ClassCastException.
        mSplashGuideFragmentListener = (SplashGuideFragment.GuideFragmentListener) context;
        if (mSplashGuideFragmentListener == null) {
            throw new IllegalArgumentException("SplashGuideFragmentListener is not null");
        }
    }

    @OnClick(R.id.tv_skip)
    public void skip() {
        // The host is told first, then the activity is finished, and the log is written last.
        guideItemFragmentFinish();
        finishActivity();
        // The logged page number is one-based: on the first page getCurrentItem returns 0, so
        // pageIndex:1 is logged.
        RequestLauncher.logWithFooter("跳过引导页", "pageIndex:" + (mViewPager.getCurrentItem() + 1));
    }

    /**
     * Implemented by the host activity to learn that the guide has ended.
     */
    public interface GuideFragmentListener {
        void guideFragmentFinish();
    }
}
