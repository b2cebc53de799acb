/*
 * Handles calling a customer. Registering receivers looks up call data for the stored customer
 * phone, and the code 42 response either shows a dialog with the caller display number or dials
 * the customer directly. submitCall is a separate request that sends the stored caller number.
 */
package com.selsavex.zxpt.user.presenter.designer;

import com.selsavex.zxpt.user.intent.RequestIntents;
import com.selsavex.zxpt.user.api.request.ApiResponse;
import com.selsavex.zxpt.user.model.json.designer.DYCallModel;
import com.selsavex.zxpt.user.presenter.BasePresenter;

public class DesignerCallPresenter extends BasePresenter<DesignerCallContracts.DesignerCallView> implements DesignerCallContracts.DesignerCallPresenterContract {

    private String customerPhone;
    private String callerNumber;

    @Override
    public void registerEventReceivers() {
        handleIntent(RequestIntents.forDesignerId(customerPhone));
    }

    @Override
    public void onRequestSuccess(ApiResponse response, Object data) {
        super.onRequestSuccess(response, data);
        // 42: call number lookup
        if (response.getRequestCode() == 42) {
            DYCallModel dyCall = (DYCallModel) data;
            // When isOpen is true, the view shows the caller display number in a dialog; otherwise
            // it dials the customer phone returned by the server.
            if (dyCall.isOpen()) {
                getView().showDialog(dyCall.getCallerShowNum());
            } else {
                getView().callPhone(dyCall.getCustomerPhone());
            }
        }
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    public void setCallerNumber(String callerNumber) {
        this.callerNumber = callerNumber;
    }

    @Override
    public boolean unregisterEventReceivers() {
        return true;
    }

    public void submitCall() {
        // Sends callerNumber as last set, or null if setCallerNumber never ran.
        handleIntent(RequestIntents.forDesignerCall(this.callerNumber));
    }
}
