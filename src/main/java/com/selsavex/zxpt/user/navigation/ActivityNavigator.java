/*
 * Central place that turns navigation requests into Intents and starts them. Most open methods
 * null-check the Context, ask the target activity for its calling Intent, and hand it to
 * startActivityChecked or startActivityForResultChecked. Both of those pass through
 * checkLoginRequired, which swaps the destination for LoginActivity when the target is in the
 * login-required map and the stored login flag is false. A few methods check the login flag
 * themselves and open the login page with a title instead. A few start directly and skip that
 * redirect.
 */
package com.selsavex.zxpt.user.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.selsavex.utils.ResourceUtils;
import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.UserApplication;
import com.selsavex.zxpt.user.constant.SharedPreferenceKey;
import com.selsavex.zxpt.user.manager.preferences.PreferenceManager;
import com.selsavex.zxpt.user.model.business.getui.SampleNotifyMsg;
import com.selsavex.zxpt.user.model.json.homepage.HouseInfoMode;
import com.selsavex.zxpt.user.model.json.settings.UpgradeModel;
import com.selsavex.zxpt.user.service.UpgradeDownloadService;
import com.selsavex.zxpt.user.ui.activity.WebViewActivity;
import com.selsavex.zxpt.user.ui.activity.assessment.AssessmentDetailActivity;
import com.selsavex.zxpt.user.ui.activity.assessment.ServiceAssessmentActivity;
import com.selsavex.zxpt.user.ui.activity.complain.ComplaintDetailActivity;
import com.selsavex.zxpt.user.ui.activity.complain.ComplaintEvaluationActivity;
import com.selsavex.zxpt.user.ui.activity.complain.ComplaintEvaluationViewActivity;
import com.selsavex.zxpt.user.ui.activity.complain.ComplaintListActivity;
import com.selsavex.zxpt.user.ui.activity.complain.CreateComplainActivity;
import com.selsavex.zxpt.user.ui.activity.construction.ConstrShareActivity;
import com.selsavex.zxpt.user.ui.activity.construction.ConstrShareEditActivity;
import com.selsavex.zxpt.user.ui.activity.construction.ConstructionFocusActivity;
import com.selsavex.zxpt.user.ui.activity.decorate_security.DecorateSecurityActivity;
import com.selsavex.zxpt.user.ui.activity.decoration_need.DecorationNeedActivity;
import com.selsavex.zxpt.user.ui.activity.decoration_offer.DecorationOfferActivity;
import com.selsavex.zxpt.user.ui.activity.decoration_offer.DecorationOfferDetailActivity;
import com.selsavex.zxpt.user.ui.activity.decoration_offer.DecorationOfferResultActivity;
import com.selsavex.zxpt.user.ui.activity.designer.CustomerAssessmentActivity;
import com.selsavex.zxpt.user.ui.activity.designer.DesignerCaseActivity;
import com.selsavex.zxpt.user.ui.activity.designer.DesignerCaseDetailActivity;
import com.selsavex.zxpt.user.ui.activity.designer.DesignerInfoActivity;
import com.selsavex.zxpt.user.ui.activity.discover.HouseStepActivity;
import com.selsavex.zxpt.user.ui.activity.experience.ExperienceEditCoverActivity;
import com.selsavex.zxpt.user.ui.activity.feedback.FeedbackActivity;
import com.selsavex.zxpt.user.ui.activity.house_requirements.EditMyHouseStepActivity;
import com.selsavex.zxpt.user.ui.activity.house_requirements.EditRequirementsLabelActivity;
import com.selsavex.zxpt.user.ui.activity.house_requirements.HomeRequirementLabelActivity;
import com.selsavex.zxpt.user.ui.activity.house_requirements.MyHouseRequirementActivity;
import com.selsavex.zxpt.user.ui.activity.house_requirements.RequirementQuestionActivity;
import com.selsavex.zxpt.user.ui.activity.house_type_reset.HouseTypeResetActivity;
import com.selsavex.zxpt.user.ui.activity.login.LoginActivity;
import com.selsavex.zxpt.user.ui.activity.main.MainActivity;
import com.selsavex.zxpt.user.ui.activity.my.CropPicActivity;
import com.selsavex.zxpt.user.ui.activity.my.MyProfileActivity;
import com.selsavex.zxpt.user.ui.activity.my.RegionListActivity;
import com.selsavex.zxpt.user.ui.activity.offline_experience.OfflineExperienceActivity;
import com.selsavex.zxpt.user.ui.activity.photo_pick.PhotoBrowseActivity;
import com.selsavex.zxpt.user.ui.activity.quotation.MyQuotationActivity;
import com.selsavex.zxpt.user.ui.activity.quotation.QuotationFAQActivity;
import com.selsavex.zxpt.user.ui.activity.quotation.QuotationReviewResultActivity;
import com.selsavex.zxpt.user.ui.activity.quotation.QuotationUploadActivity;
import com.selsavex.zxpt.user.ui.activity.rong.ConversationActivity;
import com.selsavex.zxpt.user.ui.activity.rong.ConversationMemberActivity;
import com.selsavex.zxpt.user.ui.activity.rong.SOSOLocationActivity;
import com.selsavex.zxpt.user.ui.activity.safeguard.SafeguardDetailsActivity;
import com.selsavex.zxpt.user.ui.activity.search.HouseTypeImgUploadActivity;
import com.selsavex.zxpt.user.ui.activity.search.SearchHouseByDesignerActivity;
import com.selsavex.zxpt.user.ui.activity.search.SearchHouseTypeImgActivity;
import com.selsavex.zxpt.user.ui.activity.search.SearchHouseTypeImgResultActivity;
import com.selsavex.zxpt.user.ui.activity.settings.SettingsActivity;
import com.selsavex.zxpt.user.ui.activity.splash.SplashActivity;
import com.selsavex.zxpt.user.ui.dialog.notify.GetuiShowDialogActivity;

