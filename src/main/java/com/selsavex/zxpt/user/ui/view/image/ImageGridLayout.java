/*
 * Grid of image cells with an optional trailing adder cell and an optional example cell, capped at
 * a maximum number of children. The host supplies new cell views and the adder and example models
 * through OnClickPickImageListener, and it receives pick and remove callbacks. bindView rebuilds
 * the special cells around newly added paths, while a removal restores or drops the adder and
 * example cells depending on the count and the default flags. Each cell reports its clicks back to
 * this layout as the cell listener.
 */
package com.selsavex.zxpt.user.ui.view.image;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.navigation.ActivityNavigator;
import com.selsavex.zxpt.user.navigation.ViewBinderUtils;
import com.selsavex.zxpt.user.model.business.counter.CounterModel;

import java.util.ArrayList;
import java.util.List;

public class ImageGridLayout extends RelativeLayout implements ImageGridItemView.OnClickImageGridItemViewListener {
    @BindView(R.id.grid_layout) public GridLayout mGridLayout;

    /**
     * Required before bindView, showDefaultExampleView or showDefaultAddView, because those call
     * it to create and fill cells.
     */
    private OnClickPickImageListener mOnClickPickImageListener;
    /**
     * Compared with the total number of grid children, special cells included. It defaults to
     * zero, which lets no image be added until it is set.
     */
    private int mMaxCount;
    private boolean mIsShowAdderView = true;
    /**
     * Set once by showDefaultExampleView; a removal then re-adds the example cell when the adder
     * ends up first.
     */
    private boolean mIsShowDefaultExample;
    /**
     * Set once by showDefaultAddView; the adder is then kept even when the grid is full or
     * otherwise empty.
     */
    private boolean mIsShowAddExample;

    public ImageGridLayout(final Context context) {
        super(context);
        init(context);
    }

