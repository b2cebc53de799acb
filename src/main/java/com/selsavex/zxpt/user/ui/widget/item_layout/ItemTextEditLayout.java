/*
 * A settings row with a title, an EditText and an optional unit, built from view_item_text_edit
 * with 12 dp vertical padding. A TextWatcher added in init reports the whole text after every
 * change, including changes made through setContent. The remaining setters adjust the field's
 * hint, input type, gravity, length limit and focus.
 */
package com.selsavex.zxpt.user.ui.widget.item_layout;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selsavex.utils.KeyboardUtils;
import com.selsavex.zxpt.user.R;

/**
 * A settings row with a title and an input field (and an optional unit after it). Every change
 * of the text is reported to the listener.
 */
public class ItemTextEditLayout extends LinearLayout {

    private TextView mTvTitle;
    private EditText mEtContent;
    private TextView mTvUnit;
    /**
     * Read on every change. Edits made while it is null are not reported later.
     */
    private OnItemTextEditChangedListener mOnItemTextEditChangedListener;

    public ItemTextEditLayout(Context context) {
        super(context);
        init(context);
    }

    public ItemTextEditLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        ItemGroupLayout.setUpRow(this, 12);
        LayoutInflater.from(context).inflate(R.layout.view_item_text_edit, this);
        mTvTitle = (TextView) findViewById(R.id.tv_item_title);
        mEtContent = (EditText) findViewById(R.id.et_item_content);
        mTvUnit = (TextView) findViewById(R.id.tv_item_unit);
        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires for programmatic changes as well as typing, so setContent also reaches the
                // listener.
                if (mOnItemTextEditChangedListener != null) {
                    mOnItemTextEditChangedListener.onItemTextEditChanged(s.toString());
                }
            }
        });
    }

    public void setTitle(int res) {
        mTvTitle.setText(res);
    }

    public void setHintText(int res) {
        mEtContent.setHint(res);
    }

    public void setContent(CharSequence content) {
        mEtContent.setText(content);
        // Puts the cursor after the text, so "abc" leaves the cursor at index 3. A null content
        // skips this step.
        if (content != null) {
            mEtContent.setSelection(mEtContent.getText().length());
        }
    }

    public String getContent() {
        // Always the live text of the field, or an empty string when nothing is typed.
        return mEtContent.getText().toString();
    }

    public void setUnit(int res) {
        mTvUnit.setText(res);
        // The unit is made visible here, and nothing shown in this class hides it again.
        mTvUnit.setVisibility(VISIBLE);
    }

    public void setEditTextInputType(int inputType) {
        mEtContent.setInputType(inputType);
    }

    public void setEditGravity(int gravity) {
        // CENTER_VERTICAL is always added. For example, Gravity.RIGHT becomes RIGHT |
        // CENTER_VERTICAL, so the text stays centred vertically.
        mEtContent.setGravity(gravity | Gravity.CENTER_VERTICAL);
    }

    public void maxLength(int maxLength) {
        // Replaces every filter on the field with this single length filter. For example,
        // maxLength(11) rejects input past 11 characters.
        mEtContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    public void showSoftKeyboard() {
        // Focus comes first so the keyboard opens for this field.
        mEtContent.requestFocus();
        KeyboardUtils.showSoftKeyboard(mEtContent, getContext());
    }

    public void setOnItemTextEditChangedListener(OnItemTextEditChangedListener listener) {
        mOnItemTextEditChangedListener = listener;
    }

    public interface OnItemTextEditChangedListener {
        void onItemTextEditChanged(String text);
    }
}
