/*
 * Draws the letters A to Z and "#" stacked down the full height in equal cells. While a finger is
 * down it maps the touch height to a cell and reports the letter whenever the cell changes. The
 * optional dialog text view shows the current letter and is hidden on release. mChoose holds the
 * last reported cell between events.
 */
package com.selsavex.zxpt.user.ui.widget.list;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * The A-Z bar beside the region list: touching or sliding over a letter reports it, and the
 * letter is shown in the given dialog text view while the finger is down.
 */
public class FastIndexBarView extends View {

    /**
     * 27 entries. Both drawing and hit-testing divide the height by this length.
     */
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchingLetterChangedListener mListener;
    private TextView mTextDialog;
    /**
     * Index of the last reported letter, or -1 when no finger is down.
     */
    private int mChoose = -1;

    public FastIndexBarView(Context context) {
        super(context);
        init();
    }

    public FastIndexBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mPaint.setColor(Color.parseColor("#666666"));
        // 11 sp, converted with scaledDensity so the text follows the user's font scale.
        mPaint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setTextDialog(TextView textDialog) {
        mTextDialog = textDialog;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellHeight = getHeight() / (float) LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            // The baseline sits a quarter cell above each cell's bottom. With a height of 540 the
            // cell is 20, so "A" is drawn at y = 15 and "B" at y = 35.
            canvas.drawText(LETTERS[i], getWidth() / 2f, cellHeight * (i + 1) - cellHeight / 4, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Scales y to a cell. For example, y = 100 with a height of 540 gives 100 / 540 * 27 = 5,
        // which is "F".
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            // Reset so that the same letter is reported again on the next touch.
            mChoose = -1;
            if (mTextDialog != null) {
                mTextDialog.setVisibility(GONE);
            }
            return true;
        }
        // Reports only a change of cell, so sliding within one cell gives a single report. An
        // index outside 0 to 26 is ignored.
        if (index != mChoose && index >= 0 && index < LETTERS.length) {
            mChoose = index;
            if (mListener != null) {
                mListener.onTouchingLetterChanged(LETTERS[index]);
            }
            if (mTextDialog != null) {
                mTextDialog.setText(LETTERS[index]);
                mTextDialog.setVisibility(VISIBLE);
            }
        }
        // Returning true on every event keeps the move events coming to this view.
        return true;
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String letter);
    }
}
