/*
 * Hosts the complaint list and the complaint button as child fragments in two containers of its
 * own layout. It adds both in initView using the child fragment manager, so they live and die with
 * this fragment, and it turns on page statistics.
 */
package com.selsavex.zxpt.user.ui.fragment.complain;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.ui.fragment.BaseFragment;

public class MyComplaintContainerFragment extends BaseFragment {

    public static MyComplaintContainerFragment getInstance() {

        return new MyComplaintContainerFragment();
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.fragment_my_complaint;
    }

    @Override
    protected void initView(View view) {

        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();

        // Both replaces go in one transaction, so the list and the button are attached together.
        transaction.replace(R.id.layout_my_complaint_list, MyComplaintListFragment.getInstance());
        transaction.replace(R.id.layout_my_complaint, MyComplaintBtnFragment.getInstance());
        // commitAllowingStateLoss does not throw if state was already saved, but then this change
        // can be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected boolean isOpenUmengPageStatistics() {
        return true;
    }
}
