/*
 * Blurs a bitmap by scaling it down to an eighth of each side and running a horizontal then a
 * vertical box average over the small copy, which is returned. The two-argument form shows the
 * result in an ImageView, while ImageLoader calls the one-argument form directly.
 */
package com.selsavex.utils;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * 模糊图片（缩小后做盒式模糊）
 */
public final class BlurUtils {

    private static final int SCALE = 8;

    private static final int RADIUS = 4;

    private BlurUtils() {
    }

    /**
     * 模糊后设置到ImageView
     */
    public static void blur(Bitmap bitmap, ImageView view) {
        if (BitmapUtils.isAvailable(bitmap) && view != null) {
            view.setImageBitmap(blur(bitmap));
        }
    }

    static Bitmap blur(Bitmap source) {
        int w = Math.max(1, source.getWidth() / SCALE);
        int h = Math.max(1, source.getHeight() / SCALE);
        // copy makes a mutable ARGB_8888 bitmap so setPixels can write back; e.g. 800x600 becomes
        // 100x75.
        Bitmap small = Bitmap.createScaledBitmap(source, w, h, true).copy(Bitmap.Config.ARGB_8888, true);
        int[] pixels = new int[w * h];
        small.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] tmp = new int[w * h];
        boxPass(pixels, tmp, w, h, 1, w);
        // The second pass reads tmp and writes pixels, so no averaged value is read back as input
        // within the same pass.
        boxPass(tmp, pixels, h, w, w, 1);
        small.setPixels(pixels, 0, w, 0, 0, w, h);
        return small;
    }

    /**
     * 一个方向上的平均：lines条线，每条len个点；step为线内步长，lineStep为线间步长
     */
    private static void boxPass(int[] in, int[] out, int len, int lines, int step, int lineStep) {
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            for (int i = 0; i < len; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                // The window covers up to 2*RADIUS+1 = 9 samples and is clipped at the edges,
                // where n counts only the real ones, e.g. i=0 averages 5.
                for (int k = Math.max(0, i - RADIUS); k <= Math.min(len - 1, i + RADIUS); k++) {
                    int p = in[base + k * step];
                    a += p >>> 24;
                    r += (p >> 16) & 0xff;
                    g += (p >> 8) & 0xff;
                    b += p & 0xff;
                    n++;
                }
                out[base + i * step] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
    }
}
