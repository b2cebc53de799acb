/*
 * Wraps PermissionUtils for the camera and external-storage-write permissions. Storage handling
 * combines the check and the request in one call, and its answer reflects only the state at call
 * time.
 */
package com.selsavex.zxpt.user.navigation;

import android.Manifest;
import android.app.Activity;

import com.selsavex.utils.PermissionUtils;
import com.selsavex.utils.ToastUtils;
import com.selsavex.zxpt.user.R;

/**
 * 对于权限的操作
 */
public final class PermissionHelper {

    /**
     * 申请相机权限。
     */
    public static void requestCameraPermission(Activity activity, int requestCode) {
        PermissionUtils.requestPermission(activity, Manifest.permission.CAMERA, requestCode);
    }

    /**
     * 判断相机权限
     */
    public static boolean hasCameraPermission(Activity context) {
        return PermissionUtils.hasPermission(context, Manifest.permission.CAMERA);
    }

    public static boolean checkCameraPermission(Activity cameraActivity) {
        return PermissionUtils.checkPermission(cameraActivity, Manifest.permission.CAMERA);
    }

    /**
     * 没有存储权限时，可申请则申请，否则提示用户手动开启
     */
    public static boolean checkStoragePermission(Activity activity) {
        // Returns true only when the permission is already granted. When a request is launched it
        // still returns false, and the user's choice arrives later through the activity's
        // permission callback with requestCode 1001.
        final boolean hasPermission = PermissionUtils.hasPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (!hasPermission) {
            boolean isAllowExternal = PermissionUtils.checkPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (isAllowExternal) {
                PermissionUtils.requestPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        1001);
            } else {
                ToastUtils.show(R.string.toast_permission_pls_open);
            }
        }
        return hasPermission;
    }
}
