// Stand-in for Android-PickerView (com.bigkoo.pickerview): the picker dialog that OptionsPickerView and TimePickerView
// share; it slides up from the bottom with cancel and confirm and up to five wheels (layout pickerview_dialog).
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.bigkoo.pickerview.lib.WheelView;
import com.selsavex.zxpt.user.R;

public abstract class BasePickerView {

    private static final int[] WHEEL_IDS = {R.id.pickerview_wheel_1, R.id.pickerview_wheel_2,
            R.id.pickerview_wheel_3, R.id.pickerview_wheel_4, R.id.pickerview_wheel_5};

    private final Dialog mDialog;
    final WheelView[] mWheels = new WheelView[WHEEL_IDS.length];

    BasePickerView(Context context) {
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.pickerview_dialog);
        for (int i = 0; i < WHEEL_IDS.length; i++) {
            mWheels[i] = (WheelView) mDialog.findViewById(WHEEL_IDS[i]);
        }
        mDialog.findViewById(R.id.pickerview_btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        mDialog.findViewById(R.id.pickerview_btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                onSubmit();
            }
        });
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /** Shows the first count wheels and hides the others. */
    void useWheels(int count) {
        for (int i = 0; i < mWheels.length; i++) {
            mWheels[i].setVisibility(i < count ? View.VISIBLE : View.GONE);
        }
    }

    /** Called when the user confirms, after the dialog has closed. */
    abstract void onSubmit();

    public void setCyclic(boolean cyclic) {
        for (WheelView wheel : mWheels) {
            wheel.setCyclic(cyclic);
        }
    }

    /** Whether a tap outside the picker or the back key closes it. */
    public void setCancelable(boolean cancelable) {
        mDialog.setCancelable(cancelable);
        mDialog.setCanceledOnTouchOutside(cancelable);
    }

    public void show() {
        mDialog.show();
    }
}
