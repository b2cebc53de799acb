/*
 * Shows one designer case as a list of images under a header with the building, house name, style
 * and an optional house diagram. The case id from the arguments goes to the presenter through
 * setOrderId. showPageView fills the list and the header and reports the case title to an optional
 * OnToolbarChangeListener. Tapping a list image opens a photo browser over all case images at that
 * image, and tapping the diagram opens it alone.
 */
package com.selsavex.zxpt.user.ui.fragment.designer;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.navigation.ActivityNavigator;
import com.selsavex.zxpt.user.navigation.ImageLoadHelper;
import com.selsavex.zxpt.user.navigation.ViewBinderUtils;
import com.selsavex.zxpt.user.presenter.BasePresenter;
import com.selsavex.zxpt.user.presenter.designer.DesignerFollowPresenter;
import com.selsavex.zxpt.user.model.json.designer.DesignerCaseDetailModel;
import com.selsavex.zxpt.user.model.json.designer.DesignerCaseModel;
import com.selsavex.zxpt.user.ui.adapter.IRVAdapter;
import com.selsavex.zxpt.user.ui.adapter.designer.DesignerCaseDetailAdapter;
import com.selsavex.zxpt.user.ui.fragment.common.SwipeRefreshListFragment;

import java.util.ArrayList;
import java.util.List;

public class DesignerCaseDetailFragment extends SwipeRefreshListFragment implements
        View.OnClickListener, DesignerCaseDetailAdapter.ImageItemClickListener {

  /**
   * Kept after showPageView because imageItemClick rebuilds the browse list from it.
   */
  private List<DesignerCaseDetailModel> mDesignerCaseList;
  private int mCaseId;
  private String mHouseDiagramURL;
  /**
   * Optional; when unset, the title is simply not reported.
   */
  private OnToolbarChangeListener mListener;

  TextView mTvBuildName;
  TextView mTvHouseName;
  TextView mTvStyle;
  ImageView mIvHouseDiagram;

  @Override
  protected BasePresenter createPresenter() {
    DesignerFollowPresenter presenter = new DesignerFollowPresenter();
    // The case id is passed as the order id, and mCaseId is 0 if the arguments have not been read
    // yet.
    presenter.setOrderId(mCaseId);
    return presenter;
  }

  @Override
  protected IRVAdapter getAdapter(List list) {
    DesignerCaseDetailAdapter designerCaseDetailAdapter = new DesignerCaseDetailAdapter(list);
    designerCaseDetailAdapter.setListener(this);
    return designerCaseDetailAdapter;
  }

  @Override
  protected void initArgumentsData(Bundle argumentsData) {
    mCaseId = argumentsData.getInt("intent.extra.DESIGNER_CASE_ID");
  }

  public void setListener(OnToolbarChangeListener listener) {
    mListener = listener;
  }

  @Override
  public void showPageView(Object oj) {
    DesignerCaseModel designerCaseModel = (DesignerCaseModel)oj;
    mDesignerCaseList = designerCaseModel.getDesignerCaseDetail();
    // With no detail entries the method stops here, so no list data, no header and no title
    // callback are produced.
    if (mDesignerCaseList == null || mDesignerCaseList.isEmpty()) {
      return;
    }
    setListData(mDesignerCaseList);
    View head = LayoutInflater.from(getActivity()).inflate
            (R.layout.view_designer_case_detail_head, null);
    mTvBuildName = (TextView) ViewBinderUtils.findViewById(head, R.id.tv_build_name);
    mTvHouseName = (TextView) ViewBinderUtils.findViewById(head, R.id.tv_house_name);
    mTvStyle = (TextView) ViewBinderUtils.findViewById(head, R.id.tv_style);
    mIvHouseDiagram = (ImageView) ViewBinderUtils.findViewById(head, R.id.iv_house_diagram);
    mIvHouseDiagram.setOnClickListener(this);
    mTvBuildName.setText(designerCaseModel.getBuildingName());
    mTvHouseName.setText(designerCaseModel.getHouseName());
    mTvStyle.setText(designerCaseModel.getLabelText());
    mHouseDiagramURL = designerCaseModel.getHouseDiagram();
    // A null or empty URL hides the diagram, so onClick opens the single photo only when a URL is
    // present.
    if (!TextUtils.isEmpty(mHouseDiagramURL)) {
      ImageLoadHelper.loadImageUrl(mHouseDiagramURL, mIvHouseDiagram);
    } else {
      mIvHouseDiagram.setVisibility(View.GONE);
    }
    mRecyclerView.setNormalHeader(head);

    if (mListener != null) {
      mListener.onTitleChange(designerCaseModel.getTitle());
    }
  }

  @Override
  public void imageItemClick(int position) {
    // URLs are collected in list order. Tapping the first image arrives as position 1 and opens
    // the browser at index 0.
    ArrayList<String> imageList = new ArrayList<>();
    for (DesignerCaseDetailModel designerCaseDetailModel : mDesignerCaseList) {
      imageList.add(designerCaseDetailModel.getImgURL());
    }
    // the list position counts the header row
    ActivityNavigator.getInstance().openPhotoBrowse(getActivity(), imageList, position - 1);
  }

  @Override
  public void onClick(View v) {
    // Only the diagram view is given this listener in showPageView, and the id check ignores any
    // other view.
    if (v.getId() == R.id.iv_house_diagram) {
      ActivityNavigator.getInstance().openSinglePhoto(getActivity(), mHouseDiagramURL);
    }
  }

  /**
   * Callback a host implements to receive the case title once the data has loaded.
   */
  public interface OnToolbarChangeListener {
    void onTitleChange(String title);
  }
}
