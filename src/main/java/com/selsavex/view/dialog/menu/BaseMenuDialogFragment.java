/*
 * Base for menu dialogs that sit at the bottom of the screen and use the DialogMenuAnimation
 * style.
 */
package com.selsavex.view.dialog.menu;

import com.selsavex.view.ResourceIds;
import com.selsavex.view.dialog.BaseDialogFragment;

/**
 * 菜单弹出框基类
 */
public abstract class BaseMenuDialogFragment extends BaseDialogFragment {

    @Override
    protected int getAnimation() {
        return ResourceIds.style.DialogMenuAnimation;
    }

    @Override
    protected boolean isBottom() {
        return true;
    }
}
