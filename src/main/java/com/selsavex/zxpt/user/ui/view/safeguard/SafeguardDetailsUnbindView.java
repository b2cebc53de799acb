/*
 * Shows the unbound state of the safeguard details: the view_safeguard_unbind layout, whose
 * tv_bind_safeguard view forwards taps to an OnBindViewClickListener. The listener is looked up at
 * tap time, so it can be set at any point after construction.
 */
package com.selsavex.zxpt.user.ui.view.safeguard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.selsavex.zxpt.user.R;

/**
 * Panel of the safeguard details screen while the insurance is not bound: a note and the "bind"
 * button, whose tap goes to the listener.
 */
public class SafeguardDetailsUnbindView extends LinearLayout {

    /**
     * Null until setOnBindViewClickListener is called. A tap before that does nothing.
     */
    private OnBindViewClickListener mOnBindViewClickListener;

    public SafeguardDetailsUnbindView(Context context) {
        super(context);
        init(context);
    }

    public SafeguardDetailsUnbindView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_safeguard_unbind, this);
        // The click handler is attached once here. Replacing the listener only swaps
        // mOnBindViewClickListener, not this handler.
        findViewById(R.id.tv_bind_safeguard).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnBindViewClickListener != null) {
                    mOnBindViewClickListener.onBindViewClick();
                }
            }
        });
    }

    /**
     * Passing null turns the tap back into a no-op.
     */
    public void setOnBindViewClickListener(OnBindViewClickListener listener) {
        mOnBindViewClickListener = listener;
    }

    public interface OnBindViewClickListener {
        void onBindViewClick();
    }
}
