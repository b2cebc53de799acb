/*
 * A FrameLayout that wraps an EditText and a clear button. The button shows only while the field
 * has focus and holds text, and tapping it empties the field. Both the text listener and the focus
 * listener call refreshClearButtonState, so the button's visibility follows every edit and every
 * focus change. The view also offers a length limit, a hint setter and a horizontal shake
 * animation.
 */
package com.selsavex.zxpt.user.ui.view.feedback;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.selsavex.utils.DensityUtil;
import com.selsavex.zxpt.user.R;

public class CleanableTextView extends FrameLayout implements TextWatcher, View.OnClickListener, View.OnFocusChangeListener {

    private EditText mEditText;
    private ImageButton mImageBtnClean;

    /**
     * Shake settings: one 1000 ms animation that runs COUNT cycles of a small x offset, while
     * DEFAULT_DELTA keeps the start point and all y values at zero.
     */
    private static final int DEFAULT_DURATION = 1000;
    private static final int COUNT = 35;
    private static final int DEFAULT_TO_X_DELTA = 3;
    private static final int DEFAULT_DELTA = 0;

    public CleanableTextView(Context context) {
        super(context);
        initViews(context);
    }

    public CleanableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public CleanableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_clearable_textview, this);
        mEditText = (EditText) view.findViewById(R.id.et_input);
        mImageBtnClean = (ImageButton) view.findViewById(R.id.ib_clear);

        // The field takes focus at construction, and toggleSoftInput flips the keyboard's current
        // state with the HIDE_NOT_ALWAYS flag.
        mEditText.requestFocus();
        mEditText.setFocusableInTouchMode(true);
        InputMethodManager imm = (InputMethodManager) mEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        mEditText.addTextChangedListener(this);
        mEditText.setOnFocusChangeListener(this);
        mImageBtnClean.setOnClickListener(this);
        // The button starts hidden because the field is empty at construction.
        showClearButton(false);
    }

    public String getText() {
        return mEditText.getText().toString();
    }

    public void setText(String s) {
        mEditText.setText(s);
    }

    public void setHint(int resourceId) {
        mEditText.setHint(getResources().getString(resourceId));
    }

    private void refreshClearButtonState() {
        String strContent = mEditText.getText().toString();
        boolean isInputFocus = mEditText.isFocused();
        // Both conditions must hold, so an empty focused field or a filled unfocused one hides the
        // button.
        if (!TextUtils.isEmpty(strContent) && isInputFocus) {
            showClearButton(true);
        } else {
            showClearButton(false);
        }
    }

    public void showClearButton(boolean isShow) {
        mImageBtnClean.setVisibility(isShow ? VISIBLE : GONE);
    }

    public void setMaxInputLength(int maxLength) {
        // Replaces any earlier filters with a single length filter, so text beyond maxLength is
        // cut off whether it is typed or set.
        mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    public static Animation shakeAnimation(int counts) {
        Animation translateAnimation =
                new TranslateAnimation(DEFAULT_DELTA, DensityUtil.dpToPx(DEFAULT_TO_X_DELTA), DEFAULT_DELTA, DEFAULT_DELTA);
        // CycleInterpolator runs counts sine cycles across the duration; with COUNT 35 over 1000
        // ms, each back-and-forth takes about 29 ms.
        translateAnimation.setInterpolator(new CycleInterpolator(counts));
        translateAnimation.setDuration(DEFAULT_DURATION);
        return translateAnimation;
    }

    public void setShakeAnimation() {
        this.startAnimation(shakeAnimation(COUNT));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        refreshClearButtonState();
    }

    @Override
    public void onClick(View v) {
        if (mImageBtnClean == v) {
            // Clearing the Editable triggers afterTextChanged, which already hides the button for
            // the now empty text, so the next call sets the same state again.
            mEditText.getText().clear();
            showClearButton(false);
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        refreshClearButtonState();
    }
}
