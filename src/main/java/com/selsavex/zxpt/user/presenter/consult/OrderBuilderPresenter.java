/*
 * Collects type, price and title through chained with-setters and sends them in one city/area
 * request when receivers are registered, so the setters must run before registration.
 */
package com.selsavex.zxpt.user.presenter.consult;

import com.selsavex.zxpt.user.intent.RequestIntents;
import com.selsavex.zxpt.user.presenter.BasePresenter;

public class OrderBuilderPresenter extends BasePresenter<ConsultMessageView> implements ConsultPresenterContract {

    private int type;
    private float price;
    private String title;

    public OrderBuilderPresenter withPrice(float price) {
        this.price = price;
        return this;
    }


    public OrderBuilderPresenter withType(int type) {
        this.type = type;
        return this;
    }

    public OrderBuilderPresenter withTitle(String title) {
        this.title = title;
        return this;
    }


    @Override
    public void registerEventReceivers() {
        // Values that were never set go out as 0, 0f and null.
        handleIntent(RequestIntents.forCityIdArea(type, price, title));
    }

    @Override
    public boolean unregisterEventReceivers() {
        return true;
    }
}
