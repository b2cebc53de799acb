/*
 * Connects a LabelCompleteFragment to its layout. Eight view fields are filled by id, and three
 * views get click listeners that call nextLabelClick, cancelClick and hideKeyboard. The
 * constructor does all the binding at once; unbind clears the fields and listeners and may be
 * called only once per binding.
 */
package com.selsavex.zxpt.user.ui.fragment.house_requirements;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.ui.view.house_requirement.MyRadioGroup;

public class LabelCompleteFragment_ViewBinding<T extends LabelCompleteFragment> implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as cleared.
   */
  protected T target;

  /**
   * The three click views are kept only so unbind can detach their listeners.
   */
  private View nextLabelView;
  private View cancelView;
  private View labelCompleteView;

  public LabelCompleteFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Required lookups fail at bind time if the layout lacks the id or the view has another type.
    target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // btn_next_label is both the mBtnSave field and the nextLabelClick target, so it is found once
    // and then cast to TextView.
    nextLabelView = finder.findRequiredView(source, R.id.btn_next_label, "field 'mBtnSave' and method 'nextLabelClick'");
    target.mBtnSave = finder.castView(nextLabelView, R.id.btn_next_label, "field 'mBtnSave'", TextView.class);
    // ButterKnife's debouncing listener drops rapid repeated clicks before doClick runs.
    nextLabelView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.nextLabelClick();
      }
    });
    target.mSubTitle = finder.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'mSubTitle'", TextView.class);
    target.mBtnAll = finder.findRequiredViewAsType(source, R.id.btn_all, "field 'mBtnAll'", RadioButton.class);
    target.mBtnHalf = finder.findRequiredViewAsType(source, R.id.btn_half, "field 'mBtnHalf'", RadioButton.class);
    target.mBtnOther = finder.findRequiredViewAsType(source, R.id.btn_other, "field 'mBtnOther'", RadioButton.class);
    target.mEtOther = finder.findRequiredViewAsType(source, R.id.et_other, "field 'mEtOther'", EditText.class);
    target.mMyRadioGroup = finder.findRequiredViewAsType(source, R.id.radioGroup, "field 'mMyRadioGroup'", MyRadioGroup.class);
    cancelView = finder.findRequiredView(source, R.id.layout_cancel, "method 'cancelClick'");
    cancelView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancelClick();
      }
    });
    // Clicks on the layout_label_complete view go to hideKeyboard.
    labelCompleteView = finder.findRequiredView(source, R.id.layout_label_complete, "method 'hideKeyboard'");
    labelCompleteView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.hideKeyboard();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of working on views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.mBtnSave = null;
    target.mSubTitle = null;
    target.mBtnAll = null;
    target.mBtnHalf = null;
    target.mBtnOther = null;
    target.mEtOther = null;
    target.mMyRadioGroup = null;

    // Removing each listener drops the reference it holds to the fragment.
    nextLabelView.setOnClickListener(null);
    nextLabelView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    labelCompleteView.setOnClickListener(null);
    labelCompleteView = null;

    this.target = null;
  }
}
