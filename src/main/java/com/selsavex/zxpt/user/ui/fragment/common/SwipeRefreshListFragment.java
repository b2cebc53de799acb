/*
 * Shows a pageable list in an UltimateRecyclerView with pull-to-refresh and load-more, and hands
 * all paging to the presenter's request manager. initView must run first: it finds the recycler
 * view, registers this fragment as the refresh and load-more listener, and leaves swipe refresh
 * off until enableRefresh is called. A pull calls refresh and reaching the end calls loadNextPage.
 * The manager then calls back through the PageListView methods. mAdapter is the shared state here:
 * initAdapter creates it only on its first call, and getItem, setAdapterData, initFooter and
 * notifyDataSetChanged all need it to exist.
 */
package com.selsavex.zxpt.user.ui.fragment.common;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.mvp.list.view.PageListView;
import com.selsavex.zxpt.user.ui.adapter.BaseMultViewRVAdapter;
import com.selsavex.zxpt.user.ui.adapter.BaseRVAdapter;
import com.selsavex.zxpt.user.ui.adapter.IRVAdapter;
import com.selsavex.zxpt.user.ui.widget.list.ListFooterView;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.marshalchen.ultimaterecyclerview.RecyclerItemClickListener;

import java.util.List;

public abstract class SwipeRefreshListFragment extends PageNetworkFragment
        implements SwipeRefreshLayout.OnRefreshListener, PageListView,
        UltimateRecyclerView.OnLoadMoreListener {

    protected UltimateRecyclerView mRecyclerView;
    /**
     * Created once in initView but only attached by initFooter; its look is switched between
     * loading and no-more-data.
     */
    private ListFooterView mFooterView;
    private IRVAdapter mAdapter;
    /**
     * Updated by onScrolled in setScrolledBottomListener and read when a drag starts, to tell
     * whether the list sits at its last item.
     */
    private int mLastVisibleItemPosition;
    /**
     * Holds RecyclerView scroll-state constants; 0 is SCROLL_STATE_IDLE and 1 is
     * SCROLL_STATE_DRAGGING.
     */
    private int mCurrentScrollState = 0;
    /**
     * Counts drags started at the bottom; the bottom listener fires on every second one and the
     * count resets.
     */
    private int mCount;

    @Override
    protected final int getLayoutViewId() {
        return R.layout.fragment_swipe_list;
    }

    @Override
    final public void onRefresh() {
        mBasePresenter.getRequestManager().refresh();
    }

    @Override
    final public void loadMore(int itemsCount, int maxLastVisiblePosition) {
        // Both arguments are ignored; the request manager tracks which page comes next.
        mBasePresenter.getRequestManager().loadNextPage();
    }

    /**
     * Reverses the disable done in initView.
     */
    protected void enableRefresh() {
        mRecyclerView.enableDefaultSwipeRefresh(true);
    }

    protected void disableLoadmore() {
        mBasePresenter.getRequestManager().setHasFooter(false);
    }

    protected void enableLoadmore() {
        mBasePresenter.getRequestManager().setHasFooter(true);
    }

    /**
     * setRefreshing(true) only shows the spinner and does not call onRefresh, so the refresh
     * request is issued directly.
     */
    protected void refreshingView() {
        mRecyclerView.mSwipeRefreshLayout.setRefreshing(true);
        mBasePresenter.getRequestManager().refresh();
    }

    @Override
    public final void showPageLoadingEmptyView() {
        showPageLoadingViewEmpty();
    }

    @Override
    final public void clearDataOnRefresh() {
        // Before the first initAdapter there is no adapter, and an empty one needs no clearing.
        if (mAdapter != null && mAdapter.getAdapterCount() > 0) {
            mAdapter.clear();
        }
    }

    protected void setOnItemClick(RecyclerItemClickListener.OnItemClickListener onclickListener) {
        // Each call adds another touch listener, so calling it twice makes both listeners fire.
        mRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), onclickListener));
    }

    /**
     * 初始化 Adapter,本方法在 list 数据第一次返回的时候被调用.
     *
     * @param list 列表数据
     * @return list 数据已经用于初始化 ListView,返回 true
     */
    @Override
    final public boolean initAdapter(List list) {
        // Called for every non-empty result: brings the list back over an empty or failed page.
        super.showPageView(list);
        // Stays false on every call after the first, when the existing adapter is kept and the
        // list is not used here.
        boolean ret = false;
        if (mAdapter == null) {
            mAdapter = getAdapter(list);
            ret = true;
            // setAdapter needs a RecyclerView adapter, so the IRVAdapter is cast to one of the two
            // base classes; any other implementation fails with ClassCastException in the else
            // branch.
            if (mAdapter instanceof BaseMultViewRVAdapter) {
                mRecyclerView.setAdapter((BaseMultViewRVAdapter) mAdapter);
            } else {
                mRecyclerView.setAdapter((BaseRVAdapter) mAdapter);
            }
        }
        return ret;
    }

    /**
     * 返回列表元数据适配器.该方法在 list 数据第一次返回的时候被调用.
     *
     * @param list 列表数据
     * @return 列表适配器
     */

    protected abstract IRVAdapter getAdapter(List list);

    /**
     * 获取列表元素,必须在 @initAdapter 调用后才有用.
     *
     * @param position 元素在列表中对应的下标
     * @return 列表元素对应的数据
     */
    protected Object getItem(int position) {
        return mAdapter.get(position);
    }

    /**
     * 设置分页列表数据
     * 本方法在 @initAdapter 方法调用后方能有效
     *
     * @param list 分页列表数据
     */
    @Override
    final public void setAdapterData(List list) {
        mAdapter.setData(list);
    }

    /**
     * 将列表数据交给请求管理器，使得 listview 刷新显示数据.
     *
     * @param list 列表数据
     */
    protected void setListData(List list) {
        // Goes through the request manager rather than the adapter directly.
        mBasePresenter.getRequestManager().showData(list);
    }

    /**
     * 手工修改 listview 的数据源后调用该方法，通知适配器刷新显示.
     */
    protected void notifyDataSetChanged() {
        mAdapter.notifyAdapter();
    }

    @Override
    protected void initView(View view) {
        mRecyclerView = (UltimateRecyclerView) view.findViewById(R.id.recycler_view);
        // The list's own size may change as pages are added, so fixed size is not assumed.
        mRecyclerView.setHasFixedSize(false);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setDefaultOnRefreshListener(this);
        mRecyclerView.setOnLoadMoreListener(this);
        // Not attached yet: setFootView needs mAdapter, which exists only after initAdapter.
        mFooterView = new ListFooterView(getActivity());
        // Pull-to-refresh starts off; subclasses turn it on with enableRefresh.
        mRecyclerView.enableDefaultSwipeRefresh(false);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public final void showFooterLoading() {
        mFooterView.showLoading();
    }

    @Override
    public final void initFooter() {
        // Must follow initAdapter, since mAdapter is dereferenced.
        mRecyclerView.enableLoadmore();
        mAdapter.setFootView(mFooterView);
    }

    @Override
    public final void showFooterNoMoreData() {
        mFooterView.showNoMoreData();
    }

    public void setScrolledBottomListener(final ScrolledBottomListener scrolledBottomListener) {
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Stored so the check below and later callbacks see the latest state.
                mCurrentScrollState = newState;

                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                final int totalItemCount = layoutManager.getItemCount();
                // Fires only when a drag begins with the last item visible. Example: with 20
                // items, mLastVisibleItemPosition 19 >= 19 qualifies. The first such drag leaves
                // mCount at 1, and the second raises it to 2 and fires. Drags elsewhere do not
                // reset mCount.
                if (layoutManager.getChildCount() > 0
                        && mCurrentScrollState == 1
                        && mLastVisibleItemPosition >= totalItemCount - 1) {
                    mCount++;
                    if (mCount > 1) {

                        if (scrolledBottomListener != null) {
                            scrolledBottomListener.onScrolledBottom();
                        }
                        // Reset even when no listener was given, so counting starts over either
                        // way.
                        mCount = 0;
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The cast relies on the LinearLayoutManager installed in initView.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                final int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                mLastVisibleItemPosition = lastVisibleItemPosition;
            }
        });
    }

    public interface ScrolledBottomListener {
        void onScrolledBottom();
    }
}
