/*
 * Row or column of small dots that mirrors a ViewPager's pages, one child view per page, with the
 * current page's dot styled and animated differently. setViewPager builds the dots from the
 * adapter count and subscribes a page-change listener. onPageSelected then restyles the previous
 * and new dots and runs the reverse and forward animators on them. Construction reads XML
 * attributes first, then fills unset sizes, animators and drawables with defaults, so all four
 * animators exist before any dot is drawn. The data-set observer rebuilds dots when the page count
 * changes, but this class never registers it itself.
 */
package com.selsavex.share.ui.view;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;

import com.selsavex.share.ShareResources;

public class CircleIndicator extends LinearLayout {
    private ViewPager viewPager;

    /**
     * The instant variants are loaded from the same resources with duration 0, so freshly built
     * dots jump straight to their final look.
     */
    private Animator selectedAnimator; //动画
    private Animator selectedInstantAnimator; //没有动画

    private Animator unselectedAnimator; //反向动画
    private Animator unselectedInstantAnimator; //没有动画

    /**
     * -1 marks a value not set in XML; initDefaults replaces it with 5dp.
     */
    private int margin = -1;
    private int itemWidth = -1;
    private int itemHeight = -1;
    private int animatorRes = ShareResources.AnimatorRes.scale_with_alpha;
    /**
     * 0 means no separate reverse animator; createReverseAnimator then plays the forward animator
     * backwards.
     */
    private int reverseAnimatorRes = 0;
    private int selectedDrawableRes = ShareResources.DimenRes.white_radius;
    private int unselectedDrawableRes = ShareResources.DimenRes.white_radius;
    /**
     * Index of the dot currently styled as selected, or -1 when none is.
     */
    private int lastPosition = -1;

    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { // 当ViewPager在被滑动，则不处理
            // empty implementation
        }

