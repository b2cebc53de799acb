/*
 * Singleton that registers CustomFont with Iconics and builds IconicsDrawables from the
 * application context, converting dp sizes to pixels with DensityUtil.
 */
package com.selsavex.zxpt.user.manager.font;

import android.graphics.drawable.Drawable;

import com.selsavex.utils.DensityUtil;
import com.selsavex.utils.ResourceUtils;
import com.selsavex.zxpt.user.UserApplication;
import com.mikepenz.iconics.Iconics;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.typeface.IIcon;

public final class IconFontManager {

    private static IconFontManager instance;

    private IconFontManager() {
    }

    public static IconFontManager getInstance() {
        synchronized (IconFontManager.class) {
            if (null == instance) {
                instance = new IconFontManager();
            }
        }
        return instance;
    }

    public Drawable getDrawable(IIcon icon, int size) {
        // size is in dp; for example getDrawable(icon, 24) asks for as many pixels as 24dp spans
        // on this screen, and no colour is set here.
        int px = DensityUtil.dpToPx(size);

        return new IconicsDrawable(UserApplication.getInstance(), icon).sizePx(px);
    }

    /**
     * The icon at the default icon size (24dp), in the colour of the given colour resource.
     */
    public Drawable getIconDrawable(IIcon icon, int colorRes) {
        return new IconicsDrawable(UserApplication.getInstance(), icon)
                .color(ResourceUtils.getColor(colorRes)).sizePx(DensityUtil.dpToPx(24));
    }

    public void init() {
        // Iconics is initialised with the application context before CustomFont is registered on
        // it.
        Iconics.init(UserApplication.getInstance());
        Iconics.registerFont(new CustomFont());
    }
}
