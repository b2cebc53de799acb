/*
 * Callbacks for the outcome of a share, each given a ShareExtra naming the platform.
 */
package com.selsavex.share;

import com.selsavex.share.extra.ShareExtra;

/**
 * 分享结果回调，ShareExtra的value是平台名称
 */
public interface ShareListener {

    void onShareCancel(ShareExtra shareExtra);

    void onShareFailed(ShareExtra shareExtra);

    void onShareSuccess(ShareExtra shareExtra);
}
