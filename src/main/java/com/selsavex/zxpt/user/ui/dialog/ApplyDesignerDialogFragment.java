/*
 * Shows three preset application messages as tappable options, and each tap routes its text
 * through sendRequest. A user who is not logged in has the text logged and is sent to the login
 * screen, and the dialog stays open. A logged-in user has the text sent as a chat message to the
 * steward id read from account preferences. The optional listener then receives the same text, and
 * the dialog closes. The listener must be set before a tap for the caller to hear about the send.
 */
package com.selsavex.zxpt.user.ui.dialog;

import android.view.View;

import butterknife.OnClick;

import com.selsavex.utils.ResourceUtils;
import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.constant.SharedPreferenceKey;
import com.selsavex.zxpt.user.manager.operationlog.RequestLauncher;
import com.selsavex.zxpt.user.manager.preferences.AccountPreferences;
import com.selsavex.zxpt.user.manager.preferences.PreferenceManager;
import com.selsavex.zxpt.user.manager.rongcloud.RongMessageSender;
import com.selsavex.zxpt.user.navigation.ActivityNavigator;

public class ApplyDesignerDialogFragment extends MyBaseDialogFragment {
    /**
     * Optional callback. While it is null, sends still happen but the caller is not told.
     */
    private ApplyDesignerListener mApplyDesignerListener;

    /**
     * Takes no arguments, because the three message texts come from string resources at click
     * time.
     */
    public static ApplyDesignerDialogFragment getInstance() {
        return new ApplyDesignerDialogFragment();
    }


    @Override
    protected int getLayoutViewId() {
        return R.layout.dialog_apply_designer;
    }

    @Override
    protected void initView(View view) {
    }

    /**
     * Answers true to the base class's page-statistics switch for this dialog.
     */
    @Override
    protected boolean isOpenUmengPageStatistics() {
        return true;
    }

    /**
     * The three handlers differ only in which string resource they pass on, so adding an option
     * needs a new id, a new string and a matching handler.
     */
    @OnClick(R.id.tv_apply_designer1)
    void onClickApplyDesigner1() {
        sendRequest(getResources().getString(R.string.designer_apply_msg_1));
    }

    @OnClick(R.id.tv_apply_designer2)
    void onClickApplyDesigner2() {
        sendRequest(getResources().getString(R.string.designer_apply_msg_2));
    }

    @OnClick(R.id.tv_apply_designer3)
    void onClickApplyDesigner3() {
        sendRequest(getResources().getString(R.string.designer_apply_msg_3));
    }

    /**
     * Reads the login flag again at each check rather than caching it. When logged out, the text
     * is logged with an empty first argument and the login screen opens, so no chat message is
     * sent.
     */
    private void sendRequest(String text) {
        if (!PreferenceManager.getInstance().getBoolean(SharedPreferenceKey.PREF_IS_LOGIN)) {
            RequestLauncher.logWithFooter("", text);
        }
        if (!PreferenceManager.getInstance().getBoolean(SharedPreferenceKey.PREF_IS_LOGIN)) {
            ActivityNavigator.getInstance().openLoginWithTarget(getActivity(),
                    ResourceUtils.getString(R.string.login_title_view_my_service_team));
        } else {
            // The steward id is read at click time, so a change in account preferences takes
            // effect on the next tap.
            String toRcId = AccountPreferences.getInstance().getString(SharedPreferenceKey.PREF_STEWARD_RONG_USER_ID);
            new RongMessageSender.Builder()
                    .setTargetId(toRcId)
                    .setContent(text)
                    .setConversationType(1)
                    .build().send();
            // Runs after the send has been started and before the dialog closes, so the listener
            // sees the dialog still showing.
            if (mApplyDesignerListener != null) {
                mApplyDesignerListener.onApplyDesignerListener(text);
            }
            dismissDialog();
        }
    }


    public interface ApplyDesignerListener {
        void onApplyDesignerListener(String msg);
    }

    /**
     * Replaces any earlier listener, and passing null stops further callbacks.
     */
    public void setApplyDesignerListener(ApplyDesignerListener l) {
        mApplyDesignerListener = l;
    }

}
