/*
 * Event with no fields; LoginReceiver turns each posting into one onLogin call.
 */
package com.selsavex.zxpt.user.model.business.eventbus.login;

public class LoginEvent {
}
