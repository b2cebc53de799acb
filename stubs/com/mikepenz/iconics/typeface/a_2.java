// Stand-in for Android-Iconics (com.mikepenz.iconics): the obfuscated name under which the app's views take an icon.
// An icon is one character of an icon font.
package com.mikepenz.iconics.typeface;

public interface a_2 {

    char getCharacter();

    ITypeface getTypeface();
}