import io.rong.imlib.model.MessageContent;

import me.iwf.photopicker.utils.PhotoPickerIntent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Final, with a private constructor, so getInstance is the only way to obtain it.
 */
public final class ActivityNavigator {
    /**
     * Set once by getInstance, which is also when the constructor builds loginRequiredClassMap
     * from the array below.
     */
    private static ActivityNavigator instance;

    /**
     * Activities that may only be opened when logged in. checkLoginRequired looks them up by fully
     * qualified class name, so adding a class here gates every start of it that goes through the
     * checked start methods.
     */
    private static final Class[] loginRequiredActivities = {MyProfileActivity.class,
            MainActivity.class};
    /**
     * Keyed by Class.getName(), the same string ComponentName.getClassName() returns for an
     * explicit Intent built from a Class, so lookups match.
     */
    private HashMap<String, Class> loginRequiredClassMap = new HashMap<>();

    private ActivityNavigator() {
        // A class listed twice just overwrites its own key.
        for (Class clazz : loginRequiredActivities) {
            loginRequiredClassMap.put(clazz.getName(), clazz);
        }
    }

    /**
     * The null check and creation run under the class lock on every call, so two threads cannot
     * build two instances.
     */
    public static ActivityNavigator getInstance() {
        synchronized (ActivityNavigator.class) {
            if (instance == null) {
                instance = new ActivityNavigator();
            }
        }
        return instance;
    }

