/*
 * Gathers the app's generated R ids that the view library uses, grouped into nested classes named
 * after the R groups (color, drawable, id, layout, style), so library code reads ResourceIds
 * constants instead of naming the app package's R directly.
 */
package com.selsavex.view;

import com.selsavex.zxpt.user.R;

/**
 * 本库使用的资源ID（指向应用生成的R）
 */
public final class ResourceIds {

    /**
     * The private constructor keeps the class from being instantiated; only its static constants
     * are read.
     */
    private ResourceIds() {
    }

    public static final class color {
        public static final int bottom_input_bg = R.color.bottom_input_bg;
    }

    public static final class drawable {
        public static final int add_pic_icon = R.drawable.add_pic_icon;
        /**
         * Each constant holds the same int as the R field it names; the show/not-show and
         * clickable/un-clickable drawables come in pairs for the two states of one control.
         */
        public static final int bottom_view_add_pic_not_show = R.drawable.bottom_view_add_pic_not_show;
        public static final int bottom_view_add_pic_show = R.drawable.bottom_view_add_pic_show;
        public static final int bottom_view_submit_clickable = R.drawable.bottom_view_submit_clickable;
        public static final int bottom_view_submit_un_clickable = R.drawable.bottom_view_submit_un_clickable;
    }

    public static final class id {
        public static final int bottom_input_view = R.id.bottom_input_view;
        public static final int et_comment = R.id.et_comment;
        public static final int grid_view_add_pic = R.id.grid_view_add_pic;
        public static final int iv_add_pic = R.id.iv_add_pic;
        public static final int iv_grid_item_close = R.id.iv_grid_item_close;
        public static final int iv_grid_item_icon = R.id.iv_grid_item_icon;
        public static final int tv_submit = R.id.tv_submit;
    }

    public static final class layout {
        /**
         * Layouts for the bottom input dialog, the bottom input view and one cell of the
         * add-picture grid.
         */
        public static final int dialog_bottom_input = R.layout.dialog_bottom_input;
        public static final int view_bottom_input = R.layout.view_bottom_input;
        public static final int gridview_add_pic_item = R.layout.gridview_add_pic_item;
    }

    public static final class style {
        /**
         * CustomDialog is the dialog theme BaseDialogFragment applies in onCreate;
         * DialogMenuAnimation is a window animation style a dialog can return from getAnimation.
         */
        public static final int CustomDialog = R.style.CustomDialog;
        public static final int DialogMenuAnimation = R.style.DialogMenuAnimation;
    }
}
