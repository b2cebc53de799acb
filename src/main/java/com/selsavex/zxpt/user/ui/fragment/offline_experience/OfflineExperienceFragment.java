/*
 * Shows one offline experience venue and lets a logged-in user book a designer reception by
 * sending a chat message. showPageView receives the venue model and fills in the name, address,
 * hours, phone number and map marker. Tapping the number dials it. The send button logs the tap,
 * then shows a date-time picker if the user is logged in, or opens login otherwise. Picking a time
 * asks the RongChatPresenter for a chat id and stores the formatted date in mDateStr.
 * getRongCloudChatId then sends a message containing mDateStr and shows a toast for the outcome.
 */
package com.selsavex.zxpt.user.ui.fragment.offline_experience;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.TimePickerView;
import com.selsavex.utils.PhoneUtils;
import com.selsavex.utils.DateFormatter;
import com.selsavex.utils.ResourceUtils;
import com.selsavex.utils.ToastUtils;
import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.constant.SharedPreferenceKey;
import com.selsavex.zxpt.user.manager.operationlog.RequestLauncher;
import com.selsavex.zxpt.user.manager.preferences.PreferenceManager;
import com.selsavex.zxpt.user.manager.rongcloud.RongMessageSender;
import com.selsavex.zxpt.user.model.json.offline_experience.OfflineExperienceModel;
import com.selsavex.zxpt.user.model.json.rongcloud.RongCloudChatModel;
import com.selsavex.zxpt.user.navigation.ActivityNavigator;
import com.selsavex.zxpt.user.presenter.BasePresenter;
import com.selsavex.zxpt.user.presenter.chat.ChatContract;
import com.selsavex.zxpt.user.presenter.chat.RongChatPresenter;
import com.selsavex.zxpt.user.ui.fragment.common.PageNetworkFragment;
import com.selsavex.zxpt.user.ui.widget.mapview.CustomMapView;

import java.util.Date;

public class OfflineExperienceFragment extends PageNetworkFragment implements View.OnClickListener, ChatContract.ChatView {

    public static OfflineExperienceFragment getInstance() {
        return new OfflineExperienceFragment();
    }

    private TextView mTvName;
    private TextView mTvAddress;
    private TextView mTvTime;
    private TextView mTvNumber;
    @BindView(R.id.mapView)
    CustomMapView mMapView;
    private TimePickerView mTimePickerView;
    private RongChatPresenter mPresenter;
    private String mCity;
    private OfflineExperienceModel mOfflineExperienceModel;
    /**
     * The picker callback writes this value, and getRongCloudChatId reads it for both the message
     * text and the success toast.
     */
    private String mDateStr;

    @Override
    protected int getLayoutViewId() {
        return R.layout.fragment_offline_experience;
    }

    @Override
    protected BasePresenter createPresenter() {
        mPresenter = new RongChatPresenter();
        // mCity is null until initArgumentsData has run, so the presenter's target id is whatever
        // mCity holds when this is called.
        mPresenter.setTargetId(mCity);
        return mPresenter;
    }

    @Override
    protected void initArgumentsData(Bundle bundle) {
        mCity = bundle.getString("intent.extra.CITY_NAME");
    }

    @Override
    protected void initView(View view) {
        mTvName = (TextView) view.findViewById(R.id.tv_name);
        mTvAddress = (TextView) view.findViewById(R.id.tv_address);
        mTvTime = (TextView) view.findViewById(R.id.tv_time);
        mTvNumber = (TextView) view.findViewById(R.id.tv_number);
        mTvNumber.setOnClickListener(this);
        view.findViewById(R.id.btn_send).setOnClickListener(this);
        // Type.ALL lets the user pick both a date and a time. The picker starts at the current
        // moment, does not wrap around, and can be dismissed.
        mTimePickerView = new TimePickerView(getActivity(), TimePickerView.Type.ALL);
        mTimePickerView.setTime(new Date());
        mTimePickerView.setCyclic(false);
        mTimePickerView.setCancelable(true);
        mTimePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                mPresenter.fetchRongCloudChatId();
                mDateStr = DateFormatter.format(date);
            }
        });

    }


    @Override
    public void showPageView(Object responseData) {
        // The cast requires the page response to be an OfflineExperienceModel. Each text is placed
        // into a format string resource rather than shown bare.
        mOfflineExperienceModel = (OfflineExperienceModel) responseData;
        mTvAddress.setText(ResourceUtils.getString(R.string.offline_experience_address, mOfflineExperienceModel.getAddress()));
        mTvName.setText(mOfflineExperienceModel.getName());
        mTvTime.setText(ResourceUtils.getString(R.string.offline_experience_time, mOfflineExperienceModel.getTime()));
        mTvNumber.setText(ResourceUtils.getString(R.string.offline_experience_number, mOfflineExperienceModel.getNumber()));
        mMapView.setCenter(mOfflineExperienceModel.getLatitude(), mOfflineExperienceModel.getLongitude());
        mMapView.setMarker(mOfflineExperienceModel.getName(), mOfflineExperienceModel.getLatitude(), mOfflineExperienceModel.getLongitude());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_number:
                // mOfflineExperienceModel is null until showPageView has run, so this call relies
                // on the page having loaded.
                PhoneUtils.callPhone(getActivity(), mOfflineExperienceModel.getNumber());
                break;
            case R.id.btn_send:
                logClickSend();
                // The picker opens only when the login flag is set; otherwise the login screen
                // opens with a title for designer reservation.
                if (PreferenceManager.getInstance().getBoolean(SharedPreferenceKey.PREF_IS_LOGIN)) {
                    mTimePickerView.show();
                } else {
                    ActivityNavigator.getInstance().openLoginWithTarget(getActivity(), ResourceUtils.getString(R.string.login_title_reservation_designer));
                }
                break;
            default:
                break;
        }
    }

    private void logClickSend() {
        // The log label depends on the same login flag as the click handler, so logged-out taps
        // are recorded under their own suffixed label.
        if (PreferenceManager.getInstance().getBoolean(SharedPreferenceKey.PREF_IS_LOGIN)) {
            RequestLauncher.logTitle("我需要设计师接待");
        } else {
            RequestLauncher.logTitle("我需要设计师接待-未登录");
        }
    }

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        // The map view gets the fragment's saved state, and the lifecycle overrides below pass on
        // resume, pause, stop and destroy.
        mMapView.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        mMapView.onStop();
    }

    /**
     * Unlike the other callbacks, the map is destroyed before super.onDestroyView unbinds it.
     */
    @Override
    public void onDestroyView() {
        mMapView.onDestroy();
        super.onDestroyView();
    }

    @Override
    protected boolean isOpenUmengPageStatistics() {
        return true;
    }


    @Override
    public void getRongCloudChatId(RongCloudChatModel rongCloudChatModel) {
        // The conversation type and target come from the presenter's result, not from mCity.
        new RongMessageSender.Builder()
                .setConversationType(rongCloudChatModel.getSendType())
                .setTargetId(rongCloudChatModel.getTargetId())
                .setContent(ResourceUtils.getString(R.string.offline_experience_rongcould, mDateStr))
                .setCallback(new RongMessageSender.SendCallback() {
                    @Override
                    public void onSuccess() {
                        ToastUtils.show(ResourceUtils.getString(R.string.offline_experience_toast, mDateStr));
                    }

                    @Override
                    public void onError() {
                        // A failed send shows the same network-error toast as a failed chat id
                        // lookup.
                        ToastUtils.show(R.string.error_network);
                    }
                }).build().send();
    }

    @Override
    public void getRongCloudChatIdError() {
        ToastUtils.show(R.string.error_network);
    }
}
