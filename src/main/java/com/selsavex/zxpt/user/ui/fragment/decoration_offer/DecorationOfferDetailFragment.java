/*
 * Shows a decoration price quote whose data arrives through PageNetworkFragment as a
 * DecorateOfferDetailModel. showPageView fills the price, the report rows and three package tiles,
 * and keeps the question list for the question dialog. createPresenter copies mArea, mCity and
 * mType into ConsultPresenter, so it relies on initArgumentsData having filled them already.
 * Package tile taps, the save button and answers from the question dialog go to the presenter.
 * Save and question submission first check the login flag and open the login screen when the user
 * is not logged in.
 */
package com.selsavex.zxpt.user.ui.fragment.decoration_offer;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsavex.utils.DensityUtil;
import com.selsavex.utils.ResourceUtils;
import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.navigation.ActivityNavigator;
import com.selsavex.zxpt.user.presenter.BasePresenter;
import com.selsavex.zxpt.user.presenter.consult.ConsultPresenter;
import com.selsavex.zxpt.user.presenter.consult.ConsultView;
import com.selsavex.zxpt.user.constant.SharedPreferenceKey;
import com.selsavex.zxpt.user.manager.operationlog.RequestLauncher;
import com.selsavex.zxpt.user.manager.preferences.PreferenceManager;
import com.selsavex.zxpt.user.model.json.decorate_offer.BasicInfoModel;
import com.selsavex.zxpt.user.model.json.decorate_offer.DecorateOfferDetailModel;
import com.selsavex.zxpt.user.model.json.decorate_offer.ReportModel;
import com.selsavex.zxpt.user.ui.dialog.menu.QuestionDialogFragment;
import com.selsavex.zxpt.user.ui.fragment.common.PageNetworkFragment;
import com.selsavex.zxpt.user.ui.view.decoration_offer.DecorationOfferReportView;

import java.util.List;

