/*
 * Filters RequestWhenEvent posts by request code and routes each one to one of two listener
 * callbacks. onEvent drops null events, events without a request, and requests whose code is not
 * in the list given to setCodes. A when value of 1 then goes to onPrimary, and any other value
 * goes to onSecondary.
 */
package com.selsavex.zxpt.user.model.business.eventbus.receiver.result;

import com.selsavex.zxpt.user.model.business.eventbus.result.RequestWhenEvent;
import com.selsavex.zxpt.user.model.business.eventbus.receiver.EventReceiver;
import com.selsavex.zxpt.user.api.request.ApiResponse;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ResultDispatcher implements EventReceiver {
    private DispatchListener listener;
    /**
     * Set with setCodes before events are posted, because onEvent calls contains on it for every
     * event that has a request.
     */
    private List<Integer> codes;

    /**
     * Declared final, so subclasses can override notifySecondary but not notifyPrimary; both
     * return quietly when no listener is set.
     */
    protected final void notifyPrimary(ApiResponse request) {
        if (listener != null) {
            listener.onPrimary(request);
        }
    }

    protected void notifySecondary(ApiResponse request) {
        if (listener != null) {
            listener.onSecondary(request);
        }
    }

    public void setListener(DispatchListener listener) {
        this.listener = listener;
    }

    public void setCodes(List<Integer> codes) {
        this.codes = codes;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RequestWhenEvent event) {
        if (event == null) {
            return;
        }
        if (event.getRequest() == null) {
            return;
        }
        if (!codes.contains(event.getRequest().getRequestCode())) {
            return;
        }
        // Example: a when of 1 calls onPrimary, while a when of 0, 2 or -1 falls to default and
        // calls onSecondary.
        switch (event.getWhen()) {
            case 1:
                notifyPrimary(event.getRequest());
                break;
            default:
                notifySecondary(event.getRequest());
                break;
        }
    }

    public interface DispatchListener {
        void onPrimary(ApiResponse request);

        void onSecondary(ApiResponse request);
    }
}