    public ImageGridLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(final Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_image_grid, this);
        ViewBinderUtils.bindView(this);
        mGridLayout.setUseDefaultMargins(true);
    }

    /**
     * A null or empty list changes nothing. The example cell is removed before the adder, and the
     * adder's index is looked up again afterwards because the first removal can shift it.
     */
    public void bindView(final List<String> imageFilePathModelList) {
        if (imageFilePathModelList != null && imageFilePathModelList.size() > 0) {
            final int addViewIndex1 = getExampleViewIndex();
            if (addViewIndex1 >= 0) {
                mGridLayout.removeViewAt(addViewIndex1);
            }
            final int addViewIndex = getAddViewIndex();
            if (addViewIndex >= 0) {
                mGridLayout.removeViewAt(addViewIndex);
            }
            // Each path is inserted at index 0, so the list ends up in reverse order ahead of
            // older images. Paths beyond the cap are skipped: with a maximum of 3, one image
            // already present and four new paths, only the first two are added.
            for (final String imageFilePathModel : imageFilePathModelList) {
                if (canAddView()) {
                    final CounterModel counterModel = new CounterModel();
                    counterModel.setTitle(imageFilePathModel);
                    mGridLayout.addView(bindItemView(counterModel, mOnClickPickImageListener.getItemView()), 0);
                }
            }
            // The adder is appended at the end when there is still room, or always once the
            // default adder has been requested; the example cell is not re-added here.
            final boolean canAddView = canAddView();
            if ((mIsShowAdderView && canAddView) || mIsShowAddExample) {
                addAdderView();
            }
        }
    }

    private boolean canAddView() {
        return mGridLayout.getChildCount() < mMaxCount;
    }

    public void clearAllViews() {
        mGridLayout.removeAllViews();
    }

    public void setMaxCount(final int maxCount) {
        mMaxCount = maxCount;
    }

    public void setColumnCount(final int columnCount) {
        mGridLayout.setColumnCount(columnCount);
    }

    public void setShowAdderView(final boolean showAdderView) {
        this.mIsShowAdderView = showAdderView;
    }

    /**
     * The example cell goes in at index 0, ahead of every image.
     */
    public void showDefaultExampleView() {
        mIsShowDefaultExample = true;
        addExampleView();
    }

    /**
     * The adder cell is appended after all current children.
     */
    public void showDefaultAddView() {
        mIsShowAddExample = true;
        addAdderView();
    }

    private void addAdderView() {
        mGridLayout.addView(bindItemView(mOnClickPickImageListener.getAdderImageFileModel(), mOnClickPickImageListener.getItemView()));
    }

    private void addExampleView() {
        mGridLayout.addView(bindItemView(mOnClickPickImageListener.getExampleImageFileModel(), mOnClickPickImageListener.getItemView()), 0);
    }

    /**
     * Wires the cell's clicks back to this layout before binding, so it reports to the grid from
     * its first display.
     */
    private ImageGridItemView bindItemView(final CounterModel counterModel, final ImageGridItemView itemView) {
        itemView.setOnClickImageGridItemViewListener(this);
        itemView.bindView(counterModel);
        return itemView;
    }

    public void setOnClickPickImageListener(final OnClickPickImageListener onClickPickImageListener) {
        this.mOnClickPickImageListener = onClickPickImageListener;
    }

    /**
     * The path is read before the view is detached, and both special-cell indices are taken after
     * the removal. The host is told last with the path, which may be null.
     */
    @Override
    public void onClickImageGridItemViewRemove(final ImageGridItemView view) {
        final String model = view.getFilePath();
        mGridLayout.removeView(view);
        final int addViewIndex = getAddViewIndex();
        final int exampleViewIndex = getExampleViewIndex();
        buildAdderViewOnRemove(addViewIndex);
        buildExampleViewOnRemove(exampleViewIndex, addViewIndex);
        if (mOnClickPickImageListener != null) {
            mOnClickPickImageListener.onClickRemovePickedImage(model);
        }
    }

    /**
     * With no adder (the grid was full), one is appended once there is room or the default adder
     * is on. For example, with a maximum of 3, a full grid of three images drops to two and gains
     * an adder. If only the adder is left, it is removed unless shown by default.
     */
    private void buildAdderViewOnRemove(final int addViewIndex) {
        if (addViewIndex < 0) {
            if (mIsShowAddExample || mGridLayout.getChildCount() < mMaxCount) {
                addAdderView();
            }
        } else {
            // Only the adder is left: drop it unless it is shown by default
            if (mGridLayout.getChildCount() <= 1 && !mIsShowAddExample) {
                mGridLayout.removeViewAt(addViewIndex);
            }
        }
    }

    /**
     * Uses the adder index captured before buildAdderViewOnRemove ran. It adds the example cell
     * only when none exists, the adder was the first child and the default example is on.
     */
    private void buildExampleViewOnRemove(final int exampleViewIndex, final int addViewIndex) {
        if (exampleViewIndex < 0 && addViewIndex == 0 && mIsShowDefaultExample) {
            addExampleView();
        }
    }

    /**
     * Linear scan that returns the first adder's index, or -1 when there is none.
     */
    private int getAddViewIndex() {
        if (mGridLayout.getChildCount() > 0) {
            for (int i = 0; i < mGridLayout.getChildCount(); i++) {
                final View childView = mGridLayout.getChildAt(i);
                if (childView instanceof ImageGridItemView) {
                    if (((ImageGridItemView) childView).isAddView()) {
                        return i;
                    }
                }
            }
        }
        return -1;
    }

    /**
     * Linear scan that returns the first example cell's index, or -1 when there is none.
     */
    private int getExampleViewIndex() {
        for (int i = 0; i < mGridLayout.getChildCount(); i++) {
            final View childView = mGridLayout.getChildAt(i);
            if (childView instanceof ImageGridItemView) {
                if (((ImageGridItemView) childView).isExampleView()) {
                    return i;
                }
            }
        }
        return -1;
    }

    @Override
    public void onClickImageGridItemViewAdd() {
        if (mOnClickPickImageListener != null) {
            mOnClickPickImageListener.onClickPickImage();
        }
    }

    /**
     * Every child is cast to ImageGridItemView. Paths are gathered in grid order, skipping null or
     * empty titles, so the special cells drop out. indexOf returns the first matching path, or -1
     * if the title is not in the list. The photo browser opens at that position.
     */
    @Override
    public void onClickImageGridItemViewReview(final CounterModel imageFileModel) {
        final List<String> photoList = new ArrayList<>();
        for (int i = 0; i < mGridLayout.getChildCount(); i++) {
            final ImageGridItemView imageGridItemView = (ImageGridItemView) mGridLayout.getChildAt(i);
            if (!TextUtils.isEmpty(imageGridItemView.getFilePath())) {
                photoList.add(imageGridItemView.getFilePath());
            }
        }
        final int index = photoList.indexOf(imageFileModel.getTitle());
        ActivityNavigator.getInstance().openPhotoBrowse(getContext(), photoList, index);
    }

    public interface OnClickPickImageListener {
        void onClickPickImage();

        ImageGridItemView getItemView();

        void onClickRemovePickedImage(String imageFilePath);

        CounterModel getAdderImageFileModel();

        CounterModel getExampleImageFileModel();
    }
}