public class DecorationOfferDetailFragment extends PageNetworkFragment implements ConsultView,
        QuestionDialogFragment.QuestionResultListener {


    @BindView(R.id.tv_price)
    TextView mTvPrice;

    @BindView(R.id.layout_report)
    LinearLayout mLayoutReport;

    @BindView(R.id.tv_pack1_title)
    TextView mTvPack1Title;

    @BindView(R.id.tv_pack2_title)
    TextView mTvPack2Title;

    @BindView(R.id.tv_pack3_title)
    TextView mTvPack3Title;

    @BindView(R.id.tv_pack1)
    TextView mTvPack1;

    @BindView(R.id.tv_pack2)
    TextView mTvPack2;

    @BindView(R.id.tv_pack3)
    TextView mTvPack3;

    @BindView(R.id.layout_pack1)
    View mLayoutPack1;

    @BindView(R.id.layout_pack2)
    View mLayoutPack2;

    @BindView(R.id.layout_pack3)
    View mLayoutPack3;

    /**
     * mType, mArea and mCity come from the arguments bundle. mQuestionList comes from the latest
     * showPageView and stays null until then.
     */
    private int mType;
    private float mArea;
    private String mCity;
    private List<String> mQuestionList;

    private ConsultPresenter mPresenter;

    public static DecorationOfferDetailFragment getInstance() {
        return new DecorationOfferDetailFragment();
    }

    @Override
    protected BasePresenter createPresenter() {
        mPresenter = new ConsultPresenter();
        mPresenter.setRating(mArea);
        mPresenter.setCategory(mCity);
        mPresenter.setType(mType);
        return mPresenter;
    }

    @Override
    protected boolean isOpenUmengPageStatistics() {
        return true;
    }

    @Override
    protected void initArgumentsData(Bundle bundle) {
        // When a key is missing, the Bundle getters return null for the string and 0 for the float
        // and the int.
        mCity = bundle.getString("intent.extra.CITY_NAME");
        mArea = bundle.getFloat("intent.extra.AREA");
        mType = bundle.getInt("intent.extra.DECORATION_OFFER_DETAIL_TYPE");
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.fragment_decoration_offer_detail;
    }

    @Override
    protected void initView(View view) {
    }

    @Override
    public void showPageView(Object data) {
        // The cast assumes the page data is always a DecorateOfferDetailModel.
        DecorateOfferDetailModel decorateOfferDetailModel = (DecorateOfferDetailModel) data;
        BasicInfoModel mBasicInfoModel = decorateOfferDetailModel.getBasicInfoModel();
        mQuestionList = decorateOfferDetailModel.getQuestions();
        mTvPrice.setText(mBasicInfoModel.getPrice());
        // The price string is shown as it is and also parsed into a float for the presenter. For
        // example, "12.5" becomes 12.5f; a non-numeric string throws NumberFormatException.
        mPresenter.setPrice(Float.parseFloat(mBasicInfoModel.getPrice()));
        addReportView(decorateOfferDetailModel.getReportList());
        // The tiles are filled only when the list has three or more entries, and entries past
        // index 2 are ignored. With fewer entries, the tiles keep whatever text and listeners they
        // had before.
        if (decorateOfferDetailModel.getPackageList() != null && decorateOfferDetailModel.getPackageList().size() >= 3) {
            setPackageTextView(mTvPack1Title, mTvPack1, decorateOfferDetailModel.getPackageList().get(0).getName());
            // Each tile gets its own listener that holds that package's URL.
            mLayoutPack1.setOnClickListener(new PackageListClickListener(decorateOfferDetailModel.getPackageList().get(0).getUrl()));
            setPackageTextView(mTvPack2Title, mTvPack2, decorateOfferDetailModel.getPackageList().get(1).getName());
            mLayoutPack2.setOnClickListener(new PackageListClickListener(decorateOfferDetailModel.getPackageList().get(1).getUrl()));
            setPackageTextView(mTvPack3Title, mTvPack3, decorateOfferDetailModel.getPackageList().get(2).getName());
            mLayoutPack3.setOnClickListener(new PackageListClickListener(decorateOfferDetailModel.getPackageList().get(2).getUrl()));
        }
    }

    @OnClick(R.id.tv_go_offline)
    public void goToOffline() {
        ActivityNavigator.getInstance().openOfflineExperience(this.getActivity(), mCity);
    }

    @OnClick(R.id.btn_question)
    void btnQuestionClick() {
        // The dialog opens only when questions have loaded and the list is not empty. The logTitle
        // call below runs either way.
        if (mQuestionList != null && !mQuestionList.isEmpty()) {
            QuestionDialogFragment questionDialog = QuestionDialogFragment.getInstance(mQuestionList);
            questionDialog.setResultListener(this);
            showDialog(questionDialog);
        }
        RequestLauncher.logTitle("");
    }

    @OnClick(R.id.btn_save)
    void btnSaveClick() {
        if (!PreferenceManager.getInstance().getBoolean(SharedPreferenceKey.PREF_IS_LOGIN)) {
            RequestLauncher.logTitle("");
        }
        // A user who is not logged in is sent to login with a save-specific title, and the click
        // is logged. Only a logged-in user reaches submitOrder.
        if (!PreferenceManager.getInstance().getBoolean(SharedPreferenceKey.PREF_IS_LOGIN)) {
            ActivityNavigator.getInstance().openLoginWithTarget(getActivity(),
                    ResourceUtils.getString(R.string.login_title_save_decoration_price));
            RequestLauncher.logWithFooter("click_login", "");
        } else {
            mPresenter.submitOrder();
        }
    }

    /**
     * This is a non-static inner class, so it reads the fragment's mPresenter at click time rather
     * than when the listener is created.
     */
    private class PackageListClickListener implements View.OnClickListener {

        private String mUrl;

        public PackageListClickListener(String url) {
            mUrl = url;
        }

        @Override
        public void onClick(View v) {
            mPresenter.sendAdvice(mUrl);
        }
    }

    private void addReportView(List<ReportModel> reportList) {
        // Each report row is 42dp high, converted to pixels. The divider is 1 pixel high with 5
        // pixels above and below; these are raw pixels, not dp.
        LinearLayout.LayoutParams itemLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(42.0F));
        LinearLayout.LayoutParams dividerLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 1);
        dividerLayoutParams.setMargins(0, 5, 0, 5);
        mLayoutReport.removeAllViews();
        // Three reports produce row, divider, row, divider, row, which is five children. A single
        // report produces one row and no divider.
        for (int i = 0; i < reportList.size(); i++) {

            DecorationOfferReportView view = new DecorationOfferReportView(getActivity());
            ReportModel reportModel = reportList.get(i);
            view.setProjectText(reportModel.getPackageName());
            view.setPrice(reportModel.getTotalPrice());
            view.setUnitPrice(reportModel.getUnitPrice());
            view.setAreaText(reportModel.getArea());
            view.setUrl(reportModel.getUrl());
            // A divider view is created on every pass but added only when the row is not the last.
            View divider = new View(getActivity());
            divider.setBackgroundResource(R.color.gray_CCCCCC);
            mLayoutReport.addView(view, itemLayoutParams);
            // No divider after the last report item
            if (i != (reportList.size() - 1)) {
                mLayoutReport.addView(divider, dividerLayoutParams);
            }
        }
    }

    @Override
    public void getQuestion(String question) {
        // The click is logged before the login check, so it is recorded whether or not the user is
        // logged in.
        logClickQuestion(question);
        if (!PreferenceManager.getInstance().getBoolean(SharedPreferenceKey.PREF_IS_LOGIN)) {
            ActivityNavigator.getInstance().openLoginWithTarget(getActivity(),
                    ResourceUtils.getString(R.string.login_title_get_online_help));
            RequestLauncher.logWithFooter("click_login", "装修报价-我有疑问登陆注册");
        } else {
            // setAdviceContent runs before submitDefault so that the submission carries the chosen
            // question.
            mPresenter.setAdviceContent(question);
            mPresenter.submitDefault();
        }
    }

    private void logClickQuestion(String question) {
        // Only the local copy of question is replaced, so an empty question is logged as the
        // "other question" text while getQuestion still passes the original value to
        // setAdviceContent.
        if (TextUtils.isEmpty(question)) {
            question = ResourceUtils.getString(R.string.decoration_offer_other_question);
        }
        if (PreferenceManager.getInstance().getBoolean(SharedPreferenceKey.PREF_IS_LOGIN)) {
            RequestLauncher.logWithFooter("", question);
        } else {
            RequestLauncher.logWithFooter("", question);
        }
    }

    // The first three characters of the package name are the title, the rest the detail
    private void setPackageTextView(TextView titleTextView, TextView detailTextView, String name) {
        // For example, "ABCdef" shows "ABC" as the title and "def" as the detail. A name shorter
        // than three characters throws StringIndexOutOfBoundsException.
        titleTextView.setText(name.substring(0, 3));
        detailTextView.setText(name.substring(3, name.length()));
    }
}
