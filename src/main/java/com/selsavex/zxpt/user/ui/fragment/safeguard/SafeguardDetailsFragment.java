/*
 * Shows a user's safeguard details with swipe-to-refresh: a formatted safeguard code and either a
 * bound or an unbound panel. Loaded data arrives in showPageView, which sets the code text. It
 * then asks SafeguardPresenter to update the bind state from the expiry date, run its safeguard
 * check and check for a first launch. The SafeguardView methods below switch the panels and show
 * the dialogs. Taps on the phone number, the security image, the steward row and the unbind panel
 * are each passed to a presenter method.
 */
package com.selsavex.zxpt.user.ui.fragment.safeguard;

import android.view.View;
import android.widget.TextView;

import com.selsavex.utils.ResourceUtils;
import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.manager.user.UserManager;
import com.selsavex.zxpt.user.model.json.safeguard.SafeguardDetailsModel;
import com.selsavex.zxpt.user.presenter.BasePresenter;
import com.selsavex.zxpt.user.presenter.safeguard.SafeguardContract;
import com.selsavex.zxpt.user.presenter.safeguard.SafeguardPresenter;
import com.selsavex.zxpt.user.ui.dialog.ConfirmDialogFragment;
import com.selsavex.zxpt.user.ui.fragment.common.SwipeRefreshFragment;
import com.selsavex.zxpt.user.ui.view.safeguard.SafeguardDetailsBindView;
import com.selsavex.zxpt.user.ui.view.safeguard.SafeguardDetailsUnbindView;

public class SafeguardDetailsFragment extends SwipeRefreshFragment implements View.OnClickListener,
        SafeguardDetailsUnbindView.OnBindViewClickListener, SafeguardContract.SafeguardView {

    private SafeguardDetailsUnbindView mUnbindView;
    private SafeguardDetailsBindView mBindView;
    private TextView mTvCode;
    /**
     * Assigned in createPresenter; the click handlers and showPageView all call through it, so
     * they expect it to be set.
     */
    private SafeguardPresenter mPresenter;

    public static SafeguardDetailsFragment getInstance() {
        return new SafeguardDetailsFragment();
    }

    @Override
    protected BasePresenter createPresenter() {
        mPresenter = new SafeguardPresenter();
        return mPresenter;
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.fragment_safeguard_details;
    }

    @Override
    protected void initView(View view) {
        mUnbindView = (SafeguardDetailsUnbindView) view.findViewById(R.id.layout_unbind);
        mUnbindView.setOnBindViewClickListener(this);
        mBindView = (SafeguardDetailsBindView) view.findViewById(R.id.layout_bind);
        // Kept in a local variable because it is only needed to attach the click listener below.
        TextView tvPhoneNumber = (TextView) view.findViewById(R.id.tv_phone_number);
        mTvCode = (TextView) view.findViewById(R.id.tv_safeguard_code);

        tvPhoneNumber.setOnClickListener(this);
        view.findViewById(R.id.iv_nav_to_decorate_security).setOnClickListener(this);
        view.findViewById(R.id.rl_connect_steward).setOnClickListener(this);
    }

    @Override
    public void onBindViewClick() {
        mPresenter.onServiceTeamClick();
    }

    @Override
    public void onClick(View v) {
        // A view without one of the three ids falls through the switch and nothing happens.
        switch (v.getId()) {
            case R.id.tv_phone_number:
                mPresenter.contactService();
                break;
            case R.id.iv_nav_to_decorate_security:
                mPresenter.openSafeguardService();
                break;
            case R.id.rl_connect_steward:
                mPresenter.onSafeguardClick();
                break;
        }
    }

    @Override
    public void showPageView(Object object) {
        SafeguardDetailsModel safeguardDetailsModel = (SafeguardDetailsModel) object;
        // The model's code is inserted as the argument of the format string resource.
        mTvCode.setText(ResourceUtils.getString(R.string.safeguard_details_code, safeguardDetailsModel.getCode()));
        // Only the expiry date is handed to the presenter; the code has already been shown above.
        mPresenter.updateBindState(safeguardDetailsModel.getExpiryDate());
        mPresenter.onSafeguardCheck();
        mPresenter.checkFirstLaunch();
    }

    @Override
    public void showUnbindView() {
        mBindView.setVisibility(View.GONE);
        mUnbindView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showBindView(long expiryDate) {
        // The unbind panel is hidden and the bind panel filled before it is made visible, so it is
        // not shown with old values.
        mUnbindView.setVisibility(View.GONE);
        mBindView.setExpiryDate(expiryDate);
        // The phone number comes from the user info held by UserManager, not from the loaded
        // details model.
        mBindView.setPhoneNumber(UserManager.getInstance().getUserInfo().getPhoneNumber());
        mBindView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showConfirmDialog() {
        // Uses the bind-success title, the safeguard message and the success icon.
        showDialog(ConfirmDialogFragment.newInstance(ResourceUtils.getString(R.string.toast_bind_success), ResourceUtils.getString(R.string.safeguard_dialog_content), R.drawable.dialog_success));
    }

    @Override
    public void showSafeguardCreatedDialog() {
        showDialog(ConfirmDialogFragment.newInstance(ResourceUtils.getString(R.string.dialog_safeguard_created_title), ResourceUtils.getString(R.string.dialog_safeguard_created_message), R.drawable.dialog_ic_save));
    }
}
