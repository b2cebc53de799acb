/*
 * Supplies the app's icon font to the Iconics library. The typeface is loaded once from the asset
 * fonts/jia-user.ttf and kept in a static field that every instance shares. The nested enum maps
 * icon names to glyph characters of that font, and each constant hands back one lazily created
 * CustomFont, so every icon reaches the same cached typeface.
 */
package com.selsavex.zxpt.user.manager.font;

import android.content.Context;
import android.graphics.Typeface;

import com.mikepenz.iconics.typeface.IIcon;
import com.mikepenz.iconics.typeface.ITypeface;

public class CustomFont implements ITypeface {
    private static Typeface cachedTypeface = null;

    @Override
    public Typeface getTypeface(Context ctx) {
        // If loading throws, null is returned and the cache stays empty, so the next call tries
        // the asset again.
        if (cachedTypeface == null) {
            try {
                cachedTypeface = Typeface.createFromAsset(ctx.getAssets(), "fonts/jia-user.ttf");
            } catch (Exception e) {
                return null;
            }
        }
        return cachedTypeface;
    }

    @Override
    public IIcon getIcon(String key) {
        // Lookup is by exact constant name, e.g. "me_setting"; an unknown key makes valueOf throw
        // IllegalArgumentException.
        return CustomFont.Icon.valueOf(key);
    }

    @Override
    public String getMappingPrefix() {
        return "fon";
    }

    public enum Icon implements IIcon {
        main_homepage('\uf158'),

        main_service('\uf155'),

        main_construction('\uf154'),

        main_profile('\uf152'),

        me_feedback('\uf151'),

        /**
         * Uses the same glyph as main_construction, so both names draw the same icon.
         */
        me_construction_progress('\uf154'),

        me_decoration_quote('\uf156'),

        me_setting('\uf157'),

        me_safeguard('\uf159');

        private char mCharacter;

        Icon(char character) {
            this.mCharacter = character;
        }

        @Override
        public char getCharacter() {
            return this.mCharacter;
        }

        public String getName() {
            return this.name();
        }

        private static ITypeface typeface;

        @Override
        public ITypeface getTypeface() {
            if (typeface == null) {
                typeface = new CustomFont();
            }
            return typeface;
        }

        public String getFormattedName() {
            return "{" + name() + "}";
        }
    }

}
