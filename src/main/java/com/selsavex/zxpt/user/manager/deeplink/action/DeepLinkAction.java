/*
 * One deferred step that a recognised deep link runs through execute().
 */
package com.selsavex.zxpt.user.manager.deeplink.action;

public interface DeepLinkAction {
    void execute();
}
