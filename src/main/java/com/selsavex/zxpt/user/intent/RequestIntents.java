/*
 * Builds the Intents that ask RequestService to run a numbered request. Each public factory gets
 * its Intent from RequestService.createIntent with a fixed request number, usually through the
 * private requestIntent helper, and then attaches its arguments as extras under string keys. The
 * class holds no state, so the factories can be called in any order. Whatever handles a request
 * must read each extra with exactly the key and the type written here. Several keys carry
 * different types for different requests: CITY_ID and PROJECT_ID are ints in some factories and
 * Strings in others. List arguments go in through putStringArrayListExtra, through putExtra's
 * Serializable overload, or, in one case, through putParcelableArrayListExtra.
 */
package com.selsavex.zxpt.user.intent;

import android.content.Intent;

import com.selsavex.zxpt.user.model.json.assessment.AssessmentItemModel;
import com.selsavex.zxpt.user.model.json.house_requirement.DecorationEditLabelModel;
import com.selsavex.zxpt.user.service.RequestService;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public final class RequestIntents {
  /**
   * Request 73 carries no extras. forDoneAssessments is identical except that it uses request 74.
   */
  public static Intent forPendingAssessments() {
    return requestIntent(73);
  }

  public static Intent forDoneAssessments() {
    return requestIntent(74);
  }

  public static Intent forCaptchaRefresh() {
    return requestIntent(87);
  }

  public static Intent forMyProjects() {
    return requestIntent(88);
  }

  public static Intent forContacts() {
    // Calls RequestService.createIntent directly instead of requestIntent. The result is the same,
    // because requestIntent only forwards its argument.
    return RequestService.createIntent(78);
  }

  public static Intent forFollowedProcesses() {
    return requestIntent(80);
  }

  public static Intent forAreaTypeCity(float area, int detailType, String cityName) {
    Intent intent = requestIntent(45);
    // AREA is written as a float in every factory here, so it must be read with getFloatExtra.
    // getIntExtra or getDoubleExtra would find a float under the key and return their default
    // instead.
    intent.putExtra("intent.extra.AREA", area);
    intent.putExtra("intent.extra.DECORATION_OFFER_DETAIL_TYPE", detailType);
    intent.putExtra("intent.extra.CITY_NAME", cityName);
    return intent;
  }

  public static Intent forAreaTypeCityPrice(float area, int detailType, String cityName, float price) {
    // Same extras as forAreaTypeCity plus DECORATION_OFFER_DETAIL_PRICE, but sent as request 46
    // rather than 45. Picking the wrong factory changes which request runs, not only which extras
    // are present.
    Intent intent = requestIntent(46);
    intent.putExtra("intent.extra.AREA", area);
    intent.putExtra("intent.extra.DECORATION_OFFER_DETAIL_TYPE", detailType);
    intent.putExtra("intent.extra.CITY_NAME", cityName);
    intent.putExtra("intent.extra.DECORATION_OFFER_DETAIL_PRICE", price);
    return intent;
  }

  public static Intent forLabelId(int labelId) {
    Intent intent = requestIntent(63);
    // The lowercase key "intent.extra.label.id" is also used by forQuestionFeedback (67) and
    // forCancelRequirement (66). In all three it holds an int.
    intent.putExtra("intent.extra.label.id", labelId);
    return intent;
  }

  public static Intent forCityIdArea(int cityId, float area, String cityName) {
    Intent intent = requestIntent(7);
    // CITY_ID is an int here but a String in forProvinceCity. Code that reads CITY_ID has to know
    // which request it is handling to pick getIntExtra or getStringExtra.
    intent.putExtra("intent.extra.CITY_ID", cityId);
    intent.putExtra("intent.extra.AREA", area);
    intent.putExtra("intent.extra.CITY_NAME", cityName);
    return intent;
  }

  public static Intent forProjectStage(int projectId, int stageId) {
    Intent intent = requestIntent(57);
    // PROJECT_ID is an int here, while forProjectId (request 55) stores it as a String.
    intent.putExtra("intent.extra.PROJECT_ID", projectId);
    intent.putExtra("intent.extra.STAGE_ID", stageId);
    return intent;
  }

  public static Intent forComplaintEvaluation(int complaintId, int ranking, String comment, List<String> labelTextList) {
    Intent intent = requestIntent(85);
    intent.putExtra("intent.extra.COMPLAINT_ID", complaintId);
    intent.putExtra("intent.extra.COMPLAINT_EVALUATION_RANKING", ranking);
    intent.putExtra("intent.extra.COMPLAINT_EVALUATION_COMMENT", comment);
    // The cast requires the caller to pass an actual ArrayList. A list from Arrays.asList or an
    // immutable list throws ClassCastException here, before the Intent is returned. A null list
    // passes the cast and is stored as null.
    intent.putStringArrayListExtra("intent.extra.COMPLAINT_EVALUATION_LABEL_LIST", (ArrayList<String>) labelTextList);
    return intent;
  }

  public static Intent forTemplateProcess(int templateProcessId, int publicFlag, ArrayList<String> imageUrlList, String comment) {
    Intent intent = requestIntent(81);
    intent.putExtra("intent.extra.TEMPLATE_PROCESS_ID", templateProcessId);
    // Passing an ArrayList to putExtra selects the Serializable overload, because Intent has no
    // putExtra taking a List. forComplaintProgress writes IMG_URL_LIST with
    // putStringArrayListExtra instead.
    intent.putExtra("intent.extra.IMG_URL_LIST", imageUrlList);
    // This key joins "extra" and "PUBLIC_FLAG" with an underscore, unlike the dotted keys around
    // it. The reading side must use this exact string or it gets the int default.
    intent.putExtra("intent.extra_PUBLIC_FLAG", publicFlag);
    intent.putExtra("intent.extra.COMMENT", comment);
    return intent;
  }

  public static Intent forComplaintStatus(int complaintId, String status) {
    Intent intent = requestIntent(58);
    // The two extras have distinct keys, so the order in which they are written has no effect.
    intent.putExtra("intent.extra.COMPLAINT_STATUS", status);
    intent.putExtra("intent.extra.COMPLAINT_ID", complaintId);
    return intent;
  }

  public static Intent forComplaintProgress(int progressId, String progressName, String complaintText, ArrayList<String> imageUrlList) {
    Intent intent = requestIntent(56);
    // These complaint keys use lowercase dotted names. They differ from COMPLAINT_ID and must be
    // matched exactly as written.
    intent.putExtra("intent.extra.complain.progress.id", progressId);
    intent.putExtra("intent.extra.complain.progress.name", progressName);
    intent.putExtra("intent.extra.complain.text", complaintText);
    intent.putStringArrayListExtra("intent.extra.IMG_URL_LIST", imageUrlList);
    return intent;
  }

  public static Intent forComplaintContent(int complaintId, String content, List<String> imageUrlList) {
    Intent intent = requestIntent(86);
    intent.putExtra("intent.extra.COMPLAINT_ID", complaintId);
    intent.putExtra("intent.extra.COMPLAINT_CONTENT", content);
    // Same cast requirement as forComplaintEvaluation: imageUrlList must really be an ArrayList,
    // or the call throws ClassCastException. The putExtra call then takes the Serializable
    // overload.
    intent.putExtra("intent.extra.IMG_URL_LIST", (ArrayList<String>) imageUrlList);
    return intent;
  }

  public static Intent forQuestionList(int value, ArrayList<String> questionList) {
    Intent intent = requestIntent(52);
    // The int argument named value is stored as QUESTION_ID, the same key forQuestionId and
    // forQuestionUseful use for a question id.
    intent.putExtra("intent.extra.QUESTION_ID", value);
    intent.putStringArrayListExtra("intent.extra.QUESTION_LIST", questionList);
    return intent;
  }

  public static Intent forQuestionIndex(int value, ArrayList<String> questionList, int questionIndex) {
    Intent intent = requestIntent(65);
    intent.putExtra("intent.extra.QUESTION_ID", value);
    // QUESTION_LIST goes in through putExtra's Serializable overload here, whereas forQuestionList
    // (request 52) uses putStringArrayListExtra for the same key.
    intent.putExtra("intent.extra.QUESTION_LIST", questionList);
    intent.putExtra("intent.extra.QUESTION_INDEX", questionIndex);
    return intent;
  }

  public static Intent forAssessmentSubmit(int value, ArrayList<String> labelTextList, ArrayList<AssessmentItemModel> itemModelList, String comment) {
    Intent intent = requestIntent(77);
    intent.putExtra("intent.extra.ASSESSMENT_ID", value);
    intent.putStringArrayListExtra("intent.extra.ASSESSMENT_LABEL", labelTextList);
    // putParcelableArrayListExtra accepts only lists whose element type extends Parcelable.
    // Because this line compiles, AssessmentItemModel is Parcelable, and the list must be read
    // with getParcelableArrayListExtra.
    intent.putParcelableArrayListExtra("intent.extra.ASSESSMENT_ITEM", itemModelList);
    intent.putExtra("intent.extra.COMMENT", comment);
    return intent;
  }

  public static Intent forExperiencePhotos(CharSequence value, ArrayList<String> photoIdList) {
    Intent intent = requestIntent(82);
    // The title is stored as a CharSequence. If the caller passes a styled text rather than a
    // String, getStringExtra will not return it, so getCharSequenceExtra is the matching reader.
    intent.putExtra("intent.extra.EXPERIENCE_TITLE", value);
    intent.putStringArrayListExtra("intent.extra.PHOTO_ID_LIST", photoIdList);
    return intent;
  }

  public static Intent forHomepage() {
    return RequestService.createIntent(6);
  }

  public static Intent forLogout() {
    return requestIntent(11);
  }

  public static Intent forCityList() {
    return RequestService.createIntent(5);
  }

  public static Intent forSplash() {
    return requestIntent(50);
  }

  public static Intent forRequirementGroups() {
    return requestIntent(31);
  }

  public static Intent forChatToken() {
    return requestIntent(72);
  }

  public static Intent forGuestChatToken() {
    return requestIntent(16);
  }

  public static Intent forInsuranceInfo() {
    return requestIntent(3);
  }

  public static Intent forPersonalService() {
    return requestIntent(70);
  }

  public static Intent forInsuranceBind() {
    return requestIntent(4);
  }

  public static Intent forMyProcess() {
    return requestIntent(69);
  }

  public static Intent forGetuiCid(String clientId) {
    Intent intent = requestIntent(21);
    // GETUI_CID is shared by request 21 here, forUnbindUser (20) and forBindDevice (19). The key
    // is the same each time; only the request number tells the three operations apart.
    intent.putExtra("intent.extra.GETUI_CID", clientId);
    return intent;
  }

  public static Intent forQuestionFeedback(String feedback, int labelId) {
    Intent intent = requestIntent(67);
    intent.putExtra("intent.extra.QUESTION_FEEDBACK", feedback);
    intent.putExtra("intent.extra.label.id", labelId);
    return intent;
  }

  public static Intent forPhoneCaptcha(String phoneNo, String captcha) {
    // Request 2 sends the phone number together with the typed captcha. forCaptchaImage (request
    // 1) reuses the same PHONE_NUMBER key alongside the image id and text.
    Intent intent = requestIntent(2);
    intent.putExtra("intent.extra.PHONE_NUMBER", phoneNo);
    intent.putExtra("intent.extra.CAPTCHA", captcha);
    return intent;
  }

  public static Intent forCommunityHouse(String region, String communityName, float area, String houseType, String imgUrl) {
    Intent intent = requestIntent(29);
    intent.putExtra("intent.extra.REGION", region);
    intent.putExtra("intent.extra.COMMUNITY_NAME", communityName);
    // AREA is a float here too, next to four String extras. A null String argument is stored as a
    // null extra rather than being left out.
    intent.putExtra("intent.extra.AREA", area);
    intent.putExtra("intent.extra.HOUSE_TYPE", houseType);
    intent.putExtra("intent.extra.IMAGE_URL", imgUrl);
    return intent;
  }

  public static Intent forCaptchaImage(String phone, String imgId, String imgText) {
    Intent intent = requestIntent(1);
    intent.putExtra("intent.extra.PHONE_NUMBER", phone);
    intent.putExtra("intent.extra.CAPTCHA_IMG_ID", imgId);
    intent.putExtra("intent.extra.CAPTCHA_IMG_TEXT", imgText);
    return intent;
  }

  public static Intent forOperationLog(String operateType, String storageType, String content, String logType) {
    Intent intent = requestIntent(15);
    intent.putExtra("intent.extra.LOG_OPERATE_TYPE", operateType);
    intent.putExtra("intent.extra.LOG_STORAGE_TYPE", storageType);
    intent.putExtra("intent.extra.LOG_CONTENT", content);
    intent.putExtra("intent.extra.LOG_TYPE", logType);
    return intent;
  }

  public static Intent forAllRequirements() {
    return requestIntent(48);
  }

  public static Intent forQuotationRemark(String content, ArrayList<String> imgUrlList) {
    Intent intent = requestIntent(61);
    intent.putExtra("intent.extra.QUOTATION_REMARK", content);
    intent.putExtra("intent.extra.IMG_URL_LIST", imgUrlList);
    return intent;
  }

  public static Intent forFilePaths(ArrayList<String> filePathList) {
    Intent intent = requestIntent(18);
    // FILE_PATH_LIST is written through the Serializable overload for request 18. forFileUpload
    // writes the same key with putStringArrayListExtra for request 38.
    intent.putExtra("intent.extra.FILE_PATH_LIST", filePathList);
    return intent;
  }

  public static Intent forDecorationLabels(ArrayList<DecorationEditLabelModel> myLabelList, ArrayList<DecorationEditLabelModel> restLabelList) {
    Intent intent = requestIntent(32);
    // Both label lists go through putExtra's Serializable overload. That call compiles for any
    // element type, because ArrayList itself is Serializable.
    intent.putExtra("intent.extra.MY_LABELS", myLabelList);
    intent.putExtra("intent.extra.REST_LABELS", restLabelList);
    return intent;
  }

  public static Intent forLoadingFlag(boolean showLoading) {
    // Request 24 takes the flag from the caller. withLoadingDialogEnabled and
    // withLoadingDialogDisabled write the same key but fix the value and use requests 14 and 13.
    Intent intent = requestIntent(24);
    intent.putExtra("intent.extra.IS_SHOW_LOADING_DIALOG", showLoading);
    return intent;
  }

  public static Intent forSendRequirement() {
    return requestIntent(62);
  }

  public static Intent forNotifyQuestion(int questionId) {
    Intent intent = requestIntent(53);
    // Request 53 carries its question id under this key, not QUESTION_ID, so a reader looking for
    // QUESTION_ID gets the default.
    intent.putExtra("intent.extra.notify3.qid", questionId);
    return intent;
  }

  public static Intent forFollowChange(int operate, int processId) {
    Intent intent = requestIntent(68);
    intent.putExtra("intent.extra.FOLLOW_CHANGE", operate);
    // The process id reuses TEMPLATE_PROCESS_ID, the key forTemplateProcess writes, with
    // FOLLOW_CHANGE holding the int operate code beside it.
    intent.putExtra("intent.extra.TEMPLATE_PROCESS_ID", processId);
    return intent;
  }

  public static Intent forUnbindUser(String cid) {
    Intent intent = requestIntent(20);
    intent.putExtra("intent.extra.GETUI_CID", cid);
    return intent;
  }

  public static Intent forSearchKeyword(String keyword, String region) {
    Intent intent = requestIntent(22);
    intent.putExtra("intent.extra.SEARCH_KEYWORD", keyword);
    // REGION is a String for request 22. forCommunityRegion puts a region id under the same key,
    // so its meaning depends on the request.
    intent.putExtra("intent.extra.REGION", region);
    return intent;
  }

  public static Intent forProvinceCity(String provinceId, String cityId, String districtId) {
    Intent intent = requestIntent(28);
    // All three location ids are Strings for request 28, so CITY_ID must be read with
    // getStringExtra here.
    intent.putExtra("intent.extra.PROVINCE_ID", provinceId);
    intent.putExtra("intent.extra.CITY_ID", cityId);
    intent.putExtra("intent.extra.DISTRICT_ID", districtId);
    return intent;
  }

  public static Intent forDesignerSearch(String cityName, String communityName, String designerType, String designerId) {
    Intent intent = requestIntent(37);
    intent.putExtra("intent.extra.CITY_NAME", cityName);
    intent.putExtra("intent.extra.COMMUNITY_NAME", communityName);
    intent.putExtra("intent.extra.DESIGNER_TYPE", designerType);
    intent.putExtra("intent.extra.DESIGNER_ID", designerId);
    return intent;
  }

  public static Intent forRequirementLabels() {
    return requestIntent(36);
  }

  public static Intent forFileUpload(ArrayList<String> filePathList) {
    Intent intent = requestIntent(38);
    intent.putStringArrayListExtra("intent.extra.FILE_PATH_LIST", filePathList);
    return intent;
  }

  public static Intent forContactsSync() {
    return RequestService.createIntent(8);
  }

  public static Intent forGender(int gender) {
    Intent intent = requestIntent(27);
    intent.putExtra("intent.extra.GENDER", gender);
    return intent;
  }

  public static Intent forTokenRefresh() {
    return requestIntent(35);
  }

  public static Intent forUserPage(int userId, int pageNumber) {
    Intent intent = requestIntent(79);
    intent.putExtra("intent.extra.PAGE_NUMBER", pageNumber);
    intent.putExtra("intent.extra.USER_ID", userId);
    return intent;
  }

  public static Intent forBindDevice(String cid) {
    Intent intent = requestIntent(19);
    intent.putExtra("intent.extra.GETUI_CID", cid);
    return intent;
  }

  public static Intent forCommunityRegion(String communityName, String regionId) {
    Intent intent = requestIntent(23);
    intent.putExtra("intent.extra.COMMUNITY_NAME", communityName);
    // The argument regionId is stored under REGION, not under a separate id key.
    intent.putExtra("intent.extra.REGION", regionId);
    return intent;
  }

  public static Intent forRedDotCheck() {
    return requestIntent(41);
  }

  public static Intent forQuestionId(int questionId) {
    Intent intent = requestIntent(51);
    intent.putExtra("intent.extra.QUESTION_ID", questionId);
    return intent;
  }

  public static Intent forRongCloudKey(String serviceKey) {
    Intent intent = requestIntent(9);
    intent.putExtra("intent.extra.RONG_CLOUD_SERVICE_KEY", serviceKey);
    return intent;
  }

  public static Intent forQuotationId(int quotationId) {
    Intent intent = requestIntent(59);
    intent.putExtra("intent.extra.QUOTATION_ID", quotationId);
    return intent;
  }

  public static Intent forHouseBaseInfo() {
    return requestIntent(40);
  }

  public static Intent forUserId(String userId) {
    Intent intent = requestIntent(10);
    // USER_ID holds a String here but an int in forUserPage and forDesignerCases. For request 10 it
    // must be read with getStringExtra, since getIntExtra would return the default.
    intent.putExtra("intent.extra.USER_ID", userId);
    return intent;
  }

  public static Intent forHouseAssistantContact() {
    return requestIntent(49);
  }

  public static Intent forPageNumber(int pageNumber) {
    Intent intent = requestIntent(54);
    intent.putExtra("intent.extra.PAGE_NUMBER", pageNumber);
    return intent;
  }

  public static Intent forFriendGroup(String friendGroupId) {
    Intent intent = requestIntent(12);
    intent.putExtra("intent.extra.FRIEND_GROUP_ID", friendGroupId);
    return intent;
  }

  public static Intent forMyHouseOpenCheck() {
    return requestIntent(33);
  }

  /**
   * Marks a review question useful (request 60); its request reads the id as QUESTION_ID.
   */
  public static Intent forQuestionUseful(int questionId, int usefulStatus) {
    Intent intent = requestIntent(60);
    intent.putExtra("intent.extra.QUESTION_ID", questionId);
    // USEFUL_STATUS is an int written alongside the question id. Nothing here limits its range.
    intent.putExtra("intent.extra.USEFUL_STATUS", usefulStatus);
    return intent;
  }

  public static Intent forMyHouseBaseInfo() {
    return requestIntent(34);
  }

  public static Intent forDesignerId(String designerId) {
    Intent intent = requestIntent(17);
    intent.putExtra("intent.extra.DESIGNER_ID", designerId);
    return intent;
  }

  public static Intent forMyQuotations() {
    return requestIntent(64);
  }

  public static Intent forCancelRequirement(int labelId) {
    Intent intent = requestIntent(66);
    intent.putExtra("intent.extra.label.id", labelId);
    return intent;
  }

  public static Intent forSingleFileList(String filePath) {
    // Wraps a single path in a one-element list so request 18 receives the same list shape as a
    // multi-file call. A null path becomes a list holding one null entry.
    ArrayList<String> filePathList = new ArrayList<>();
    filePathList.add(filePath);
    return forFilePaths(filePathList);
  }

  public static Intent forSingleUpload(String filePath) {
    // Same wrapping as forSingleFileList, but it delegates to forFileUpload, so the result is
    // request 38 with the list written through putStringArrayListExtra.
    ArrayList<String> arrayList = new ArrayList<>();
    arrayList.add(filePath);
    return forFileUpload(arrayList);
  }

  public static Intent forDesignerCases(int userId) {
    Intent intent = requestIntent(71);
    intent.putExtra("intent.extra.USER_ID", userId);
    return intent;
  }

  public static Intent forIconUrl(String iconUrl) {
    Intent intent = requestIntent(26);
    intent.putExtra("intent.extra.ICON_URL", iconUrl);
    return intent;
  }

  public static Intent forDesignerChatGroup() {
    return requestIntent(44);
  }

  public static Intent forDesignerCase(int caseId) {
    Intent intent = requestIntent(76);
    // DESIGNER_CASE_ID is an int for request 76, while DESIGNER_ID in forDesignerId and
    // forDesignerCall is a String.
    intent.putExtra("intent.extra.DESIGNER_CASE_ID", caseId);
    return intent;
  }

  public static Intent forNickname(String nickname) {
    Intent intent = requestIntent(25);
    intent.putExtra("intent.extra.NICKNAME", nickname);
    return intent;
  }

  public static Intent forAssessmentId(int assessmentId) {
    Intent intent = requestIntent(75);
    intent.putExtra("intent.extra.ASSESSMENT_ID", assessmentId);
    return intent;
  }

  public static Intent forCommunityId(String communityId) {
    Intent intent = requestIntent(30);
    intent.putExtra("intent.extra.COMMUNITY_ID", communityId);
    return intent;
  }

  public static Intent forComplaintId(int complaintId) {
    Intent intent = requestIntent(84);
    intent.putExtra("intent.extra.COMPLAINT_ID", complaintId);
    return intent;
  }

  public static Intent forOpenHouseJson(String openHouseJson) {
    // The open-house data is passed as one JSON String, not as separate extras, so request 39 has
    // to parse it.
    Intent intent = requestIntent(39);
    intent.putExtra("intent.extra.OPEN_HOUSE_JSON", openHouseJson);
    return intent;
  }

  public static Intent withLoadingDialogEnabled() {
    // Request 14 always sets IS_SHOW_LOADING_DIALOG to true, and request 13 always sets it to
    // false. Only forLoadingFlag lets the caller choose the value.
    Intent intent = requestIntent(14);
    intent.putExtra("intent.extra.IS_SHOW_LOADING_DIALOG", true);
    return intent;
  }

  private static Intent requestIntent(int requestId) {
    // The single place where a request number becomes an Intent. Changing it affects every factory
    // except the few that call RequestService.createIntent directly.
    return RequestService.createIntent(requestId);
  }

  public static Intent withLoadingDialogDisabled() {
    Intent intent = requestIntent(13);
    intent.putExtra("intent.extra.IS_SHOW_LOADING_DIALOG", false);
    return intent;
  }

  public static Intent forDesignerCall(String designerId) {
    Intent intent = requestIntent(42);
    intent.putExtra("intent.extra.DESIGNER_ID", designerId);
    return intent;
  }

  public static Intent forCityName(String cityName) {
    Intent intent = requestIntent(43);
    intent.putExtra("intent.extra.CITY_NAME", cityName);
    return intent;
  }

  public static Intent forApplyDesignerContent(String content) {
    Intent intent = requestIntent(47);
    // Although stored as an extra, this key begins with "intent.action_" and uses an underscore.
    // The reader for request 47 must use this exact string.
    intent.putExtra("intent.action_APPLY_DESIGNER_CONTENT", content);
    return intent;
  }

  public static Intent forProjectId(String projectId) {
    Intent intent = requestIntent(55);
    // A String PROJECT_ID, unlike the int forProjectStage writes for request 57.
    intent.putExtra("intent.extra.PROJECT_ID", projectId);
    return intent;
  }

  public static Intent forChatTarget(String targetId) {
    Intent intent = requestIntent(83);
    // Request 83 takes the chat target as a String under CHAT_TO_ID, and no other extras.
    intent.putExtra("intent.extra.CHAT_TO_ID", targetId);
    return intent;
  }
}
