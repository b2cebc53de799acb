// Stand-in for Android-Iconics (com.mikepenz.iconics): Iconics, the registry of icon fonts (obfuscated names a(..)
// as the app calls them).
package com.mikepenz.iconics;

import android.content.Context;
import android.graphics.Typeface;

import com.mikepenz.iconics.typeface.ITypeface;
import com.mikepenz.iconics.typeface.a_2;

import java.util.HashMap;
import java.util.Map;

public final class Iconics {

    private static final Map<String, ITypeface> FONTS = new HashMap<>();
    private static Context sContext;

    private Iconics() {
    }

    /** Keeps the application context, with which registered fonts are loaded. */
    public static void a(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** Registers a font under its prefix; false when the font can't be loaded. */
    public static boolean a(ITypeface font) {
        if (sContext != null && font.a(sContext) == null) {
            return false;
        }
        synchronized (FONTS) {
            FONTS.put(font.a(), font);
        }
        return true;
    }

    /** The typeface of the icon's font: the registered one with the same prefix, else the icon's own. */
    static Typeface typefaceOf(a_2 icon, Context context) {
        ITypeface font = icon.getTypeface();
        synchronized (FONTS) {
            if (font != null && FONTS.containsKey(font.a())) {
                font = FONTS.get(font.a());
            }
        }
        return font == null ? null : font.a(sContext != null ? sContext : context);
    }
}
