/*
 * Shares web content to QQ by packing its title, description, URL and thumbnail path into a Bundle
 * at construction, then handing that Bundle to ShareUtils.shareToQQ. The name comes from string
 * resources through ShareManager's context, and the icon id comes from ShareResources.
 */
package com.selsavex.share.platform;

import android.os.Bundle;

import com.selsavex.share.ShareManager;
import com.selsavex.share.ShareResources;
import com.selsavex.share.content.ShareContent;
import com.selsavex.share.content.WebContent;
import com.selsavex.share.util.ShareUtils;

public class QQShare extends SharePlatform {

    private Bundle params;

    public QQShare(ShareContent shareContent) {
        super(shareContent);
        // Only WebContent builds params. For any other content params stays null, and share passes
        // null on.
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
        // 隐藏分享到QQ空间的选项
        params.putInt("cflag", 2);
    }

    @Override
    public void share() {
        // 调用QQ分享
        ShareUtils.shareToQQ(params);
    }

    @Override
    public String getPlatformName() {
        return ShareManager.getInstance().getContext().getResources().getString(ShareResources.StringRes.platform_qq);
    }

    @Override
    public int getIconRes() {
        return ShareResources.DimenRes.ic_qq;
    }

}
