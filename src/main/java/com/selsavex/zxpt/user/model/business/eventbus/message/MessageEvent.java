/*
 * Event whose message string is set once in the constructor; there is no setter.
 */
package com.selsavex.zxpt.user.model.business.eventbus.message;

public class MessageEvent {
    private String message;

    public MessageEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
