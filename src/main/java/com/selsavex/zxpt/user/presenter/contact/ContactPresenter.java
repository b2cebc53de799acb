/*
 * Presenter for the contact screen. When it registers, it requests contacts and personal service
 * data, and it routes each result to the view by request code. The first user in the contact list
 * becomes the friend used for the manager badge and private chat, and group lists are shown only
 * when logged in. start registers it on both preference stores and stop removes it, so while
 * started, login, city and unread-count changes re-request data or refresh badges. The chat
 * openers start a connection when the chat service is offline instead of opening the conversation.
 */
package com.selsavex.zxpt.user.presenter.contact;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.selsavex.utils.ResourceUtils;
import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.constant.SharedPreferenceKey;
import com.selsavex.zxpt.user.manager.preferences.AccountPreferences;
import com.selsavex.zxpt.user.manager.preferences.PreferenceManager;
import com.selsavex.zxpt.user.manager.operationlog.RequestLauncher;
import com.selsavex.zxpt.user.manager.rongcloud.RongCloudManager;
import com.selsavex.zxpt.user.model.json.personal_service.PersonalServiceModel;
import com.selsavex.zxpt.user.model.json.rongcloud.ContactModel;
import com.selsavex.zxpt.user.model.json.rongcloud.FriendGroupModel;
import com.selsavex.zxpt.user.model.json.rongcloud.FriendModel;
import com.selsavex.zxpt.user.navigation.ActivityNavigator;
import com.selsavex.zxpt.user.intent.RequestIntents;
import com.selsavex.zxpt.user.api.request.ApiResponse;
import com.selsavex.zxpt.user.presenter.BasePresenter;

