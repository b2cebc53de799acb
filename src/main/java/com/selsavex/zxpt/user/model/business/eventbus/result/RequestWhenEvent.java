package com.selsavex.zxpt.user.model.business.eventbus.result;

/**
 * Result event with an int when value, which ResultDispatcher reads to pick onPrimary for 1 and
 * onSecondary for anything else.
 */
public class RequestWhenEvent extends BaseResultEvent {
    private int mWhen;

    public void setWhen(int when) {
        mWhen = when;
    }

    public int getWhen() {
        return mWhen;
    }

    @Override
    public void clear() {

    }

    @Override
    public String toString() {
        return "RequestWhenEvent{" +
                "mWhen=" + mWhen +
                '}';
    }
}
