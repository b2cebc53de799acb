/*
 * Abstract grid cell that shows one image entry with an optional close button and reports clicks
 * to a listener. Subclasses only choose the inflated layout. bindView decides whether the cell is
 * an example cell, an adder cell or a picked image, and the click handlers and the
 * isAddView/isExampleView queries read that same stored model. The listener is normally the owning
 * ImageGridLayout, which uses these queries to locate the special cells.
 */
package com.selsavex.zxpt.user.ui.view.image;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsavex.utils.TextHighlighter;
import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.navigation.ImageLoadHelper;
import com.selsavex.zxpt.user.navigation.ViewBinderUtils;
import com.selsavex.zxpt.user.model.business.counter.CounterModel;

import java.io.File;

public abstract class ImageGridItemView extends RelativeLayout {
    @BindView(R.id.iv_photo) public ImageView mIvPhoto;
    @BindView(R.id.iv_close) public ImageView mIvClose;

    /**
     * Model shown by this cell. It stays null until bindView gets a non-null model, and the click
     * handlers and both queries do nothing or return false while it is null.
     */
    private CounterModel mImageFileModel;
    private OnClickImageGridItemViewListener mOnClickImageGridItemViewListener;
    /**
     * Read only inside bindView, so setShowCloseView must be called before bindView to affect the
     * close button.
     */
    private boolean mShowCloseView = true;

    public ImageGridItemView(final Context context) {
        super(context);
        init(context);
    }

    public ImageGridItemView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Runs from the constructors, so getLayoutViewId is called before subclass fields are
     * initialised and must return a constant. Inflation comes before binding so that the photo and
     * close ids exist when views are looked up.
     */
    private void init(final Context context) {
        LayoutInflater.from(context).inflate(getLayoutViewId(), this);
        ViewBinderUtils.bindView(this);
    }

    protected abstract int getLayoutViewId();

    /**
     * A model with a total is drawn as the example cell and one with a current as the adder cell;
     * both use that value as a background resource and hide the close button. Any other model is
     * treated as a picked image whose title is its path. A null argument leaves the cell and its
     * stored model unchanged.
     */
    public void bindView(final CounterModel imageFilePathModel) {
        if (imageFilePathModel != null) {
            mImageFileModel = imageFilePathModel;
            if(imageFilePathModel.hasTotal()){
                mIvPhoto.setBackgroundResource(imageFilePathModel.getTotal());
                mIvClose.setVisibility(GONE);
            } else if(imageFilePathModel.hasCurrent()){
                mIvPhoto.setBackgroundResource(imageFilePathModel.getCurrent());
                mIvClose.setVisibility(GONE);
            }else {
                // Remote paths are loaded by URL, anything else as a local file
                if (TextHighlighter.isNetworkUrl(imageFilePathModel.getTitle())) {
                    ImageLoadHelper.loadImageUrl(imageFilePathModel.getTitle(), mIvPhoto);
                } else {
                    ImageLoadHelper.loadImageFile(new File(imageFilePathModel.getTitle()), mIvPhoto);
                }
                if (mShowCloseView) {
                    mIvClose.setVisibility(VISIBLE);
                } else {
                    mIvClose.setVisibility(GONE);
                }
            }
        }
    }

    /**
     * True for the adder cell; ImageGridLayout scans its children with this to find the adder's
     * index.
     */
    public boolean isAddView() {
        return mImageFileModel != null && mImageFileModel.hasCurrent();
    }

    public boolean isExampleView() {
        return mImageFileModel != null && mImageFileModel.hasTotal();
    }

    @OnClick(R.id.iv_close) public void clickClose() {
        if (mImageFileModel != null && mOnClickImageGridItemViewListener != null) {
            mOnClickImageGridItemViewListener.onClickImageGridItemViewRemove(this);
        }
    }

    /**
     * Example and adder cells both ask the listener to pick a new image, while a picked-image cell
     * asks it to review that image.
     */
    @OnClick(R.id.iv_photo) public void clickPhoto() {
        if (mImageFileModel != null && mOnClickImageGridItemViewListener != null) {
            if(mImageFileModel.hasTotal() || mImageFileModel.hasCurrent()){
                mOnClickImageGridItemViewListener.onClickImageGridItemViewAdd();
            }else {
                mOnClickImageGridItemViewListener.onClickImageGridItemViewReview(mImageFileModel);
            }
        }
    }

    /**
     * Throws NullPointerException if no model has been bound yet. For example and adder cells it
     * returns whatever title their model carries.
     */
    public String getFilePath() {
        return mImageFileModel.getTitle();
    }

    public void setShowCloseView(boolean showCloseView) {
        mShowCloseView = showCloseView;
    }

    public void setOnClickImageGridItemViewListener(OnClickImageGridItemViewListener listener) {
        mOnClickImageGridItemViewListener = listener;
    }

    public interface OnClickImageGridItemViewListener {
        void onClickImageGridItemViewRemove(ImageGridItemView view);

        void onClickImageGridItemViewReview(CounterModel imageFileModel);

        void onClickImageGridItemViewAdd();
    }
}
