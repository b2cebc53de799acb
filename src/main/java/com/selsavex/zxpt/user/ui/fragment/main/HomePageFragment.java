/*
 * Renders the home tab as a passive view. HomePresenter loads data and calls the HomeView methods,
 * which only set text, visibility and images. The click methods forward to the presenter or open
 * screens through ActivityNavigator. initView wires the scroll-linked toolbar and the designer
 * dialogs before starting the presenter's loads, so results find their views ready. The house card
 * moves through three states, unmatched, matching and finished, with bindHouse filling the shared
 * details for the last two, and the upgrade dialogs route confirmation back to the presenter.
 */
package com.selsavex.zxpt.user.ui.fragment.main;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.selsavex.view.scrollview.MyScrollView;
import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.model.json.designer.DesignerRongCloudModel;
import com.selsavex.zxpt.user.model.json.homepage.HomepageInfoSpaceModel;
import com.selsavex.zxpt.user.model.json.homepage.HouseInfoMode;
import com.selsavex.zxpt.user.model.json.settings.UpgradeModel;
import com.selsavex.zxpt.user.navigation.ActivityNavigator;
import com.selsavex.zxpt.user.navigation.ImageLoadHelper;
import com.selsavex.zxpt.user.navigation.PermissionHelper;
import com.selsavex.zxpt.user.presenter.BasePresenter;
import com.selsavex.zxpt.user.presenter.contact.HomeContract;
import com.selsavex.zxpt.user.presenter.contact.HomePresenter;
import com.selsavex.zxpt.user.ui.dialog.ApplyDesignerDialogFragment;
import com.selsavex.zxpt.user.ui.dialog.DesignFreeDialog;
import com.selsavex.zxpt.user.ui.dialog.UnfinishedTipDialog;
import com.selsavex.zxpt.user.ui.dialog.UpgradeDialog;
import com.selsavex.zxpt.user.ui.fragment.common.NetworkFragment;
import com.selsavex.zxpt.user.ui.view.homepage.HomepageDesignerView;

import java.util.ArrayList;

/**
 * The home tab: the city, the my-house card, requirement progress, my designers, the offline info
 * space and the entries below them. HomePresenter loads it and drives it through HomeView; the
 * views and clicks are bound by HomePageFragment_ViewBinding.
 */
public class HomePageFragment extends NetworkFragment implements HomeContract.HomeView {

    /**
     * Fields are package-private so the generated view binding can assign them directly on the
     * fragment.
     */
    ViewGroup mViewGroupDecorationNeed;
    MyScrollView mScrollView;
    View mLayoutToolbar;
    View mLayoutHideToolbar;
    TextView mTvToolbarTitle;
    TextView mTvToolbarLocation;
    TextView mTvToolbarHideLocation;
    ImageView mIvHouseType;
    TextView mTvHouseType;
    View mLayoutHouseTypeBg;
    View mLayoutHouseType;
    TextView mTvCity;
    TextView mTvAddress;
    TextView mTvArea;
    HomepageDesignerView mDesignerView;
    ViewGroup mViewInfoSpace;
    TextView mTvInfoSpaceName;
    TextView mTvInfoSpaceAddress;
    TextView mTvInfoSpaceServiceTime;
    ProgressBar mProgressBar;
    View mLayoutHead;
    TextView mTvTotalCount;
    TextView mTvMyCount;
    ImageView mIvRed;
    ImageView mQuotationRed;

    /**
     * Kept with its own type so the fragment can call HomePresenter's methods; createPresenter
     * returns the same object as a BasePresenter.
     */
    private HomePresenter mPresenter;

    public static HomePageFragment getInstance() {
        return new HomePageFragment();
    }

    @Override
    protected BasePresenter createPresenter() {
        mPresenter = new HomePresenter();
        return mPresenter;
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.fragment_homepage;
    }

    @Override
    protected boolean isOpenUmengPageStatistics() {
        return true;
    }

