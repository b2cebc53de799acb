/*
 * Event with no fields; DismissReceiver turns each posting into one onDismiss call.
 */
package com.selsavex.zxpt.user.model.business.eventbus.dismiss;

public class DismissEvent {
}
