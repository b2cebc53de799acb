/*
 * Event with no fields; its type alone is the whole message.
 */
package com.selsavex.zxpt.user.model.business.eventbus.notify;

public class NotifyEvent {
}
