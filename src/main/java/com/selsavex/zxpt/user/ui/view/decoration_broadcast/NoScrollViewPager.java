/*
 * Wraps the RecyclerViewPager so that swipes and scrollTo calls are ignored until
 * setCanScroll(true) is called. Scrolling starts disabled because the flag defaults to false.
 */
package com.selsavex.zxpt.user.ui.view.decoration_broadcast;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;

public class NoScrollViewPager extends RecyclerViewPager {
	private boolean mIsCanScroll = false;

	public NoScrollViewPager(Context context) {
		super(context);
	}

	public NoScrollViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public NoScrollViewPager(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// While scrolling is off, the superclass never sees the event, so this view reports it as
		// unhandled and the touch goes back to the parent.
		return mIsCanScroll && super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		return mIsCanScroll && super.onTouchEvent(ev);
	}

	@Override
	public void scrollTo(int x, int y) {
		if (mIsCanScroll) {
			super.scrollTo(x, y);
		}
	}

	public void setCanScroll(boolean isCanScroll) {
		this.mIsCanScroll = isCanScroll;
	}
}
