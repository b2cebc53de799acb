/*
 * Turns a single tap on a RecyclerView row into onItemClick with the row view and its adapter
 * position. The GestureDetector recognises the tap. The check runs in onInterceptTouchEvent, which
 * returns false so scrolling and the rows' own touches go on as usual. With setHasHeader(true), a
 * tap on position 0 is not reported.
 */
package com.selsavex.zxpt.user.ui.widget.recycleview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Reports a tap on a row of a RecyclerView with the row's adapter position; with a header a tap on
 * the header row (position 0) is not reported.
 */
public class CustomRecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    private final OnItemClickListener mListener;
    private final GestureDetector mGestureDetector;
    private boolean mHasHeader;

    public CustomRecyclerItemClickListener(Context context, OnItemClickListener listener) {
        mListener = listener;
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // This makes onTouchEvent return true only for the up event that ends a single
                // tap, which is when a click is reported.
                return true;
            }
        });
    }

    public void setHasHeader(boolean hasHeader) {
        mHasHeader = hasHeader;
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        View child = rv.findChildViewUnder(e.getX(), e.getY());
        if (child != null && mListener != null && mGestureDetector.onTouchEvent(e)) {
            int position = rv.getChildAdapterPosition(child);
            // The bound is 1 with a header and 0 without. It also drops NO_POSITION (-1), given
            // for a row whose position is not known.
            if (position >= (mHasHeader ? 1 : 0)) {
                mListener.onItemClick(child, position);
            }
        }
        // Never intercepts, so the RecyclerView keeps handling the events itself.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
