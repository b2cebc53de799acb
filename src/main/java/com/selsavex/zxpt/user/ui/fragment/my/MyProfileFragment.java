/*
 * Shows and edits the user's profile through five rows: portrait, nickname, mobile, gender and
 * region. The fragment is the view of a ProfileEditPresenter: initView asks it to load each value,
 * and it answers through the bind methods that fill the rows. Taps lead to editors: nickname to a
 * text-edit activity whose result returns in onActivityResult, gender to a fixed two-option
 * picker, region to a three-level picker built once bindRegionPickerView receives data, and
 * portrait to the presenter's image picker. Each chosen value goes to a presenter update method,
 * while the mobile row has no arrow and no click listener.
 */
package com.selsavex.zxpt.user.ui.fragment.my;

import android.content.Intent;
import android.view.View;

import com.bigkoo.pickerview.OptionsPickerView;
import com.selsavex.utils.ResourceUtils;
import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.model.business.notice.NoticeModel;
import com.selsavex.zxpt.user.model.json.account.RegionModel;
import com.selsavex.zxpt.user.imagepick.ImagePickerHelper;
import com.selsavex.zxpt.user.presenter.profile.ProfileEditContract;
import com.selsavex.zxpt.user.presenter.profile.ProfileEditPresenter;
import com.selsavex.zxpt.user.ui.activity.my.MyProfileTextEditActivity;
import com.selsavex.zxpt.user.ui.fragment.common.NetworkFragment;
import com.selsavex.zxpt.user.ui.widget.item_layout.ItemRightImageLayout;
import com.selsavex.zxpt.user.ui.widget.item_layout.ItemTextLayout;

import java.util.ArrayList;
import java.util.List;

