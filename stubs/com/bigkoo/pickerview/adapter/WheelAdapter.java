// Stand-in for Android-PickerView (com.bigkoo.pickerview): WheelAdapter, the items that a WheelView turns through.
package com.bigkoo.pickerview.adapter;

public interface WheelAdapter<T> {

    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
