/*
 * Lists customer assessments of a designer in a RecyclerView with refresh and load-more, under a
 * header showing the overall score. The user id from the arguments is given to the presenter as
 * the designer id. showPageView fills the list with the assessment entries and builds the header,
 * adding one CustomAssessmentView per score item. createPresenter reads mUserId, so the presenter
 * gets 0 if it runs before initArgumentsData.
 */
package com.selsavex.zxpt.user.ui.fragment.designer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.navigation.ViewBinderUtils;
import com.selsavex.zxpt.user.presenter.BasePresenter;
import com.selsavex.zxpt.user.presenter.designer.DesignerInfoPresenter;
import com.selsavex.zxpt.user.model.json.designer.CustomerAssessmentItemModel;
import com.selsavex.zxpt.user.model.json.designer.CustomerAssessmentModel;
import com.selsavex.zxpt.user.ui.adapter.IRVAdapter;
import com.selsavex.zxpt.user.ui.adapter.designer.CustomerAssessmentAdapter;
import com.selsavex.zxpt.user.ui.fragment.common.SwipeRefreshListFragment;
import com.selsavex.zxpt.user.ui.view.designer.CustomAssessmentView;
import com.marshalchen.ultimaterecyclerview.ui.DividerItemDecoration;

import java.util.List;

public class CustomerAssessmentFragment extends SwipeRefreshListFragment {

  private int mUserId;

  /**
   * Both fields point into the latest header and are replaced each time showPageView runs.
   */
  TextView mTvScore;
  LinearLayout mLayoutScoreItem;

  public static CustomerAssessmentFragment getInstance() {
    CustomerAssessmentFragment customerAssessmentFragment = new CustomerAssessmentFragment();
    return customerAssessmentFragment;
  }

  @Override
  protected BasePresenter createPresenter() {
    DesignerInfoPresenter designerInfoPresenter = new DesignerInfoPresenter();
    designerInfoPresenter.setDesignerId(mUserId);
    return designerInfoPresenter;
  }

  @Override
  protected IRVAdapter getAdapter(List list) {
    CustomerAssessmentAdapter customerAssessmentAdapter = new CustomerAssessmentAdapter(list);
    return customerAssessmentAdapter;
  }

  @Override
  protected void initView(View v) {
    super.initView(v);
    // Pull-to-refresh and load-more are both switched on, and a divider decoration is added
    // between rows.
    enableRefresh();
    enableLoadmore();
    mRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
  }

  @Override
  protected void initArgumentsData(Bundle argumentsData) {
    // getInt returns 0 when the key is absent.
    mUserId = argumentsData.getInt("intent.extra.USER_ID");
  }

  @Override
  public void showPageView(Object oj) {
    CustomerAssessmentModel customerAssessmentModel = (CustomerAssessmentModel)oj;
    setListData(customerAssessmentModel.getAssessmentList());
    // Each call inflates a fresh header, so score items from an earlier response are not appended
    // twice. With a null parent, the header root's layout params are not applied.
    View head = LayoutInflater.from(getActivity()).inflate
            (R.layout.view_customer_assessment_head, null);
    mTvScore = (TextView) ViewBinderUtils.findViewById(head, R.id.tv_score);
    mLayoutScoreItem = (LinearLayout) ViewBinderUtils.findViewById(head, R.id.layout_score_item);
    // String.valueOf turns the score into text first, which avoids setText's int overload that
    // would treat a number as a resource id.
    mTvScore.setText(String.valueOf(customerAssessmentModel.getScore()));
    for (CustomerAssessmentItemModel customerAssessmentItemModel :
            customerAssessmentModel.getItemList()) {
      CustomAssessmentView itemView = new CustomAssessmentView(getActivity());
      itemView.initData(customerAssessmentItemModel);
      mLayoutScoreItem.addView(itemView);
    }
    mRecyclerView.setNormalHeader(head);
  }
}
