/*
 * Collects the settings for one share through chained setters. show then either opens a platform
 * chooser dialog or shares straight to the first platform added. The listener is set on the
 * ShareManager singleton, which replaces any listener set before.
 */
package com.selsavex.share.builder;

import android.support.v4.app.FragmentActivity;

import com.selsavex.share.ShareListener;
import com.selsavex.share.ShareManager;
import com.selsavex.share.platform.SharePlatform;
import com.selsavex.share.ui.dialog.SharePlatformDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 组装一次分享：平台列表、标题、回调，show时弹出平台选择框（或直接分享到第一个平台）
 */
public class ShareBuilder {

    private static final String DIALOG_TAG = "SharePlatformDialog";

    private CharSequence title;
    private boolean showProgress;
    /**
     * False by default, so show skips the chooser unless setDialog(true) is called.
     */
    private boolean dialog;
    private ShareListener listener;
    private List<SharePlatform> platforms = new ArrayList<>();

    public ShareBuilder setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    /**
     * Kept for callers; sharing hands over at once, so no progress is shown.
     */
    public ShareBuilder setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
        return this;
    }

    public ShareBuilder addPlatform(SharePlatform platform) {
        platforms.add(platform);
        return this;
    }

    public ShareBuilder setDialog(boolean dialog) {
        this.dialog = dialog;
        return this;
    }

    public ShareBuilder setListener(ShareListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Returns the same builder; nothing is copied or checked.
     */
    public ShareBuilder build() {
        return this;
    }

    /**
     * Registers the listener with ShareManager, then shows the chooser (the chosen platform
     * shares itself) or, without a dialog, shares to the first platform.
     */
    public void show(FragmentActivity activity) {
        // Set first, even when no platform ends up shared.
        ShareManager.getInstance().setListener(listener);
        if (dialog) {
            SharePlatformDialog platformDialog = SharePlatformDialog.newInstance();
            platformDialog.setTitle(title);
            platformDialog.setItems(platforms);
            platformDialog.setButtonTextShown(true);
            platformDialog.show(activity.getSupportFragmentManager(), DIALOG_TAG);
        } else if (!platforms.isEmpty()) {
            platforms.get(0).share();
        }
    }
}
