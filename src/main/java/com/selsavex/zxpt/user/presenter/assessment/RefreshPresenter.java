/*
 * Loads one of two assessment lists and refreshes the view when a refresh event arrives. start
 * registers its own RefreshReceiver, with this presenter as listener, after the base setup, and
 * stop unregisters it after the base teardown. onRefresh refreshes the view only while one is
 * attached.
 */
package com.selsavex.zxpt.user.presenter.assessment;

import com.selsavex.utils.EventBusHelper;
import com.selsavex.zxpt.user.intent.RequestIntents;
import com.selsavex.zxpt.user.model.business.eventbus.receiver.refresh.RefreshReceiver;
import com.selsavex.zxpt.user.navigation.ActivityNavigator;
import com.selsavex.zxpt.user.presenter.BasePresenter;

public class RefreshPresenter extends BasePresenter<RefreshContract.RefreshView> implements RefreshContract.Presenter, RefreshReceiver.RefreshListener{

    private RefreshReceiver eventReceiver;
    private int type;

    @Override
    public void registerEventReceivers() {
        // Type 1 requests the done list and 0 the pending list; the field starts at 0, so without
        // setType the pending list loads, and any other value sends nothing.
        if(type == 1){
            handleIntent(RequestIntents.forDoneAssessments());
        }else if(type == 0){
            handleIntent(RequestIntents.forPendingAssessments());
        }
    }

    public void setType(int type){
        this.type = type;
    }

    public void updateItem(int id){
        ActivityNavigator.getInstance().openAssessmentDetail(getContext(), id);
    }

    @Override
    public boolean unregisterEventReceivers() {
        return true;
    }


    @Override
    public void onRefresh() {
        if(!isViewDetached())
        getView().refresh();
    }

    @Override
    public void start() {
        super.start();
        eventReceiver = new RefreshReceiver();
        eventReceiver.setListener(this);
        EventBusHelper.register(eventReceiver);
    }

    @Override
    public void stop() {
        super.stop();
        EventBusHelper.unregister(eventReceiver);
    }
}
