/*
 * Leaves SwipeRefreshLayout's behaviour unchanged; neither constructor calls init(), so a layout
 * inflated from XML or built in code keeps the default spinner colours until its owner calls
 * init().
 */
package com.selsavex.zxpt.user.ui.widget.swipe;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

import com.selsavex.zxpt.user.R;

/**
 * The app's pull-to-refresh layout; init() gives it the app's spinner colour.
 */
public class CustomSwipeRefreshLayout extends SwipeRefreshLayout {

    public CustomSwipeRefreshLayout(Context context) {
        super(context);
    }

    public CustomSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init() {
        setColorSchemeResources(R.color.yellow_FFAE00, R.color.colorPrimaryDark);
    }
}
