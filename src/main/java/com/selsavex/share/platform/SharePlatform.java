/*
 * Base class for a share target that keeps the content passed in. Each subclass supplies share,
 * and the concrete subclasses also override the name and icon getters.
 */
package com.selsavex.share.platform;

import com.selsavex.share.content.ShareContent;

/**
 * 分享平台基类
 */

public abstract class SharePlatform {

    private String platformName;
    private int iconRes;
    protected ShareContent content;

    public SharePlatform(ShareContent content){
        this.content = content;
    }

    /**
     * 分享的逻辑
     */

    public abstract void share();

    public String getPlatformName() {
        return platformName;
    }

    public int getIconRes() {
        return iconRes;
    }
}
