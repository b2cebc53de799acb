package com.selsavex.share.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;

import com.selsavex.share.ShareManager;
import com.selsavex.share.ShareResources;
import com.selsavex.share.content.MusicContent;
import com.selsavex.share.content.ShareContent;
import com.selsavex.share.content.TextContent;
import com.selsavex.share.content.VideoContent;
import com.selsavex.share.content.WebContent;

import java.io.ByteArrayOutputStream;
import java.io.File;

/**
 * 分享工具：把分享内容交给各平台的应用
 */
public class ShareUtils {

    public static final String PACKAGE_WECHAT = "com.tencent.mm";
    public static final String PACKAGE_QQ = "com.tencent.mobileqq";
    public static final String PACKAGE_WEIBO = "com.sina.weibo";

    /**
     * Hands the parameter bundle built by QQShare/QZoneShare (cflag 1 = QZone) to the QQ app. The
     * title, summary and target url also go in as the standard send extras. A null bundle (content
     * QQ cannot share) or a missing QQ app is reported as failed.
     */
    public static void shareToQQ(Bundle params) {
        Context context = ShareManager.getInstance().getContext();
        boolean qzone = params != null && params.getInt("cflag") == 1;
        String platformName = context.getString(qzone ? ShareResources.StringRes.platform_qzone
                : ShareResources.StringRes.platform_qq);
        if (params == null) {
            ShareManager.getInstance().notifyResult(platformName, false);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtras(params);
        intent.putExtra(Intent.EXTRA_SUBJECT, params.getString("title"));
        intent.putExtra(Intent.EXTRA_TEXT, joinText(params.getString("summary"), params.getString("targetUrl")));
        startPlatformApp(PACKAGE_QQ, intent, platformName);
    }

    /**
     * Hands the content's text (title, description and link) to the Weibo app. Content without
     * text, such as an image, is reported as failed.
     */
    public static void shareToWeibo(ShareContent content) {
        Context context = ShareManager.getInstance().getContext();
        String platformName = context.getString(ShareResources.StringRes.platform_sina_micro_blog);
        String text = null;
        if (content instanceof TextContent) {
            text = ((TextContent) content).getText();
        } else if (content instanceof WebContent) {
            WebContent web = (WebContent) content;
            text = joinText(web.getTitle(), web.getDesc(), web.getUrl());
        } else if (content instanceof VideoContent) {
            VideoContent video = (VideoContent) content;
            text = joinText(video.getTitle(), video.getDesc(), video.getUrl());
        } else if (content instanceof MusicContent) {
            MusicContent music = (MusicContent) content;
            text = joinText(music.getTitle(), music.getDesc(), music.getUrl());
        }
        if (TextUtils.isEmpty(text)) {
            ShareManager.getInstance().notifyResult(platformName, false);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        startPlatformApp(PACKAGE_WEIBO, intent, platformName);
    }

    /**
     * True when the platform's app is installed; otherwise the listener hears a failure for
     * platformName.
     */
    public static boolean checkAppInstalled(String packageName, String platformName) {
        try {
            ShareManager.getInstance().getContext().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            ShareManager.getInstance().notifyResult(platformName, false);
            return false;
        }
    }

    private static void startPlatformApp(String packageName, Intent intent, String platformName) {
        if (!checkAppInstalled(packageName, platformName)) {
            return;
        }
        intent.setPackage(packageName);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            ShareManager.getInstance().getContext().startActivity(intent);
            ShareManager.getInstance().notifyResult(platformName, true);
        } catch (ActivityNotFoundException e) {
            ShareManager.getInstance().notifyResult(platformName, false);
        }
    }

    private static String joinText(String... parts) {
        StringBuilder text = new StringBuilder();
        for (String part : parts) {
            if (!TextUtils.isEmpty(part)) {
                if (text.length() > 0) {
                    text.append(' ');
                }
                text.append(part);
            }
        }
        return text.toString();
    }

    /**
     * A content's thumbnail: a positive resource id wins over the file path (ShareManager's
     * context must be set to read a resource).
     */
    public static Bitmap loadBitmap(int resId, String filePath) {
        if (resId > 0) {
            return BitmapFactory.decodeResource(ShareManager.getInstance().getContext().getResources(), resId);
        } else if (!TextUtils.isEmpty(filePath) && new File(filePath).exists()) {
            return BitmapFactory.decodeFile(filePath);
        }
        return null;
    }

    /**
     * JPEG bytes of the bitmap (quality 85, as WeChat wants small thumbnails).
     */
    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 85, output);
        if (needRecycle) {
            bmp.recycle();
        }
        return output.toByteArray();
    }
}
