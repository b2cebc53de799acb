// Stand-in for Android-Iconics (com.mikepenz.iconics): Iconics, the registry of icon fonts.
package com.mikepenz.iconics;

import android.content.Context;
import android.graphics.Typeface;

import com.mikepenz.iconics.typeface.IIcon;
import com.mikepenz.iconics.typeface.ITypeface;

import java.util.HashMap;
import java.util.Map;

public final class Iconics {

    private static final Map<String, ITypeface> FONTS = new HashMap<>();
    private static Context sContext;

    private Iconics() {
    }

    /** Keeps the application context, with which registered fonts are loaded. */
    public static void init(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** Registers a font under its prefix; false when the font can't be loaded. */
    public static boolean registerFont(ITypeface font) {
        if (sContext != null && font.getTypeface(sContext) == null) {
            return false;
        }
        synchronized (FONTS) {
            FONTS.put(font.getMappingPrefix(), font);
        }
        return true;
    }

    /** The typeface of the icon's font: the registered one with the same prefix, else the icon's own. */
    static Typeface typefaceOf(IIcon icon, Context context) {
        ITypeface font = icon.getTypeface();
        synchronized (FONTS) {
            if (font != null && FONTS.containsKey(font.getMappingPrefix())) {
                font = FONTS.get(font.getMappingPrefix());
            }
        }
        return font == null ? null : font.getTypeface(sContext != null ? sContext : context);
    }
}
