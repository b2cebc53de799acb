// Stand-in for PhotoPicker (me.iwf.photopicker): PhotoPickerIntent starts the picker activity with the number of photos
// that may be chosen and whether the camera is offered. The chosen paths come back under
// PhotoPickerActivity.KEY_SELECTED_PHOTOS.
package me.iwf.photopicker.utils;

import android.content.Context;
import android.content.Intent;

import me.iwf.photopicker.PhotoPickerActivity;

public class PhotoPickerIntent extends Intent {

    public PhotoPickerIntent(Context context) {
        super(context, PhotoPickerActivity.class);
    }

    public void setPhotoCount(int photoCount) {
        putExtra(PhotoPickerActivity.EXTRA_MAX_COUNT, photoCount);
    }

    public void setShowCamera(boolean showCamera) {
        putExtra(PhotoPickerActivity.EXTRA_SHOW_CAMERA, showCamera);
    }
}
