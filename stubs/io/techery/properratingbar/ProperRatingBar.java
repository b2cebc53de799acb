// Stand-in for ProperRatingBar (io.techery.properratingbar): a row of five star ticks, of which the first "rating"
// are lit; the rating is set from code.
package io.techery.properratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ProperRatingBar extends LinearLayout {

    private static final int TICK_COUNT = 5;
    private static final int COLOR_LIT = 0xffffae00;
    private static final int COLOR_UNLIT = 0xffdddddd;

    private int mRating;

    public ProperRatingBar(Context context) {
        this(context, null);
    }

    public ProperRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < TICK_COUNT; i++) {
            TextView tick = new TextView(context);
            tick.setText("\u2605");
            addView(tick, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        showTicks();
    }

    /** Lights the first rating ticks; the rating is kept between 0 and the tick count. */
    public void setRating(int rating) {
        mRating = Math.max(0, Math.min(TICK_COUNT, rating));
        showTicks();
    }

    private void showTicks() {
        for (int i = 0; i < TICK_COUNT; i++) {
            ((TextView) getChildAt(i)).setTextColor(i < mRating ? COLOR_LIT : COLOR_UNLIT);
        }
    }
}