public class MyProfileFragment extends NetworkFragment
        implements View.OnClickListener,ProfileEditContract.ProfileEditView,ItemRightImageLayout.OnIconClickListener{

    /**
     * onActivityResult matches this request code to recognise the result of the nickname editor.
     */
    private static final int REQUEST_CODE_NICKNAME = 0x0001;

    // Views ----
    private ItemRightImageLayout mLayoutPortrait;
    private ItemTextLayout mLayoutNickname;
    private ItemTextLayout mLayoutMobile;
    private ItemTextLayout mLayoutGender;
    private ItemTextLayout mLayoutRegion;
    private OptionsPickerView mGenderPickerView;
    /**
     * Null until bindRegionPickerView receives three non-empty lists; showEditRegionDialog checks
     * for that.
     */
    private OptionsPickerView mRegionPickerView;

    /**
     * Set in createPresenter; initView calls it at once, so createPresenter must run first.
     */
    private ProfileEditPresenter mPresenter;

    public static MyProfileFragment getInstance() {
        return new MyProfileFragment();
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.fragment_my_profile;
    }


    @Override
    protected void initView(View rootView) {
        mLayoutPortrait = (ItemRightImageLayout) rootView.findViewById(R.id.layout_portrait);
        // Both the icon and the whole row lead to navToEditIcon, so either tap opens the image
        // picker.
        mLayoutPortrait.setOnIconClickListener(this);
        mLayoutPortrait.setOnClickListener(this);

        mLayoutNickname = (ItemTextLayout) rootView.findViewById(R.id.layout_nickname);
        mLayoutNickname.setHintText(R.string.my_profile_hint_nickname);
        mLayoutNickname.setOnClickListener(this);

        mLayoutMobile = (ItemTextLayout) rootView.findViewById(R.id.layout_mobile);

        mLayoutGender = (ItemTextLayout) rootView.findViewById(R.id.layout_gender);
        mLayoutGender.setHintText(R.string.my_profile_hint_gender);
        mLayoutGender.setOnClickListener(this);

        mLayoutRegion = (ItemTextLayout) rootView.findViewById(R.id.layout_region);
        mLayoutRegion.setHintText(R.string.my_profile_hint_region);
        mLayoutRegion.setOnClickListener(this);

        mLayoutPortrait.setTitle(R.string.my_profile_portrait);
        mPresenter.loadIcon();

        mLayoutNickname.setTitle(R.string.my_profile_nickname);
        mLayoutNickname.setShowArrow(true);
        mPresenter.loadNickname();

        mLayoutMobile.setTitle(R.string.my_profile_mobile);
        mLayoutMobile.setShowArrow(false);
        mPresenter.loadMobile();

        // The gender picker is built before loadGender, so it exists before the gender row can be
        // tapped.
        initGenderOptionsPickerView();
        mLayoutGender.setTitle(R.string.my_profile_gender);
        mPresenter.loadGender();

        mLayoutRegion.setTitle(R.string.my_profile_region);
        mLayoutRegion.setShowArrow(true);
        mPresenter.loadRegion();
    }

    private void initGenderOptionsPickerView() {
        mGenderPickerView = new OptionsPickerView(getActivity());
        final List<NoticeModel> genderModelList = new ArrayList<>();
        NoticeModel genderMaleModel = new NoticeModel();
        genderMaleModel.setText(ResourceUtils.getString(R.string.my_profile_gender_male));
        // updateGender receives codes 1 and 2; the list order maps picker index 0 to code 1 and
        // index 1 to code 2.
        genderMaleModel.setCode(1);
        NoticeModel genderFemaleModel = new NoticeModel();
        genderFemaleModel.setCode(2);
        genderFemaleModel.setText(ResourceUtils.getString(R.string.my_profile_gender_female));
        genderModelList.add(genderMaleModel);
        genderModelList.add(genderFemaleModel);
        mGenderPickerView.setPicker(genderModelList);
        mGenderPickerView.setCyclic(false);
        mGenderPickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3) {
                // Only the first wheel is used: for example options1 = 1 selects the second model
                // and sends code 2.
                NoticeModel clickModel = genderModelList.get(options1);
                if (clickModel != null) {
                    mPresenter.updateGender(clickModel.getCode());
                }
            }
        });
    }

    @Override
    public void bindNicknameView(final String content) {
        mLayoutNickname.setContent(content);
    }

    @Override
    public void bindMobile(final String content) {
        mLayoutMobile.setContent(content);
    }

    @Override
    public void bindGenderView(final String content) {
        mLayoutGender.setContent(content);
    }

    @Override
    public void bindRegionView(final String content) {
        mLayoutRegion.setContent(content);
    }

    @Override
    public void bindIconView(final String content) {
        mLayoutPortrait.setContent(content);
    }

    /**
     * 更换头像
     */
    public void navToEditIcon() {
        mPresenter.refreshPicker();
    }


    public void showEditGenderDialog() {
        mGenderPickerView.show();
    }

    public void showEditRegionDialog() {
        // A tap does nothing until the region data has arrived.
        if (mRegionPickerView != null) {
            mRegionPickerView.show();
        }
    }

    @Override
    protected ImagePickerHelper getImageFilePicker() {
        ImagePickerHelper filePicker = new ImagePickerHelper(getActivity());
        // The presenter is registered as this picker's callback, so picked images reach the
        // presenter.
        mPresenter.setPickerCallback(filePicker);
        return filePicker;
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
    public void onActivityResult(int requestCode, Intent data) {
        // A null intent is ignored, so no nickname update is sent.
        if (requestCode == REQUEST_CODE_NICKNAME && data != null) {
            // This key must match the one under which the text-edit activity puts its edited text.
            final String nickname = data.getStringExtra("intent.extra.EDIT_TEXT_CONTENT");
            mPresenter.updateNickname(nickname);
        }
    }

    @Override
    public void bindRegionPickerView(final ArrayList<RegionModel> provinceData,
                                     final ArrayList<ArrayList<RegionModel>> cityData,
                                     final ArrayList<ArrayList<ArrayList<RegionModel>>> districtList) {
        // A new picker is built only when all three lists are non-empty; otherwise any picker from
        // an earlier call is kept and gets a listener bound to the new lists.
        if (provinceData != null && provinceData.size() > 0
                && cityData != null && cityData.size() > 0
                && districtList != null && districtList.size() > 0) {
            mRegionPickerView = new OptionsPickerView(getActivity());
            mRegionPickerView.setPicker(provinceData, cityData, districtList, true);
            mRegionPickerView.setCyclic(false);
        }
        if (mRegionPickerView != null) {
            mRegionPickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3) {
                    // Each index is checked against its list before use, because the listener
                    // reads the lists passed to this call. For example, options 2, 0, 1 require
                    // provinceData.size() > 2, cityData.get(2).size() > 0 and
                    // districtList.get(2).get(0).size() > 1.
                    if (districtList != null
                            && provinceData != null && provinceData.size() > options1
                            && cityData != null && cityData.size() > options1
                            && cityData.get(options1).size() > options2
                            && districtList.size() > options1
                            && districtList.get(options1) != null
                            && districtList.get(options1).size() > options2
                            && districtList.get(options1).get(options2) != null
                            && districtList.get(options1).get(options2).size() > options3
                            && districtList.get(options1).get(options2).get(options3) != null
                            ) {
                        final RegionModel provinceModel = provinceData.get(options1);
                        final RegionModel cityModel = cityData.get(options1).get(options2);
                        final RegionModel regionModel = districtList.get(options1).get(options2).get(options3);
                        mPresenter.updateRegion(provinceModel.getId(), cityModel.getId(), regionModel.getId());
                    }
                }
            });
        }
        // The region row is reloaded once the picker data has arrived.
        mPresenter.loadRegion();
    }

    @Override
    public ProfileEditPresenter createPresenter() {
        mPresenter =  new ProfileEditPresenter();
        return mPresenter;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_portrait:
                navToEditIcon();
                break;
            case R.id.layout_nickname:
                // The current nickname is passed as the editor's starting content, with the title
                // and hint taken from string resources.
                startActivityForResult(MyProfileTextEditActivity.getCallingIntent(getActivity(),
                        ResourceUtils.getString(R.string.my_profile_nickname), mLayoutNickname.getContentText(),
                        ResourceUtils.getString(R.string.my_profile_hint_nickname)), REQUEST_CODE_NICKNAME);
                break;
            case R.id.layout_gender:
                showEditGenderDialog();
                break;
            case R.id.layout_region:
                showEditRegionDialog();
                break;
            default:
                break;
        }
    }

    @Override
    protected boolean isOpenUmengPageStatistics() {
        return true;
    }

    @Override
    public void onIconClick() {
        navToEditIcon();
    }
}
