// Stand-in for Android-Iconics (com.mikepenz.iconics): ITypeface, an icon font, with the obfuscated member names that
// the app's CustomFont implements.
package com.mikepenz.iconics.typeface;

import android.content.Context;
import android.graphics.Typeface;

public interface ITypeface {

    /** The font's typeface, loaded with the given context. */
    Typeface a(Context context);

    /** The icon with the given name. */
    IIcon a(String key);

    /** The prefix that names this font's icons. */
    String a();
}
