/*
 * Loads, through a HouseBasePresenter, whether the house feature is open and routes the container
 * to match. The page result arrives in showPageView as an IsOpenMyHouseModel. The listener given
 * to setListener is then told to show either the requirement screen or the opening steps.
 */
package com.selsavex.zxpt.user.ui.fragment.discover;

import android.view.View;

import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.model.json.discover.IsOpenMyHouseModel;
import com.selsavex.zxpt.user.presenter.BasePresenter;
import com.selsavex.zxpt.user.presenter.house.HouseBasePresenter;
import com.selsavex.zxpt.user.ui.fragment.common.PageNetworkFragment;
import com.selsavex.zxpt.user.ui.fragment.discover.control.MyHouseContainerListener;

public class CheckHouseIsOpenFragment extends PageNetworkFragment {
    private MyHouseContainerListener mListener;

    public static CheckHouseIsOpenFragment getInstance() {
        return new CheckHouseIsOpenFragment();
    }

    @Override
    protected BasePresenter createPresenter() {
        return new HouseBasePresenter();
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.fragment_house_init;
    }

    @Override
    protected void initView(View view) {

    }

    public void setListener(MyHouseContainerListener listener) {
        mListener = listener;
    }

    /**
     * The page result is cast to IsOpenMyHouseModel, so the presenter must deliver that type.
     * setListener must have been called before this runs, because mListener is used without a
     * check.
     */
    @Override
    public void showPageView(Object obj) {
        IsOpenMyHouseModel isOpenMyHouseModel = (IsOpenMyHouseModel) obj;
        if(isOpenMyHouseModel.isOpen()) {
            mListener.showHomeRequirement();
        } else {
            mListener.showHouseStep();
        }
    }
}
