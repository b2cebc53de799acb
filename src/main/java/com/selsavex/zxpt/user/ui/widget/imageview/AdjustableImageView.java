/*
 * Measures a picture at the full width offered and gives it the height that keeps the drawable's
 * width-to-height ratio. This only applies when adjustViewBounds is on and the width is bounded.
 * In every other case it falls back to ImageView's own measuring.
 */
package com.selsavex.zxpt.user.ui.widget.imageview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView that, with adjustViewBounds, keeps the picture's aspect ratio when it is stretched
 * to a width larger than the picture (ImageView only shrinks it).
 */
public class AdjustableImageView extends ImageView {

    /**
     * Copy of the flag, kept so onMeasure can read it. It is updated in setAdjustViewBounds before
     * the call to super.
     */
    private boolean mAdjustViewBounds;

    public AdjustableImageView(Context context) {
        super(context);
    }

    public AdjustableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdjustViewBounds(boolean adjustViewBounds) {
        mAdjustViewBounds = adjustViewBounds;
        super.setAdjustViewBounds(adjustViewBounds);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable drawable = getDrawable();
        // The intrinsic width must be positive because it is the divisor below. An UNSPECIFIED
        // width has no size to scale from.
        if (mAdjustViewBounds && drawable != null && drawable.getIntrinsicWidth() > 0
                && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // The height spec is ignored. For example, a 300 px width with a 200 by 100 drawable
            // gives 300 * 100 / 200 = 150 px.
            int height = width * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth();
            setMeasuredDimension(width, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
