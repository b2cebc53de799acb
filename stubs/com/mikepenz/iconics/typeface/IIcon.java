// Stand-in for Android-Iconics (com.mikepenz.iconics): IIcon, one glyph of an icon font (CustomFont.Icon implements
// it); the same interface as the obfuscated a_2 that the app's views take.
package com.mikepenz.iconics.typeface;

public interface IIcon extends a_2 {
}
