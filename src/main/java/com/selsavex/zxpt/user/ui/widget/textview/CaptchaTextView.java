/*
 * Tapping, requesting and counting down are separate steps. onClick only forwards to the listener
 * while no countdown runs, and the caller must call startCountdown itself. That method disables
 * the view and posts a one-second tick, which lowers the shared seconds field and reposts itself.
 * stopCountdown runs when the count reaches zero or when called early, and restores the idle text
 * and state.
 */
package com.selsavex.zxpt.user.ui.widget.textview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.selsavex.zxpt.user.R;

/**
 * The "get code" button of the login page: a tap asks the listener for a code, and while the
 * countdown runs the button shows the seconds left and takes no taps.
 */
public class CaptchaTextView extends TextView implements View.OnClickListener {

    private static final int COUNTDOWN_SECONDS = 60;

    private OnGetCaptchaClickListener mOnGetCaptchaClickListener;
    /**
     * 0 means idle; onClick checks it as well, so a tap is ignored during a countdown even if
     * something re-enables the view.
     */
    private int mSecondsLeft;

    /**
     * From 60 the text shows 60, then 59 down to 1, one second apart; the 60th tick reaches 0 and
     * stops.
     */
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            mSecondsLeft--;
            if (mSecondsLeft <= 0) {
                stopCountdown();
            } else {
                setText(getContext().getString(R.string.captcha_countdown, mSecondsLeft));
                postDelayed(this, 1000L);
            }
        }
    };

    public CaptchaTextView(Context context) {
        super(context);
        init();
    }

    public CaptchaTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setText(R.string.captcha_get);
        setOnClickListener(this);
    }

    public void setOnGetCaptchaClickListener(OnGetCaptchaClickListener listener) {
        mOnGetCaptchaClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (mSecondsLeft <= 0 && mOnGetCaptchaClickListener != null) {
            mOnGetCaptchaClickListener.onGetCaptchaClick();
        }
    }

    public void startCountdown() {
        // Dropping a pending tick first keeps a restart from running two ticks a second.
        removeCallbacks(mTick);
        mSecondsLeft = COUNTDOWN_SECONDS;
        setEnabled(false);
        setText(getContext().getString(R.string.captcha_countdown, mSecondsLeft));
        postDelayed(mTick, 1000L);
    }

    public void stopCountdown() {
        removeCallbacks(mTick);
        mSecondsLeft = 0;
        setEnabled(true);
        setText(R.string.captcha_get);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mTick);
        super.onDetachedFromWindow();
    }

    public interface OnGetCaptchaClickListener {
        void onGetCaptchaClick();
    }
}