public class ContactPresenter extends BasePresenter<DesignerListContract.DesignerListView>
        implements SharedPreferences.OnSharedPreferenceChangeListener,
        DesignerListContract.DesignerListSubContract {

    /**
     * First user of the latest contact result; stays null until a non-empty user list arrives,
     * which disables private chat and unread refresh.
     */
    private FriendModel friend;
    /**
     * True until the first contacts result has been handled; while true, refreshUnreadCount may
     * show a placeholder badge on first launch.
     */
    private boolean contactLoaded = true;

    /**
     * Each part of the result is shown only when present; an empty activity list is skipped like a
     * null one.
     */
    private void handlePersonalService(PersonalServiceModel model) {
        if (model.getH5ActivityModelList() != null && model.getH5ActivityModelList().size() > 0) {
            getView().showH5Activity(model.getH5ActivityModelList());
        }
        if (model.getAssessmentModel() != null) {
            getView().showServiceAssessment(model.getAssessmentModel());
        }
    }

    private void handleContacts(ContactModel model) {
        if (model.getUserList() != null && model.getUserList().size() > 0) {
            // A later result with an empty user list keeps the previous friend.
            friend = model.getUserList().get(0);
            getView().showDecorationManager(friend);
            // Runs before contactLoaded turns false, so this refresh can still show the
            // first-launch badge.
            refreshUnreadCount(friend);
        }
        contactLoaded = false;

        if (model.getGroupList() != null && model.getGroupList().size() > 0 &&
                PreferenceManager.getInstance().getBoolean(SharedPreferenceKey.PREF_IS_LOGIN)) {
            getView().showDesignerList(model.getGroupList());
        }
        // Logged in, the bottom line shows only if there are groups; logged out, it always shows.
        if (PreferenceManager.getInstance().getBoolean(SharedPreferenceKey.PREF_IS_LOGIN)) {
            if (model.getGroupList() != null && model.getGroupList().size() > 0) {
                getView().showRongManagerBottomLine(true);
            } else {
                getView().showRongManagerBottomLine(false);
            }
        } else {
            getView().showRongManagerBottomLine(true);
        }
    }

    /**
     * With a null friend the count starts at 0; for example, 0 unread on a first launch before
     * contacts load becomes 1.
     */
    private void refreshUnreadCount(FriendModel friendModel) {
        int privateUnreadCount = 0;
        if (friendModel != null) {
            privateUnreadCount = RongCloudManager.getInstance().getPrivateUnreadCount(friendModel.getRongUserId());
        }

        // Before the contacts are loaded on a first launch, show a single unread badge
        if (contactLoaded && privateUnreadCount <= 0 && PreferenceManager.getInstance().getBoolean(SharedPreferenceKey.PREF_IS_FIRST_LAUNCH)) {
            privateUnreadCount = 1;
        }

        getView().refreshRongManagerUnreadCount(privateUnreadCount);
    }

    /**
     * Returns the construction description only when the name exactly matches the construction
     * login name; null, empty or any other name gets the designer description.
     */
    public String getServiceLoginDesc(String loginName) {
        if (!TextUtils.isEmpty(loginName)
                && ResourceUtils.getString(R.string.service_login_for_construction_name).equals(loginName)) {
            return ResourceUtils.getString(R.string.service_login_for_construction_desc);
        } else {
            return ResourceUtils.getString(R.string.service_login_for_designer_desc);
        }
    }

    @Override
    public void registerEventReceivers() {
        // Both requests are sent again on login and city changes, so their handlers must cope with
        // repeated results.
        handleIntent(RequestIntents.forContacts());
        handleIntent(RequestIntents.forPersonalService());
    }

    @Override
    public void onRequestSuccess(ApiResponse response, Object result) {
        super.onRequestSuccess(response, result);
        // Results that arrive after the view is gone are ignored; code 70 carries personal service
        // data and 78 carries contacts.
        if (getView() != null) {
            if (response.getRequestCode() == 70) {
                handlePersonalService((PersonalServiceModel) result);
            } else if (response.getRequestCode() == 78) {
                handleContacts((ContactModel) result);
            }
        }
    }

    public void startGroupChat(FriendGroupModel groupModel) {
        if (groupModel != null) {
            // When offline it only starts connecting and the conversation is not opened, so the
            // user must try again once connected.
            if (RongCloudManager.getInstance().isConnected()) {
                ActivityNavigator.getInstance().openConversation(getContext(), groupModel.getGroupId(), groupModel.getName(), 2);
            } else {
                RongCloudManager.getInstance().connect();
            }
        }
    }

    public void startGroupBuying(String groupUrl, String shareTitle) {
        if(TextUtils.isEmpty(groupUrl)){
            getView().showNoGroupBuyingDialog();
        }else{
            ActivityNavigator.getInstance().openWebViewWithUrl(getContext(), groupUrl, shareTitle);
        }
    }

    public void openHeadline(String url, String title) {
        ActivityNavigator.getInstance().openWebViewWithUrl(getContext(),url,title);

    }

    @Override
    public boolean unregisterEventReceivers() {
        return true;
    }

    @Override
    public void start() {
        super.start();
        // Listeners registered here must be removed in stop, or preference changes keep reaching a
        // stopped presenter.
        PreferenceManager.getInstance().registerListener(this);
        AccountPreferences.getInstance().registerListener(this);
    }

    @Override
    public void stop() {
        super.stop();
        PreferenceManager.getInstance().unregisterListener(this);
        AccountPreferences.getInstance().unregisterListener(this);
    }

    public void refreshLoginStatus() {
        if (PreferenceManager.getInstance().getBoolean(SharedPreferenceKey.PREF_IS_LOGIN)) {
            getView().showLoginStatus();
        } else {
            getView().showLogoutStatus();
        }
    }

    public void sendLookMyDesigner() {
        ActivityNavigator.getInstance().openLoginWithTarget(getContext(), ResourceUtils.getString(R.string.login_title_look_at_my_designer));
    }

    public void openServiceAssessment() {
        RequestLauncher.logTitle("");
        ActivityNavigator.getInstance().openServiceAssessment(getContext());
    }

    /**
     * Does nothing until contacts have supplied a friend; as in startGroupChat, an offline service
     * only triggers a connect.
     */
    public void chatWithDesigner() {
        if (friend != null) {
            if (RongCloudManager.getInstance().isConnected()) {
                ActivityNavigator.getInstance().openConversation(getContext(), friend.getRongUserId(), friend.getName(), 1);
            } else {
                RongCloudManager.getInstance().connect();
            }
        }
    }

    public void onUnreadChanged() {
        // Skipped before contacts load or once the view is detached.
        if (friend != null && getView() != null) {
            refreshUnreadCount(friend);
        }
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if (SharedPreferenceKey.PREF_IS_LOGIN.getKey().equals(key)) {
            refreshLoginStatus();
            // Re-requests contacts and services so the lists match the new login state.
            registerEventReceivers();

            // On logout the friend's stored messages are cleared, but the friend field itself is
            // kept.
            if (friend != null && !PreferenceManager.getInstance().getBoolean(SharedPreferenceKey.PREF_IS_LOGIN)) {
                RongCloudManager.getInstance().clearMessages(friend.getRongUserId());
            }
        } else if (SharedPreferenceKey.PREF_LOCATION_CITY.getKey().equals(key)) {
            registerEventReceivers();
        } else if (SharedPreferenceKey.PREF_RONG_CLOUD_UNREAD_COUNT.getKey().equals(key)) {
            getView().refreshDesignerUnreadCount();
            // May run with a null friend, which yields a count of 0 or the first-launch
            // placeholder.
            refreshUnreadCount(friend);
        }
    }
}
