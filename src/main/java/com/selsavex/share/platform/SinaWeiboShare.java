/*
 * Shares any content to Weibo by passing it unchanged to ShareUtils.shareToWeibo, with no type
 * check here. Its name is read from string resources through ShareManager's context, and its icon
 * id comes from ShareResources.
 */
package com.selsavex.share.platform;

import com.selsavex.share.ShareResources;
import com.selsavex.share.content.ShareContent;
import com.selsavex.share.util.ShareUtils;
import com.selsavex.share.ShareManager;

public class SinaWeiboShare extends SharePlatform {
    public SinaWeiboShare(ShareContent content){
        super(content);
    }

    @Override
    public void share() {
        ShareUtils.shareToWeibo(content);
    }

    @Override
    public String getPlatformName() {
        return ShareManager.getInstance().getContext().getResources().getString(ShareResources.StringRes.platform_sina_micro_blog);
    }

    @Override
    public int getIconRes() {
        return ShareResources.DimenRes.ic_sina_microblog;
    }
}
