/*
 * Posts a ProgressEvent built with 2 through EventBusHelper each time DeepLinkHandler runs it.
 */
package com.selsavex.zxpt.user.manager.deeplink.action;

import com.selsavex.utils.EventBusHelper;
import com.selsavex.zxpt.user.model.business.eventbus.progress.ProgressEvent;

public class ConstructionLaunchAction implements DeepLinkAction {
    @Override
    public void execute() {
        EventBusHelper.post(new ProgressEvent(2));
    }
}
