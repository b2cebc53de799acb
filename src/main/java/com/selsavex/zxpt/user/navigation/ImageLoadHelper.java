/*
 * Thin wrappers over ImageLoader.loadImage that choose the placeholder drawable by image kind and
 * pass the same fixed trailing arguments every time. Sources can be a resource id, a File or a URL
 * string. Designer, user and general images each get their own default drawable.
 */
package com.selsavex.zxpt.user.navigation;

import android.widget.ImageView;

import com.selsavex.utils.ImageLoader;
import com.selsavex.zxpt.user.R;

import java.io.File;

public final class ImageLoadHelper {

    /**
     * Resource-id overload with the designer placeholder. Changing the shared trailing arguments
     * means editing all six calls alike.
     */
    public static void loadDesignerIconRes(int resId, ImageView view) {
        ImageLoader.loadImage(resId, view, R.drawable.default_designer_icon, null, true, 0, 0, false, false);
    }

    public static void loadImageRes(int resId, ImageView view) {
        ImageLoader.loadImage(resId, view, R.drawable.default_img, null, true, 0, 0, false, false);
    }

    public static void loadImageFile(File imageFile, ImageView view) {
        ImageLoader.loadImage(imageFile, view, R.drawable.default_img, null, true, 0, 0, false, false);
    }

    /**
     * 设计师头像
     */
    public static void loadDesignerIconUrl(String imageUrl, ImageView view) {
        ImageLoader.loadImage(imageUrl, view, R.drawable.default_designer_icon, null, true, 0, 0, false, false);
    }

    /**
     * 用户头像
     */
    public static void loadUserAvatar(String imageUrl, ImageView view) {
        ImageLoader.loadImage(imageUrl, view, R.drawable.default_user_icon, null, true, 0, 0, false, false);
    }

    /**
     * 一般使用
     */
    public static void loadImageUrl(String imageCover, ImageView view) {
        ImageLoader.loadImage(imageCover, view, R.drawable.default_img, null, true, 0, 0, false, false);
    }
}
