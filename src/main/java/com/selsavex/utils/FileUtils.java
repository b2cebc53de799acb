/*
 * File helpers for storage state, directory creation, recursive deletion, cache paths and the EXIF
 * rotation of images. BitmapUtils.save relies on createDirectory for parent folders.
 */
package com.selsavex.utils;

import android.content.Context;
import android.media.ExifInterface;
import android.os.Environment;

import java.io.File;
import java.io.IOException;

/**
 * 文件工具
 */
public final class FileUtils {

    private FileUtils() {
    }

    public static boolean isExternalStorageMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * 目录不存在时创建（含父目录）
     */
    public static boolean createDirectory(File dir) {
        // isDirectory is tested first because mkdirs returns false for a directory that already
        // exists; a regular file at the path gives false.
        return dir != null && (dir.isDirectory() || dir.mkdirs());
    }

    /**
     * 缓存目录下的文件（优先外部缓存目录）
     */
    public static File getCacheFile(Context context, String name) {
        // getExternalCacheDir can still be null while storage is mounted, so both cases fall back
        // to the internal cache. The returned file is not created.
        File dir = isExternalStorageMounted() ? context.getExternalCacheDir() : null;
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return new File(dir, name);
    }

    public static boolean exists(String path) {
        return path != null && new File(path).exists();
    }

    public static boolean deleteFile(String path) {
        return path != null && deleteFile(new File(path));
    }

    /**
     * 删除文件；目录连同其内容一起删除
     */
    public static boolean deleteFile(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        // Children are deleted first because a directory must be empty for delete to succeed, and
        // listFiles is null for plain files. The result is only that of the top entry, which fails
        // if any child could not be removed.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        return file.delete();
    }

    /**
     * 图片EXIF中记录的旋转角度：0、90、180或270
     */
    public static int readPictureDegree(String path) {
        try {
            ExifInterface exif = new ExifInterface(path);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    // Flipped and transposed orientations and unreadable files (the IOException
                    // case) all count as 0.
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }
}
