/*
 * Shows five fixed drawable images as vertically paged screens and tells the host activity which
 * page is now showing. initView puts a vertical LinearLayoutManager and a SingleImageAdapter over
 * the drawable array into the RecyclerViewPager, and registers the fragment as its page listener.
 * OnPageChanged passes the new position to the listener that onAttach took from the host context.
 * Page changes therefore depend on onAttach having run first.
 */
package com.selsavex.zxpt.user.ui.fragment.decorate_security;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.ui.adapter.SingleImageAdapter;
import com.selsavex.zxpt.user.ui.fragment.BaseFragment;
import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;

import java.util.Arrays;

public class DecorateSecurityFragment extends BaseFragment implements RecyclerViewPager.OnPageChangedListener {

    /**
     * The array order is the page order, so index n here is the position reported to the host. The
     * elements are boxed Integer so that Arrays.asList returns a List<Integer> of five items, not
     * a list holding one int[].
     */
    private static final Integer[] DECORATE_SECURITY_PAGES = new Integer[]{
            R.drawable.decorate_security_page1,
            R.drawable.decorate_security_page2,
            R.drawable.decorate_security_page3,
            R.drawable.decorate_security_page4,
            R.drawable.decorate_security_page5};
    private RecyclerViewPager mRecyclerViewPager;

    public interface DecorateSecurityPageChangedListener {
        void onPageChanged(int position);
    }

    private DecorateSecurityPageChangedListener mDecorateSecurityListener;

    public static DecorateSecurityFragment getInstance() {
        return new DecorateSecurityFragment();
    }

    @Override
    protected boolean isOpenUmengPageStatistics() {
        return true;
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.fragment_decorate_security;
    }

    @Override
    protected void initView(View view) {
        mRecyclerViewPager = (RecyclerViewPager) view.findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false);
        // The orientation is vertical and not reversed, so page 0 is at the top and positions grow
        // downward.
        mRecyclerViewPager.setLayoutManager(layoutManager);
        mRecyclerViewPager.setAdapter(new SingleImageAdapter(Arrays.asList(DECORATE_SECURITY_PAGES)));
        mRecyclerViewPager.addOnPageChangedListener(this);
    }

    @Override
    public void OnPageChanged(int oldPosition, int newPosition) {
        // Only the new position is passed on. For example, moving from page 1 to page 2 calls
        // onPageChanged(2), and the old position 1 is dropped.
        mDecorateSecurityListener.onPageChanged(newPosition);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement DecorateSecurityPageChangedListener
        mDecorateSecurityListener = (DecorateSecurityPageChangedListener) context;
        if (mDecorateSecurityListener == null) {
            throw new IllegalArgumentException("DecorateSecurityListener is not null");
        }
    }
}
