/*
 * A crop widget that stacks a zoomable image view and a crop overlay, both inflated from one
 * layout, and keeps the source bitmap, its running rotation and its fitted size. Setting a bitmap
 * passes it to the image view, resets the overlay and requests layout. Measuring then scales the
 * bitmap down to fit the parent's specs, keeping its aspect ratio, and tells the overlay which
 * rectangle the bitmap fills. The cropped result comes from handing the overlay's crop rectangle
 * to the image view. Rotation is saved as a degree total and applied again on restore when a
 * bitmap is already set.
 */
package com.rennevan.cropimageview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.rennevan.cropimageview.utils.BitmapUtils;
import com.rennevan.cropimageview.utils.CropUtils;

/**
 * <pre>
 * <com.rennevan.cropimageview.CropImageView
 *  android:id="@+id/cropImageView"
 *  xmlns:manhole_cover="http://schemas.android.com/apk/res-auto"
 *  android:layout_width="match_parent"
 *  android:layout_height="match_parent"
 *  manhole_cover:fixAspectRatio="false"
 *  manhole_cover:aspectRatioX="6"
 *  manhole_cover:aspectRatioY="9"
 *  manhole_cover:imageResource="@drawable/ic_camera_take_photo_default"
 *  />
 *
 * aspectRatioX：裁剪框的x比例
 * aspectRatioY：裁剪框的y比例
 * fixAspectRatio：false开放裁剪框大小调节
 * </pre>
 */

public class CropImageView extends FrameLayout implements CropOverlayView.OnDrawCropOverlayViewFinishListener {

    private CropZoomImageView mImageView;
    private CropOverlayView mOverlayView;
    private Bitmap mBitmap;

    /**
     * Shared zero-size rectangle given to the overlay whenever no bitmap is set.
     */
    private static final Rect EMPTY_RECT = new Rect();

    /**
     * Sum of all rotateImage arguments, kept between -359 and 359 by the remainder; this is the
     * value saved in instance state.
     */
    private int mDegreesRotated = 0;

    /**
     * Size chosen by the last onMeasure that had a bitmap; zero until then, and onLayout copies it
     * into the layout params once both are positive.
     */
    private int mWidth;
    private int mHeight;

    /**
     * 设置裁剪框比例
     */
    private boolean mFixAspectRatio = true;
    /**
     * Defaults used by the one-argument constructor; the XML constructor overwrites these and the
     * flag before initView hands them to the overlay.
     */
    private int mAspectRatioX = 1;
    private int mAspectRatioY = 1;

    //设置原图
    private int mImageResource = 0;

