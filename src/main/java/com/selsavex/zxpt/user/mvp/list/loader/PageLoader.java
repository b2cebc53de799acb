/*
 * Hook pair requestPage uses: registerEventReceivers runs only when unregisterEventReceivers
 * returns true.
 */
package com.selsavex.zxpt.user.mvp.list.loader;

public interface PageLoader {

    void registerEventReceivers();

    boolean unregisterEventReceivers();

}
