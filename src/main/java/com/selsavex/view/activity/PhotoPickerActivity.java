/*
 * A title-less Activity that relays a photo selection. It opens the library picker with the
 * requested maximum count and reads the chosen paths from the picker's result. It broadcasts them
 * locally under ACTION_PHOTO_PICKER_SUCCESS with EXTRA_PHOTO_PICKER_RESULT, then finishes.
 * Receivers must register with LocalBroadcastManager to get the paths.
 */
package com.selsavex.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.Window;

import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.utils.PhotoPickerIntent;

/**
 * 照片选择Activity
 */
public class PhotoPickerActivity extends Activity {

    private static final String EXTRA_PHOTO_PICKER_COUNT = "intent.extra.PHOTO_PICKER_COUNT";

    public static final String ACTION_PHOTO_PICKER_SUCCESS = "intent.action.PHOTO_PICKER_SUCCESS";

    public static final String EXTRA_PHOTO_PICKER_RESULT = "intent.extra.PHOTO_PICKER_RESULT_DATA";

    /**
     * 创建Intent
     *
     * @param context  Context
     * @param maxCount 最大图片选择数量
     * @return Intent
     */
    public static Intent createIntent(Context context, int maxCount) {
        Intent intent = new Intent(context, PhotoPickerActivity.class);
        intent.putExtra(EXTRA_PHOTO_PICKER_COUNT, maxCount);
        return intent;
    }

    /**
     * 启动图片选择器
     *
     * @param maxCount 最大图片选择数量
     */
    private void startPicker(int maxCount) {
        PhotoPickerIntent intent = new PhotoPickerIntent(this);
        intent.setPhotoCount(maxCount);
        intent.setShowCamera(true);
        // Request code 1 is the value onActivityResult checks for.
        startActivityForResult(intent, 1);
    }

    /**
     * 广播选择结果
     *
     * @param paths 选择的图片路径
     */
    private void broadcastResult(List<String> paths) {
        Intent intent = new Intent(ACTION_PHOTO_PICKER_SUCCESS);
        intent.putStringArrayListExtra(EXTRA_PHOTO_PICKER_RESULT, (ArrayList<String>) paths);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1 && data != null) {
            // The picker returns its selection under the SELECTED_PHOTOS extra.
            List<String> paths = data.getStringArrayListExtra("SELECTED_PHOTOS");
            if (paths != null && paths.size() > 0) {
                broadcastResult(paths);
            }
        }
        // Finishes on every result, including cancel or an empty selection, so this Activity never
        // stays on screen.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Falls back to a single photo when the Intent carries no count.
        int maxCount = getIntent().getIntExtra(EXTRA_PHOTO_PICKER_COUNT, 1);
        // When the Activity is recreated the picker is already running, so it is not started a
        // second time.
        if (savedInstanceState == null) {
            startPicker(maxCount);
        }
    }
}
