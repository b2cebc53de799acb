/*
 * Decodes images from files or Base64 with power-of-two subsampling, shrinks them until a JPEG
 * encoding fits a byte limit, and writes them to disk. compressToSize measures size with the same
 * quality that save writes with, and save creates missing parent directories through FileUtils.
 */
package com.selsavex.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片解码、压缩与保存
 */
public final class BitmapUtils {

    /**
     * Quality shared by jpegSize and save, so the size check matches what save produces for JPEG.
     */
    private static final int QUALITY = 90;

    private BitmapUtils() {
    }

    /**
     * 非空且未回收
     */
    public static boolean isAvailable(Bitmap bitmap) {
        return bitmap != null && !bitmap.isRecycled();
    }

    /**
     * 按不超过maxWidth x maxHeight的2的幂采样解码
     */
    public static Bitmap decodeSampledBitmap(String path, int maxWidth, int maxHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        if (maxWidth > 0 && maxHeight > 0) {
            // Doubles the sample while both halved sides still reach the limit. For example,
            // 4000x3000 with a 1000x750 limit gives 2, then 4 (1000x750), and stops before 8. The
            // result therefore never drops below the limit on both sides, and a zero or negative
            // limit keeps full size.
            while (options.outWidth / (sample * 2) >= maxWidth && options.outHeight / (sample * 2) >= maxHeight) {
                sample *= 2;
            }
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * 逐步缩小尺寸，直到以JPEG保存（同save的质量）不超过maxBytes
     */
    public static Bitmap compressToSize(Bitmap bitmap, int maxBytes) {
        Bitmap result = bitmap;
        // Each pass re-encodes and scales both sides to 4/5, e.g. 1000x800 to 800x640. It stops
        // once a side reaches 1 even if still over maxBytes, and returns the input itself when it
        // already fits.
        while (jpegSize(result) > maxBytes && result.getWidth() > 1 && result.getHeight() > 1) {
            result = Bitmap.createScaledBitmap(result, Math.max(1, result.getWidth() * 4 / 5),
                    Math.max(1, result.getHeight() * 4 / 5), true);
        }
        return result;
    }

    private static int jpegSize(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
        return out.size();
    }

    /**
     * Base64（不含data:前缀）转图片；无效时返回null
     */
    public static Bitmap toBitmap(String base64) {
        if (base64 == null) {
            return null;
        }
        try {
            // Bad Base64 throws IllegalArgumentException and bytes that are not an image decode to
            // null; both end as null.
            byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * 保存到文件（父目录不存在时创建）
     */
    public static boolean save(Bitmap bitmap, File file, Bitmap.CompressFormat format) {
        if (!isAvailable(bitmap) || file == null) {
            return false;
        }
        // If the directory cannot be made, opening the stream throws and the method returns false.
        FileUtils.createDirectory(file.getParentFile());
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            return bitmap.compress(format, QUALITY, out);
        } catch (IOException e) {
            LogUtils.logError(e);
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                    // closing failed: nothing left to do
                }
            }
        }
    }
}
