/*
 * Shows a designer's profile page and routes the visitor to calls, chat messages, case pages and
 * reviews. The designer id is read from the arguments in initArgumentsData and handed to the
 * DesignerCallPresenter built in createPresenter. Once the page data arrives, showPageView fills
 * the text, rating, case pager and blurred header, and stores the DesignerInfoModel that every
 * later click handler reads. A question picked in QuestionDialogFragment comes back through
 * getQuestion and goes to the designer's chat through RongMessageSender, or opens login when the
 * visitor is logged out. Touches on the scroll view switch between the header toolbar and a pinned
 * one.
 */
package com.selsavex.zxpt.user.ui.fragment.designer;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsavex.utils.BlurUtils;
import com.selsavex.utils.ImageLoader;
import com.selsavex.utils.PhoneUtils;
import com.selsavex.utils.ResourceUtils;
import com.selsavex.view.scrollview.MyScrollView;
import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.constant.SharedPreferenceKey;
import com.selsavex.zxpt.user.manager.preferences.PreferenceManager;
import com.selsavex.zxpt.user.manager.operationlog.RequestLauncher;
import com.selsavex.zxpt.user.manager.rongcloud.RongMessageSender;
import com.selsavex.zxpt.user.model.json.designer.DesignerInfoCaseListModel;
import com.selsavex.zxpt.user.model.json.designer.DesignerInfoModel;
import com.selsavex.zxpt.user.model.json.designer.EvaluateModel;
import com.selsavex.zxpt.user.navigation.ActivityNavigator;
import com.selsavex.zxpt.user.presenter.BasePresenter;
import com.selsavex.zxpt.user.presenter.designer.DesignerCallContracts;
import com.selsavex.zxpt.user.presenter.designer.DesignerCallPresenter;
import com.selsavex.zxpt.user.ui.adapter.designer.DesignerInfoCaseAdapter;
import com.selsavex.zxpt.user.ui.dialog.ConfirmDialogFragment;
import com.selsavex.zxpt.user.ui.dialog.SendMsgSuccessDialogFragment;
import com.selsavex.zxpt.user.ui.dialog.menu.QuestionDialogFragment;
import com.selsavex.zxpt.user.ui.fragment.common.PageNetworkFragment;
import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * The fragment is its own listener for layout clicks, scroll-view touches, case item taps,
 * question results and pager page changes, so each callback below reads the same stored model and
 * views.
 */
