/*
 * Shrinks picked images into JPEG copies in the app image directory before upload and hands the
 * resulting paths to a CompressListener. compress walks the paths in order. For each path,
 * getCachedPath reuses an existing copy named after the MD5 of the source path. Otherwise
 * compressToFile decodes a downsampled bitmap within orientation-dependent bounds, rotates it by
 * the degree FileUtils.readPictureDegree reports, shrinks it toward maxSizeKb and saves it under
 * that same name. Files that fail are left out of the result, so it can be shorter than the input.
 */
package com.selsavex.zxpt.user.imagepick;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.text.TextUtils;

import com.selsavex.utils.BitmapUtils;
import com.selsavex.utils.FileUtils;
import com.selsavex.utils.LogUtils;
import com.selsavex.utils.Md5Utils;
import com.selsavex.zxpt.user.exception.InitializationNotCompleteException;
import com.selsavex.zxpt.user.navigation.AppDirectories;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 上传之前，图片压缩
 **/
public class ImageFileCompressor {

    /**
     * Decode bounds in pixels. getMaxWidth and getMaxHeight swap them for sideways images, so the
     * limits fit the picture as it looks after rotation.
     */
    private int shortSide = 800;
    private int longSide = 1500;

    private int maxSizeKb;
    private CompressListener listener;

    public ImageFileCompressor(int maxSizeKb, CompressListener listener) {
        this.maxSizeKb = maxSizeKb;
        this.listener = listener;
    }

    /**
     * Degree 0 or 180 gives a width limit of 800 and any other degree gives 1500. With 90 the
     * bitmap is bounded by 1500 wide and 800 high, which turns into 800 by 1500 once rotated.
     */
    private int getMaxWidth(String path) {
        return FileUtils.readPictureDegree(path) != 0 && FileUtils.readPictureDegree(path) != 180 ? longSide : shortSide;
    }

    private int getMaxHeight(String path) {
        return FileUtils.readPictureDegree(path) != 90 && FileUtils.readPictureDegree(path) != 270 ? longSide : shortSide;
    }

    /**
     * Uses the same MD5-based name as compressToFile, so the two must stay in step. An empty
     * string means no copy exists yet.
     */
    private String getCachedPath(File srcFile) {
        String md5 = Md5Utils.md5(srcFile.getAbsolutePath());
        String fileName = AppDirectories.getImagePath(md5);
        return new File(fileName).exists() ? fileName : "";
    }

    private String compressToFile(File srcFile) {

        Bitmap srcBitmap = BitmapUtils.decodeSampledBitmap(srcFile.getAbsolutePath(), getMaxWidth(srcFile.getAbsolutePath()),
                getMaxHeight(srcFile.getAbsolutePath()));

        // An empty string tells compress to skip this file.
        if (! BitmapUtils.isAvailable(srcBitmap)) {
            return "";
        }

        int degree = FileUtils.readPictureDegree(srcFile.getAbsolutePath());
        Matrix matrix = new Matrix();
        matrix.postRotate((float) degree);

        srcBitmap = Bitmap.createBitmap(srcBitmap, 0, 0, srcBitmap.getWidth(), srcBitmap.getHeight(), matrix, true);
        if (srcBitmap != null) {
            LogUtils.log("compress src bitmap W:" + srcBitmap.getWidth() + " H:" + srcBitmap.getHeight());
        }

        String md5 = Md5Utils.md5(srcFile.getAbsolutePath());
        String fileName = AppDirectories.getImagePath(md5);
        File desFile = new File(fileName);

        // The limit is in bytes, e.g. maxSizeKb 200 gives 204800.
        if (BitmapUtils.save(BitmapUtils.compressToSize(srcBitmap, maxSizeKb * 1024), desFile, Bitmap.CompressFormat.JPEG)) {
            return fileName;
        } else {
            // 压缩图片失败
            return "";
        }
    }

    public void compress(List<String> paths) {

        if (paths != null && paths.size() > 0) {

            List<String> results = new ArrayList<>();

            for (String path : paths) {
                File file = new File(path);
                String desPath = getCachedPath(file);
                if (TextUtils.isEmpty(desPath)) {
                    desPath = compressToFile(file);
                    if (! TextUtils.isEmpty(desPath)) {
                        results.add(desPath);
                    }
                } else {
                    results.add(desPath);
                }
            }

            // Checked only after all files are processed, so the compression work is already done
            // when the exception is thrown.
            if (listener == null) {
                throw new InitializationNotCompleteException("ImageFileCompressor must set OnImageFileCompressListener");
            }
            listener.onCompressed(results);
        }
    }

    public interface CompressListener {
        void onCompressed(List<String> images);
    }
}
