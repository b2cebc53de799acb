/*
 * Loads the labels for one label id when event receivers are registered. Responses are left
 * entirely to BasePresenter.
 */
package com.selsavex.zxpt.user.requirement;

import com.selsavex.zxpt.user.intent.RequestIntents;
import com.selsavex.zxpt.user.presenter.BasePresenter;
import com.selsavex.zxpt.user.presenter.BaseView;
import com.selsavex.zxpt.user.mvp.list.loader.PageLoader;

public class LabelTypePresenter extends BasePresenter<BaseView> implements PageLoader {

    /**
     * Must be set through setLabelId before registerEventReceivers runs, or 0 is queried.
     */
    private int labelId;

    @Override
    public void registerEventReceivers() {

        // 根据labelId, 拿到对应的标签接口
        handleIntent(RequestIntents.forLabelId(labelId));
    }

    @Override
    public boolean unregisterEventReceivers() {
        return true;
    }

    public void setLabelId(int labelId) {
        this.labelId = labelId;
    }
}
