/*
 * Runs the form for uploading a floor-plan image, which takes a region, a community, a house type,
 * an area and a picked image. Each input is passed to the PublishPresenter field, and the
 * presenter drives the display back through the PublishView callbacks at the bottom of this class.
 * Typed fields update the presenter and then call updateUploadButton, which lets the presenter
 * switch between the two upload buttons. Region comes back from a separate list screen through
 * onActivityResult. House type comes from a dialog that is created once and reused.
 */
package com.selsavex.zxpt.user.ui.fragment.search;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.selsavex.utils.ResourceUtils;
import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.imagepick.ImagePickerHelper;
import com.selsavex.zxpt.user.b.publish.PublishContract;
import com.selsavex.zxpt.user.b.publish.PublishPresenter;
import com.selsavex.zxpt.user.navigation.ActivityNavigator;
import com.selsavex.zxpt.user.navigation.ImageLoadHelper;
import com.selsavex.zxpt.user.presenter.BasePresenter;
import com.selsavex.zxpt.user.ui.dialog.menu.HouseTypeMenuDialog;
import com.selsavex.zxpt.user.ui.fragment.common.NetworkFragment;
import com.selsavex.zxpt.user.ui.widget.item_layout.ItemTextEditLayout;
import com.selsavex.zxpt.user.ui.widget.item_layout.ItemTextLayout;

import java.io.File;

/**
 * 户型图上传
 */
