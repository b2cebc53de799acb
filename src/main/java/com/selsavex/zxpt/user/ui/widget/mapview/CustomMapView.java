package com.selsavex.zxpt.user.ui.widget.mapview;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.selsavex.zxpt.user.R;

import java.util.Locale;

/**
 * The map of the offline experience hall: centred on a point, with one marker. No map SDK is at
 * hand here, so the view shows the marker's title and coordinates in place of the map tiles; the
 * lifecycle calls are the ones a map view takes from its host.
 */
public class CustomMapView extends FrameLayout {

    private TextView mTvMarker;

    public CustomMapView(Context context) {
        super(context);
        init(context);
    }

    public CustomMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setBackgroundResource(R.color.gray_F2F2F2);
        mTvMarker = new TextView(context);
        mTvMarker.setGravity(Gravity.CENTER);
        addView(mTvMarker, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * The stand-in view always shows its marker in the middle, so there is nothing to move.
     */
    public void setCenter(double latitude, double longitude) {
    }

    public void setMarker(String title, double latitude, double longitude) {
        mTvMarker.setText(String.format(Locale.US, "%s\n%.6f, %.6f", title, latitude, longitude));
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }
}
