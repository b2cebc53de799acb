// Stand-in for Android-PickerView (com.bigkoo.pickerview): OptionsPickerView picks from one to three linked wheels
// (the second wheel lists the entries under the first one's choice, the third those under the second's) and reports
// the chosen positions.
package com.bigkoo.pickerview;

import android.content.Context;

import com.bigkoo.pickerview.lib.WheelView;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private List<T> mOptions1;
    private List<? extends List<T>> mOptions2;
    private List<? extends List<? extends List<T>>> mOptions3;
    private boolean mLinkage;
    private OnOptionsSelectListener mOnOptionsSelectListener;

    public OptionsPickerView(Context context) {
        super(context);
        mWheels[0].setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                fillSecondWheel();
            }
        });
        mWheels[1].setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                fillThirdWheel();
            }
        });
    }

    public void setPicker(List<T> options) {
        setOptions(options, null, null, false);
    }

    public void setPicker(ArrayList<T> options1, ArrayList<ArrayList<T>> options2,
                          ArrayList<ArrayList<ArrayList<T>>> options3, boolean linkage) {
        setOptions(options1, options2, options3, linkage);
    }

    private void setOptions(List<T> options1, List<? extends List<T>> options2,
                            List<? extends List<? extends List<T>>> options3, boolean linkage) {
        mOptions1 = options1;
        mOptions2 = options2;
        mOptions3 = options3;
        mLinkage = linkage;
        useWheels(options3 != null ? 3 : options2 != null ? 2 : 1);
        mWheels[0].setAdapter(new ListWheelAdapter<T>(options1));
        mWheels[0].setCurrentItem(0);
        fillSecondWheel();
    }

    /** The second wheel lists the entries under the first wheel's item; with linkage it starts again at the top. */
    private void fillSecondWheel() {
        if (mOptions2 == null) {
            return;
        }
        int first = mWheels[0].getCurrentItem();
        mWheels[1].setAdapter(new ListWheelAdapter<T>(first < mOptions2.size() ? mOptions2.get(first) : null));
        if (mLinkage) {
            mWheels[1].setCurrentItem(0);
        }
        fillThirdWheel();
    }

    private void fillThirdWheel() {
        if (mOptions3 == null) {
            return;
        }
        int first = mWheels[0].getCurrentItem();
        int second = mWheels[1].getCurrentItem();
        List<T> items = null;
        if (first < mOptions3.size() && mOptions3.get(first) != null && second < mOptions3.get(first).size()) {
            items = mOptions3.get(first).get(second);
        }
        mWheels[2].setAdapter(new ListWheelAdapter<T>(items));
        if (mLinkage) {
            mWheels[2].setCurrentItem(0);
        }
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        mOnOptionsSelectListener = listener;
    }

    @Override
    void onSubmit() {
        if (mOnOptionsSelectListener != null) {
            mOnOptionsSelectListener.onOptionsSelect(mWheels[0].getCurrentItem(),
                    mOptions2 != null ? mWheels[1].getCurrentItem() : 0,
                    mOptions3 != null ? mWheels[2].getCurrentItem() : 0);
        }
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }
}
