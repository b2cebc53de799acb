package com.selsavex.zxpt.user.loader;

import android.app.Activity;
import android.support.v4.content.AsyncTaskLoader;

import com.selsavex.utils.BitmapUtils;
import com.selsavex.utils.DeviceUtil;

/**
 * Decodes the image file at the given path off the main thread, sampled down to the screen size.
 * Delivers the Bitmap, or null when it can't be decoded.
 */
public class LoadBitmapFileLoader extends AsyncTaskLoader<Object> {

    private final String mFilePath;

    public LoadBitmapFileLoader(Activity activity, String filePath) {
        super(activity);
        mFilePath = filePath;
    }

    @Override
    protected void onStartLoading() {
        forceLoad();
    }

    @Override
    public Object loadInBackground() {
        return BitmapUtils.decodeSampledBitmap(mFilePath, DeviceUtil.getScreenSize().x, DeviceUtil.getScreenSize().y);
    }
}
