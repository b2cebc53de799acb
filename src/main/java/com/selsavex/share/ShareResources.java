/*
 * Gives the share package static fields that hold resource ids from one app R class, grouped by
 * resource type, so its code reads ids through these fields instead of through R directly. The
 * fields are plain static ints and arrays, copied when each nested class first loads.
 */
package com.selsavex.share;

import com.selsavex.zxpt.user.R;

/**
 * 分享库用到的资源id，指向应用生成的R
 */
public final class ShareResources {

    private ShareResources() {
    }

    public static final class AnimatorRes {
        public static int scale_with_alpha = R.animator.scale_with_alpha;
    }

    /**
     * Despite the name these are drawables: platform icons and the indicator dot.
     */
    public static final class DimenRes {
        public static int ic_qq = R.drawable.ic_qq;
        public static int ic_qzone = R.drawable.ic_qzone;
        public static int ic_sina_microblog = R.drawable.ic_sina_microblog;
        public static int ic_wechat_friend = R.drawable.ic_wechat_friend;
        public static int ic_wechat_moment = R.drawable.ic_wechat_moment;
        public static int white_radius = R.drawable.white_radius;
    }

    public static final class IdRes {
        public static int btn_cancel = R.id.btn_cancel;
        public static int indicator = R.id.indicator;
        public static int iv_icon = R.id.iv_icon;
        public static int tv_name = R.id.tv_name;
        public static int tv_title = R.id.tv_title;
        public static int viewpager = R.id.viewpager;
    }

    public static final class LayoutRes {
        public static int dialog_share_choose = R.layout.dialog_share_choose;
        public static int view_grid_item = R.layout.view_grid_item;
    }

    /**
     * ShareUtils passes the platform names from here to the listener, and ShareManager.init reads
     * share_wechat_app_id.
     */
    public static final class StringRes {
        public static int platform_qq = R.string.platform_qq;
        public static int platform_qzone = R.string.platform_qzone;
        public static int platform_sina_micro_blog = R.string.platform_sina_micro_blog;
        public static int platform_wechat_friend = R.string.platform_wechat_friend;
        public static int platform_wechat_moment = R.string.platform_wechat_moment;
        public static int share_wechat_app_id = R.string.share_wechat_app_id;
    }

    public static final class StyleRes {
        public static int CustomDialog = R.style.CustomDialog;
        public static int DialogMenuAnimation = R.style.DialogMenuAnimation;
    }

    /**
     * CircleIndicator is the attribute array passed to obtainStyledAttributes, and each
     * CircleIndicator_ field is an index into the resulting TypedArray.
     */
    public static final class StyleableRes {
        public static int[] CircleIndicator = R.styleable.CircleIndicator;
        public static int CircleIndicator_cii_width = R.styleable.CircleIndicator_cii_width;
        public static int CircleIndicator_cii_height = R.styleable.CircleIndicator_cii_height;
        public static int CircleIndicator_cii_margin = R.styleable.CircleIndicator_cii_margin;
        public static int CircleIndicator_cii_animator = R.styleable.CircleIndicator_cii_animator;
        public static int CircleIndicator_cii_animator_reverse = R.styleable.CircleIndicator_cii_animator_reverse;
        public static int CircleIndicator_cii_drawable = R.styleable.CircleIndicator_cii_drawable;
        public static int CircleIndicator_cii_drawable_unselected = R.styleable.CircleIndicator_cii_drawable_unselected;
        public static int CircleIndicator_cii_orientation = R.styleable.CircleIndicator_cii_orientation;
        public static int CircleIndicator_cii_gravity = R.styleable.CircleIndicator_cii_gravity;
    }
}
