package com.selsavex.zxpt.user.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.content.AsyncTaskLoader;

import com.selsavex.utils.BitmapUtils;

import java.io.File;

/**
 * Writes the bitmap given by setBitmap to the file given by setFilePath as JPEG, off the main
 * thread, when forceLoad is called. Delivers Boolean.TRUE on success.
 */
public class SaveImageFileLoader extends AsyncTaskLoader<Object> {

    private Bitmap mBitmap;
    private String mFilePath;

    public SaveImageFileLoader(Context context) {
        super(context);
    }

    public void setBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
    }

    public void setFilePath(String filePath) {
        mFilePath = filePath;
    }

    @Override
    public Object loadInBackground() {
        if (!BitmapUtils.isAvailable(mBitmap) || mFilePath == null) {
            return Boolean.FALSE;
        }
        File file = new File(mFilePath);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        return BitmapUtils.save(mBitmap, file, Bitmap.CompressFormat.JPEG);
    }
}
