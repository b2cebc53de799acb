/*
 * Builds a two-tab pager for the service assessment lists: initView creates list fragments for
 * types 0 and 1, hands them to a pager adapter on the bound mViewPager, and connects a
 * ViewPagerIndicator with two titled tabs starting on page 0. The title list and fragment list are
 * kept in the same order, so tab i labels page i.
 */
package com.selsavex.zxpt.user.ui.activity.assessment;

import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.BindView;

import com.selsavex.utils.ResourceUtils;
import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.ui.fragment.BaseFragment;
import com.selsavex.zxpt.user.ui.fragment.assessment.ServiceAssessmentListFragment;
import com.selsavex.zxpt.user.ui.widget.viewpager.CustomFragmentPagerAdapter;
import com.selsavex.zxpt.user.ui.widget.viewpager.CustomViewPager;
import com.selsavex.zxpt.user.ui.widget.viewpager.ViewPagerIndicator;

import java.util.ArrayList;
import java.util.List;

public class ServiceAssessmentViewPagerFragment extends BaseFragment {
    /**
     * Set by ServiceAssessmentViewPagerFragment_ViewBinding and reset to null on unbind, so it is
     * only usable while the fragment is bound.
     */
    @BindView(R.id.viewpager)
    public CustomViewPager mViewPager;

    public static ServiceAssessmentViewPagerFragment getInstance() {
        return new ServiceAssessmentViewPagerFragment();
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.fragment_common_viewpager;
    }

    @Override
    protected void initView(View layoutView) {
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(ServiceAssessmentListFragment.getInstance(0));
        fragmentList.add(ServiceAssessmentListFragment.getInstance(1));
        CustomFragmentPagerAdapter adapter = new CustomFragmentPagerAdapter(getCurrentFragmentManager(), fragmentList);
        mViewPager.setAdapter(adapter);
        ViewPagerIndicator viewPagerIndicator = (ViewPagerIndicator) layoutView.findViewById(R.id.viewpager_indicator);
        // Two visible tabs match the two pages added above; adding a page needs a matching title
        // and tab count.
        viewPagerIndicator.setVisibleTabCount(2);
        List<String> mTitles = new ArrayList<>();
        mTitles.add(ResourceUtils.getString(R.string.service_assessment_tab_1));
        mTitles.add(ResourceUtils.getString(R.string.service_assessment_tab_2));
        viewPagerIndicator.setTabItemTitles(mTitles, null);
        viewPagerIndicator.setViewPager(mViewPager, 0);
    }
}
