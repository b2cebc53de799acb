/*
 * Draws a crop frame, rectangle or oval, inside the image area given by setBitmapRect, shades the
 * rest of that area, and lets one finger move the frame or drag a corner. mCropRect is the shared
 * state: resetCropOverlayView builds it from mBitmapRect and the ratio settings, and onTouchEvent
 * changes it through move or resize. onDraw paints it, and getCropRect hands it out rounded.
 * Changing the type, the ratio or the image area resets the frame. When a corner drag ends, the
 * listener receives the frame width as a fraction of the image width.
 */
package com.rennevan.cropimageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 裁剪框：在图片区域内画出矩形（1）或圆形（2）裁剪框，框外变暗。
 * 拖动框内移动，拖动四角调整大小（固定比例时保持比例，圆形为1:1），裁剪框始终在图片区域内。
 */
public class CropOverlayView extends View {

    public static final int TYPE_RECT = 1;

    public static final int TYPE_CIRCLE = 2;

    /**
     * ARGB with alpha 0x99 (153 of 255), so the image stays visible under the shade.
     */
    private static final int MASK_COLOR = 0x99000000;

    /**
     * Image area in view coordinates; while it is empty, no frame is drawn and touches are not
     * taken.
     */
    private final Rect mBitmapRect = new Rect();

    /**
     * Frame in view coordinates, kept inside mBitmapRect by reset, move and resize.
     */
    private final RectF mCropRect = new RectF();

    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Paint mMaskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Path mMaskPath = new Path();

    /**
     * The circle type uses a fixed 1:1 ratio whatever this flag says.
     */
    private boolean mFixAspectRatio = true;

    private int mAspectRatioX = 1;

    private int mAspectRatioY = 1;

    private int mOverlayViewType = TYPE_RECT;

    /**
     * Distance in pixels (24 dp) within which a touch counts as grabbing a frame edge.
     */
    private float mTouchSlop;

    /**
     * Smallest frame side (40 dp) a corner drag asks for, unless the image edge leaves less room.
     */
    private float mMinSize;

    /**
     * 正在拖动的部位：0无，1移动，2左上，3右上，4左下，5右下
     */
    private int mDragTarget;

    /**
     * Previous pointer position; move uses the difference from it, while resize uses absolute
     * positions.
     */
    private float mLastX;

    private float mLastY;

    private OnDrawCropOverlayViewFinishListener mListener;

    public CropOverlayView(Context context) {
        super(context);
        init();
    }

