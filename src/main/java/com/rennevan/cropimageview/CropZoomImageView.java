/*
 * Shows a bitmap that can be pinched between 1x and 4x and dragged with one finger, and cuts from
 * it the region under a view-space rectangle. mBaseMatrix fits the bitmap centered in the view and
 * mUserMatrix holds the gestures. applyMatrix combines the two into mDrawMatrix, then shifts the
 * result so the picture still covers the fitted area. getCroppedBitmap inverts mDrawMatrix to map
 * the crop rectangle back to bitmap pixels. A new bitmap or a size change clears the user zoom and
 * rebuilds the fit.
 */
package com.rennevan.cropimageview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import com.rennevan.cropimageview.utils.BitmapUtils;
import com.rennevan.cropimageview.utils.CropUtils;

/**
 * 可缩放、拖动的图片：初始按比例居中显示，双指缩放（1到4倍），单指拖动，图片始终盖住初始区域
 */
public class CropZoomImageView extends ImageView {

    /**
     * Upper bound on the user scale, applied on top of the fitted size.
     */
    private static final float MAX_SCALE = 4f;

    private Bitmap mBitmap;

    private final Matrix mBaseMatrix = new Matrix();

    private final Matrix mUserMatrix = new Matrix();

    /**
     * The base matrix followed by the user matrix; this is what the view draws with.
     */
    private final Matrix mDrawMatrix = new Matrix();

    private ScaleGestureDetector mScaleDetector;

    private float mLastX;

    private float mLastY;

    public CropZoomImageView(Context context) {
        super(context);
        init(context);
    }

    public CropZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CropZoomImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setScaleType(ScaleType.MATRIX);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The resulting scale is clamped, then the factor is reduced to match. Example:
                // current 3.5 and factor 1.5 would give 5.25, so the target is 4 and the applied
                // factor is 4/3.5.
                float current = currentScale();
                float factor = detector.getScaleFactor();
                float target = Math.max(1f, Math.min(MAX_SCALE, current * factor));
                factor = target / current;
                mUserMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
    }

    public void setBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
        // Zoom and pan left over from the previous bitmap are cleared.
        mUserMatrix.reset();
        setImageBitmap(bitmap);
        resetBaseMatrix();
    }

    /**
     * 裁剪：cropRectInView为view坐标中的裁剪框，按当前缩放/位移换算到原图像素
     *
     * @return 原图中对应区域，没有图片或区域为空时为null
     */
    public Bitmap getCroppedBitmap(Rect cropRectInView) {
        if (!BitmapUtils.isAvailable(mBitmap) || cropRectInView == null) {
            return null;
        }
        Matrix inverse = new Matrix();
        // A matrix that cannot be inverted yields null.
        if (!mDrawMatrix.invert(inverse)) {
            return null;
        }
        RectF rect = new RectF(cropRectInView);
        inverse.mapRect(rect);
        Rect bitmapRect = new Rect(Math.round(rect.left), Math.round(rect.top), Math.round(rect.right),
                Math.round(rect.bottom));
        // intersect clips the rectangle to the bitmap and returns false when they do not overlap,
        // so createBitmap only gets a region inside the bitmap.
        if (!bitmapRect.intersect(0, 0, mBitmap.getWidth(), mBitmap.getHeight()) || bitmapRect.isEmpty()) {
            return null;
        }
        return Bitmap.createBitmap(mBitmap, bitmapRect.left, bitmapRect.top, bitmapRect.width(), bitmapRect.height());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mUserMatrix.reset();
        resetBaseMatrix();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mBitmap == null) {
            return false;
        }
        // Every event goes to the scale detector first so it can follow a second finger.
        mScaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = event.getX();
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Panning is skipped during a pinch so the two gestures do not add up.
                if (!mScaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    mUserMatrix.postTranslate(event.getX() - mLastX, event.getY() - mLastY);
                    applyMatrix();
                }
                mLastX = event.getX();
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Rebases the last position to a finger that stays down, so the next single-finger
                // move starts from it instead of jumping.
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                mLastX = event.getX(remaining);
                mLastY = event.getY(remaining);
                break;
            default:
                break;
        }
        return true;
    }

    private float currentScale() {
        float[] values = new float[9];
        mUserMatrix.getValues(values);
        // Only scale and translation are applied to mUserMatrix, so MSCALE_X is its uniform scale.
        return values[Matrix.MSCALE_X];
    }

    private void resetBaseMatrix() {
        mBaseMatrix.reset();
        // Without a bitmap, or before layout, the base matrix stays identity.
        if (mBitmap != null && getWidth() > 0 && getHeight() > 0) {
            Rect target = CropUtils.getBitmapRect(mBitmap.getWidth(), mBitmap.getHeight(), getWidth(), getHeight());
            mBaseMatrix.setRectToRect(new RectF(0, 0, mBitmap.getWidth(), mBitmap.getHeight()), new RectF(target),
                    Matrix.ScaleToFit.FILL);
        }
        applyMatrix();
    }

    /**
     * 合成显示矩阵，并把图片拉回到至少盖住初始区域
     */
    private void applyMatrix() {
        mDrawMatrix.set(mBaseMatrix);
        mDrawMatrix.postConcat(mUserMatrix);
        if (mBitmap != null) {
            RectF base = new RectF(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
            RectF shown = new RectF(base);
            mBaseMatrix.mapRect(base);
            mDrawMatrix.mapRect(shown);
            float dx = 0;
            float dy = 0;
            // The user scale is at least 1, so the shown picture is never smaller than the fitted
            // one and a gap can open on only one side per axis. Example: shown.left 20 and
            // base.left 0 give dx -20.
            if (shown.left > base.left) {
                dx = base.left - shown.left;
            } else if (shown.right < base.right) {
                dx = base.right - shown.right;
            }
            if (shown.top > base.top) {
                dy = base.top - shown.top;
            } else if (shown.bottom < base.bottom) {
                dy = base.bottom - shown.bottom;
            }
            if (dx != 0 || dy != 0) {
                // The correction also goes into mUserMatrix, so the next gesture starts from the
                // corrected position.
                mUserMatrix.postTranslate(dx, dy);
                mDrawMatrix.postTranslate(dx, dy);
            }
        }
        setImageMatrix(mDrawMatrix);
    }
}
