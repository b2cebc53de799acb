/*
 * Lists the construction process entries of a share model and opens the edit screen for one of
 * them. showPageView casts the loaded data to ConstrShareModel. It passes the model first to the
 * optional title listener and then shows its process list. Each row's edit action navigates with
 * that row's comment, image URLs and id.
 */
package com.selsavex.zxpt.user.ui.fragment.construction;

import com.selsavex.zxpt.user.navigation.ActivityNavigator;
import com.selsavex.zxpt.user.presenter.BasePresenter;
import com.selsavex.zxpt.user.presenter.construction.ConstrDetailPresenter;
import com.selsavex.zxpt.user.model.json.construction.ConstrShareModel;
import com.selsavex.zxpt.user.ui.adapter.IRVAdapter;
import com.selsavex.zxpt.user.ui.adapter.construction.ConstrShareAdapter;
import com.selsavex.zxpt.user.ui.adapter.view_holder.construction.ConstrShareVH;
import com.selsavex.zxpt.user.ui.fragment.common.SwipeRefreshListFragment;

import java.util.ArrayList;
import java.util.List;

public class ConstrShareListFragment extends SwipeRefreshListFragment {

    private OnChangeTitleListener mListener;
    private ConstrDetailPresenter mPresenter;

    @Override
    protected BasePresenter createPresenter() {
        mPresenter = new ConstrDetailPresenter();
        return mPresenter;
    }

    @Override
    protected IRVAdapter getAdapter(List dataSource) {
        ConstrShareAdapter adapter = new ConstrShareAdapter(dataSource);
        // Each adapter built here gets its own listener. The navigator receives the value 200
        // together with the row's comment, image URLs and id.
        adapter.setOnEditConstrListener(new ConstrShareVH.OnEditConstrListener() {
            @Override
            public void onNavToEdit(String myComment, ArrayList<String> imgUrl, int id) {
                ActivityNavigator.getInstance().openConstrShareEdit(getActivity(), 200, myComment, imgUrl, id);
            }
        });
        return adapter;
    }

    /**
     * This is the public entry point for callers; it asks the presenter to register its event
     * receivers rather than loading data directly.
     */
    public void refresh() {
        mPresenter.registerEventReceivers();
    }

    public void setListener(OnChangeTitleListener listener) {
        mListener = listener;
    }

    /**
     * The title listener is optional and is told first, so it sees the same model whose process
     * list is shown next.
     */
    @Override
    public void showPageView(Object data) {
        ConstrShareModel model = (ConstrShareModel) data;
        if (mListener != null) {
            mListener.onChangeTitle(model);
        }
        setListData(model.getConstrProcessList());
    }

    public
    interface OnChangeTitleListener {
        void onChangeTitle(ConstrShareModel model);
    }


}