public class DesignerInfoFragment extends PageNetworkFragment implements
        View.OnClickListener, View.OnTouchListener, DesignerCallContracts.DesignerCallView,
        DesignerInfoCaseAdapter.OnItemClickListener, QuestionDialogFragment.QuestionResultListener, RecyclerViewPager.OnPageChangedListener {
    /**
     * Taken from the arguments bundle; createPresenter passes it to the presenter.
     */
    private String mDesignerId;
    /**
     * Filled from the model's ERP user id in showPageView and passed to the case list and
     * assessment pages.
     */
    private int mUserId;

    private DesignerCallPresenter mPresenter;

    @BindView(R.id.scrollView)
    MyScrollView mScrollView;

    @BindView(R.id.rating_bar)
    RatingBar mRatingBar;

    @BindView(R.id.tv_score)
    TextView mTvScore;

    @BindView(R.id.recycler_view)
    RecyclerViewPager mRecyclerViewPager;

    @BindView(R.id.tv_name)
    TextView mTvName;

    @BindView(R.id.tv_design_concept)
    TextView mTvDesignConcept;

    @BindView(R.id.tv_good_at_style)
    TextView mTvGoodAtStyle;

    @BindView(R.id.iv_portrait)
    CircleImageView mIvPortrait;

    @BindView(R.id.iv_blur)
    ImageView mIvBlur;

    @BindView(R.id.layout_case_empty)
    View mLayoutEmpty;

    @BindView(R.id.iv_case_arrow)
    ImageView mIvCaseArrow;

    @BindView(R.id.iv_evaluate_arrow)
    ImageView mIvEvaluateArrow;

    @BindView(R.id.layout_case)
    View mLayoutCase;

    @BindView(R.id.layout_evaluate)
    View mLayoutEvaluate;

    @BindView(R.id.iv_back)
    ImageView mIvBack;

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.layout_hide_toolbar)
    View mLayoutHideToolbar;

    @BindView(R.id.tv_index)
    TextView mTvIndex;

    /**
     * Null until showPageView runs; the call, chat, question and case handlers all read chat id,
     * user id or questions from it.
     */
    private DesignerInfoModel mDesignerInfoModel;

    /**
     * No arguments are set here; the designer id is read in initArgumentsData from the bundle the
     * base class supplies.
     */
    public static DesignerInfoFragment getInstance() {
        return new DesignerInfoFragment();
    }

    /**
     * Logs the chosen question under a title that depends on login state. An empty question is
     * logged as the "other question" string, which differs from the default that getQuestion
     * sends.
     */
    private void logGetQuestion(String question) {
        if (TextUtils.isEmpty(question)) {
            question = ResourceUtils.getString(R.string.decoration_offer_other_question);
        }
        if (PreferenceManager.getInstance().getBoolean(SharedPreferenceKey.PREF_IS_LOGIN)) {
            RequestLauncher.logWithFooter("在线咨询", question);
        } else {
            RequestLauncher.logWithFooter("在线咨询-未登录", question);
        }
    }

    /**
     * The pager position is zero-based, so it is shown one higher. For example, position 2 of 5
     * cases passes 3 and 5 to the index format. This listener is only added right after the
     * adapter is set, so getAdapter() has a value when this runs.
     */
    @Override
    public void OnPageChanged(int oldPosition, int newPosition) {
        mTvIndex.setText(ResourceUtils.getString(R.string.designer_case_index_hint, newPosition + 1, mRecyclerViewPager.getAdapter().getItemCount()));
    }

    /**
     * Both the header back icon and the pinned toolbar's back icon close the hosting activity.
     */
    @OnClick({R.id.iv_back, R.id.iv_hide_back})
    void backOnClick() {
        finishActivity();
    }

    @OnClick(R.id.layout_call)
    void callOnClick() {
        // Hands the presenter the user id of the stored model before submitting. It relies on
        // showPageView having run first.
        mPresenter.setCallerNumber(mDesignerInfoModel.getUserId());
        mPresenter.submitCall();
    }

    /**
     * DesignerCallView callback that opens the phone dialer for the number it is given.
     */
    @Override
    public void callPhone(String phoneNum) {
        PhoneUtils.callPhone(getActivity(), phoneNum);
    }

    /**
     * Reads mDesignerId, so initArgumentsData must already have stored it. The reference is kept
     * in mPresenter for callOnClick.
     */
    @Override
    protected BasePresenter createPresenter() {
        mPresenter = new DesignerCallPresenter();
        mPresenter.setCustomerPhone(mDesignerId);
        return mPresenter;
    }

    /**
     * Logs a title, then sends a fixed chat message to the designer's chat id. A success dialog is
     * shown once the send succeeds.
     */
    @OnClick(R.id.tv_designer_cases)
    void designerCasesOnClick() {
        RequestLauncher.logTitle("我想看设计师案例");
        RongMessageSender.Builder builder = new RongMessageSender.Builder();
        builder.setConversationType(2);
        builder.setTargetId(mDesignerInfoModel.getChatId());
        // Sending is enabled only while PREF_QUOTATION_CONSTR_CHECK is false in preferences.
        builder.setSendEnabled(!PreferenceManager.getInstance().getBoolean(SharedPreferenceKey.PREF_QUOTATION_CONSTR_CHECK));
        builder.setContent(ResourceUtils.getString(R.string.designer_rong_cloud_send_message));
        builder.setSendEnabled(!PreferenceManager.getInstance().getBoolean(SharedPreferenceKey.PREF_QUOTATION_CONSTR_CHECK));
        builder.setCallback(new RongMessageSender.SendCallback() {
            @Override
            public void onSuccess() {
                // Passes a dialog fragment, so this resolves to the dialog overload and not to
                // showDialog(String) below.
                DesignerInfoFragment.this.showDialog(new SendMsgSuccessDialogFragment());
            }

            @Override
            public void onError() {

            }
        });
        RongMessageSender message = builder.build();
        message.send();
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.fragment_designer_info;
    }

    /**
     * Result of QuestionDialogFragment. A logged-out visitor is sent to login and the chosen
     * question is not sent.
     */
    @Override
    public void getQuestion(String question) {
        if (!PreferenceManager.getInstance().getBoolean(SharedPreferenceKey.PREF_IS_LOGIN)) {
            ActivityNavigator.getInstance().openLogin(getActivity());
        } else {
            logGetQuestion(question);
            if (TextUtils.isEmpty(question)) {
                question = ResourceUtils.getString(R.string.rong_chat_content_i_want_advice);
            }
            RongMessageSender.Builder builder = new RongMessageSender.Builder();
            builder.setConversationType(2);
            builder.setTargetId(mDesignerInfoModel.getChatId());
            builder.setContent(question);
            // Unlike the case-request message, this one shows the sender's name and sets no
            // send-enabled flag.
            builder.setShowName(true);
            RongMessageSender message = builder.build();
            message.send();
        }
    }

    @Override
    protected void initArgumentsData(Bundle bundle) {
        // Bundle.getString returns null when the key is absent, and that null then reaches the
        // presenter.
        mDesignerId = bundle.getString("intent.extra.DESIGNER_ID");

    }

    @Override
    protected void initView(View rootView) {
        // Starts the page at the top, where onTouch keeps the header toolbar visible.
        mScrollView.smoothScrollTo(0, 0);
        // Needed so onTouch can switch toolbars as the page is dragged.
        mScrollView.setOnTouchListener(this);
    }

    @Override
    protected boolean isOpenUmengPageStatistics() {
        return true;
    }

    /**
     * showPageView only registers this listener on layout_case when there are cases, and on
     * layout_evaluate when the review count is non-zero. The two checks are independent.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.layout_case) {
            ActivityNavigator.getInstance().openDesignerCase(getActivity(), mDesignerInfoModel.getChatId(), mUserId);
        }
        if (v.getId() == R.id.layout_evaluate) {
            ActivityNavigator.getInstance().openCustomerAssessment(getActivity(), mUserId);
        }
    }

    /**
     * The adapter reports the tapped case's id (DesignerInfoCaseAdapter), which the detail page
     * loads.
     */
    @Override
    public void onItemClick(int caseId) {
        ActivityNavigator.getInstance().openDesignerCaseDetail(getActivity(), caseId, mDesignerInfoModel.getChatId());
    }

    /**
     * Runs on each touch event over the scroll view. For example, an offset of 40 keeps the header
     * back icon and title, while 120 hides them and shows the pinned toolbar.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Near the top the header toolbar is shown; further down the pinned toolbar replaces it.
        if (mScrollView.getScrollY() < 70) {
            mIvBack.setVisibility(View.VISIBLE);
            mTvTitle.setVisibility(View.VISIBLE);
            mLayoutHideToolbar.setVisibility(View.GONE);
        } else {
            mIvBack.setVisibility(View.GONE);
            mTvTitle.setVisibility(View.GONE);
            mLayoutHideToolbar.setVisibility(View.VISIBLE);
        }
        // Returning false leaves the event to the scroll view, so scrolling still works.
        return false;
    }

    /**
     * The title is logged for both login states before anything else happens. The dialog only
     * opens when the model has at least one question; otherwise the tap does nothing more.
     */
    @OnClick(R.id.btn_question)
    void questionOnClick() {
        if (PreferenceManager.getInstance().getBoolean(SharedPreferenceKey.PREF_IS_LOGIN)) {
            RequestLauncher.logTitle("在线咨询");
        } else {
            RequestLauncher.logTitle("在线咨询-未登录");
        }
        if (!mDesignerInfoModel.getQuestions().isEmpty()) {
            QuestionDialogFragment questionDialogFragment = QuestionDialogFragment.getInstance(mDesignerInfoModel.getQuestions());
            questionDialogFragment.setResultListener(this);
            showDialog(questionDialogFragment);
        }
    }

    /**
     * DesignerCallView callback. An empty name shows the generic text; a non-empty name is
     * formatted into the alternate text.
     */
    @Override
    public void showDialog(String name) {
         showDialog(TextUtils.isEmpty(name) ? ConfirmDialogFragment.newInstance("", ResourceUtils.getString(R.string.designer_dialog_text), R.drawable.ic_smile) :
                    ConfirmDialogFragment.newInstance("", ResourceUtils.getString(R.string.designer_dialog_text1, name), R.drawable.ic_smile));
    }

    @Override
    public void showPageView(Object model) {
        // Stored for the click handlers, which all read chat id, user id or questions from it.
        mDesignerInfoModel = (DesignerInfoModel) model;

        // An empty introduction or good-at style falls back to the same designer_info_empty
        // placeholder.
        if (TextUtils.isEmpty(mDesignerInfoModel.getIntroduction())) {
            mTvDesignConcept.setText(R.string.designer_info_empty);
        } else {
            mTvDesignConcept.setText(mDesignerInfoModel.getIntroduction());
        }

        if (TextUtils.isEmpty(mDesignerInfoModel.getGoodStyle())) {
            mTvGoodAtStyle.setText(R.string.designer_info_empty);
        } else {
            mTvGoodAtStyle.setText(mDesignerInfoModel.getGoodStyle());
        }

        // Later used for both the case list and the assessment page.
        mUserId = mDesignerInfoModel.getERPUserId();
        EvaluateModel evaluateModel = mDesignerInfoModel.getEvaluate();
        // With no evaluation object, the rating bar keeps its layout value, the score turns gray
        // and the evaluate row never gets a click listener.
        if (evaluateModel == null) {
            mIvEvaluateArrow.setVisibility(View.GONE);
            mTvScore.setTextColor(ResourceUtils.getColor(R.color.gray_CCCCCC));
            mTvScore.setText(ResourceUtils.getString(R.string.designer_info_no_evaluate));
        } else {
            mRatingBar.setRating((float) evaluateModel.getScore());
            // A zero count still shows the rating but hides the arrow and leaves the row
            // unclickable. A count of 12 formats 12 into the score text and makes the row open the
            // assessment page.
            if (evaluateModel.getCount() == 0) {
                mIvEvaluateArrow.setVisibility(View.GONE);
            } else {
                mLayoutEvaluate.setOnClickListener(this);
            }
            mTvScore.setText(ResourceUtils.getString(R.string.designer_info_evaluate_text, evaluateModel.getCount()));
            mTvScore.setTextColor(ResourceUtils.getColor(R.color.yellow_FFAE00));
        }

        List<DesignerInfoCaseListModel> list = mDesignerInfoModel.getDesignerInfoCaseList();

        // A null or empty list falls to the empty-state branch, so the pager only ever holds at
        // least one case.
        if (list != null && !list.isEmpty()) {
            mLayoutEmpty.setVisibility(View.GONE);
            mRecyclerViewPager.setVisibility(View.VISIBLE);
            mTvIndex.setVisibility(View.VISIBLE);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            mRecyclerViewPager.setLayoutManager(layoutManager);

            DesignerInfoCaseAdapter adapter = new DesignerInfoCaseAdapter(list);
            mRecyclerViewPager.setAdapter(adapter);
            // Added after setAdapter, which OnPageChanged relies on when it reads the item count.
            mRecyclerViewPager.addOnPageChangedListener(this);
            adapter.setListener(this);
            mLayoutCase.setOnClickListener(this);
            // The index starts at the first page. Three cases, for example, give 1 and 3, and
            // OnPageChanged updates it on later swipes.
            mTvIndex.setText(ResourceUtils.getString(R.string.designer_case_index_hint, 1, list.size()));
        } else {
            // The case arrow is hidden and layout_case gets no click listener, so the case list
            // cannot be opened from here.
            mIvCaseArrow.setVisibility(View.GONE);
            mRecyclerViewPager.setVisibility(View.GONE);
            mLayoutEmpty.setVisibility(View.VISIBLE);
            mTvIndex.setVisibility(View.GONE);
        }
        mRecyclerViewPager.setFocusable(false);

        mTvName.setText(mDesignerInfoModel.getName());
        // The portrait is loaded asynchronously and only its blurred copy is drawn, into mIvBlur.
        // A failed load leaves the background as it was.
        ImageLoader.load(mDesignerInfoModel.getPortrait(), new ImageLoader.ImageLoadCallback() {
            @Override
            public void onBitmapFailed() {

            }

            @Override
            public void onBitmapLoaded(Bitmap bitmap) {
                BlurUtils.blur(bitmap, mIvBlur);
            }
        });
    }
}
