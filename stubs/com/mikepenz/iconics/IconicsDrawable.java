// Stand-in for Android-Iconics (com.mikepenz.iconics): IconicsDrawable draws one glyph of an icon font, centred in
// its bounds, in a colour; sizePx(int) gives it a square intrinsic size.
package com.mikepenz.iconics;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.mikepenz.iconics.typeface.IIcon;

public class IconicsDrawable extends Drawable {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final String mText;
    private int mSize = -1;

    public IconicsDrawable(Context context, IIcon icon) {
        mText = String.valueOf(icon.getCharacter());
        mPaint.setTypeface(Iconics.typefaceOf(icon, context));
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setColor(0xff000000);
    }

    /** Sets the width and height in pixels. */
    public IconicsDrawable sizePx(int sizePx) {
        mSize = sizePx;
        setBounds(0, 0, sizePx, sizePx);
        invalidateSelf();
        return this;
    }

    /** Sets the colour (ARGB) of the glyph. */
    public IconicsDrawable color(int color) {
        mPaint.setColor(color);
        invalidateSelf();
        return this;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        if (bounds.isEmpty()) {
            return;
        }
        // The glyph is sized by text size alone, set to the shorter side, whereas the library
        // measures the glyph's outline path and scales it to fill the bounds, less padding.
        mPaint.setTextSize(Math.min(bounds.width(), bounds.height()));
        Paint.FontMetrics metrics = mPaint.getFontMetrics();
        float baseline = bounds.exactCenterY() - (metrics.ascent + metrics.descent) / 2f;
        canvas.drawText(mText, bounds.exactCenterX(), baseline, mPaint);
    }

    @Override
    public int getIntrinsicWidth() {
        return mSize;
    }

    @Override
    public int getIntrinsicHeight() {
        return mSize;
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
