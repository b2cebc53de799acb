/*
 * Lets the user edit one text value handed in as arguments, and hands back the edited value only
 * when it really changed. getInstance stores the current content and a hint in the arguments, and
 * initArgumentsData copies them into fields. initView puts them into the input box, so it relies
 * on those fields having been read first. confirm trims the input and then does one of three
 * things: closes without a result, shows a toast and stays open, or returns the new value under
 * the same content key and closes.
 */
package com.selsavex.zxpt.user.ui.fragment.my;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.selsavex.utils.ToastUtils;
import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.navigation.InputValidator;
import com.selsavex.zxpt.user.ui.fragment.BaseFragment;

public class MyProfileTextEditFragment extends BaseFragment {


    /**
     * The content key is used three times: to store the arguments here, to read them back, and to
     * name the result extra in confirm.
     */
    public static MyProfileTextEditFragment getInstance(String content, String hint) {
        MyProfileTextEditFragment fragment = new MyProfileTextEditFragment();
        Bundle bundle = new Bundle();
        bundle.putString("intent.extra.EDIT_TEXT_CONTENT", content);
        bundle.putString("intent.extra.EDIT_TEXT_HINT", hint);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void initArgumentsData(Bundle bundle) {
        //内容
        mContentEt   = bundle.getString("intent.extra.EDIT_TEXT_CONTENT");
        mHintEt = bundle.getString("intent.extra.EDIT_TEXT_HINT");
    }

    @Override
    protected void initView(View view) {
        mEditText = (EditText) view.findViewById(R.id.et_input);
        mEditText.setText(mContentEt);
        mEditText.setHint(mHintEt);
        // This puts the cursor after the last character, for example at index 3 for "Tom". An
        // empty or null value is skipped because calling length() on null would throw.
        if (!TextUtils.isEmpty(mContentEt)) {
            mEditText.setSelection(mContentEt.length());
        }
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.fragment_my_profile_edit_text;
    }

    public void confirm() {
        // Trimming means "  Tom " is compared as "Tom", and input made only of spaces counts as
        // empty.
        String nickName = mEditText.getText().toString().trim();
        // 如果没有输入，或者跟原来值相同，直接关闭;
        if (TextUtils.isEmpty(nickName)) {
            finishActivity();
        } else if (!InputValidator.isValidName(nickName)) {
            ToastUtils.show(R.string.toast_match_nickname);
        } else if (nickName.equals(mContentEt)) {
            finishActivity();
        } else {
            // Only this branch sets a result; every other exit closes without one.
            Intent intent = new Intent();
            intent.putExtra("intent.extra.EDIT_TEXT_CONTENT", nickName);
            setResultOK(intent);
            finishActivity();
        }
    }

    private String mContentEt;
    private String mHintEt;
    private EditText mEditText;

}
