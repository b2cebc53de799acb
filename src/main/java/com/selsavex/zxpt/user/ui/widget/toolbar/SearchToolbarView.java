/*
 * Search bar with a title, an input field, an action label and a clear icon. Its internal views
 * report through one click listener and one text-change listener, and either can be null. Each
 * keystroke notifies the text-change listener first and then switches the clear icon on or off.
 * Clicks on the title or its arrow, the action label and the clear icon are mapped to three
 * separate callbacks. Clearing the text is left to the caller through clearEditText.
 */
package com.selsavex.zxpt.user.ui.widget.toolbar;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selsavex.utils.KeyboardUtils;
import com.selsavex.zxpt.user.R;

public class SearchToolbarView extends LinearLayout implements TextWatcher, View.OnClickListener {

  private TextView mTvTitle;
  private EditText mEtInput;
  private TextView mTvAction;
  private ImageView mIvClean;

  private OnSearchToolbarClickListener mOnSearchToolbarClickListener;
  private OnSearchToolbarEditChangedListener mOnSearchToolbarEditChangedListener;

  public SearchToolbarView(Context context) {
    super(context);
    init(context);
  }

  public SearchToolbarView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  /**
   * The layout is inflated into this view, so the ids below are looked up among its own children.
   * The clear icon starts hidden to match the empty input.
   */
  private void init(Context context) {
    LayoutInflater.from(context).inflate(R.layout.view_search_toolbar, this);

    mTvTitle = (TextView) findViewById(R.id.tv_search_title);
    mTvTitle.setOnClickListener(this);
    // The arrow is wired to the same title callback, so a tap on either one acts as a tap on the
    // title.
    findViewById(R.id.iv_arrow_down).setOnClickListener(this);
    mEtInput = (EditText) findViewById(R.id.et_search_input);
    mEtInput.addTextChangedListener(this);
    mTvAction = (TextView) findViewById(R.id.tv_search_action);
    mTvAction.setOnClickListener(this);
    mIvClean = (ImageView) findViewById(R.id.iv_search_clean);
    mIvClean.setOnClickListener(this);
    mIvClean.setVisibility(GONE);
  }

  @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  /**
   * Runs for typed text and for setText calls from setInputContent and clearEditText alike. The
   * listener always sees the change before the visibility update.
   */
  @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
    if(null != mOnSearchToolbarEditChangedListener){
      mOnSearchToolbarEditChangedListener.onSearchToolbarEditChanged(s);
    }
    if(!TextUtils.isEmpty(s)){
      showCleanView();
    }else{
      showActionView();
    }
  }

  /**
   * Used when the input becomes empty. It hides the clear icon with GONE, so it takes no space,
   * and leaves the action label showing.
   */
  private void showActionView(){
    mIvClean.setVisibility(GONE);
    mTvAction.setVisibility(VISIBLE);
  }

  /**
   * The action label stays visible here too, so only the clear icon's visibility depends on the
   * text.
   */
  private void showCleanView(){
    mIvClean.setVisibility(VISIBLE);
    mTvAction.setVisibility(VISIBLE);
  }

  @Override public void afterTextChanged(Editable s) {

  }

  /**
   * Ids other than the four wired in init are ignored. Each callback is skipped while no click
   * listener is set.
   */
  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.tv_search_title:
      case R.id.iv_arrow_down:
        if (null != mOnSearchToolbarClickListener) {
          mOnSearchToolbarClickListener.onSearchToolbarClickTitle();
        }
        break;
      case R.id.tv_search_action:
        if (null != mOnSearchToolbarClickListener) {
          mOnSearchToolbarClickListener.onSearchToolbarClickAction();
        }
        break;
      // The click only notifies the listener and does not empty the field. If the listener calls
      // clearEditText, onTextChanged then sees empty text and hides the icon.
      case R.id.iv_search_clean:
        if(null != mOnSearchToolbarClickListener){
          mOnSearchToolbarClickListener.onSearchToolbarClickClean();
        }
        break;
    }
  }

  /**
   * Goes through onTextChanged, so the edit listener receives the empty text and the clear icon is
   * hidden.
   */
  public void clearEditText(){
    mEtInput.setText("");
  }

  public void setTitle(String title) {
    mTvTitle.setText(title);
  }

  /**
   * Null or empty content is ignored, so this cannot clear the field. The caret is moved to the
   * end of the new text. For example, "abc" puts it at index 3.
   */
  public void setInputContent(String inputContent) {
    if (!TextUtils.isEmpty(inputContent)) {
      mEtInput.setText(inputContent);
      mEtInput.setSelection(inputContent.length());
    }
  }

  /**
   * Leading and trailing whitespace is removed from the returned title.
   */
  public String getTitleContent(){
    return mTvTitle.getText().toString().trim();
  }

  public void showSoftKeyboard(){
    KeyboardUtils.showSoftKeyboard(mEtInput, getContext());
  }

  public void setOnSearchToolbarClickListener(OnSearchToolbarClickListener onSearchToolbarClickListener) {
    this.mOnSearchToolbarClickListener = onSearchToolbarClickListener;
  }

  public void setOnSearchToolbarEditChangedListener(OnSearchToolbarEditChangedListener onSearchToolbarEditChangedListener) {
    this.mOnSearchToolbarEditChangedListener = onSearchToolbarEditChangedListener;
  }

  public interface OnSearchToolbarClickListener {
    void onSearchToolbarClickTitle();

    void onSearchToolbarClickAction();

    void onSearchToolbarClickClean();
  }

  public interface  OnSearchToolbarEditChangedListener{
    void onSearchToolbarEditChanged(CharSequence s);
  }
}
