/*
 * Lists a designer's cases in a refreshable RecyclerView and opens the detail page for a tapped
 * case. The integer user id from the arguments goes to the presenter as the designer id. The
 * string designer id is only forwarded when opening a case. After each load, the case count is
 * reported to an optional listener.
 */
package com.selsavex.zxpt.user.ui.fragment.designer;

import android.os.Bundle;

import com.selsavex.zxpt.user.navigation.ActivityNavigator;
import com.selsavex.zxpt.user.presenter.BasePresenter;
import com.selsavex.zxpt.user.presenter.designer.DesignerDetailPresenter;
import com.selsavex.zxpt.user.ui.adapter.IRVAdapter;
import com.selsavex.zxpt.user.ui.adapter.designer.DesignerCaseAdapter;
import com.selsavex.zxpt.user.ui.fragment.common.SwipeRefreshListFragment;

import java.util.ArrayList;
import java.util.List;

public class DesignerCaseFragment extends SwipeRefreshListFragment implements DesignerCaseAdapter.ItemClickListener {

  private OnToolbarChangeListener mListener;
  /**
   * Kept only to pass to the detail screen; the presenter uses mUserId instead.
   */
  private String mDesignerId;
  private int mUserId;

  @Override
  protected BasePresenter createPresenter() {
    DesignerDetailPresenter presenter = new DesignerDetailPresenter();
    presenter.setDesignerId(mUserId);
    return presenter;
  }

  @Override
  protected IRVAdapter getAdapter(List list) {
    DesignerCaseAdapter designerCaseAdapter = new DesignerCaseAdapter(list);
    designerCaseAdapter.setListener(this);
    return designerCaseAdapter;
  }

  @Override
  protected void initArgumentsData(Bundle argumentsData) {
    mDesignerId = argumentsData.getString("intent.extra.DESIGNER_ID");
    mUserId = argumentsData.getInt("intent.extra.USER_ID");
  }

  public void setListener(OnToolbarChangeListener listener) {
    mListener = listener;
  }

  @Override
  public void showPageView(Object oj) {
    ArrayList designerCaseList = (ArrayList)oj;
    // The count sent to the listener is the size of this list, so five cases give 5.
    setListData(designerCaseList);
    if (mListener != null) {
      mListener.onTitleChange(designerCaseList.size());
    }
  }

  @Override
  public void onItemClick(int caseId) {
    // The adapter reports the tapped case's id, passed on together with the designer id.
    ActivityNavigator.getInstance().openDesignerCaseDetail(getActivity(), caseId,
            mDesignerId);
  }

  public interface OnToolbarChangeListener {
    /**
     * Receives the number of loaded cases, not a position.
     */
    void onTitleChange(int index);
  }
}
