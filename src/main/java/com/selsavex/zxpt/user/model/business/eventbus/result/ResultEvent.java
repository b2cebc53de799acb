/*
 * Result event carrying either a failure payload or a data object, plus an optional tag;
 * ResultReceiver treats any non-null payload as a failure. clear releases the data but leaves the
 * payload, tag and request in place.
 */
package com.selsavex.zxpt.user.model.business.eventbus.result;

import com.selsavex.zxpt.user.model.Clearable;
import com.selsavex.zxpt.user.api.failure.RequestFailure;

import java.util.List;

public class ResultEvent extends BaseResultEvent {
    private RequestFailure payload;
    private Object data;
    private String tag;

    public void setPayload(RequestFailure payload) {
        this.payload = payload;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    public Object getData() {
        return data;
    }

    /**
     * Clearable data is cleared directly. For a List, each Clearable element is cleared and then
     * the list itself is emptied, so any other holder of the same list sees it empty. Data of
     * other types, or null, is left untouched.
     */
    @Override
    public void clear() {
        if (getData() instanceof Clearable) {
            ((Clearable) getData()).clear();
        } else if (getData() instanceof List) {
            List<Object> list = (List<Object>) getData();
            for (Object e : list) {
                if (e instanceof Clearable) {
                    ((Clearable) e).clear();
                }
            }
            list.clear();
        }
    }

    public RequestFailure getPayload() {
        return payload;
    }
}
