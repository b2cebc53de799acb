/*
 * Collects a complaint evaluation and submits it. initTagView builds three unchecked tags from
 * string resources, toggleTag flips a tag's flag, and setRankingScore stores the rating. submit
 * sends complainId, the score, the text and the checked tag texts. A code-85 success posts a
 * LoginEvent and finishes the page.
 */
package com.selsavex.zxpt.user.mvp.complain;

import com.selsavex.utils.EventBusHelper;
import com.selsavex.utils.ResourceUtils;
import com.selsavex.utils.ToastUtils;
import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.intent.RequestIntents;
import com.selsavex.zxpt.user.api.request.ApiResponse;
import com.selsavex.zxpt.user.model.business.eventbus.login.LoginEvent;
import com.selsavex.zxpt.user.model.business.state.ItemState;
import com.selsavex.zxpt.user.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class EvaluationPresenter extends BasePresenter<EvaluationContract.EvaluationView> {

    private List<ItemState> tags = new ArrayList<>();
    private int complainId;
    private int rankingScore;

    public void initRankingView() {
        // Shows 0, matching rankingScore's default, so submitting before the user rates shows the
        // toast.
        getView().bindRankingView(0);
    }

    public void reset() {
    }

    public void setComplainId(int complainId) {
        this.complainId = complainId;
    }

    @Override
    public void onRequestSuccess(ApiResponse r, Object ret) {
        super.onRequestSuccess(r, ret);
        if (r.getRequestCode() == 85) {
            EventBusHelper.post(new LoginEvent());
            if (getView() != null) {
                getView().finishPage();
            }
        }
    }

    private ItemState createTag(int resId, boolean isChecked) {
        ItemState itemState = new ItemState();
        itemState.setText(ResourceUtils.getString(resId));
        itemState.setFlag(isChecked);
        return itemState;
    }

    public void toggleTag(ItemState itemState) {
        itemState.setFlag(!itemState.isFlag());
        getView().refreshTagSelectedView();
    }

    public void submit(String txt) {
        // Zero or negative scores are refused: with score 0 only the toast appears, with score 3
        // the request goes out. complainId is 0 if setComplainId was never called.
        if (rankingScore <= 0) {
            ToastUtils.show(R.string.toast_complaint_evaluation_raking);
        } else {
            handleIntent(RequestIntents.forComplaintEvaluation(complainId, rankingScore, txt, selectedTagNames()));
        }
    }

    private List<String> selectedTagNames() {
        List<String> tagNames = new ArrayList<>();
        // Keeps list order: with the first and third tags checked, the result holds those two
        // texts in that order.
        for (ItemState tag : tags) {
            if (tag.isFlag()) {
                tagNames.add(tag.getText());
            }
        }
        return tagNames;
    }

    public void initTagView() {
        // Each call appends to the same list, so a second call leaves six tags bound.
        tags.add(createTag(R.string.complaint_evaluation_tag_quite_satisfied, false));
        tags.add(createTag(R.string.complaint_evaluation_tag_basic_satisfied, false));
        tags.add(createTag(R.string.complaint_evaluation_tag_no_satisfied, false));
        getView().bindTagView(tags);
    }

    public void setRankingScore(int rankingScore) {
        this.rankingScore = rankingScore;
    }
}
