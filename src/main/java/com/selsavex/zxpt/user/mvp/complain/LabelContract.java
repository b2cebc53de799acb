/*
 * View contract for a read-only evaluation summary: LabelPresenter passes it a ranking, a comment
 * and a list of label texts.
 */
package com.selsavex.zxpt.user.mvp.complain;

import com.selsavex.zxpt.user.presenter.BaseView;

import java.util.List;

public class LabelContract {
    public interface LabelView extends BaseView {
        void bindRakingView(int ranking);

        void bindCommentView(String comment);

        void bindLabelListView(List<String> list);
    }
}
