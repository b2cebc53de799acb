// Stand-in for Android-Iconics (com.mikepenz.iconics): IIcon, one glyph of an icon font (CustomFont.Icon implements
// it). An icon is one character of an icon font.
package com.mikepenz.iconics.typeface;

public interface IIcon {

    char getCharacter();

    ITypeface getTypeface();
}
