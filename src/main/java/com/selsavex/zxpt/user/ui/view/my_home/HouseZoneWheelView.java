/*
 * Picker for a home's layout: five side-by-side wheels whose counts are labelled 房, 厅, 卫, 厨 and
 * 阳台, each offering 0 to 9. All five share one adapter over one list of ten items, so each wheel's
 * selected index is also its count. buildHouseZoneInfo turns the selection into a compact label,
 * and isEmpty reports whether every wheel is at zero.
 */
package com.selsavex.zxpt.user.ui.view.my_home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.adapter.WheelAdapter;
import com.bigkoo.pickerview.lib.WheelView;
import com.selsavex.zxpt.user.R;

import java.util.ArrayList;
import java.util.List;

public class HouseZoneWheelView extends LinearLayout{

    private WheelView mWvHouse;
    private WheelView mWvLobby;
    private WheelView mWvToilet;
    private WheelView mWvKitchen;
    private WheelView mWvBalcony;
    /**
     * Holds values 0 through 9 in order, so the item at index i has value i; the shared adapter
     * reads from it.
     */
    private List<HouseZoneItem> mHouseZoneItems = new ArrayList<>();

    public HouseZoneWheelView(Context context) {
        super(context);
        init(context);
    }

    public HouseZoneWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HouseZoneWheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(LinearLayout.HORIZONTAL);
        LayoutInflater.from(context).inflate(R.layout.view_house_zone_wheelview, this);
        mWvHouse = (WheelView) findViewById(R.id.wv_house);
        mWvLobby = (WheelView) findViewById(R.id.wv_lobby);
        mWvToilet = (WheelView) findViewById(R.id.wv_toilet);
        mWvKitchen = (WheelView) findViewById(R.id.wv_kitchen);
        mWvBalcony = (WheelView) findViewById(R.id.wv_balcony);

        mWvHouse.setCurrentItem(0);
        mWvLobby.setCurrentItem(0);
        mWvToilet.setCurrentItem(0);
        mWvKitchen.setCurrentItem(0);
        mWvBalcony.setCurrentItem(0);

        // Ten entries to match the fixed count of 10 that MyWheelAdapter reports; changing one
        // without the other breaks getItem.
        for (int i = 0; i <= 9; i++) {
            mHouseZoneItems.add(new HouseZoneItem(i));
        }
        MyWheelAdapter myWheelAdapter = new MyWheelAdapter();
        mWvHouse.setAdapter(myWheelAdapter);
        mWvLobby.setAdapter(myWheelAdapter);
        mWvToilet.setAdapter(myWheelAdapter);
        mWvKitchen.setAdapter(myWheelAdapter);
        mWvBalcony.setAdapter(myWheelAdapter);
    }

    /**
     * Maps the wheel's current index back through the adapter to the stored number; because the
     * list is built in order, this equals the index.
     */
    private int getWheelViewItem(WheelView wheelView) {
        return ((HouseZoneItem)wheelView.getAdapter().getItem(wheelView.getCurrentItem())).getItem();
    }

    /**
     * Appends each nonzero count followed by its unit, in wheel order, and skips zeros. For
     * example 3, 2, 1, 0, 1 gives "3房2厅1卫1阳台", while all zeros return an empty string through the
     * isEmpty check.
     */
    public String buildHouseZoneInfo() {
        if (isEmpty()) {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder();
        if (getWheelViewItem(mWvHouse) != 0) {
            stringBuilder.append(getWheelViewItem(mWvHouse)).append("房");
        }
        if (getWheelViewItem(mWvLobby) != 0) {
            stringBuilder.append(getWheelViewItem(mWvLobby)).append("厅");
        }
        if (getWheelViewItem(mWvToilet) != 0) {
            stringBuilder.append(getWheelViewItem(mWvToilet)).append("卫");
        }
        if (getWheelViewItem(mWvKitchen) != 0) {
            stringBuilder.append(getWheelViewItem(mWvKitchen)).append("厨");
        }
        if (getWheelViewItem(mWvBalcony) != 0) {
            stringBuilder.append(getWheelViewItem(mWvBalcony)).append("阳台");
        }
        return stringBuilder.toString();
    }

    public boolean isEmpty() {
        return getWheelViewItem(mWvHouse) == 0
                && getWheelViewItem(mWvLobby) == 0
                && getWheelViewItem(mWvToilet) == 0
                && getWheelViewItem(mWvKitchen) == 0
                && getWheelViewItem(mWvBalcony) == 0;
    }

    /**
     * One instance serves all five wheels; it holds no selection state and only reads the shared
     * list.
     */
    private class MyWheelAdapter implements WheelAdapter<HouseZoneItem> {

        @Override
        public int getItemsCount() {
            return 10;
        }

        @Override
        public HouseZoneItem getItem(int index) {
            return mHouseZoneItems.get(index);
        }

        @Override
        public int indexOf(HouseZoneItem o) {
            // Returns the stored number as the position, which holds because entry i has value i.
            return o.getItem();
        }
    }

    private class HouseZoneItem {
        private int mItem;

        public HouseZoneItem(int item) {
            mItem = item;
        }

        public int getItem() {
            return mItem;
        }

        /**
         * Text form of the count, such as "7" for 7.
         */
        public String getPickerViewText() {
            return String.valueOf(mItem);
        }
    }
}
