/*
 * Loads images from resource IDs, Files, local paths or http(s) URLs into ImageViews. Resources
 * and cache hits are set at once on the calling thread. Other sources are decoded on a
 * three-thread pool, optionally cropped to a circle and blurred, cached, and posted back to the
 * main thread. Each view's tag holds the key of its latest request, and a result is shown only
 * while the tag still matches, so a reused view is not overwritten by an older load. Cache entries
 * are keyed by source, size and transforms.
 */
package com.selsavex.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 图片加载：资源、本地文件或网络地址（后台线程解码，主线程显示），带内存缓存
 */
public final class ImageLoader {

    /**
     * Posts results to the main thread, where views and callbacks are touched.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * At most three decodes or downloads run at once; further requests queue.
     */
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3);

    /**
     * The limit is in bytes because sizeOf returns the byte count. It is set to an eighth of the
     * heap limit, e.g. 256 MB gives 32 MB, clamped to int.
     */
    private static final LruCache<String, Bitmap> CACHE = new LruCache<String, Bitmap>(
            (int) Math.min(Runtime.getRuntime().maxMemory() / 8, Integer.MAX_VALUE)) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };

    private ImageLoader() {
    }

    /**
     * 加载回调（主线程）
     */
    public interface ImageLoadCallback {

        void onBitmapFailed();

        void onBitmapLoaded(Bitmap bitmap);
    }

    /**
     * 加载图片到view
     *
     * @param source      Integer资源ID、File或String（http(s)地址或本地路径）
     * @param placeholder 加载前及失败时显示的资源，0为不显示
     * @param callback    可为null
     * @param cache       是否使用内存缓存
     * @param width       目标宽度（px），0为原图
     * @param height      目标高度（px），0为原图
     * @param circle      是否裁成圆形
     * @param blur        是否模糊
     */
    public static void loadImage(final Object source, final ImageView view, final int placeholder,
                                 final ImageLoadCallback callback, final boolean cache, final int width,
                                 final int height, final boolean circle, final boolean blur) {
        if (view == null) {
            return;
        }
        if (source instanceof Integer) {
            // Clearing the tag makes any pending load for this view skip setting its bitmap.
            view.setTag(null);
            view.setImageResource((Integer) source);
            return;
        }
        // Size and transforms are in the key so each variant is cached apart, e.g. a File at
        // /a.jpg, 200x200, circle gives "/a.jpg#200x200c".
        final String key = keyOf(source) + "#" + width + "x" + height + (circle ? "c" : "") + (blur ? "b" : "");
        view.setTag(key);
        // A hit is shown and reported synchronously; with cache false nothing is read or written.
        Bitmap cached = cache ? CACHE.get(key) : null;
        if (cached != null) {
            view.setImageBitmap(cached);
            if (callback != null) {
                callback.onBitmapLoaded(cached);
            }
            return;
        }
        // The placeholder or an empty image replaces the old picture while loading; since a failed
        // load sets nothing, the placeholder stays.
        if (placeholder != 0) {
            view.setImageResource(placeholder);
        } else {
            view.setImageDrawable(null);
        }
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = decode(source, width, height);
                // The circle crop runs before blur, and the cache stores the final transformed
                // bitmap.
                if (bitmap != null && circle) {
                    bitmap = toCircle(bitmap);
                }
                if (bitmap != null && blur) {
                    bitmap = BlurUtils.blur(bitmap);
                }
                if (bitmap != null && cache) {
                    CACHE.put(key, bitmap);
                }
                final Bitmap result = bitmap;
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        // The view is updated only while its tag still equals this key. The
                        // callback runs either way and gets onBitmapFailed when decoding gave
                        // null.
                        if (result != null && key.equals(view.getTag())) {
                            view.setImageBitmap(result);
                        }
                        if (callback != null) {
                            if (result != null) {
                                callback.onBitmapLoaded(result);
                            } else {
                                callback.onBitmapFailed();
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * 只取图片，不显示
     */
    public static void load(final String url, final ImageLoadCallback callback) {
        // Decodes at full size without the cache. The callback must not be null, since both
        // outcomes call it on the main thread.
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = decode(url, 0, 0);
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        if (bitmap != null) {
                            callback.onBitmapLoaded(bitmap);
                        } else {
                            callback.onBitmapFailed();
                        }
                    }
                });
            }
        });
    }

    private static String keyOf(Object source) {
        // Files are keyed by absolute path; a null source becomes "null".
        return source instanceof File ? ((File) source).getAbsolutePath() : String.valueOf(source);
    }

    private static Bitmap decode(Object source, int width, int height) {
        if (source == null) {
            return null;
        }
        if (source instanceof File) {
            return BitmapUtils.decodeSampledBitmap(((File) source).getAbsolutePath(), width, height);
        }
        String path = source.toString();
        if (!TextHighlighter.isNetworkUrl(path)) {
            return BitmapUtils.decodeSampledBitmap(path, width, height);
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(path).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            // Any status other than 200 gives null without reading a body.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            InputStream in = connection.getInputStream();
            try {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap != null && width > 0 && height > 0) {
                    // The larger ratio keeps the image covering the target, and the cap at 1 means
                    // it never enlarges. For example, 2000x1000 into 400x400 gives max(0.2, 0.4) =
                    // 0.4, so 800x400.
                    float scale = Math.min(1f, Math.max((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight()));
                    if (scale < 1f) {
                        bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (bitmap.getWidth() * scale)),
                                Math.max(1, (int) (bitmap.getHeight() * scale)), true);
                    }
                }
                return bitmap;
            } finally {
                in.close();
            }
        } catch (IOException e) {
            LogUtils.log("image load failed: " + path + " " + e);
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static Bitmap toCircle(Bitmap source) {
        int size = Math.min(source.getWidth(), source.getHeight());
        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        android.graphics.Matrix matrix = new android.graphics.Matrix();
        // Shifting by half the excess centres the square on the source, e.g. 300x200 gives size
        // 200 and a shift of -50 in x. Pixels outside the circle stay transparent in the new
        // bitmap.
        matrix.setTranslate(-(source.getWidth() - size) / 2f, -(source.getHeight() - size) / 2f);
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);
        new Canvas(output).drawCircle(size / 2f, size / 2f, size / 2f, paint);
        return output;
    }
}
