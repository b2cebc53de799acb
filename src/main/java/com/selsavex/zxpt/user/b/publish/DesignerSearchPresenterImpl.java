/*
 * Handles the designer search screen. Registering event receivers sends the house assistant
 * contact request, and its success under request code 37 dismisses open dialogs and shows the
 * search-by-designer dialog. searchDesigners sends a separate search request built from its four
 * fields. Unregistering releases nothing and reports true.
 */
package com.selsavex.zxpt.user.b.publish;

import com.selsavex.utils.EventBusHelper;
import com.selsavex.zxpt.user.api.request.ApiResponse;
import com.selsavex.zxpt.user.intent.RequestIntents;
import com.selsavex.zxpt.user.model.business.eventbus.dismiss.DismissEvent;
import com.selsavex.zxpt.user.presenter.BasePresenter;

public class DesignerSearchPresenterImpl extends BasePresenter<DesignerSearchContract.DesignerSearchView> implements DesignerSearchContract.DesignerSearchPresenter {
    @Override
    public void registerEventReceivers() {
        this.handleIntent(RequestIntents.forHouseAssistantContact());
    }

    @Override
    public boolean unregisterEventReceivers() {
        return true;
    }

    @Override
    public void onRequestSuccess(ApiResponse response, Object realData) {
        super.onRequestSuccess(response, realData);
        // Only code 37 is acted on. The DismissEvent goes out on the event bus before the view is
        // asked for the dialog, and the view is null-checked because the response may land after
        // detach.
        if (response.getRequestCode() == 37) {
            EventBusHelper.post(new DismissEvent());
            if (getView() != null) {
                getView().showSearchHouseByDesignerDialog();
            }
        }
    }

    // 设计师搜索
    public void searchDesigners(String keyword, String phone, String community, String area) {
        handleIntent(RequestIntents.forDesignerSearch(keyword, phone, community, area));
    }
}
