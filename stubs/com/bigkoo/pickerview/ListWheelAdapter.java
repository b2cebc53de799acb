// Stand-in for Android-PickerView (com.bigkoo.pickerview): a WheelAdapter over a list, used by the pickers.
package com.bigkoo.pickerview;

import com.bigkoo.pickerview.adapter.WheelAdapter;

import java.util.Collections;
import java.util.List;

class ListWheelAdapter<T> implements WheelAdapter<T> {

    private final List<T> mItems;

    ListWheelAdapter(List<T> items) {
        mItems = items == null ? Collections.<T>emptyList() : items;
    }

    @Override
    public int getItemsCount() {
        return mItems.size();
    }

    @Override
    public T getItem(int index) {
        return index >= 0 && index < mItems.size() ? mItems.get(index) : null;
    }

    @Override
    public int indexOf(T o) {
        return mItems.indexOf(o);
    }
}