    public CropOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CropOverlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Sizes are given in dp and multiplied by density so they keep their physical size across
        // screen densities.
        float density = getResources().getDisplayMetrics().density;
        mTouchSlop = 24 * density;
        mMinSize = 40 * density;
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setColor(Color.WHITE);
        mBorderPaint.setStrokeWidth(2 * density);
        mMaskPaint.setColor(MASK_COLOR);
        mMaskPaint.setStyle(Paint.Style.FILL);
    }

    public void setInitialAttributeValues(boolean fixAspectRatio, int aspectRatioX, int aspectRatioY) {
        mFixAspectRatio = fixAspectRatio;
        // Values below 1 become 1, so ratio() never divides by zero or turns negative.
        mAspectRatioX = Math.max(1, aspectRatioX);
        mAspectRatioY = Math.max(1, aspectRatioY);
        resetCropOverlayView();
    }

    public void setOnDrawCropOverlayViewFinishListener(OnDrawCropOverlayViewFinishListener listener) {
        mListener = listener;
    }

    /**
     * 1 矩形，2 圆形
     */
    public void setOverlayViewType(int type) {
        mOverlayViewType = type;
        resetCropOverlayView();
    }

    /**
     * 图片在view中的区域；区域变化时重置裁剪框
     */
    public void setBitmapRect(Rect bitmapRect) {
        // Setting an equal rect again leaves a user-adjusted frame untouched.
        if (!mBitmapRect.equals(bitmapRect)) {
            mBitmapRect.set(bitmapRect);
            resetCropOverlayView();
        }
    }

    /**
     * 裁剪框（view坐标）
     */
    public Rect getCropRect() {
        // Returns a new Rect on each call, rounded to whole pixels; it is empty when there is no
        // image area.
        return new Rect(Math.round(mCropRect.left), Math.round(mCropRect.top), Math.round(mCropRect.right),
                Math.round(mCropRect.bottom));
    }

    /**
     * 裁剪框重置为图片区域内居中、最大的符合比例的框（不固定比例时为整个图片区域）
     */
    public void resetCropOverlayView() {
        if (mBitmapRect.isEmpty()) {
            mCropRect.setEmpty();
        } else if (!isRatioFixed()) {
            mCropRect.set(mBitmapRect);
        } else {
            // Example: a 400x300 area with ratio 1 gives width 400 and height 400, which is too
            // tall, so the height becomes 300 and the width 300, at left offset 50 and top offset
            // 0.
            float ratio = ratio();
            float width = mBitmapRect.width();
            float height = width / ratio;
            if (height > mBitmapRect.height()) {
                height = mBitmapRect.height();
                width = height * ratio;
            }
            float left = mBitmapRect.left + (mBitmapRect.width() - width) / 2f;
            float top = mBitmapRect.top + (mBitmapRect.height() - height) / 2f;
            mCropRect.set(left, top, left + width, top + height);
        }
        invalidate();
    }

    private boolean isRatioFixed() {
        // The ratio counts as fixed when the flag is set or the type is circle.
        return mFixAspectRatio || mOverlayViewType == TYPE_CIRCLE;
    }

    private float ratio() {
        return mOverlayViewType == TYPE_CIRCLE ? 1f : (float) mAspectRatioX / mAspectRatioY;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mCropRect.isEmpty()) {
            return;
        }
        mMaskPath.reset();
        // Points inside the frame lie in both added shapes, so even-odd filling leaves them clear
        // and only the image area outside the frame is shaded.
        mMaskPath.setFillType(Path.FillType.EVEN_ODD);
        mMaskPath.addRect(mBitmapRect.left, mBitmapRect.top, mBitmapRect.right, mBitmapRect.bottom, Path.Direction.CW);
        if (mOverlayViewType == TYPE_CIRCLE) {
            mMaskPath.addOval(mCropRect, Path.Direction.CW);
        } else {
            mMaskPath.addRect(mCropRect, Path.Direction.CW);
        }
        canvas.drawPath(mMaskPath, mMaskPaint);
        if (mOverlayViewType == TYPE_CIRCLE) {
            canvas.drawOval(mCropRect, mBorderPaint);
        } else {
            canvas.drawRect(mCropRect, mBorderPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || mCropRect.isEmpty()) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDragTarget = findTarget(x, y);
                mLastX = x;
                mLastY = y;
                // A down event is consumed only when it hits the frame or a corner, so touches
                // elsewhere can reach other views.
                return mDragTarget != 0;
            case MotionEvent.ACTION_MOVE:
                if (mDragTarget == 1) {
                    move(x - mLastX, y - mLastY);
                } else if (mDragTarget > 1) {
                    resize(x, y);
                }
                mLastX = x;
                mLastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Only a corner drag reports. Example: a 200 px wide frame over a 400 px wide
                // image reports 0.5.
                if (mDragTarget > 1 && mListener != null && mBitmapRect.width() > 0) {
                    mListener.onZoomChanged(mCropRect.width() / mBitmapRect.width());
                }
                mDragTarget = 0;
                return true;
            default:
                return mDragTarget != 0;
        }
    }

    private int findTarget(float x, float y) {
        // A corner is hit when both of its edges are within the slop, so the grab zone also
        // reaches slop pixels outside the frame.
        boolean left = Math.abs(x - mCropRect.left) < mTouchSlop;
        boolean right = Math.abs(x - mCropRect.right) < mTouchSlop;
        boolean top = Math.abs(y - mCropRect.top) < mTouchSlop;
        boolean bottom = Math.abs(y - mCropRect.bottom) < mTouchSlop;
        // When the frame is smaller than twice the slop, several corners match and this order
        // decides: top-left, then top-right, bottom-left, bottom-right.
        if (left && top) {
            return 2;
        } else if (right && top) {
            return 3;
        } else if (left && bottom) {
            return 4;
        } else if (right && bottom) {
            return 5;
        }
        return mCropRect.contains(x, y) ? 1 : 0;
    }

    private void move(float dx, float dy) {
        // dx is clamped so neither side leaves the image. Example: image left 0, frame left 10 and
        // dx -30 give -10.
        dx = Math.max(mBitmapRect.left - mCropRect.left, Math.min(mBitmapRect.right - mCropRect.right, dx));
        dy = Math.max(mBitmapRect.top - mCropRect.top, Math.min(mBitmapRect.bottom - mCropRect.bottom, dy));
        mCropRect.offset(dx, dy);
    }

    /**
     * 拖动一角到(x, y)，对角固定
     */
    private void resize(float x, float y) {
        // The opposite corner stays fixed as the anchor, and width and height are measured from it
        // toward the finger.
        boolean leftSide = mDragTarget == 2 || mDragTarget == 4;
        boolean topSide = mDragTarget == 2 || mDragTarget == 3;
        float anchorX = leftSide ? mCropRect.right : mCropRect.left;
        float anchorY = topSide ? mCropRect.bottom : mCropRect.top;
        float limitX = leftSide ? anchorX - mBitmapRect.left : mBitmapRect.right - anchorX;
        float limitY = topSide ? anchorY - mBitmapRect.top : mBitmapRect.bottom - anchorY;
        // Each side is at least mMinSize but no more than the room up to the image edge, and the
        // edge wins when the two conflict. Example: a left corner with anchor 300 and finger x 350
        // gives -50, which is raised to mMinSize.
        float width = Math.min(limitX, Math.max(mMinSize, leftSide ? anchorX - x : x - anchorX));
        float height = Math.min(limitY, Math.max(mMinSize, topSide ? anchorY - y : y - anchorY));
        if (isRatioFixed()) {
            float ratio = ratio();
            // Shrinking whichever side overshoots keeps the ratio within both limits. Example:
            // ratio 2, width 300 and height 100 give 300/2 = 150 > 100, so the width becomes 200.
            if (width / ratio > height) {
                width = height * ratio;
            } else {
                height = width / ratio;
            }
        }
        float left = leftSide ? anchorX - width : anchorX;
        float top = topSide ? anchorY - height : anchorY;
        mCropRect.set(left, top, left + width, top + height);
    }

    /**
     * 裁剪框调整完成回调
     */
    public interface OnDrawCropOverlayViewFinishListener {

        void onZoomChanged(float zoom);
    }
}
