/*
 * Hosts the house setup flow in one container: it reads an OpenMyHouseControl from the arguments,
 * hands it to the presenter, and starts a detail load in initView. When the presenter returns the
 * question list, an edit first loads the saved house info and then shows the first step, while a
 * new setup shows the first step at once. Each step fragment reports back through
 * HouseStepListener: onStep shows the next step on the back stack, onBack pops it, and onDone
 * closes the activity. Steps are logged only outside edit mode.
 */
package com.selsavex.zxpt.user.ui.fragment.discover;

import android.os.Bundle;
import android.view.View;

import com.selsavex.utils.EventBusHelper;
import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.presenter.house.HouseInfoContracts;
import com.selsavex.zxpt.user.presenter.house.HouseInfoPresenter;
import com.selsavex.zxpt.user.manager.operationlog.RequestLauncher;
import com.selsavex.zxpt.user.manager.preferences.PreferenceManager;
import com.selsavex.zxpt.user.model.business.eventbus.decoration.DecorationEvent;
import com.selsavex.zxpt.user.model.json.discover.HouseInfoModel;
import com.selsavex.zxpt.user.navigation.ActivityNavigator;
import com.selsavex.zxpt.user.presenter.BasePresenter;
import com.selsavex.zxpt.user.constant.SharedPreferenceKey;
import com.selsavex.zxpt.user.ui.fragment.BaseFragment;
import com.selsavex.zxpt.user.ui.fragment.discover.control.HouseStepListener;
import com.selsavex.zxpt.user.ui.fragment.discover.control.OpenMyHouseControl;

import java.util.List;

public class HouseStepFragment extends BaseFragment implements HouseInfoContracts.HouseInfoView, HouseStepListener {
    /**
     * getStep on the control returns index + 1, so these values line up with it, though onStep and
     * logOpenHouseStep compare against the literals.
     */
    public static final int FIRST_STEP = 1;
    public static final int FOURTH_STEP = 4;
    public static final int SECOND_STEP = 2;
    public static final int THIRD_STEP = 3;
    private boolean mIsEdit;
    private OpenMyHouseControl mOpenMyHouseControl;
    private HouseInfoPresenter mPresenter;
    private HouseBaseStepFragment mStepFragment;

    public static HouseStepFragment getInstance() {
        return new HouseStepFragment();
    }

    private void initFirstStepFragment() {
        this.mStepFragment = HouseFirstStepFragment.getInstance(this.mOpenMyHouseControl);
        // The first argument is true only for a new setup, so an edit records no step.
        logOpenHouseStep(!this.mOpenMyHouseControl.isEdit(), 1);
        this.mStepFragment.setStepListener(this);
        showFragment(this.mStepFragment);
    }

    /**
     * When editing, loadHouseInfo leads to initFragment, which stores the saved answers before
     * showing the first step; a new setup skips that load.
     */
    private void isGetMyHomeInfo() {
        if (this.mOpenMyHouseControl.isEdit()) {
            this.mPresenter.loadHouseInfo();
        } else {
            initFirstStepFragment();
        }
    }

    // Steps are only reported while the house is being set up, not while it is edited
    private void logOpenHouseStep(boolean firstStep, int step) {
        if (firstStep) {
            switch (step) {
                case 1:
                    RequestLauncher.logTitle("开启我的家第一步");
                    return;
                case 2:
                    RequestLauncher.logTitle("开启我的家第二步");
                    return;
                case 3:
                    RequestLauncher.logTitle("开启我的家第三步");
                    return;
                case 4:
                    RequestLauncher.logTitle("开启我的家第四步");
                    return;
                // Steps outside 1 to 4 are not logged.
                default:
                    return;
            }
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        // mOpenMyHouseControl must already be set by initArgumentsData when this runs, or the
        // presenter receives null.
        this.mPresenter = new HouseInfoPresenter();
        this.mPresenter.setHouseControl(this.mOpenMyHouseControl);
        return this.mPresenter;
    }

    @Override
    public void finishPage() {
        finishActivity();
    }

    @Override
    public void finishPageNavToMain() {
        finishActivity();
        // On first launch the main screen is opened after finishing; otherwise a DecorationEvent
        // is posted so subscribers can react instead.
        if (PreferenceManager.getInstance().getBoolean(SharedPreferenceKey.PREF_IS_FIRST_LAUNCH)) {
            ActivityNavigator.getInstance().openMainWithFlags(getActivity(), 0);
        } else {
            EventBusHelper.post(new DecorationEvent());
        }
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.fragment_container;
    }

    @Override
    protected void initArgumentsData(Bundle bundle) {
        // The step fragments put the control under the same key, and a missing control falls back
        // to an empty one so later calls never see null.
        this.mOpenMyHouseControl = (OpenMyHouseControl) bundle.getParcelable("intent.extra.OPEN_HOUSE");
        if (this.mOpenMyHouseControl == null) {
            this.mOpenMyHouseControl = new OpenMyHouseControl();
        }
        // An absent flag reads as false, and copying it into the control lets the presenter and
        // each step see the same mode.
        this.mIsEdit = bundle.getBoolean("intent.extra.IS_EDIT_HOUSE");
        this.mOpenMyHouseControl.setEdit(this.mIsEdit);
    }

    @Override
    public void initFragment(List<HouseInfoModel> infoList) {
        // These saved answers are what getSelectedLabels returns per step, so an edit starts with
        // the old choices selected.
        this.mOpenMyHouseControl.setInfoModelSelected(infoList);
        initFirstStepFragment();
    }

    @Override
    protected void initView(View rootView) {
        this.mPresenter.loadHouseDetail(this.mIsEdit);
    }

    @Override
    public void onBack() {
        popStack();
    }

    @Override
    public void onDone(OpenMyHouseControl control) {
        finishActivity();
        // Only a new setup goes on to the main screen; an edit just closes.
        if (!control.isEdit()) {
            ActivityNavigator.getInstance().openMainWithFlags(getActivity(), 0);
        }
    }

    @Override
    public void onStep(OpenMyHouseControl control) {
        // Step 2 and any unmatched value both show the second step fragment. For example, after
        // next() on the first question the index is 1, so getStep returns 2.
        if (control.getStep() == 2) {
            this.mStepFragment = HouseSecondStepFragment.getInstance(control);
        } else if (control.getStep() == 3) {
            this.mStepFragment = HouseThirdStepFragment.getInstance(control);
        } else if (control.getStep() == 4) {
            this.mStepFragment = HouseFourthStepFragment.getInstance(control);
        } else {
            this.mStepFragment = HouseSecondStepFragment.getInstance(control);
        }
        logOpenHouseStep(!control.isEdit(), control.getStep());
        this.mStepFragment.setStepListener(this);
        // The back stack entry lets onBack's popStack return to the previous step.
        showFragmentAddStack(this.mStepFragment);
    }

    public void postMyHouseInfo() {
        this.mPresenter.saveHouse();
    }

    @Override
    public void showHouseBaseInfo(List<HouseInfoModel> infoModelList) {
        // The list is stored before choosing the path, because the first step reads questions from
        // the control.
        this.mOpenMyHouseControl.setInfoModelList(infoModelList);
        isGetMyHomeInfo();
    }
}
