package com.selsavex.zxpt.user.ui.adapter.image;

import android.view.View;

/**
 * A row of a BaseSelectAdapter: the views a tap on which toggles the row, and how it shows its
 * state.
 */
public interface SelectableView {

    View[] getClickSelectableViews();

    void setSelectableViewSelect(boolean selected);
}
