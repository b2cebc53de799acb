/*
 * Connects DecorationOfferDetailFragment to its layout. The constructor looks up eleven views and
 * stores them in the fragment's fields. It then attaches debounced click listeners to three more
 * views, which forward taps to goToOffline, btnQuestionClick and btnSaveClick. Those three views
 * are kept in this object's own fields so unbind can detach their listeners later. The expected
 * order is one construction after the view exists, then at most one unbind.
 */
package com.selsavex.zxpt.user.ui.fragment.decoration_offer;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selsavex.zxpt.user.R;

public class DecorationOfferDetailFragment_ViewBinding<T extends DecorationOfferDetailFragment> implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  protected T target;

  /**
   * This view and the two below are held only so unbind can remove their click listeners. The
   * fragment gets no field for them.
   */
  private View viewGoOffline;

  private View viewQuestion;

  private View viewSave;

  public DecorationOfferDetailFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Each findRequired call fails if the id is absent from source instead of returning null, and
    // the quoted text names the field in that error. The AsType variants also check the view's
    // class.
    target.mTvPrice = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvPack1 = finder.findRequiredViewAsType(source, R.id.tv_pack1, "field 'mTvPack1'", TextView.class);
    target.mTvPack2 = finder.findRequiredViewAsType(source, R.id.tv_pack2, "field 'mTvPack2'", TextView.class);
    target.mTvPack3 = finder.findRequiredViewAsType(source, R.id.tv_pack3, "field 'mTvPack3'", TextView.class);
    target.mTvPack1Title = finder.findRequiredViewAsType(source, R.id.tv_pack1_title, "field 'mTvPack1Title'", TextView.class);
    target.mTvPack2Title = finder.findRequiredViewAsType(source, R.id.tv_pack2_title, "field 'mTvPack2Title'", TextView.class);
    target.mTvPack3Title = finder.findRequiredViewAsType(source, R.id.tv_pack3_title, "field 'mTvPack3Title'", TextView.class);
    // The three pack layouts are stored as plain View, so no class check is made for them.
    target.mLayoutPack1 = finder.findRequiredView(source, R.id.layout_pack1, "field 'mLayoutPack1'");
    target.mLayoutPack2 = finder.findRequiredView(source, R.id.layout_pack2, "field 'mLayoutPack2'");
    target.mLayoutPack3 = finder.findRequiredView(source, R.id.layout_pack3, "field 'mLayoutPack3'");
    target.mLayoutReport = finder.findRequiredViewAsType(source, R.id.layout_report, "field 'mLayoutReport'", LinearLayout.class);
    viewGoOffline = finder.findRequiredView(source, R.id.tv_go_offline, "method 'goToOffline'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a fast double tap normally reaches
    // goToOffline once.
    viewGoOffline.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToOffline();
      }
    });
    viewQuestion = finder.findRequiredView(source, R.id.btn_question, "method 'btnQuestionClick'");
    viewQuestion.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnQuestionClick();
      }
    });
    viewSave = finder.findRequiredView(source, R.id.btn_save, "method 'btnSaveClick'");
    viewSave.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnSaveClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvPrice = null;
    target.mTvPack1 = null;
    target.mTvPack2 = null;
    target.mTvPack3 = null;
    target.mTvPack1Title = null;
    target.mTvPack2Title = null;
    target.mTvPack3Title = null;
    target.mLayoutPack1 = null;
    target.mLayoutPack2 = null;
    target.mLayoutPack3 = null;
    target.mLayoutReport = null;

    // Listeners are removed before the references are dropped. Each anonymous listener holds
    // target, so leaving one attached would keep the fragment reachable from its view.
    viewGoOffline.setOnClickListener(null);
    viewGoOffline = null;
    viewQuestion.setOnClickListener(null);
    viewQuestion = null;
    viewSave.setOnClickListener(null);
    viewSave = null;

    this.target = null;
  }
}
