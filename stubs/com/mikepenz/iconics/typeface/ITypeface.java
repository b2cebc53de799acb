// Stand-in for Android-Iconics (com.mikepenz.iconics): ITypeface, an icon font, with the members that the app's
// CustomFont implements.
package com.mikepenz.iconics.typeface;

import android.content.Context;
import android.graphics.Typeface;

public interface ITypeface {

    /** The font's typeface, loaded with the given context. */
    Typeface getTypeface(Context context);

    /** The icon with the given name. */
    IIcon getIcon(String key);

    /** The prefix that names this font's icons. */
    String getMappingPrefix();
}
