/*
 * Starts the photo picker and the photo pager from the application Context held by ContextHolder,
 * so callers need no Activity of their own; that Context must be set before either method is
 * called.
 */
package com.selsavex.view;

import android.content.Context;
import android.content.Intent;

import com.selsavex.view.activity.PhotoPickerActivity;

import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.PhotoPagerActivity;

/**
 * 照片启动器
 */
public final class PhotoLauncher {

    /**
     * 启动图片选择
     */
    public static void launchPicker(int maxCount) {
        Context context = ContextHolder.getInstance().getContext();
        Intent intent = PhotoPickerActivity.createIntent(context, maxCount);
        // A non-Activity Context can start an Activity only with FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 预览图片
     */
    public static void previewPhotos(int position, List<String> photos) {
        Context context = ContextHolder.getInstance().getContext();
        Intent intent = new Intent(context, PhotoPagerActivity.class);
        intent.putExtra("current_item", position);
        // The cast requires the caller's list to be an ArrayList instance.
        intent.putExtra("photos", (ArrayList<String>) photos);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
