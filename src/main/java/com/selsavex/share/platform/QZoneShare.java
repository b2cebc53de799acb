/*
 * Shares web content along the same path as QQShare, building an identical Bundle except for the
 * cflag value. Both platforms reach ShareUtils.shareToQQ and differ only in that flag, their name
 * and their icon.
 */
package com.selsavex.share.platform;

import android.os.Bundle;

import com.selsavex.share.ShareManager;
import com.selsavex.share.ShareResources;
import com.selsavex.share.content.ShareContent;
import com.selsavex.share.content.WebContent;
import com.selsavex.share.util.ShareUtils;

public class QZoneShare extends SharePlatform {

    private Bundle params;

    public QZoneShare(ShareContent shareContent) {
        super(shareContent);
        // Params is built only for WebContent. Otherwise it stays null, and share hands null to
        // shareToQQ.
        if (shareContent instanceof WebContent) {
            buildParams((WebContent) shareContent);
        }
    }

    private void buildParams(WebContent content) {
        params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", content.getTitle());
        params.putString("summary", content.getDesc());
        params.putString("targetUrl", content.getUrl());
        params.putString("imageUrl",
                content.getThumbFilePath());
        // 直接打开QQ空间分享
        params.putInt("cflag", 1);
    }

    @Override
    public void share() {
        // 调用QQ分享
        ShareUtils.shareToQQ(params);
    }

    @Override
    public String getPlatformName() {
        // Resolving the name needs ShareManager to hold a context before this is called.
        return ShareManager.getInstance().getContext().getResources().getString(ShareResources.StringRes.platform_qzone);
    }

    @Override
    public int getIconRes() {
        return ShareResources.DimenRes.ic_qzone;
    }

}
