/*
 * Builds a quotation upload screen with a remark field and a three-column image grid capped at
 * nine images. The grid shows an example cell and an add cell from the start. The fragment is the
 * view for ImageUploadPresenter. Grid taps go to the presenter, which opens the picker or drops a
 * path. The presenter pushes the current path list back through showAddPickImageView and shows or
 * hides a loading dialog during compression. The confirm button passes the remark text to the
 * presenter, which can close the page through finishPage.
 */
package com.selsavex.zxpt.user.ui.fragment.quotation;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsavex.utils.ResourceUtils;
import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.imagepick.ImagePickerHelper;
import com.selsavex.zxpt.user.model.business.counter.CounterModel;
import com.selsavex.zxpt.user.presenter.BasePresenter;
import com.selsavex.zxpt.user.presenter.page.ImageUploadContract;
import com.selsavex.zxpt.user.presenter.page.ImageUploadPresenter;
import com.selsavex.zxpt.user.ui.fragment.common.NetworkFragment;
import com.selsavex.zxpt.user.ui.view.image.ImageGridItemView;
import com.selsavex.zxpt.user.ui.view.image.ImageGridLayout;
import com.selsavex.zxpt.user.ui.view.image.QuotationUploadGirdItemView;
import com.selsavex.zxpt.user.ui.widget.item_layout.ItemTextEditLayout;

import java.util.List;

/**
 * 报价页面
 */
public class QuotationUploadFragment extends NetworkFragment implements ImageUploadContract.ImageUploadView,
        ImageGridLayout.OnClickPickImageListener{

    /**
     * Passed to the grid in initView as its maximum number of cells.
     */
    public static final int IMAGE_MAX_COUNT = 9;
    /**
     * Assigned in createPresenter and used by every click handler and by getImageFilePicker, so
     * those depend on createPresenter having run first.
     */
    private ImageUploadPresenter mPresenter;

    @BindView(R.id.tv_confirm_upload)
    public View mBtnConfirmUpload;

    @BindView(R.id.layout_remark)
    public ItemTextEditLayout mLayoutEdit;

    @BindView(R.id.layout_image_grid)
    public ImageGridLayout mImageGridLayout;

    private static final int COLUMN_COUNT = 3;

    public static QuotationUploadFragment getInstance(){
        return new QuotationUploadFragment();
    }

    @OnClick(R.id.tv_confirm_upload)
    public void clickConfirmUpload(){
        // Passes the raw text of the remark field; any checking or upload is left to the
        // presenter.
        mPresenter.submitRemark(mLayoutEdit.getContent());
    }

    @Override
    protected BasePresenter createPresenter() {
        mPresenter = new ImageUploadPresenter();
        return mPresenter;
    }

    @Override
    public CounterModel getExampleImageFileModel() {
        // The example drawable's resource id is carried in the model's total field, while the add
        // cell below uses the current field.
        CounterModel model = new CounterModel();
        model.setTotal(R.drawable.quotation_upload_example);
        return model;
    }

    @Override
    public CounterModel getAdderImageFileModel() {
        CounterModel model = new CounterModel();
        model.setCurrent(R.drawable.quotation_upload_add);
        return model;
    }

    @Override
    public ImageGridItemView getItemView() {
        return new QuotationUploadGirdItemView(getContext());
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.fragment_quotation_upload;
    }

    @Override
    protected void initData(Intent intent) {
        super.initData(intent);
    }

    @Override
    protected void initView(View view) {
        mLayoutEdit.setTitle(R.string.quotation_upload_remark);
        mLayoutEdit.setHintText(R.string.quotation_upload_hint_remark);

        mImageGridLayout.setColumnCount(COLUMN_COUNT);
        mImageGridLayout.setMaxCount(IMAGE_MAX_COUNT);
        mImageGridLayout.setOnClickPickImageListener(this);

        mImageGridLayout.showDefaultExampleView();
        mImageGridLayout.showDefaultAddView();
    }

    @Override
    protected ImagePickerHelper getImageFilePicker() {
        ImagePickerHelper imagePicker = new ImagePickerHelper(getActivity());
        // The picker is attached to the presenter before it is returned, so openImagePicker in
        // onClickPickImage works with this same instance.
        mPresenter.attachImagePicker(imagePicker);
        return imagePicker;
    }

    @Override
    public void onClickPickImage() {
        mPresenter.openImagePicker();
    }

    @Override
    public void onClickRemovePickedImage(String path) {
        mPresenter.removeImagePath(path);
    }

    @Override
    public void finishPage() {
        finishActivity();
    }

    @Override
    protected boolean isOpenUmengPageStatistics() {
        return true;
    }

    @Override
    public void showAddPickImageView(List<String> imagePathList) {
        // Rebinds the whole grid from the presenter's full path list rather than adding a single
        // image.
        mImageGridLayout.bindView(imagePathList);
    }

    @Override
    public void showCompressDialog() {
        showLoadingDialog(ResourceUtils.getString(R.string.dialog_loading), false);
    }

    @Override
    public void hideCompressDialog() {
        dismissLoadingDialog();
    }


}
