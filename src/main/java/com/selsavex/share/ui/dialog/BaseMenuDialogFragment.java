/*
 * Preset for menu-style dialogs: it pins the window to bottom-center and supplies the menu
 * animation style, leaving the layout and views to subclasses.
 */
package com.selsavex.share.ui.dialog;

import com.selsavex.share.ShareResources;

public abstract class BaseMenuDialogFragment extends BaseDialogFragment {
    @Override
    protected int getAnimationStyle() {
        return ShareResources.StyleRes.DialogMenuAnimation;
    }

    @Override
    protected boolean isBottomAligned() {
        return true;
    }
}
