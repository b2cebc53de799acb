/*
 * Title bar with a left button, a centred title and a right area. The right area can show an icon,
 * a text label or both. In init the background is set to white and the left area, title and right
 * area are made INVISIBLE, so they keep their place in the RelativeLayout but show nothing. Each
 * setter below makes its part visible. Clicks on the left layout or left button go to one
 * listener, and clicks on the right layout or right button go to another.
 */
package com.selsavex.zxpt.user.ui.widget.toolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selsavex.utils.ResourceUtils;
import com.selsavex.zxpt.user.R;

public class ToolbarView extends RelativeLayout implements View.OnClickListener {
  private ImageButton mIbLeft, mIbRight;
  private TextView mTvTitle, mTvRight;
  private RelativeLayout mRlParent;
  private View mLayoutLeft, mLayoutRight, mViewLine;

  private OnToolbarLeftClickListener mOnToolbarLeftClickListener;
  private OnToolbarRightClickListener mOnToolbarRightClickListener;

  public ToolbarView(Context context) {
    super(context);
    init(context);
  }

  public ToolbarView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  /**
   * mTvRight gets no click listener of its own, unlike the two layouts and two image buttons.
   */
  private void init(Context context) {
    LayoutInflater.from(context).inflate(R.layout.view_toolbar, this);
    mRlParent = (RelativeLayout) findViewById(R.id.rl_toolbar);
    // White is the default background, and setBgColor can replace it later.
    mRlParent.setBackgroundResource(R.color.white_ffffff);
    mLayoutLeft = findViewById(R.id.layout_toolbar_left);
    mLayoutLeft.setVisibility(INVISIBLE);
    mLayoutLeft.setOnClickListener(this);
    mIbLeft = (ImageButton) findViewById(R.id.ib_toolbar_left);
    mIbLeft.setOnClickListener(this);
    mTvTitle = (TextView) findViewById(R.id.tv_toolbar_title);
    mTvTitle.setTextColor(ResourceUtils.getColor(R.color.black_333333));
    mTvTitle.setVisibility(INVISIBLE);
    mLayoutRight = findViewById(R.id.layout_toobar_right);
    mLayoutRight.setOnClickListener(this);
    mLayoutRight.setVisibility(INVISIBLE);
    mTvRight = (TextView) findViewById(R.id.tv_toolbar_right);
    mIbRight = (ImageButton) findViewById(R.id.ib_toolbar_right);
    mIbRight.setOnClickListener(this);
    mViewLine = findViewById(R.id.view_line_expand);
  }

  /**
   * Two ids feed each callback, so a tap on the padded layout or on the button inside it has the
   * same effect. Callbacks are skipped while their listener is null.
   */
  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.layout_toolbar_left:
      case R.id.ib_toolbar_left:
        if (null != mOnToolbarLeftClickListener) {
          mOnToolbarLeftClickListener.onToolbarLeftClick();
        }
        break;
      case R.id.layout_toobar_right:
      case R.id.ib_toolbar_right:
        if (null != mOnToolbarRightClickListener) {
          mOnToolbarRightClickListener.onToolbarRightClick();
        }
        break;
    }
  }

  /**
   * Takes a resource id passed straight to setBackgroundResource, not a resolved color value.
   */
  public void setBgColor(int res) {
    mRlParent.setBackgroundResource(res);
  }

  /**
   * The icon is set as the button's background, not its image, and the left area is made visible.
   */
  public void setLeftRes(int res) {
    mIbLeft.setBackgroundResource(res);
    mLayoutLeft.setVisibility(VISIBLE);
  }

  /**
   * Resolves a color resource id through ResourceUtils. It also makes the title visible, even when
   * no text has been set.
   */
  public void setTitleColor(int color) {
    mTvTitle.setTextColor(ResourceUtils.getColor(color));
    mTvTitle.setVisibility(VISIBLE);
  }

  public void setTitle(String title) {
    mTvTitle.setText(title);
    mTvTitle.setVisibility(VISIBLE);
  }

  /**
   * Shows both the icon and the label. Both ids are resource ids, and the string is resolved
   * through ResourceUtils.
   */
  public void setRight(int stringId, int iconResId) {
    mIbRight.setBackgroundResource(iconResId);
    mTvRight.setText(ResourceUtils.getString(stringId));
    mIbRight.setVisibility(VISIBLE);
    mTvRight.setVisibility(VISIBLE);
    mLayoutRight.setVisibility(VISIBLE);
  }

  /**
   * Shows only the icon. The label becomes GONE so it gives up its space in the layout.
   */
  public void setRightRes(int res) {
    mIbRight.setBackgroundResource(res);
    mIbRight.setVisibility(VISIBLE);
    mTvRight.setVisibility(GONE);
    mLayoutRight.setVisibility(VISIBLE);
  }

  /**
   * Text-only counterpart of setRightRes: the icon becomes GONE and the label shows.
   */
  public void setRightString(int textResId){
    mTvRight.setText(ResourceUtils.getString(textResId));
    mTvRight.setVisibility(VISIBLE);
    mIbRight.setVisibility(GONE);
    mLayoutRight.setVisibility(VISIBLE);
  }

  /**
   * GONE removes the divider line and the space it took.
   */
  public void setLineGone() {
    mViewLine.setVisibility(GONE);
  }

  /**
   * GONE rather than the INVISIBLE used in init, so the right area gives up its space. Any
   * setRight method makes it visible again.
   */
  public void setToolbarRightGone(){
    mLayoutRight.setVisibility(GONE);
  }

  public void setOnToolbarLeftClickListener(OnToolbarLeftClickListener mOnToolbarLeftClickListener) {
    this.mOnToolbarLeftClickListener = mOnToolbarLeftClickListener;
  }

  public void setOnToolbarRightClickListener(OnToolbarRightClickListener mOnToolbarRightClickListener) {
    this.mOnToolbarRightClickListener = mOnToolbarRightClickListener;
  }

  public interface OnToolbarLeftClickListener {
    void onToolbarLeftClick();
  }

  public interface OnToolbarRightClickListener {
    void onToolbarRightClick();
  }
}