public class HouseTypeImgUploadFragment extends NetworkFragment
        implements View.OnClickListener, PublishContract.PublishView, HouseTypeMenuDialog.OnHouseTypeMenuConfirmListener {

    /**
     * Request code passed to openRegionList in onClick and matched in onActivityResult.
     */
    private static final int REQUEST_CODE_REGION = 1;
    private Button mBtnUpload;
    private Button mNoBtnUpload;
    private ItemTextLayout mLayoutRegion;
    private ItemTextEditLayout mLayoutCommunity;
    private ItemTextLayout mLayoutHouseType;
    private ImageView mIvDefault;
    private ImageView mIvReal;
    private PublishPresenter mPresenter;
    private HouseTypeMenuDialog mHouseTypeMenuDialog;
    /**
     * Filled from the fragment arguments in initArgumentsData and copied into the presenter in
     * createPresenter.
     */
    private String mCommunity;
    private String mRegion;

    /**
     * Puts region and community under the same keys that initArgumentsData reads back, so both
     * survive fragment re-creation through the arguments Bundle.
     */
    public static HouseTypeImgUploadFragment getInstance(String region, String community) {
        HouseTypeImgUploadFragment fragment = new HouseTypeImgUploadFragment();
        Bundle bundle = new Bundle();
        bundle.putString("intent.extra.COMMUNITY_NAME", community);
        bundle.putString("intent.extra.REGION", region);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Reads mRegion and mCommunity as they are when it runs, so the presenter only gets the
     * argument values if initArgumentsData has already run. Otherwise it gets null.
     */
    @Override
    protected BasePresenter createPresenter() {
        mPresenter = new PublishPresenter();
        mPresenter.setRegion(mRegion);
        mPresenter.setCommunity(mCommunity);
        return mPresenter;
    }

    @Override
    public void finishPage() {
        finishActivity();
    }

    /**
     * Dereferences mPresenter, so createPresenter must have run first. The same picker instance is
     * returned and handed to the presenter as its image source.
     */
    @Override
    protected ImagePickerHelper getImageFilePicker() {
        ImagePickerHelper imagePicker = new ImagePickerHelper(getActivity());
        mPresenter.setImageSource(imagePicker);
        return imagePicker;
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.fragment_house_type_img_upload;
    }

    @Override
    public void hideCompressDialog() {
        dismissLoadingDialog();
    }

    @Override
    protected void initArgumentsData(Bundle args) {
        mCommunity = args.getString("intent.extra.COMMUNITY_NAME");
        mRegion = args.getString("intent.extra.REGION");
    }

    /**
     * Only the placeholder image starts visible and the real image starts hidden. The upload
     * button also starts hidden, while the disabled button keeps its layout visibility until the
     * presenter calls showCanUploadBtn or showCanNotUploadBtn.
     */
    @Override
    protected void initView(View view) {
        mIvDefault = (ImageView) view.findViewById(R.id.iv_default_img);
        mLayoutRegion = (ItemTextLayout) view.findViewById(R.id.layout_region);
        mLayoutHouseType = (ItemTextLayout) view.findViewById(R.id.layout_house_type);
        ItemTextEditLayout layoutArea = (ItemTextEditLayout) view.findViewById(R.id.layout_area);
        mBtnUpload = (Button) view.findViewById(R.id.btn_upload);
        mNoBtnUpload = (Button) view.findViewById(R.id.btn_no_upload);
        mIvDefault.setOnClickListener(HouseTypeImgUploadFragment.this);
        mIvReal = (ImageView) view.findViewById(R.id.iv_img);
        mIvReal.setOnClickListener(HouseTypeImgUploadFragment.this);
        mIvReal.setVisibility(View.GONE);

        mLayoutRegion.setHintText(R.string.house_type_img_upload_hint_region);
        mLayoutRegion.setTitle(R.string.house_type_img_upload_title_region);
        mLayoutRegion.setOnClickListener(HouseTypeImgUploadFragment.this);
        mLayoutCommunity = (ItemTextEditLayout) view.findViewById(R.id.layout_community);
        // Each edit updates the presenter's community and then rechecks whether the upload button
        // should be enabled. Calling these in the other order would judge the button on the
        // previous text.
        mLayoutCommunity.setOnItemTextEditChangedListener(new ItemTextEditLayout.OnItemTextEditChangedListener() {

            @Override
            public void onItemTextEditChanged(String s) {
                mPresenter.setCommunity(s);
                mPresenter.updateUploadButton();
            }
        });
        mLayoutCommunity.setHintText(R.string.house_type_img_upload_hint_community);
        mLayoutCommunity.setTitle(R.string.house_type_img_upload_title_community);
        mLayoutHouseType.setHintText(R.string.house_type_img_upload_hint_space);
        mLayoutHouseType.setTitle(R.string.house_type_img_upload_title_house_type);
        mLayoutHouseType.setOnClickListener(HouseTypeImgUploadFragment.this);
        layoutArea.setOnItemTextEditChangedListener(new ItemTextEditLayout.OnItemTextEditChangedListener() {
            @Override
            public void onItemTextEditChanged(String s) {
                mPresenter.setArea(s);
                mPresenter.updateUploadButton();
            }
        });
        // The phone input class limits the soft keyboard to a numeric pad for the area value.
        layoutArea.setEditTextInputType(InputType.TYPE_CLASS_PHONE);
        layoutArea.setHintText(R.string.house_type_img_upload_hint_area);
        layoutArea.setTitle(R.string.house_type_img_upload_title_area);
        layoutArea.setUnit(R.string.house_type_img_upload_unit_area);
        mBtnUpload.setOnClickListener(HouseTypeImgUploadFragment.this);
        mBtnUpload.setVisibility(View.GONE);
        // These calls come last, after every field is assigned. The view callbacks such as
        // showRegionView and showCommunityView dereference those fields.
        mPresenter.openRegionPicker();
        mPresenter.openCommunityPicker();
    }

    @Override
    protected boolean isOpenUmengPageStatistics() {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, Intent intent) {
        super.onActivityResult(requestCode, intent);
        // Any other request code, or a cancelled pick with no Intent, is ignored. The chosen city
        // is stored on the presenter before openRegionPicker is asked to refresh the region.
        if (requestCode == REQUEST_CODE_REGION && intent != null) {
            String region = intent.getStringExtra("intent.extra.CITY_NAME");
            mPresenter.setRegion(region);
            mPresenter.openRegionPicker();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Tapping either the placeholder or the loaded image opens the album, so a picked
            // image can be replaced.
            case R.id.iv_img:
            case R.id.iv_default_img:
                mPresenter.openAlbum();
                break;
            case R.id.layout_region:
                ActivityNavigator.getInstance().openRegionList(getActivity(), REQUEST_CODE_REGION);
                break;
            case R.id.layout_house_type:
                // The dialog is built and its listener attached only on the first tap. Later taps
                // show the same instance.
                if (mHouseTypeMenuDialog == null) {
                    mHouseTypeMenuDialog = HouseTypeMenuDialog.newInstance();
                    mHouseTypeMenuDialog.setOnHouseTypeMenuConfirmListener(this);
                }
                showDialog(mHouseTypeMenuDialog);
                break;
            case R.id.btn_upload:
                mPresenter.uploadImage();
                break;
            default:
                break;
        }
    }

    /**
     * Stores the chosen item on the presenter before openHouseTypePicker runs, so that call sees
     * the new value.
     */
    @Override
    public void onHouseTypeMenuConfirm(String itemContent) {
        mPresenter.setHouseType(itemContent);
        mPresenter.openHouseTypePicker();
    }

    /**
     * This and showCanUploadBtn always leave exactly one of the two upload buttons visible.
     */
    @Override
    public void showCanNotUploadBtn() {
        mBtnUpload.setVisibility(View.GONE);
        mNoBtnUpload.setVisibility(View.VISIBLE);
    }

    @Override
    public void showCanUploadBtn() {
        mBtnUpload.setVisibility(View.VISIBLE);
        mNoBtnUpload.setVisibility(View.GONE);
    }

    @Override
    public void showCommunityView(String community) {
        mLayoutCommunity.setContent(community);
    }

    @Override
    public void showCompressDialog() {
        showLoadingDialog(ResourceUtils.getString(R.string.dialog_loading), false);
    }

    @Override
    public void showHouseTypeView(String houseType) {
        mLayoutHouseType.setContent(houseType);
    }

    @Override
    public void showImgDefaultView() {
        mIvDefault.setVisibility(View.VISIBLE);
        mIvReal.setVisibility(View.GONE);
    }

    /**
     * Treats imgReal as a local file path and swaps the placeholder for the loaded image.
     */
    @Override
    public void showImgRealView(String imgReal) {
        mIvDefault.setVisibility(View.GONE);
        mIvReal.setVisibility(View.VISIBLE);
        ImageLoadHelper.loadImageFile(new File(imgReal), mIvReal);
    }

    @Override
    public void showRegionView(String region) {
        mLayoutRegion.setContent(region);
    }
}