    /**
     * A view created in code keeps the field defaults: a fixed 1:1 frame and no initial image.
     */
    public CropImageView(Context context) {
        super(context);
        initView(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The attributes are read before initView, because initView passes them to the overlay and
        // loads the image resource; the finally block recycles the TypedArray even if a read
        // throws.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CropImageView, 0, 0);
        try {
            mFixAspectRatio = ta.getBoolean(R.styleable.CropImageView_fixAspectRatio, true);
            mAspectRatioX = ta.getInteger(R.styleable.CropImageView_aspectRatioX, 1);
            mAspectRatioY = ta.getInteger(R.styleable.CropImageView_aspectRatioY, 1);
            mImageResource = ta.getResourceId(R.styleable.CropImageView_imageResource, 0);
        } finally {
            ta.recycle();
        }

        initView(context);
    }

    /**
     * EXACTLY takes the spec size, AT_MOST caps the desired size by it, and UNSPECIFIED or any
     * other mode keeps the desired size; for example, AT_MOST 500 with desired 640 gives 500.
     */
    private static int resolveSize(int specMode, int specSize, int desiredSize) {
        int result;
        switch (specMode) {
            case View.MeasureSpec.EXACTLY:
                result = specSize;
                break;
            case View.MeasureSpec.UNSPECIFIED:
                result = desiredSize;
                break;
            case View.MeasureSpec.AT_MOST:
                result = Math.min(desiredSize, specSize);
                break;
            default:
                result = desiredSize;
        }
        return result;
    }

    private void initView(Context context) {
        View root = LayoutInflater.from(context).inflate(R.layout.view_crop_image, this, true);
        mImageView = (CropZoomImageView) root.findViewById(R.id.ImageView_image);
        // Runs before mOverlayView is assigned, so setImageBitmap skips the overlay reset here; a
        // resource id of zero loads nothing.
        setImageResource(mImageResource);
        mOverlayView = (CropOverlayView) root.findViewById(R.id.CropOverlayView);
        mOverlayView.setInitialAttributeValues(mFixAspectRatio, mAspectRatioX, mAspectRatioY);
        mOverlayView.setOnDrawCropOverlayViewFinishListener(this);
    }

    /**
     * 设置矩形框
     */
    public void setRectOverlay() {
        if (mOverlayView != null) {
            mOverlayView.setOverlayViewType(1);
        }
    }

    /**
     * 设置圆形框
     */
    public void setCircleOverlay() {
        if (mOverlayView != null) {
            mOverlayView.setOverlayViewType(2);
        }
    }

    /**
     * 旋转图片
     *
     * @param deg 旋转角度
     */
    public void rotateImage(int deg) {
        // Builds a filtered, rotated copy of the current bitmap and shows it, which also resets
        // the overlay and remeasures, since width and height may swap; a bitmap must already be
        // set.
        Matrix m = new Matrix();
        m.postRotate(deg);
        mBitmap = Bitmap.
                createBitmap(mBitmap, 0, 0, mBitmap.getWidth(), mBitmap.getHeight(), m, true);
        setImageBitmap(mBitmap);
        // For example, 270 followed by 180 gives 450, which is stored as 90.
        mDegreesRotated += deg;
        mDegreesRotated = mDegreesRotated % 360;
    }

    /**
     * 回收bitmap
     */
    public void recycleBitmap() {
        if (BitmapUtils.isAvailable(mBitmap)) {
            BitmapUtils.recycle(mBitmap);
        }
    }

    /**
     * 获取剪切过后的图
     */
    public Bitmap getCroppedImage() {
        // The image view does the cropping, using the rectangle the overlay currently shows.
        return mImageView.getCroppedBitmap(mOverlayView.getCropRect());
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int r, int b) {
        super.onLayout(changed, left, top, r, b);
        // After layout, update the size.
        if (mWidth > 0 && mHeight > 0) {
            // Pins the layout params to the fitted size, so later layout passes use it instead of,
            // for example, match_parent.
            ViewGroup.LayoutParams params = getLayoutParams();
            params.width = mWidth;
            params.height = mHeight;
            setLayoutParams(params);
        }
    }

    /**
     * 测量处理适配宽高
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);

        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

        if (mBitmap != null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);

            // A height spec size of zero falls back to the bitmap's own height.
            int desiredHeight = heightSpecSize == 0 ? mBitmap.getHeight() : heightSpecSize;
            double viewToBitmapWidthRatio = Double.POSITIVE_INFINITY;
            double viewToBitmapHeightRatio = Double.POSITIVE_INFINITY;

            // Checks if either width or height needs to be fixed
            if (widthSpecSize < mBitmap.getWidth()) {
                // A ratio stays infinite when that side already fits; otherwise it is the factor
                // needed to shrink that side into the view.
                viewToBitmapWidthRatio = (double) widthSpecSize / (double) mBitmap.getWidth();
            }
            if (desiredHeight < mBitmap.getHeight()) {
                viewToBitmapHeightRatio = (double) desiredHeight / (double) mBitmap.getHeight();
            }

            // If either needs to be fixed, change both width and height
            // by the same scale
            int dw, dh;
            if (viewToBitmapWidthRatio != Double.POSITIVE_INFINITY
                    || viewToBitmapHeightRatio != Double.POSITIVE_INFINITY) {
                // The smaller ratio marks the tighter side, which takes the full size while the
                // other side scales by the same factor; a 2000x1000 bitmap in 1000x1000 gives 0.5
                // against infinity, so dw=1000 and dh=500.
                if (viewToBitmapWidthRatio <= viewToBitmapHeightRatio) {
                    dw = widthSpecSize;
                    dh = (int) (viewToBitmapWidthRatio * mBitmap.getHeight());
                } else {
                    dh = desiredHeight;
                    dw = (int) (viewToBitmapHeightRatio * mBitmap.getWidth());
                }
            } else {
                // The bitmap fits both ways, so it keeps its natural size and is never enlarged.
                dw = mBitmap.getWidth();
                dh = mBitmap.getHeight();
            }

            // The spec mode decides last: under EXACTLY the spec size replaces the fitted size.
            dw = resolveSize(widthSpecMode, widthSpecSize, dw);
            dh = resolveSize(heightSpecMode, desiredHeight, dh);
            mWidth = dw;
            mHeight = dh;
            // The overlay uses the rectangle the bitmap fills within the final size to bound the
            // crop frame.
            Rect bitmapRect = CropUtils
                    .getBitmapRect(mBitmap.getWidth(), mBitmap.getHeight(), mWidth, mHeight);
            mOverlayView.setBitmapRect(bitmapRect);
            setMeasuredDimension(mWidth, mHeight);
            // The image and the overlay fill exactly this size, so both share the bitmap rect.
            measureChildren(MeasureSpec.makeMeasureSpec(mWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(mHeight, MeasureSpec.EXACTLY));
        } else {
            // Without a bitmap the view takes the raw spec sizes, whatever their modes.
            mOverlayView.setBitmapRect(EMPTY_RECT);
            setMeasuredDimension(widthSpecSize, heightSpecSize);
        }
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            mDegreesRotated = bundle.getInt("DEGREES_ROTATED");
            // rotateImage adds its argument to mDegreesRotated, which already holds the saved
            // value, so that value is put back afterwards; otherwise a saved 90 would turn into
            // 180.
            int mPrevDegreesRotated = mDegreesRotated;
            // Without an image there is nothing to rotate
            if (mBitmap != null) {
                rotateImage(mDegreesRotated);
            }
            mDegreesRotated = mPrevDegreesRotated;
            // The key must match the one used in onSaveInstanceState.
            Parcelable superState = bundle.getParcelable("instanceState");
            super.onRestoreInstanceState(superState);
        } else {
            super.onRestoreInstanceState(state);
        }
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // Wraps the superclass state and the rotation total in one Bundle, which
        // onRestoreInstanceState recognises by its type.
        Bundle bundle = new Bundle();
        Parcelable superState = super.onSaveInstanceState();
        bundle.putParcelable("instanceState", superState);
        bundle.putInt("DEGREES_ROTATED", mDegreesRotated);
        return bundle;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Recomputes the bitmap rectangle from the view's new size and passes it to the overlay,
        // or an empty one when no bitmap is set.
        if (mBitmap != null) {
            Rect bitmapRect = CropUtils.getBitmapRectInView(mBitmap, this);
            mOverlayView.setBitmapRect(bitmapRect);
        } else {
            mOverlayView.setBitmapRect(EMPTY_RECT);
        }
    }

    /**
     * Required by the overlay's listener interface; zoom changes are ignored here.
     */
    @Override
    public void onZoomChanged(float zoom) {

    }

    /**
     * 设置原图
     */
    public void setImageBitmap(Bitmap bitmap) {
        // Storing, showing and resetting the overlay first means the requested layout refits the
        // view to the new bitmap.
        this.mBitmap = bitmap;
        mImageView.setBitmap(mBitmap);
        if (mOverlayView != null) {
            mOverlayView.resetCropOverlayView();
        }
        requestLayout();
    }

    /**
     * 设置原图
     */
    public void setImageResource(int imageResource) {
        // Zero leaves the current bitmap in place; any other id is decoded on the calling thread.
        if (imageResource != 0) {
            setImageBitmap(BitmapFactory.decodeResource(getResources(), imageResource));
        }
    }
}
