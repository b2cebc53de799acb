/*
 * Shows an integer as text and animates it from the value it shows now to a new target. startAnim
 * builds a new ObjectAnimator over the NUMBER_PROPERTY bridge each time it is called. On each
 * frame the animator calls setNumber, which updates the text, the current value and startNumber
 * together. An animation still running is cancelled before a new one starts, and again when the
 * view leaves its window.
 */
package com.selsavex.zxpt.user.ui.widget.textview;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Property;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

public class NumberTextView extends TextView {
  private Animator.AnimatorListener animatorListener;

  private static final long DEFAULT_DURATION = 1000;
  private static final int DEFAULT_START_NUMBER = 0;
  private static final String PROPERTY_NAME_NUMBER = "number";

  /**
   * Lets ObjectAnimator read the value through getNumber and write it through the private
   * setNumber without reflection.
   */
  private static final Property<NumberTextView, Integer> NUMBER_PROPERTY =
      new Property<NumberTextView, Integer>(Integer.class, PROPERTY_NAME_NUMBER) {
        @Override public Integer get(NumberTextView view) {
          return view.getNumber();
        }

        @Override public void set(NumberTextView view, Integer value) {
          view.setNumber(value);
        }
      };

  private ObjectAnimator mObjectAnimator;

  private long mDuration = DEFAULT_DURATION;
  /**
   * Kept equal to number by setNumber, so it always holds the value last shown.
   */
  private int startNumber = DEFAULT_START_NUMBER;
  private int number;

  public NumberTextView(Context context) {
    super(context);
    initView(context);
  }

  public NumberTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView(context);
  }

  private void initView(Context context){}

  /**
   * Called on every animation frame. For example, showing 0 and calling startAnim(100) with the
   * default 1000 ms steps the text from 0 to 100, easing in and out, and getNumber then returns
   * 100.
   */
  private void setNumber(int number){
    this.number = number;
    startNumber = number;
    setText(String.valueOf(number));
  }

  public void cancelAnim(){
    mObjectAnimator.cancel();
  }

  public long getDuration() {
    return mDuration;
  }

  public int getNumber() {
    return number;
  }

  @Override protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    if(null != mObjectAnimator){
      mObjectAnimator.cancel();
    }
  }

  public void setAnimatorListener(Animator.AnimatorListener animatorListener) {
    this.animatorListener = animatorListener;
  }

  public void setDuration(long duration) {
    this.mDuration = duration;
  }

  /**
   * The parameter shadows the number field. The target is the argument, not the field.
   */
  public void startAnim(int number){
    if(null != mObjectAnimator && mObjectAnimator.isRunning()){
      cancelAnim();
    }
    // The "number" property delegates to the setNumber and getNumber pair.
    mObjectAnimator = ObjectAnimator.ofInt(this, NUMBER_PROPERTY, startNumber);

    // The listener goes onto each new animator. One set after startAnim only takes effect on the
    // next call.
    if (animatorListener != null){
      mObjectAnimator.addListener(animatorListener);
    }
    mObjectAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
    mObjectAnimator.setDuration(getDuration());
    // This replaces the value given to ofInt. The animator is left with one value, which it uses
    // as the end. It reads the start through NUMBER_PROPERTY's getter when it starts.
    mObjectAnimator.setIntValues(number);
    mObjectAnimator.start();
  }
}