        @Override
        public void onPageSelected(int position) { // pager切换
            // Guards against being called with no pages, where no dot exists to restyle.
            if (viewPager.getAdapter() == null || viewPager.getAdapter().getCount() <= 0) { // 没有adapter或没有page时，直接返回
                return;
            }

            // end() jumps the current target to its final values before cancel and retargeting, so
            // a fast swipe does not leave a dot half-animated.
            if (unselectedAnimator.isRunning()) { // 反向动画正在运行，终止它
                unselectedAnimator.end();
                unselectedAnimator.cancel();
            }

            if (selectedAnimator.isRunning()) {
                selectedAnimator.end();
                selectedAnimator.cancel();
            }

            // 把上次选中的View按默认的样式重新刷一次
            if (lastPosition >= 0) {
                // lastPosition -1 skips restoring the old dot, as on first sync or after a count
                // change dropped it.
                View currentDot = getChildAt(lastPosition);
                if (currentDot != null) {
                    currentDot.setBackgroundResource(unselectedDrawableRes);
                    unselectedAnimator.setTarget(currentDot);
                    unselectedAnimator.start();
                }
            }
            // 把当前选中的View按选中的样式刷一次
            View selectedDot = getChildAt(position);
            // getChildAt returns null for an index outside the children, so a page without a dot
            // is skipped.
            if (selectedDot != null) {
                selectedDot.setBackgroundResource(selectedDrawableRes);
                selectedAnimator.setTarget(selectedDot);
                selectedAnimator.start();
            }
            lastPosition = position;
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // empty implementation
        }
    };

    private DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            if (viewPager == null) {
                return;
            }

            // Dots are rebuilt only when the page count differs from the dot count. The old
            // selection is kept as the pager's current item if it still fits; for example, going
            // from 3 pages to 2 with lastPosition 2 resets it to -1.
            int newCount = viewPager.getAdapter().getCount();
            int currentCount = getChildCount();
            if (newCount == currentCount) { // 数量未变，不处理
                return;
            } else if (lastPosition < newCount) {
                lastPosition = viewPager.getCurrentItem();
            } else {
                lastPosition = -1;
            }
            createIndicators();
        }
    };

    public CircleIndicator(Context context) {
        super(context);
        initialize(context, null);
    }

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public CircleIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context, attrs);
    }

    @TargetApi(21)
    public CircleIndicator(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initialize(context, attrs);
    }

    private void createIndicators() {
        // Dots are always rebuilt from scratch; existing children are dropped first.
        removeAllViews(); // 初始化时，先清除
        int count = viewPager.getAdapter().getCount(); // 在PagerAdapter取得Count
        if (count <= 0) {
            return;
        }
        int currentItem = viewPager.getCurrentItem();

        for (int i = 0; i < count; i++) {
            if (currentItem == i) { // 若为当前Child
                // Each dot reuses the same instant animator, retargeted per dot; with duration 0
                // each run completes at once.
                addIndicator(selectedDrawableRes, selectedInstantAnimator);
            } else {
                addIndicator(unselectedDrawableRes, unselectedInstantAnimator);
            }
        }
    }

    private void addIndicator(int backgroundDrawableId, Animator animator) {
        if (animator.isRunning()) { // 如果动画未结束，结束
            animator.end();
            animator.cancel();
        }

        View Indicator = new View(getContext()); // 创建一个指示点
        Indicator.setBackgroundResource(backgroundDrawableId);
        // addView with a width and height creates LinearLayout params, which makes the cast on the
        // next line hold.
        addView(Indicator, itemWidth, itemHeight);
        LayoutParams lp = (LayoutParams) Indicator.getLayoutParams();
        lp.leftMargin = margin;
        lp.rightMargin = margin;
        Indicator.setLayoutParams(lp);

        animator.setTarget(Indicator);
        animator.start();
    }

    // 设置默认的动画， 以及样式
    private void initDefaults(Context context) {
        // With density 2.0, dpToPx(5) gives (int)(10 + 0.5) = 10 px.
        itemWidth = itemWidth < 0 ? dpToPx(5) : itemWidth;
        itemHeight = itemHeight < 0 ? dpToPx(5) : itemHeight;
        margin = margin < 0 ? dpToPx(5) : margin;

        // Also covers an XML attribute that resolves to 0, falling back to the default animator.
        animatorRes = animatorRes == 0 ? ShareResources.AnimatorRes.scale_with_alpha : animatorRes;
        selectedAnimator = createAnimator(context); // 根据动画ID 获取动画
        selectedInstantAnimator = createAnimator(context);
        selectedInstantAnimator.setDuration(0);

        unselectedAnimator = createReverseAnimator(context);
        unselectedInstantAnimator = createReverseAnimator(context);
        unselectedInstantAnimator.setDuration(0);

        selectedDrawableRes = selectedDrawableRes == 0 ? ShareResources.DimenRes.white_radius : selectedDrawableRes;
        // An unset unselected drawable falls back to the selected one, so both states share one
        // drawable.
        unselectedDrawableRes = unselectedDrawableRes == 0 ? selectedDrawableRes : unselectedDrawableRes;
    }

    private void initialize(Context context, AttributeSet attrs) {
        readAttributes(context, attrs);
        // Attributes must be read first, so defaults fill only what XML left unset.
        initDefaults(context);
    }

    // 根据动画ID加载动画
    private Animator createAnimator(Context context) {
        return AnimatorInflater.loadAnimator(context, animatorRes);
    }

    // 对所有属性逐个赋值
    private void readAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, ShareResources.StyleableRes.CircleIndicator);

            // Defaulting to -1 keeps the unset marker that initDefaults checks.
            itemWidth = typedArray.getDimensionPixelSize(ShareResources.StyleableRes.CircleIndicator_cii_width, -1);
            itemHeight = typedArray.getDimensionPixelSize(ShareResources.StyleableRes.CircleIndicator_cii_height, -1);
            margin = typedArray.getDimensionPixelSize(ShareResources.StyleableRes.CircleIndicator_cii_margin, -1);
            animatorRes = typedArray.getResourceId(ShareResources.StyleableRes.CircleIndicator_cii_animator, ShareResources.AnimatorRes.scale_with_alpha);
            reverseAnimatorRes = typedArray.getResourceId(ShareResources.StyleableRes.CircleIndicator_cii_animator_reverse, 0);
            selectedDrawableRes = typedArray.getResourceId(ShareResources.StyleableRes.CircleIndicator_cii_drawable, ShareResources.DimenRes.white_radius);
            unselectedDrawableRes = typedArray.getResourceId(ShareResources.StyleableRes.CircleIndicator_cii_drawable_unselected, selectedDrawableRes);
            // Orientation
            int orientation = typedArray.getInt(ShareResources.StyleableRes.CircleIndicator_cii_orientation, -1);
            // Any value other than VERTICAL becomes HORIZONTAL; without attrs, orientation is
            // never set here.
            setOrientation(orientation == LinearLayout.VERTICAL ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);

            int gravity = typedArray.getInt(ShareResources.StyleableRes.CircleIndicator_cii_gravity, -1);
            // A negative or missing gravity falls back to CENTER.
            setGravity(gravity >= 0 ? gravity : Gravity.CENTER);

            typedArray.recycle();
        }
    }

    private Animator createReverseAnimator(Context context) {
        Animator reverseAnimation;

        // Without a reverse resource, the forward animator is reloaded and driven by
        // ReverseInterpolator, so it plays backwards.
        if (reverseAnimatorRes == 0) {
            reverseAnimation = AnimatorInflater.loadAnimator(context, animatorRes);
            reverseAnimation.setInterpolator(new ReverseInterpolator()); // 用反向插值器实现反向动画
        } else {
            reverseAnimation = AnimatorInflater.loadAnimator(context, reverseAnimatorRes);
        }

        return reverseAnimation;
    }

    // 将dp值转换为px
    public int dpToPx(float dps) {
        // Adding 0.5 before truncation rounds positive values: density 1.5 × 5 = 7.5, + 0.5 = 8
        // px.
        float pixels = getResources().getDisplayMetrics().density * dps + 0.5f;
        return (int) pixels;
    }

    // 获得数据观察者
    public DataSetObserver getDataSetObserver() {
        // onChanged only runs if a caller registers this observer on the pager's adapter.
        return dataSetObserver;
    }

    // 过时的方法，订阅ViewPager的PageChange行为
    @Deprecated
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener onPageChangeListener) {
        if (viewPager == null) {
            throw new NullPointerException("can not find Viewpager , setViewPager first");
        }
        // Removing before adding keeps the same listener from being subscribed twice.
        viewPager.removeOnPageChangeListener(onPageChangeListener);
        viewPager.addOnPageChangeListener(onPageChangeListener);
    }

    // 设置ViewPager
    public void setViewPager(ViewPager tempViewPager) {
        viewPager = tempViewPager;
        // With a null pager or no adapter yet, no dots are built and no listener is added, so the
        // adapter must be set first.
        if (viewPager != null && viewPager.getAdapter() != null) {
            lastPosition = -1;
            createIndicators(); //初始化时，生成指示器
            viewPager.removeOnPageChangeListener(pageChangeListener);
            viewPager.addOnPageChangeListener(pageChangeListener);
            // Replays the selected animation on the current dot, which createIndicators had styled
            // instantly.
            pageChangeListener.onPageSelected(viewPager.getCurrentItem()); // 同步当前选中项
        }
    }

    private class ReverseInterpolator implements Interpolator { //  反向动画
        @Override
        public float getInterpolation(float value) {
            // Maps 0 to 1 and 1 to 0, so at progress 0.25 the animation shows its 0.75 state.
            return Math.abs(1.0f - value);
        }
    }
}
