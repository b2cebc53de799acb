/*
 * Forwards ranking, comment and labels unchanged to the view and keeps no state; getView() is not
 * null-checked, so each call needs an attached view.
 */
package com.selsavex.zxpt.user.mvp.complain;

import com.selsavex.zxpt.user.presenter.BasePresenter;

import java.util.List;

public class LabelPresenter extends BasePresenter<LabelContract.LabelView> {

    public void showRanking(int ranking) {
        getView().bindRakingView(ranking);
    }

    public void showComment(String comment) {
        getView().bindCommentView(comment);
    }

    public void showLabels(List<String> labels) {
        getView().bindLabelListView(labels);
    }
}
