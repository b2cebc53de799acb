/*
 * Makes checking a RadioButton anywhere below this LinearLayout, at any depth, uncheck all the
 * other RadioButtons below it, then reports the checked button's id. bindButtons walks the view
 * tree and gives each button a listener. That listener calls uncheckOthers, which walks the tree
 * again to clear the other buttons. Binding runs after inflation and again each time the group
 * listener is set, so a button added later is bound only by one of those calls.
 */
package com.selsavex.zxpt.user.ui.view.house_requirement;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * A radio group whose buttons may sit inside nested layouts: checking one unchecks the others and
 * reports the checked id.
 */
public class MyRadioGroup extends LinearLayout {

    private OnCheckedChangeListener mListener;
    /**
     * True while uncheckOthers runs. Buttons' checked events are ignored during that time, so the
     * clearing pass never starts another pass or reports to the group listener.
     */
    private boolean mUpdating;

    public MyRadioGroup(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public MyRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * Also rebinds every button, replacing its listener. mListener is read at the moment of a
     * check, so it may be set before or after inflation.
     */
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mListener = listener;
        bindButtons(this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindButtons(this);
    }

    private void bindButtons(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RadioButton) {
                ((RadioButton) child).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                        // Only a change to checked acts. The setChecked(false) calls from
                        // uncheckOthers arrive here with isChecked false and are dropped.
                        if (isChecked && !mUpdating) {
                            mUpdating = true;
                            uncheckOthers(MyRadioGroup.this, button);
                            mUpdating = false;
                            if (mListener != null) {
                                mListener.onCheckedChanged(MyRadioGroup.this, button.getId());
                            }
                        }
                    }
                });
            } else if (child instanceof ViewGroup) {
                bindButtons((ViewGroup) child);
            }
        }
    }

    /**
     * Recurses into nested ViewGroups. The kept button is matched by reference, so other buttons
     * with the same id are still cleared.
     */
    private void uncheckOthers(ViewGroup group, CompoundButton checked) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RadioButton && child != checked) {
                ((RadioButton) child).setChecked(false);
            } else if (child instanceof ViewGroup) {
                uncheckOthers((ViewGroup) child, checked);
            }
        }
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(MyRadioGroup group, int checkedId);
    }
}
