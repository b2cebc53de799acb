package com.selsavex.zxpt.user.ui.adapter.image;

/**
 * An item of a BaseSelectAdapter that holds its own selection state.
 */
public interface Selectable {

    String getId();

    boolean isSelected();

    void setSelect(boolean select);
}
