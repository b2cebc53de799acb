package com.selsavex.zxpt.user.ui.view.construction;

/**
 * One tab of VerticalTabView: its text, icons and colours (resource ids) and whether it starts
 * selected.
 */
public interface TabItemViewModel {

    int getSelectedColor();

    int getSelectedIcon();

    String getText();

    int getUnselectedColor();

    int getUnselectedIcon();

    boolean isSelected();
}
