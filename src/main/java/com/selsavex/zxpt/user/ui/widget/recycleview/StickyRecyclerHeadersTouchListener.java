/*
 * Reports taps on the sticky headers drawn by a StickyRecyclerHeadersDecoration. Events feed a
 * GestureDetector only while a header listener is set. On a single tap the decoration finds the
 * header under the point. The listener receives that header's view, the adapter position it
 * belongs to and the header id from the adapter. The RecyclerView's adapter must be an
 * UltimateViewAdapter, because it is cast to that type to get the id.
 */
package com.selsavex.zxpt.user.ui.widget.recycleview;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.marshalchen.ultimaterecyclerview.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

/**
 * Reports a tap on a sticky header drawn by the decoration: the header view, the adapter position
 * of the row it belongs to, and its header id.
 */
public class StickyRecyclerHeadersTouchListener implements RecyclerView.OnItemTouchListener {

    private final RecyclerView mRecyclerView;
    private final StickyRecyclerHeadersDecoration mDecoration;
    private final GestureDetector mGestureDetector;
    private OnHeaderClickListener mOnHeaderClickListener;

    public StickyRecyclerHeadersTouchListener(RecyclerView recyclerView, StickyRecyclerHeadersDecoration decoration) {
        mRecyclerView = recyclerView;
        mDecoration = decoration;
        mGestureDetector = new GestureDetector(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // The decoration returns -1 when the tap is not on a header. The tap then stays
                // unhandled and nothing is reported.
                int position = mDecoration.findHeaderPositionUnder((int) e.getX(), (int) e.getY());
                if (position == -1 || mOnHeaderClickListener == null) {
                    return false;
                }
                View header = mDecoration.getHeaderView(mRecyclerView, position);
                // Uses the same generateHeaderId the adapter gives the decoration, so the id
                // matches the header that was tapped.
                long headerId = ((com.marshalchen.ultimaterecyclerview.UltimateViewAdapter) mRecyclerView.getAdapter())
                        .generateHeaderId(position);
                mOnHeaderClickListener.onHeaderClick(header, position, headerId);
                return true;
            }
        });
    }

    public void setOnHeaderClickListener(OnHeaderClickListener listener) {
        mOnHeaderClickListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        // Short-circuits when there is no listener, so no taps are measured. True is returned only
        // for the up event of a handled header tap, and this stops that event from reaching the
        // rows.
        return mOnHeaderClickListener != null && mGestureDetector.onTouchEvent(e);
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    public interface OnHeaderClickListener {
        void onHeaderClick(View header, int position, long headerId);
    }
}
