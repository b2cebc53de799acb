/*
 * WeChat share to the session scene, differing from the moments variant only in its scene
 * constant, name string and icon. All message building and sending happens in WeChatBaseShare.
 */
package com.selsavex.share.platform;

import com.selsavex.share.ShareResources;
import com.selsavex.share.content.ShareContent;
import com.selsavex.share.ShareManager;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

public class WeChatShare extends WeChatBaseShare {

    public WeChatShare(ShareContent content) {
        super(content);
    }

    @Override
    public String getPlatformName() {
        return ShareManager.getInstance().getContext().getResources().getString(ShareResources.StringRes.platform_wechat_friend);
    }

    @Override
    public int getIconRes() {
        return ShareResources.DimenRes.ic_wechat_friend;
    }

    @Override
    protected int getScene() {
        // The base constructor reads this before any of this object's own fields are set.
        return SendMessageToWX.Req.WXSceneSession;
    }
}
