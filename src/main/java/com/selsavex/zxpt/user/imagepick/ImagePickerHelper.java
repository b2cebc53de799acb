/*
 * Launches the photo picker for an Activity after permission checks and turns the results the
 * Activity forwards into path lists for a PickerListener. Request codes link each launch to its
 * result. 1005 (one photo) sends the chosen photo on to a crop screen under 1002, whose result
 * arrives as a single path. 1006 (up to a given count) delivers the selection directly. The host
 * must forward both onActivityResult and onRequestPermissionsResult for this to work.
 */
package com.selsavex.zxpt.user.imagepick;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.selsavex.utils.ResourceUtils;
import com.selsavex.utils.ToastUtils;
import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.navigation.ActivityNavigator;
import com.selsavex.zxpt.user.navigation.PermissionHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 控制多图选择
 * <p/>
 * [ 调用 ]
 * <p/>
 * ImagePickerHelper pickerHelper = new ImagePickerHelper(activity);
 * <p/>
 * pickerHelper.setListener(new ImagePickerHelper.PickerListener() {
 *
 * @Override public void onPhotosSelected(List<String> paths) {
 * }
 * });
 * <p/>
 * <p/>
 * [ 转发回调 ]
 * <p/>
 * @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
 * super.onActivityResult(requestCode, resultCode, data);
 * <p/>
 * pickerHelper.onActivityResult(requestCode, resultCode, data);
 * }
 */
public class ImagePickerHelper {

    private Activity activity;
    private PickerListener listener;

    public ImagePickerHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * Without camera permission the picker is not opened in this call. Depending on
     * PermissionHelper.checkCameraPermission, either a request under code 1000 is made or a toast
     * asks the user to enable it. With camera permission, the picker opens only if the storage
     * check passes.
     */
    private void openCameraWithCheck(int requestCode, int maxCount) {
        if (! PermissionHelper.hasCameraPermission(activity)) {

            if (PermissionHelper.checkCameraPermission(activity)) {
                PermissionHelper.requestCameraPermission(activity, 1000);
            } else {
                ToastUtils.show(R.string.toast_permission_pls_open);
            }
        } else {
            if (PermissionHelper.checkStoragePermission(activity)) {
                ActivityNavigator.getInstance().openPhotoPicker(activity, maxCount, requestCode);
            }
        }
    }

    /**
     * The crop result carries one path in an extra. It is wrapped in a one-element list so
     * listeners always receive a list.
     */
    private void handleSingleResult(Intent data) {
        String path = data.getStringExtra("intent.extra.FILE_PATH");

        if (listener != null) {
            List<String> paths = new ArrayList<>();
            paths.add(path);
            listener.onPhotosSelected(paths);
        }
    }

    private void handleEditResult(Intent data) {
        if (data != null) {
            ArrayList<String> selectedPics = data.getStringArrayListExtra("SELECTED_PHOTOS");
            if (selectedPics != null && selectedPics.size() > 0) {
                // Only the first selected photo is cropped. The crop screen's result returns under
                // 1002 to handleSingleResult.
                ActivityNavigator.getInstance().openCropPic(activity, ResourceUtils.getString(R.string.toolbar_edit_icon),
                        selectedPics.get(0), true, 1002);
            }
        }
    }

    private void handleMultiResult(Intent data) {
        if (data != null) {
            ArrayList<String> selectedPics = data.getStringArrayListExtra("SELECTED_PHOTOS");
            // A missing or empty selection does not reach the listener.
            if (selectedPics != null && selectedPics.size() > 0) {

                if (listener != null) {
                    listener.onPhotosSelected(selectedPics);
                }
            }
        }
    }

    public void openAlbum() {
        openCameraWithCheck(1005, 1);
    }

    public void openAlbumWithLimit(int maxCount) {
        openCameraWithCheck(1006, maxCount);
    }

    /**
     * Cancelled or failed results and unknown request codes are ignored.
     */
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1002:
                    // 裁减头像之后
                    handleSingleResult(data);
                    break;

                case 1005:
                    handleEditResult(data);
                    break;

                case 1006:
                    // 选择多张图片
                    handleMultiResult(data);
                    break;
            }
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // A grant under 1000 only shows a toast and does not reopen the picker, so the user has to
        // start the pick again. Denials are ignored.
        if (grantResults != null && grantResults.length > 0) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                // Permission was granted
                switch (requestCode) {

                    case 1000:
                        ToastUtils.show(R.string.toast_permission_camera_open);
                        break;
                }
            }
        }
    }

    public void setListener(PickerListener listener) {
        // Without a listener, picked paths are dropped silently.
        this.listener = listener;
    }

    public interface PickerListener {
        void onPhotosSelected(List<String> paths);
    }
}
