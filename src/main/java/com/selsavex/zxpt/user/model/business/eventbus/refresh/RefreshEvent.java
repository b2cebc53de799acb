/*
 * Event with no fields; RefreshReceiver turns each posting into one onRefresh call.
 */
package com.selsavex.zxpt.user.model.business.eventbus.refresh;

public class RefreshEvent {
}