    /**
     * Needs an Activity, because only an Activity can receive results; a null activity makes this
     * a no-op. The login check runs first, so a redirected start delivers LoginActivity's result
     * under the same requestCode.
     */
    private void startActivityForResultChecked(Activity activity, Intent intent, int requestCode) {
        if (activity != null) {
            checkLoginRequired(activity, intent);
            activity.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * 如果跳转到需要登录登录的页面，则将页面设置为LoginActivity，
     */
    private void checkLoginRequired(Context context, Intent intent) {
        // Only an Intent that names a component can be matched; one without a component passes
        // through untouched. Example: openMyProfile while PREF_IS_LOGIN is false finds
        // MyProfileActivity's name in the map. The Intent is then pointed at LoginActivity,
        // carrying MyProfileActivity's class and package names as extras.
        if (intent.getComponent() != null) {
            String className = intent.getComponent().getClassName();
            String packageName = intent.getComponent().getPackageName();
            boolean isLoggedIn = PreferenceManager.getInstance().getBoolean(
                    SharedPreferenceKey.PREF_IS_LOGIN);
            if (loginRequiredClassMap.containsKey(className) && !isLoggedIn) {
                // setClass replaces only the component, so any flags and extras already on the
                // Intent stay on it and reach LoginActivity.
                intent.setClass(context, LoginActivity.class);
                //登录成功后要跳转的页面
                intent.putExtra("intent.extra.TARGET_CLASS_NAME", className);
                intent.putExtra("intent.extra.TARGET_PACKAGE_NAME ", packageName);
            }
        }
    }

    /**
     * Same as openSplashWithMessage with no notification message.
     */
    public void openSplash(Context context, int flag) {
        openSplashWithMessage(context, flag, (SampleNotifyMsg) null);
    }

    /**
     * The optional message goes to SplashActivity's Intent builder. The start uses the checked
     * path, which adds NEW_TASK for an application context.
     */
    public void openSplashWithMessage(Context context, int flag, SampleNotifyMsg message) {
        if (context != null) {
            startActivityChecked(context, SplashActivity.getCallingIntent(context, flag, message));
        }
    }

    /**
     * Plain login: not a bind flow, requestCode 0 and an empty title.
     */
    public void openLogin(Context context) {
        openLoginPage(context, false, 0, "");
    }

    /**
     * The requestCode only goes into the login Intent builder. The start itself uses
     * startActivity, not startActivityForResult, so no result comes back to the caller through
     * this path.
     */
    public void openLoginWithCode(Context context, int requestCode, String title) {
        openLoginPage(context, false, requestCode, title);
    }

    /**
     * Passes only a title, with requestCode 0 and bind false; no target class is attached here.
     */
    public void openLoginWithTarget(Context context, String title) {
        openLoginPage(context, false, 0, title);
    }

    /**
     * Bind variant: bind is true, and the title comes from a string resource.
     */
    public void openBindSafeguardLogin(Context context) {
        openLoginPage(context, true, 0, ResourceUtils.getString(R.string.login_title_bind_safeguard));
    }

    /**
     * Every login opener above funnels here. LoginActivity is not in the login-required map, so
     * checkLoginRequired never rewrites this Intent.
     */
    public void openLoginPage(Context context, boolean bind, int requestCode, String title) {
        if (context != null) {
            startActivityChecked(context, LoginActivity.
                    getCallingIntent(context, bind, requestCode, title));
        }
    }

    /**
     * Opens the main screen on the given page with no notification message.
     */
    public void openMainWithFlags(Context context, int pageId) {
        openMainActivity(context, pageId, null);
    }

    /**
     * CLEAR_TOP removes activities above an existing MainActivity in the task, and NEW_TASK lets
     * this run from a non-Activity context. MainActivity is login-gated, so a logged-out user gets
     * LoginActivity with these same flags.
     */
    public void openMainActivity(Context context, int pageId, SampleNotifyMsg msg) {
        if (context != null) {
            Intent intent = MainActivity.getCallingIntent(context, pageId, msg);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            startActivityChecked(context, intent);
        }
    }

    /**
     * The picker's choice returns in the activity's onActivityResult under requestCode.
     */
    public void openRegionList(Activity activity, int requestCode) {
        if (activity != null) {
            Intent intent = RegionListActivity.getCallingIntent(activity);
            startActivityForResultChecked(activity, intent, requestCode);
        }
    }

    /**
     * MyProfileActivity is in the login-required map, so a logged-out user lands on LoginActivity
     * instead.
     */
    public void openMyProfile(Context context) {
        if (context != null) {
            startActivityChecked(context, MyProfileActivity.getCallingIntent(context));
        }
    }

    /**
     * The picker allows up to maxCount photos and shows the camera option. Its result returns to
     * element under requestCode, after the usual login check.
     */
    public void openPhotoPicker(Activity element, int maxCount, int requestCode) {
        if (element != null) {
            PhotoPickerIntent intent = new PhotoPickerIntent(element);
            intent.setPhotoCount(maxCount);
            intent.setShowCamera(true);
            startActivityForResultChecked(element, intent, requestCode);
        }
    }

    /**
     * Wraps one URL in a single-item list and opens the browser at index 0. A null url still makes
     * a one-item list, so the browser still opens.
     */
    public void openSinglePhoto(Context context, String url) {
        ArrayList<String> photos = new ArrayList<>();
        photos.add(url);
        openPhotoBrowse(context, photos, 0);
    }

    public void openPhotoBrowse(Context context, List<String> photos, int index) {
        if (context != null) {
            // A null or empty list, or an index past its end, returns without starting anything.
            if (photos == null || photos.isEmpty() || index >= photos.size()) {
                return;
            }

            // This path calls context.startActivity directly. An application context gets no
            // NEW_TASK flag here, and no login redirect is applied.
            Intent intent = new Intent(context, PhotoBrowseActivity.class);
            intent.putExtra("current_item", index);
            // The cast requires callers to pass an ArrayList; any other List implementation throws
            // ClassCastException here.
            intent.putStringArrayListExtra("photos", (ArrayList<String>) photos);
            context.startActivity(intent);
        }
    }

    /**
     * The title and current cover URL go to the editor's Intent builder; the edited cover returns
     * under requestCode.
     */
    public void openExperienceCoverEdit(Activity context, int requestCode, CharSequence title, String coverUrl) {
        if (context != null) {
            Intent intent = ExperienceEditCoverActivity.getCallingIntent(context, title, coverUrl);
            startActivityForResultChecked(context, intent, requestCode);
        }
    }

    /**
     * Area, photo list and type go into the editor's Intent, and the caller waits for its result
     * under requestCode.
     */
    public void openConstrShareEdit(Activity context, int requestCode, String area,
                                    ArrayList<String> photos, int type) {
        if (context != null) {
            Intent intent = ConstrShareEditActivity.getCallingIntent(context, area, photos, type);
            startActivityForResultChecked(context, intent, requestCode);
        }
    }

    public void openHouseTypeImgUpload(Context context, String constrId, String title) {
        if (context != null) {
            Intent intent = HouseTypeImgUploadActivity.getCallingIntent(context, constrId, title);
            startActivityChecked(context, intent);
        }
    }


    /**
     * isFromCamera is forwarded to the crop screen's Intent; the cropped result returns under
     * requestCode.
     */
    public void openCropPic(Activity activity, String url, String title, boolean isFromCamera, int requestCode) {
        if (activity != null) {
            Intent intent = CropPicActivity.getCallingIntent(activity, url, title, isFromCamera);
            startActivityForResultChecked(activity, intent, requestCode);
        }
    }

    public void openMyHouseRequirement(Context context) {
        if (context != null) {
            startActivityChecked(context, MyHouseRequirementActivity.getCallIntent(context));
        }
    }

    /**
     * isEdit is forwarded unchanged to the step page's Intent builder.
     */
    public void openHouseStep(Context context, boolean isEdit) {
        if (context != null) {
            startActivityChecked(context, HouseStepActivity.getCallingIntent(context, isEdit));
        }
    }

    public void openEditRequirementsLabel(Context context) {
        if (context != null) {
            Intent intent = EditRequirementsLabelActivity.getNavIntent(context);
            startActivityChecked(context, intent);
        }
    }

    public void openEditMyHouseStep(Context context) {
        if (context != null) {
            Intent intent = EditMyHouseStepActivity.getCallIntent(context);
            startActivityChecked(context, intent);
        }
    }

    public void openSearchHouseTypeImg(Context context, String picUrl, String houseName) {
        if (context != null) {
            startActivityChecked(context, SearchHouseTypeImgActivity.getCallingIntent(context,
                    picUrl, houseName));
        }
    }

    public void openSearchHouseTypeResult(Context context, String picUrl, String phoneNumber,
                                          String houseName) {
        if (context != null) {
            Intent intent = SearchHouseTypeImgResultActivity.getCallingIntent(context, picUrl,
                    phoneNumber, houseName);
            startActivityChecked(context, intent);
        }
    }

    /**
     * Checks the login flag here rather than through the login-required map. When logged out, it
     * opens the login page with a resource title and does not start the search page, and prjId and
     * designerId are not passed on.
     */
    public void openSearchHouseByDesigner(Context context, String prjId, String designerId) {
        if (context != null) {
            boolean isLogined = PreferenceManager.getInstance().getBoolean(
                    SharedPreferenceKey.PREF_IS_LOGIN);
            if (!isLogined) {
                ActivityNavigator.getInstance().openLoginWithTarget(context,
                        ResourceUtils.getString(R.string.login_title_view_house_type_img));
            } else {
                startActivityChecked(context, SearchHouseByDesignerActivity.
                        getCallingIntent(context, prjId, designerId));
            }
        }
    }

    /**
     * flag is forwarded unchanged to the question page.
     */
    public void openRequirementQuestion(Context context, int flag) {
        if (context != null) {
            Intent intent = RequirementQuestionActivity.getCallingIntent(context, flag);
            startActivityChecked(context, intent);
        }
    }

    public void openHomeRequirementLabel(Context context, int flag) {
        if (context != null) {
            Intent intent = HomeRequirementLabelActivity.getCallingIntent(context, flag);
            startActivityChecked(context, intent);
        }
    }

    public void openQuotationUpload(Context context) {
        if (context != null) {
            startActivityChecked(context, QuotationUploadActivity.getCallingIntent(context));
        }
    }

    public void openQuotationReviewResult(Context context, int type) {
        if (context != null) {
            startActivityChecked(context, QuotationReviewResultActivity.getCallingIntent(context, type));
        }
    }

    public void openQuotationFAQ(Context context) {
        if (context != null) {
            startActivityChecked(context, QuotationFAQActivity.getCallingIntent(context));
        }
    }

    public void openMyQuotation(Context context) {
        if (context != null) {
            startActivityChecked(context, MyQuotationActivity.getCallingIntent(context));
        }
    }

    public void openDecorateSecurity(Context context) {
        if (context != null) {
            startActivityChecked(context, DecorateSecurityActivity.getCallingIntent(context));
        }
    }

    public void openAssessmentDetail(Context context, int type) {
        if (context != null) {
            startActivityChecked(context, AssessmentDetailActivity.getCallingIntent(context, type));
        }
    }

    /**
     * Same manual login gate as openSearchHouseByDesigner, with its own title resource.
     */
    public void openConstructionFocus(Context context) {
        if (context != null) {
            boolean isLogined = PreferenceManager.getInstance().getBoolean(
                    SharedPreferenceKey.PREF_IS_LOGIN);
            if (!isLogined) {
                ActivityNavigator.getInstance().openLoginWithTarget(context,
                        ResourceUtils.getString(R.string.login_title_project_focus));
            } else {
                Intent intent = ConstructionFocusActivity.getCallingIntent(context);
                startActivityChecked(context, intent);
            }
        }
    }

    public void openFeedback(Context context) {
        if (context != null) {
            startActivityChecked(context, FeedbackActivity.getCallingIntent(context));
        }
    }

    public void openSafeguardDetails(Context context) {
        if (context != null) {
            startActivityChecked(context, SafeguardDetailsActivity.getCallingIntent(context));
        }
    }

    public void openDecorationNeed(Context context) {
        if (context != null) {
            Intent intent = DecorationNeedActivity.getCallingIntent(context);
            startActivityChecked(context, intent);
        }
    }

    public void openCustomerAssessment(Context context, int code) {
        if (context != null) {
            Intent intent = CustomerAssessmentActivity.getCallingIntent(context, code);
            startActivityChecked(context, intent);
        }
    }

    public void openServiceAssessment(Context context) {
        if (context != null) {
            Intent intent = ServiceAssessmentActivity.getCallingIntent(context);
            startActivityChecked(context, intent);
        }
    }

    public void openSettings(Context context) {
        if (context != null) {
            Intent intent = SettingsActivity.getCallingIntent(context);
            startActivityChecked(context, intent);
        }
    }

    public void openComplaintDetail(Context context, int type) {
        if (context != null) {
            Intent intent = ComplaintDetailActivity.getCallingIntent(context, type);
            startActivityChecked(context, intent);
        }
    }

    /**
     * Same manual login gate; logged-out users see the login page titled for their complaints.
     */
    public void openComplaintList(Context context) {
        if (context != null) {
            boolean isLogined = PreferenceManager.getInstance().getBoolean(
                    SharedPreferenceKey.PREF_IS_LOGIN);
            if (!isLogined) {
                ActivityNavigator.getInstance().openLoginWithTarget(context,
                        ResourceUtils.getString(R.string.login_title_my_complain));
            } else {
                Intent intent = ComplaintListActivity.getCallingIntent(context);
                startActivityChecked(context, intent);
            }
        }
    }

    /**
     * type, constructionId and houseId go straight into the complaint form's Intent.
     */
    public void openCreateComplain(Context context, int type, String constructionId, String houseId) {
        if (context != null) {
            Intent intent = CreateComplainActivity.getCallingIntent(context, type,
                    constructionId, houseId);
            startActivityChecked(context, intent);
        }
    }

    /**
     * Default form: type 0 with empty construction and house ids.
     */
    public void openCreateComplainDefault(Context context) {
        openCreateComplain(context, 0, "", "");
    }

    /**
     * Starts directly with the evaluation screen's own REQUEST_CODE, so the caller must match that
     * constant in onActivityResult. The login check is not applied on this path.
     */
    public void openComplaintEvaluation(Activity activity, int complainId) {
        if (activity != null) {
            Intent intent = ComplaintEvaluationActivity.getCallingIntent(activity, complainId);
            activity.startActivityForResult(intent, ComplaintEvaluationActivity.REQUEST_CODE);
        }
    }

    public void openComplaintEvaluationView(Context context, int complainId, String title,
                                            List<String> evaluations) {
        if (context != null) {
            Intent intent = ComplaintEvaluationViewActivity.getCallingIntent(context,
                    complainId, title, evaluations);
            startActivityChecked(context, intent);
        }
    }

    public void openDesignerInfo(Context context, String id) {
        if (context != null) {
            Intent intent = DesignerInfoActivity.getCallingIntent(context, id);
            startActivityChecked(context, intent);
        }
    }

    /**
     * The finish degree, house name and room type are forwarded unchanged.
     */
    public void openDecorationOfferDetail(Context context, float degreeFinish, String houseName, int roomType) {
        if (context != null) {
            Intent intent = DecorationOfferDetailActivity.getCallingIntent(context, degreeFinish, houseName, roomType);
            startActivityChecked(context, intent);
        }
    }

    /**
     * Common checked start. Starting an activity from the application context requires
     * FLAG_ACTIVITY_NEW_TASK, so the flag is added when the context is the UserApplication
     * instance itself. The login redirect runs after that, so a redirected Intent keeps the flag.
     */
    public void startActivityChecked(Context context, Intent intent) {
        if (context != null) {
            if (context == UserApplication.getInstance()) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            checkLoginRequired(context, intent);
            context.startActivity(intent);
        }
    }

    /**
     * SINGLE_TOP reuses the dialog activity when it is already on top, which then receives the new
     * message through onNewIntent. NEW_TASK allows starting from a non-Activity context.
     */
    public void openGetuiDialog(Context context, SampleNotifyMsg msg) {
        if (context != null) {
            Intent intent = GetuiShowDialogActivity.getCallIntent(context, msg);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivityChecked(context, intent);
        }
    }

    public void openOfflineExperience(Context context, String constrId) {
        if (context != null) {
            Intent intent = OfflineExperienceActivity.getCallingIntent(context, constrId);
            startActivityChecked(context, intent);
        }
    }

    public void openConversation(Context context, String userId, String userName, int type) {
        if (context != null) {
            Intent testIntent = ConversationActivity.getCallingIntent(context, userId, userName, type);
            startActivityChecked(context, testIntent);
        }
    }

    public void openConversationMember(Context context, String id, String title) {
        if (context != null) {
            Intent intent = ConversationMemberActivity.getCallingIntent(context, id, title);
            startActivityChecked(context, intent);
        }
    }

    public void openDesignerCase(Context context, String id, int type) {
        if (context != null) {
            Intent intent = DesignerCaseActivity.getCallingIntent(context, id, type);
            startActivityChecked(context, intent);
        }
    }

    public void openDesignerCaseDetail(Context context, int index, String designerId) {
        if (context != null) {
            Intent intent = DesignerCaseDetailActivity.getCallingIntent(context, index, designerId);
            startActivityChecked(context, intent);
        }
    }

    /**
     * URL only: title, share icon and share title are all empty.
     */
    public void openWebViewSimple(Context context, String url) {
        openWebViewActivity(context, url, "", "", "");
    }

    public void openWebViewWithUrl(Context context, String url, String title) {
        // The given title is the page title (no share icon or share title).
        openWebViewActivity(context, url, title, "", "");
    }

    public void openWebViewActivity(Context context, String url, String title, String shareIcon,
                                    String shareTitle) {
        if (context != null) {
            // No inline data and no log key; the web page has no share action.
            Intent intent = WebViewActivity.getCallingIntent(context, url, null, title, null);
            startActivityChecked(context, intent);

        }
    }

    /**
     * A null house is a no-op, the same as a null context.
     */
    public void openHouseTypeReset(Context context, HouseInfoMode house) {
        if (context != null && house != null) {
            Intent intent = HouseTypeResetActivity.getCallIntent(context, house);
            startActivityChecked(context, intent);
        }
    }

    /**
     * Starts a service, not an activity, so neither the application-context flag nor the login
     * check applies. The model travels as an Intent extra, so UpgradeModel must be a type that
     * putExtra accepts.
     */
    public void startUpgradeService(Context context, UpgradeModel upgradeModel, final boolean isBackground) {
        if (context != null) {
            Intent intent = new Intent(context, UpgradeDownloadService.class);
            intent.putExtra("intent.extra.UPGRADE_MODEL", upgradeModel);
            intent.putExtra("intent.extra.UPGRADE_IS_BACKGROUND", isBackground);
            context.startService(intent);
        }
    }

    /**
     * Forwards the chat message content to the location screen's Intent builder.
     */
    public void openSOSOLocation(Context context, MessageContent message) {
        if (context != null) {
            Intent intent = SOSOLocationActivity.getCallingIntent(context, message);
            startActivityChecked(context, intent);
        }
    }

    public void openDecorationOffer(Context context) {
        if (context != null) {
            Intent intent = DecorationOfferActivity.getCallingIntent(context);
            startActivityChecked(context, intent);
        }
    }

    public void openDecorationOfferResult(Context context, int state, float reviewScore, String message) {
        if (context != null) {
            Intent intent = DecorationOfferResultActivity.getCallingIntent(context, state, reviewScore, message);
            startActivityChecked(context, intent);
        }
    }

    /**
     * Same manual login gate as the other gated openers, with the share-specific title resource.
     */
    public void openConstrShare(Context context) {
        if (context != null) {
            boolean isLogined = PreferenceManager.getInstance().getBoolean(
                    SharedPreferenceKey.PREF_IS_LOGIN);
            if (!isLogined) {
                ActivityNavigator.getInstance().openLoginWithTarget(context,
                        ResourceUtils.getString(R.string.login_title_constr_share));
            } else {
                Intent intent = ConstrShareActivity.getCallingIntent(context);
                startActivityChecked(context, intent);
            }
        }
    }
}
