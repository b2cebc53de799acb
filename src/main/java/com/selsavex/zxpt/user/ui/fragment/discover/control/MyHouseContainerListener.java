package com.selsavex.zxpt.user.ui.fragment.discover.control;

/**
 * Told by the "is my house open" check which page to show: the requirements when open, the setup
 * steps when not.
 */
public interface MyHouseContainerListener {
    void showHomeRequirement();

    void showHouseStep();
}
