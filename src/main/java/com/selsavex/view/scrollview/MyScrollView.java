/*
 * A ScrollView that passes each scroll-position change, with the new and old horizontal and
 * vertical offsets, to one optional listener.
 */
package com.selsavex.view.scrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 可监听滚动的ScrollView
 */
public class MyScrollView extends ScrollView {

    private OnScrollViewListener mOnScrollViewListener;

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollViewListener(OnScrollViewListener listener) {
        this.mOnScrollViewListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnScrollViewListener != null) {
            // Called after ScrollView's own handling; with no listener set, nothing more happens.
            mOnScrollViewListener.onScrollChanged(l, t, oldl, oldt);
        }
    }

    /**
     * 滚动回调
     */
    public interface OnScrollViewListener {

        void onScrollChanged(int l, int t, int oldl, int oldt);
    }
}