    @Override
    protected void initView(View rootView) {
        // The compact toolbar takes over once the head has scrolled away.
        mLayoutHideToolbar.setVisibility(View.GONE);
        mScrollView.setOnScrollViewListener(new MyScrollView.OnScrollViewListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                // Switches once the scroll passes the head's height minus the toolbar's. Example:
                // a 600 px head and a 150 px toolbar show the compact toolbar past 450 px and hide
                // it again at 450 or less.
                boolean headGone = t > mLayoutHead.getHeight() - mLayoutToolbar.getHeight();
                mLayoutHideToolbar.setVisibility(headGone ? View.VISIBLE : View.GONE);
            }
        });
        mDesignerView.setApplyDesignerListener(new HomepageDesignerView.DesignerViewListener() {
            @Override
            public void showDesignerDialog() {
                showDialog(DesignFreeDialog.newInstance());
            }

            @Override
            public void showApplyDesignerDialog() {
                // A new apply dialog each time; its result goes to the presenter through the
                // listener set below.
                ApplyDesignerDialogFragment dialog = ApplyDesignerDialogFragment.getInstance();
                dialog.setApplyDesignerListener(new ApplyDesignerDialogFragment.ApplyDesignerListener() {
                    @Override
                    public void onApplyDesignerListener(String msg) {
                        // HomePresenter sends the chosen text as the apply-designer content.
                        mPresenter.applyDesigner(msg);
                    }
                });
                showDialog(dialog);
            }
        });
        // The presenter is started only after the listeners above are set, so its callbacks never
        // meet unwired views.
        mPresenter.refreshLocation();
        mPresenter.refreshDiscoverRed();
        mPresenter.refreshQuotationRed();
        mPresenter.registerEventReceivers();
        mPresenter.requestDesignerRecommendation();
    }

    /**
     * Opens the decoration-need screen directly, without going through the presenter.
     */
    public void navToDecorationNeed() {
        ActivityNavigator.getInstance().openDecorationNeed(getActivity());
    }

    public void clickLocationView() {
        mPresenter.openLocationPicker();
    }

    public void clickHouseType() {
        mPresenter.handleHouseStateClick();
    }

    public void clickToInfoSpaceMap() {
        // Opens the same location picker as the city in the toolbar.
        mPresenter.openLocationPicker();
    }

    public void clickLoad() {
        mPresenter.openDecorationLoan();
    }

    public void clickGetDecorationOffer() {
        mPresenter.openDecorationOffer();
    }

    public void clickIntoMyQuotation() {
        ActivityNavigator.getInstance().openMyQuotation(getActivity());
    }

    public void clickQJB() {
        ActivityNavigator.getInstance().openDecorateSecurity(getActivity());
    }

    @Override
    public void showLocationView(String city) {
        // Both toolbars get the city so whichever one is visible shows it.
        mTvToolbarLocation.setText(city);
        mTvToolbarHideLocation.setText(city);
    }

    @Override
    public void showUnMatchView() {
        // Unmatched state: the details are hidden while the card background stays, and the label
        // invites the user to add a house.
        mLayoutHouseType.setVisibility(View.GONE);
        mLayoutHouseTypeBg.setVisibility(View.VISIBLE);
        mTvHouseType.setText(R.string.home_house_type_add);
    }

    @Override
    public void showMatchView(HouseInfoMode houseInfoMode) {
        // Matching state: the details are shown and the label says matching, but no diagram is
        // loaded yet.
        bindHouse(houseInfoMode);
        mTvHouseType.setText(R.string.home_house_type_matching);
    }

    @Override
    public void showMatchFinished(HouseInfoMode houseInfoMode) {
        bindHouse(houseInfoMode);
        mTvHouseType.setText(R.string.home_house_type_view);
        // Without a diagram URL the image view is left as it was.
        if (!TextUtils.isEmpty(houseInfoMode.getDiagram())) {
            ImageLoadHelper.loadImageUrl(houseInfoMode.getDiagram(), mIvHouseType);
        }
    }

    private void bindHouse(HouseInfoMode houseInfoMode) {
        mLayoutHouseTypeBg.setVisibility(View.VISIBLE);
        mLayoutHouseType.setVisibility(View.VISIBLE);
        mTvCity.setText(houseInfoMode.getCity());
        mTvAddress.setText(houseInfoMode.getHouseName());
        // The area is turned into text and put into the home_house_area string; for example, 89
        // becomes "89" in its placeholder.
        mTvArea.setText(getString(R.string.home_house_area, String.valueOf(houseInfoMode.getArea())));
    }

    @Override
    public void showInfoSpaceView(HomepageInfoSpaceModel infoSpaceModel) {
        // Shown on every call; hideInfoSpaceView is the only place here that hides it again.
        mViewInfoSpace.setVisibility(View.VISIBLE);
        mTvInfoSpaceName.setText(infoSpaceModel.getName());
        mTvInfoSpaceAddress.setText(infoSpaceModel.getAddress());
        mTvInfoSpaceServiceTime.setText(infoSpaceModel.getServiceTime());
    }

    @Override
    public void hideInfoSpaceView() {
        mViewInfoSpace.setVisibility(View.GONE);
    }

    @Override
    public void showDesignerView(ArrayList<DesignerRongCloudModel> designerList) {
        mDesignerView.initData(designerList);
    }

    @Override
    public void showFirstHomepageDialog() {
        // The same dialog the designer view opens through showDesignerDialog.
        showDialog(DesignFreeDialog.newInstance());
    }

    @Override
    public void showMatchDialog() {
        showDialog(UnfinishedTipDialog.newInstance());
    }

    /**
     * The quotation and discover red dots are toggled separately by the presenter.
     */
    @Override
    public void showQuotationRed() {
        mQuotationRed.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideQuotationRed() {
        mQuotationRed.setVisibility(View.GONE);
    }

    @Override
    public void showDiscoverRed() {
        mIvRed.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideDiscoverRed() {
        mIvRed.setVisibility(View.GONE);
    }

    @Override
    public void showUpgradeInstallDialog(UpgradeModel upgradeModel) {
        UpgradeDialog upgradeDialog = UpgradeDialog.newInstance(upgradeModel, R.string.dialog_upgrade_immediately_install,
                false, true);
        upgradeDialog.setOnUpgradeConfirmClickListener(new UpgradeDialog.OnUpgradeConfirmClickListener() {
            @Override
            public void onUpgradeConfirmClick() {
                mPresenter.clearImageCache();
            }

            @Override
            public void onUpgradeCancelClick() {
            }
        });
        showDialog(upgradeDialog);
    }

    @Override
    public void showUpgradeDownloadingDialog(final UpgradeModel upgradeModel) {
        UpgradeDialog upgradeDialog = UpgradeDialog.newInstance(upgradeModel, R.string.dialog_upgrade_immediately_upgrade,
                false, false);
        upgradeDialog.setOnUpgradeConfirmClickListener(new UpgradeDialog.OnUpgradeConfirmClickListener() {
            @Override
            public void onUpgradeConfirmClick() {
                // The download starts only if the storage permission check returns true; otherwise
                // the click ends here.
                if (PermissionHelper.checkStoragePermission(getActivity())) {
                    mPresenter.startUpgradeDownload(upgradeModel);
                }
            }

            @Override
            public void onUpgradeCancelClick() {
            }
        });
        showDialog(upgradeDialog);
    }

    @Override
    public void initRequirementProgressBar(int maxCount, int nowCount) {
        // Max is set before progress because ProgressBar clamps progress to the current max.
        // Example: max 5 and now 3 give a bar at 3 of 5 and the texts "5" and "3".
        mProgressBar.setMax(maxCount);
        mProgressBar.setProgress(nowCount);
        mTvTotalCount.setText(String.valueOf(maxCount));
        mTvMyCount.setText(String.valueOf(nowCount));
    }
}
