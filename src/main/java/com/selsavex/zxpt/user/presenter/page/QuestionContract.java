/*
 * View for the question page, with list, empty and list-change states, plus a presenter contract
 * that is a PageLoader.
 */
package com.selsavex.zxpt.user.presenter.page;

import com.selsavex.zxpt.user.presenter.BaseView;
import com.selsavex.zxpt.user.mvp.list.loader.PageLoader;

public interface QuestionContract {
    interface QuestionView extends BaseView {

        void showQuestionList();

        void showQuestionEmpty();

        void changeListView();
    }

    interface QuestionPresenterContract extends PageLoader {

    }
}
