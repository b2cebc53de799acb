/*
 * Builds one centered, full-width TextView row for each entry of the string array every time
 * initView runs. Tapping a row passes that row's text to the listener, if one is set, and then
 * dismisses the dialog. The listener is held only in a field, not in the arguments, so a recreated
 * dialog has none until it is set again.
 */
package com.selsavex.zxpt.user.ui.dialog.menu;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selsavex.utils.DensityUtil;
import com.selsavex.utils.ResourceUtils;
import com.selsavex.view.dialog.menu.BaseMenuDialogFragment;
import com.selsavex.zxpt.user.R;

/**
 * Bottom menu of house types (R.array.house_type_menu). Tapping one hands its text to the listener
 * and closes the dialog.
 */
public class HouseTypeMenuDialog extends BaseMenuDialogFragment {

    private OnHouseTypeMenuConfirmListener mListener;

    public static HouseTypeMenuDialog newInstance() {
        return new HouseTypeMenuDialog();
    }

    public void setOnHouseTypeMenuConfirmListener(OnHouseTypeMenuConfirmListener listener) {
        mListener = listener;
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.dialog_house_type_menu;
    }

    @Override
    protected void initView(View rootView) {
        LinearLayout layout = (LinearLayout) rootView.findViewById(R.id.layout_house_type_menu);
        // Removing all children first clears any rows already in the layout, so entries are never
        // doubled.
        layout.removeAllViews();
        // houseType is final, so each row's listener captures that row's own text.
        for (final String houseType : ResourceUtils.getStringArray(R.array.house_type_menu)) {
            TextView item = new TextView(getActivity());
            item.setGravity(Gravity.CENTER);
            item.setText(houseType);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onHouseTypeMenuConfirm(houseType);
                    }
                    // The dialog is dismissed even when no listener is set.
                    dismissDialog();
                }
            });
            layout.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(48.0F)));
        }
    }

    public interface OnHouseTypeMenuConfirmListener {
        void onHouseTypeMenuConfirm(String houseType);
    }
}
