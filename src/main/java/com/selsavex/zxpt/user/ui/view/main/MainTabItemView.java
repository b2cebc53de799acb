/*
 * A single bottom-tab cell that inflates an icon, a label and a badge text view. Callers set the
 * icon through IconFontManager, and can also set the label, the label color and the badge. The
 * badge has two modes that share one TextView: a numeric count, or a small red dot with no number.
 */
package com.selsavex.zxpt.user.ui.view.main;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selsavex.utils.DensityUtil;
import com.selsavex.utils.ResourceUtils;
import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.manager.font.IconFontManager;
import com.mikepenz.iconics.typeface.IIcon;

public class MainTabItemView extends RelativeLayout {

    private ImageView mIvIcon;
    private TextView mTvName;
    private TextView mTvRemindCount;

    public MainTabItemView(Context context) {
        super(context);
        init(context);
    }

    public MainTabItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * The three child lookups depend on view_main_tav_item being inflated into this layout first;
     * without it the fields stay null and every setter fails.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_main_tav_item, this);
        setBackgroundResource(R.color.white_ffffff);
        mIvIcon = (ImageView) findViewById(R.id.iv_tab_img);
        mTvName = (TextView) findViewById(R.id.tv_tab_text);
        mTvRemindCount = (TextView) findViewById(R.id.tv_tab_remind_count);
    }

    public void bindView(IIcon icon, String name, int color) {

        mIvIcon.setImageDrawable(IconFontManager.getInstance().getIconDrawable(icon, color));
        mTvName.setText(name);
    }

    public void setIcon(IIcon icon, int color) {
        mIvIcon.setImageDrawable(IconFontManager.getInstance().getIconDrawable(icon, color));
    }

    /**
     * Zero or negative counts hide the badge with GONE, so 3 shows "3" while 0 or -1 hides it.
     */
    public void setRemindCount(int count) {
        if (count > 0) {
            mTvRemindCount.setVisibility(VISIBLE);
            mTvRemindCount.setText(String.valueOf(count));
        } else {
            mTvRemindCount.setVisibility(GONE);
        }
    }

    /**
     * The count is only tested for being positive and is never shown. The badge becomes a 5dp
     * square with the red dot background, offset 55dp from the left and 5dp from the top. Nothing
     * in this class restores that size, background or margin, so a later setRemindCount draws its
     * number in the dot shape.
     */
    public void setRemindRedCircle(int count) {
        if (count > 0) {
            mTvRemindCount.setVisibility(VISIBLE);
            mTvRemindCount.setBackgroundResource(R.drawable.shape_o_red_ec3b43_7);
            LayoutParams layoutParams = (LayoutParams) mTvRemindCount.getLayoutParams();
            layoutParams.width = DensityUtil.dpToPx(5f);
            layoutParams.height = DensityUtil.dpToPx(5f);
            layoutParams.setMargins(DensityUtil.dpToPx(55f), DensityUtil.dpToPx(5f), 0, 0);
        } else {
            mTvRemindCount.setVisibility(GONE);
        }
    }

    /**
     * Takes a color resource id, not a color value, and resolves it through ResourceUtils.
     */
    public void setTextColor(int resourceId) {
        mTvName.setTextColor(ResourceUtils.getColor(resourceId));
    }
}
