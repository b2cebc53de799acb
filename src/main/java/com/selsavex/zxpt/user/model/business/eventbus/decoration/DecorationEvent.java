/*
 * Event with no fields; DecorationReceiver answers each posting by calling
 * onShowDecorationFragment.
 */
package com.selsavex.zxpt.user.model.business.eventbus.decoration;

public class DecorationEvent {
}
