// Stand-in for Android-PickerView (com.bigkoo.pickerview): TimePickerView picks a date and time on five wheels (year,
// month, day, hour, minute; the day wheel follows the month's length) and reports the chosen Date.
package com.bigkoo.pickerview;

import android.content.Context;

import com.bigkoo.pickerview.lib.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TimePickerView extends BasePickerView {

    private static final int START_YEAR = 1900;
    private static final int END_YEAR = 2100;

    private OnTimeSelectListener mOnTimeSelectListener;

    /**
     * The type argument is ignored in this stub, which always shows all five wheels; the library's
     * TimePickerView uses it to choose which wheels appear.
     */
    public TimePickerView(Context context, Type type) {
        super(context);
        useWheels(5);
        mWheels[0].setAdapter(new ListWheelAdapter<String>(numbers(START_YEAR, END_YEAR)));
        mWheels[1].setAdapter(new ListWheelAdapter<String>(numbers(1, 12)));
        mWheels[3].setAdapter(new ListWheelAdapter<String>(numbers(0, 23)));
        mWheels[4].setAdapter(new ListWheelAdapter<String>(numbers(0, 59)));
        WheelView.OnItemSelectedListener monthChanged = new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                fillDays();
            }
        };
        mWheels[0].setOnItemSelectedListener(monthChanged);
        mWheels[1].setOnItemSelectedListener(monthChanged);
        setTime(new Date());
    }

    private static List<String> numbers(int from, int to) {
        List<String> numbers = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            numbers.add(String.format(Locale.US, "%02d", i));
        }
        return numbers;
    }

    private Calendar chosen() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(START_YEAR + mWheels[0].getCurrentItem(), mWheels[1].getCurrentItem(), 1);
        return calendar;
    }

    /** The day wheel has as many days as the chosen month. */
    private void fillDays() {
        int days = chosen().getActualMaximum(Calendar.DAY_OF_MONTH);
        int day = mWheels[2].getCurrentItem();
        mWheels[2].setAdapter(new ListWheelAdapter<String>(numbers(1, days)));
        mWheels[2].setCurrentItem(day);
    }

    public void setTime(Date date) {
        Calendar calendar = Calendar.getInstance();
        if (date != null) {
            calendar.setTime(date);
        }
        mWheels[0].setCurrentItem(calendar.get(Calendar.YEAR) - START_YEAR);
        mWheels[1].setCurrentItem(calendar.get(Calendar.MONTH));
        fillDays();
        mWheels[2].setCurrentItem(calendar.get(Calendar.DAY_OF_MONTH) - 1);
        mWheels[3].setCurrentItem(calendar.get(Calendar.HOUR_OF_DAY));
        mWheels[4].setCurrentItem(calendar.get(Calendar.MINUTE));
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        mOnTimeSelectListener = listener;
    }

    @Override
    void onSubmit() {
        if (mOnTimeSelectListener != null) {
            Calendar calendar = chosen();
            calendar.set(Calendar.DAY_OF_MONTH, mWheels[2].getCurrentItem() + 1);
            calendar.set(Calendar.HOUR_OF_DAY, mWheels[3].getCurrentItem());
            calendar.set(Calendar.MINUTE, mWheels[4].getCurrentItem());
            mOnTimeSelectListener.onTimeSelect(calendar.getTime());
        }
    }

    /** Which parts of the time the picker shows; the app uses ALL (date, hours and minutes). */
    public enum Type {
        ALL
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }
}
