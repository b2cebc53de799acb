/*
 * View contract for rating a handled complaint: EvaluationPresenter binds the tag list and
 * ranking, redraws tag selection after toggles, and closes the page on success.
 */
package com.selsavex.zxpt.user.mvp.complain;

import com.selsavex.zxpt.user.model.business.state.ItemState;
import com.selsavex.zxpt.user.presenter.BaseView;

import java.util.List;

public class EvaluationContract {
    public interface EvaluationView extends BaseView {

        void bindTagView(List<ItemState> list);

        void finishPage();

        void bindRankingView(int ranking);

        void refreshTagSelectedView();
    }
}
