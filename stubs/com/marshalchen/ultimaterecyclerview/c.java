// Stand-in for UltimateRecyclerView (com.marshalchen.ultimaterecyclerview): the obfuscated name of its item-click
// listener, a touch listener that reports a tap on a row (the row's view and adapter position) to c.a_2. It only
// watches: the rows' own click listeners still get their taps.
package com.marshalchen.ultimaterecyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class c implements RecyclerView.OnItemTouchListener {

    private final a_2 mListener;
    private final GestureDetector mGestureDetector;

    public c(Context context, a_2 listener) {
        mListener = listener;
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        View child = rv.findChildViewUnder(e.getX(), e.getY());
        if (mGestureDetector.onTouchEvent(e) && child != null && mListener != null) {
            mListener.onItemClick(child, rv.getChildAdapterPosition(child));
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    public interface a_2 {
        void onItemClick(View view, int position);
    }
}
