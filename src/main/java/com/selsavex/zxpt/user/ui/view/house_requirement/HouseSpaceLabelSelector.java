/*
 * Shows a horizontally scrolling row of text labels, with an "all" label added first, and a
 * drop-down LabelWindow behind an arrow that lists the same entries. Tapping a label and choosing
 * a popup item both end in setLabelSelected, which restyles the old and new labels. For popup
 * choices it also scrolls the row so the new label sits at the left. Scrolling is driven by a
 * Scroller started in smoothScrollBy and stepped in computeScroll, with mLastDistance turning its
 * absolute offsets into per-frame deltas. The start offset of each label is recorded in mPosXArray
 * at bind time.
 */
package com.selsavex.zxpt.user.ui.view.house_requirement;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Scroller;
import android.widget.TextView;

import com.selsavex.utils.DensityUtil;
import com.selsavex.utils.DeviceUtil;
import com.selsavex.utils.ResourceUtils;
import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.ui.view.popup_window.LabelWindow;

import java.util.ArrayList;

/**
 * 简述：选择标签栏 <br></br>
 */

public class HouseSpaceLabelSelector extends LinearLayout implements View.OnClickListener,
        LabelWindow.OnItemClickListener {
    /**
     * Holds the bound list after the "all" entry is inserted, so index i means the same label
     * here, in the row and in the popup.
     */
    private ArrayList<String> mArrayListData = new ArrayList<>();
    //存每个标签的起始X坐标
    private int[] mPosXArray;
    private HorizontalScrollView mHorizontalScrollView;
    private LabelWindow mLabelWindow;
    //上次滚动到的位移
    private int mLastDistance;
    //当前选中标签的下标，默认为第一个
    private int mCurrentPos;
    //item选中的背景
    private Drawable mSelectedDraw;
    //item未选中的背景
    private ColorDrawable mUnSelcetedDraw;
    /**
     * Only computes offsets; computeScroll applies them to mHorizontalScrollView frame by frame.
     */
    private Scroller mScroller;
    private LinearLayout mLinearLayout;
    private ImageView mArrowIv;
    private OnItemClickListener mOnItemClickListener;

    public HouseSpaceLabelSelector(Context context) {
        super(context);
        initView(context);
    }

    public HouseSpaceLabelSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HouseSpaceLabelSelector(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    @TargetApi(21)
    public HouseSpaceLabelSelector(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private TextView createLabel(String data, int pos) {
        TextView tv = new TextView(getContext());
        tv.setMinWidth(DensityUtil.dpToPx(58.0f));
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv.setOnClickListener(this);
        tv.setTag(pos);
        tv.setText(data);
        if (mCurrentPos == pos) {
            tv.setTextColor(ResourceUtils.getColor(R.color.red_D23F3F));
            tv.setBackgroundResource(R.drawable.house_space_label);
        } else {
            tv.setTextColor(ResourceUtils.getColor(R.color.gray_666666));
            if (DeviceUtil.isJellyBeanOrLater())
                tv.setBackground(mUnSelcetedDraw);
            else
                tv.setBackgroundDrawable(mUnSelcetedDraw);
        }
        // Measured here, before layout, so bindData can read the width right after creating the
        // label.
        measureTvWidth(tv);
        return tv;
    }

    private void measureTvWidth(View child) {
        // Unspecified specs give the label's natural width, not any extra space that weight may
        // add at layout time.
        int widthSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        child.measure(widthSpec, heightSpec);
    }

    public void bindData(ArrayList<String> data) {
        // A null or empty list changes nothing, so the labels from any earlier bind stay in place.
        if (data != null && !data.isEmpty()) {
            mArrayListData = data;
            //将全部标签放入首位
            mArrayListData.add(0, ResourceUtils.getString(R.string.label_all));
            mPosXArray = new int[mArrayListData.size()];
            // Resets the selection to the "all" label, which createLabel then styles as selected.
            mCurrentPos = 0;
            mLinearLayout.removeAllViews();
            int lastTvLeftX = 0;
            for (int i = 0; i < mArrayListData.size(); i++) {
                String name = mArrayListData.get(i);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                        LayoutParams.MATCH_PARENT);
                params.weight = 3;
                // Only the last label also gets a right margin of 10 dp.
                if (i == mArrayListData.size() - 1) {
                    params.setMargins(DensityUtil.dpToPx(10.0f), 0, DensityUtil.dpToPx(10.0f), 0);
                } else {
                    params.setMargins(DensityUtil.dpToPx(10.0f), 0, 0, 0);
                }
                TextView tv = createLabel(name, i);
                tv.setLayoutParams(params);
                mLinearLayout.addView(tv);

                // Records where this label's left margin begins. With a first label 120 px wide
                // and 30 px margins, label 0 stores 0 and label 1 stores 0 + 120 + 30 = 150.
                mPosXArray[i] = lastTvLeftX;
                lastTvLeftX += tv.getMeasuredWidth();
                lastTvLeftX += params.leftMargin;
            }
            // The popup gets the same list, so its item positions match the row's indices.
            mLabelWindow.bindData(mArrayListData);
        }
    }

    @Override
    public void computeScroll() {
        // Scroller offsets run from 0 to dx, so subtracting the previous offset gives this frame's
        // step. For dx 200 and offsets 50, 120, 200, the view scrolls by 50, 70 and 80. The y
        // offset stays 0, and postInvalidate asks for another call until the Scroller finishes.
        if (mScroller.computeScrollOffset()) {
            mHorizontalScrollView.scrollBy(mScroller.getCurrX() - mLastDistance, mScroller.getCurrY());
            mLastDistance = mScroller.getCurrX();
            postInvalidate();
        }
        super.computeScroll();
    }

    public void initView(Context context) {
        mScroller = new Scroller(context);
        mSelectedDraw = ResourceUtils.getDrawable(R.drawable.house_space_label);
        mUnSelcetedDraw = new ColorDrawable(ResourceUtils.getColor(R.color.transparent));
        inflate(context, R.layout.view_house_space_lable_selector, this);
        mArrowIv = (ImageView) findViewById(R.id.iv_arrow);
        mArrowIv.setOnClickListener(this);
        mHorizontalScrollView = (HorizontalScrollView) findViewById(R.id.hsv_content);
        mLinearLayout = (LinearLayout) findViewById(R.id.ll_container);
        mLabelWindow = new LabelWindow(context);
        mLabelWindow.setItemClickListener(this);
        // Plays the reverse rotation of the arrow whenever the popup closes.
        mLabelWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Animation operatingAnim = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_up_to_down);
                mArrowIv.startAnimation(operatingAnim);
            }
        });
        mLabelWindow.setOutsideTouchable(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_arrow:
                // Does nothing while the popup is open. Otherwise the popup appears only after the
                // arrow's rotation ends, 0.5 dp below the arrow once converted to pixels.
                if (!mLabelWindow.isShowing()) {
                    Animation operatingAnim = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_down_to_up);
                    operatingAnim.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            mLabelWindow.showAsDropDown(mArrowIv, 0,
                                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                                            0.5f, getContext().getResources().getDisplayMetrics()));
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    mArrowIv.startAnimation(operatingAnim);
                }
                break;
            default: {
                // Labels carry their index as their tag; a clicked view without a tag is ignored.
                Integer position = (Integer) v.getTag();
                if (position == null) {
                    return;
                }
                // A tapped label is selected without scrolling.
                setLabelSelected(position, false);
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position, ((TextView) v).getText().toString());
                }
            }
            break;
        }
    }

    @Override
    public void onItemClick(int position, String labelName) {
        // Popup choices scroll the row so the chosen label comes to the left.
        setLabelSelected(position, true);
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(position, labelName);
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void setLabelSelected(int position, boolean smoothScroll) {
        // Selecting the current index again does nothing, and an index with no label is ignored.
        if (mCurrentPos != position) {
            TextView selectedTv = (TextView) mLinearLayout.getChildAt(position);
            if (selectedTv != null) {
                selectedTv.setTextColor(ResourceUtils.getColor(R.color.red_D23F3F));
                if (DeviceUtil.isJellyBeanOrLater())
                    selectedTv.setBackground(mSelectedDraw);
                else
                    selectedTv.setBackgroundDrawable(mSelectedDraw);
                TextView lastSelectedTv = (TextView) mLinearLayout.getChildAt(mCurrentPos);
                if (lastSelectedTv != null) {
                    lastSelectedTv.setTextColor(ResourceUtils.getColor(R.color.gray_666666));
                    if (DeviceUtil.isJellyBeanOrLater())
                        lastSelectedTv.setBackground(mUnSelcetedDraw);
                    else
                        lastSelectedTv.setBackgroundDrawable(mUnSelcetedDraw);
                    // mCurrentPos only moves when both the new and the old label exist.
                    mCurrentPos = position;
                    if (smoothScroll) {
                        int scrollX = mHorizontalScrollView.getScrollX();
                        // Scrolls by the label's recorded start minus the current scroll: a start
                        // of 450 with scrollX 100 gives a step of 350, and a negative result
                        // scrolls back left.
                        smoothScrollBy(mPosXArray[mCurrentPos] - scrollX);
                    }
                }
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void smoothScrollBy(int dx) {
        // Resets the delta base, because every scroll starts the Scroller at offset 0.
        mLastDistance = 0;
        mScroller.startScroll(0, 0, dx, 0);
        invalidate();
    }

    public interface OnItemClickListener {
        public void onItemClick(int position, String labelName);
    }
}
