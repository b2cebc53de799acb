/*
 * Screen for filing a new complaint against a node: a title line built from the node and stage
 * names, a text box and a grid of up to twelve picked images. getInstance stores the node id, node
 * name and stage name as arguments, and createPresenter hands them to NodeNamePresenter. The
 * presenter then shows or hides the title and drives image picking, compression dialogs and
 * submission. The image grid calls back into this fragment for item views, picking and removal,
 * and the fragment relays those calls to the presenter. finishPage posts a LoginEvent on the event
 * bus and closes the activity.
 */
package com.selsavex.zxpt.user.ui.fragment.complain;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsavex.utils.EventBusHelper;
import com.selsavex.utils.ResourceUtils;
import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.imagepick.ImagePickerHelper;
import com.selsavex.zxpt.user.model.business.counter.CounterModel;
import com.selsavex.zxpt.user.model.business.eventbus.login.LoginEvent;
import com.selsavex.zxpt.user.mvp.complain.NodeNameContract;
import com.selsavex.zxpt.user.mvp.complain.NodeNamePresenter;
import com.selsavex.zxpt.user.presenter.BasePresenter;
import com.selsavex.zxpt.user.ui.fragment.common.NetworkFragment;
import com.selsavex.zxpt.user.ui.view.feedback.CleanableTextView;
import com.selsavex.zxpt.user.ui.view.image.CreateComplaintGirdItemView;
import com.selsavex.zxpt.user.ui.view.image.ImageGridItemView;
import com.selsavex.zxpt.user.ui.view.image.ImageGridLayout;

import java.util.List;

public class CreateComplainFragment extends NetworkFragment implements NodeNameContract.NodeNameView, ImageGridLayout.OnClickPickImageListener {

    private int mNodeId;

    private String mNodeName;

    private String mStageName;

    private NodeNamePresenter mPresenter;

    /**
     * The grid is capped at twelve items in rows of five, so a full set spreads over rows of 5, 5
     * and 2.
     */
    private static final int COLUMN_COUNT = 5;
    public static final int IMAGE_MAX_COUNT = 12;

    @BindView(R.id.tv_node_name)
    public TextView mTvNodeName;
    @BindView(R.id.tv_feedback_input)
    public CleanableTextView mCleanableTextView;
    @BindView(R.id.layout_image_grid)
    public ImageGridLayout mImageGridLayout;

    public static CreateComplainFragment getInstance(int nodeId, String nodeName, String stageName) {

        CreateComplainFragment fragment = new CreateComplainFragment();
        Bundle arguments = new Bundle();

        arguments.putInt("intent.extra.NODE_ID", nodeId);
        arguments.putString("intent.extra.NODE_NAME", nodeName);
        arguments.putString("intent.extra.STAGE_NAME", stageName);
        fragment.setArguments(arguments);

        return fragment;
    }

    @Override
    protected void initArgumentsData(Bundle arguments) {
        super.initArgumentsData(arguments);

        // Missing keys give id 0 and null names.
        mNodeId = arguments.getInt("intent.extra.NODE_ID");
        mNodeName = arguments.getString("intent.extra.NODE_NAME");
        mStageName = arguments.getString("intent.extra.STAGE_NAME");
    }

    @Override
    protected int getLayoutViewId() {

        return R.layout.fragment_create_complain;
    }

    @Override
    protected void initData(Intent intent) {
        super.initData(intent);
    }

    @Override
    protected void initView(View view) {

        mCleanableTextView.setHint(R.string.hint_create_complain);
        mCleanableTextView.showClearButton(true);

        mImageGridLayout.setColumnCount(COLUMN_COUNT);
        mImageGridLayout.setMaxCount(IMAGE_MAX_COUNT);
        mImageGridLayout.setOnClickPickImageListener(this);
        mImageGridLayout.showDefaultExampleView();

        // Lets the presenter fill the title line from the node and stage names it was given in
        // createPresenter.
        mPresenter.bindNodeNameView();
    }

    @OnClick(R.id.btn_submit)
    public void clickSubmit() {

        // Only the typed text is handed over here; no image paths are read from the grid at this
        // point.
        mPresenter.setPendingPaths(mCleanableTextView.getText());
    }

    /**
     * Turns on page statistics tracking for this screen.
     */
    @Override
    protected boolean isOpenUmengPageStatistics() {
        return true;
    }


    @Override
    public BasePresenter createPresenter() {

        // Reads mNodeId, mNodeName and mStageName, which hold 0, null and null unless
        // initArgumentsData ran first.
        mPresenter = new NodeNamePresenter();

        mPresenter.setComplainType(mNodeId);
        mPresenter.setNodeName(mNodeName);
        mPresenter.setNodeDesc(mStageName);

        return mPresenter;
    }

    @Override
    protected ImagePickerHelper getImageFilePicker() {

        // The presenter and the base class get the same helper instance, so both work on one
        // picker.
        ImagePickerHelper imagePickerHelper = new ImagePickerHelper(getActivity());
        mPresenter.setPicker(imagePickerHelper);
        return imagePickerHelper;
    }

    @Override
    public ImageGridItemView getItemView() {
        return new CreateComplaintGirdItemView(getContext());
    }

    @Override
    public void onClickRemovePickedImage(String path) {

        // Relays the removed image's path to the presenter.
        mPresenter.submitNodeDesc(path);
    }

    @Override
    public void onClickPickImage() {

        mPresenter.openAlbum();
    }

    @Override
    public void finishPage() {

        EventBusHelper.post(new LoginEvent());
        finishActivity();
    }

    @Override
    public void showCompressDialog() {
        showLoadingDialog(ResourceUtils.getString(R.string.dialog_loading), false);
    }

    @Override
    public void hideCompressDialog() {
        dismissLoadingDialog();
    }

    @Override
    public void showNodeNameView(CharSequence nodeName, CharSequence stageName) {

        // create_complaint_title is formatted with the node name first and the stage name second.
        mTvNodeName.setText(ResourceUtils.getString(R.string.create_complaint_title, nodeName,
                stageName));
        mTvNodeName.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideNodeNameView() {

        mTvNodeName.setVisibility(View.GONE);
    }

    @Override
    public CounterModel getExampleImageFileModel() {

        CounterModel model = new CounterModel();
        // Only the total field is set, and it holds a drawable id; the adder model below sets
        // current instead.
        model.setTotal(R.drawable.add_pic_icon);
        return model;
    }

    @Override
    public CounterModel getAdderImageFileModel() {

        CounterModel model = new CounterModel();
        model.setCurrent(R.drawable.cp_add_picture);
        return model;
    }

    @Override
    public void showAddPickImageView(List<String> pathList) {

        // Redraws the grid from the whole path list passed in.
        mImageGridLayout.bindView(pathList);
    }
}
