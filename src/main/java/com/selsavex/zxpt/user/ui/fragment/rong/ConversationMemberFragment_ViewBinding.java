/*
 * Assigns the member RecyclerView to the fragment and sends clicks on the complaint row to
 * navToComplaint through a debouncing listener. The row is kept only in this class, not on the
 * fragment, so that unbind can remove its listener.
 */
package com.selsavex.zxpt.user.ui.fragment.rong;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selsavex.zxpt.user.R;

public class ConversationMemberFragment_ViewBinding<T extends ConversationMemberFragment> implements Unbinder {
  protected T target;

  private View viewMyComplaint;

  public ConversationMemberFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.layout_my_complaint, "method 'navToComplaint'");
    viewMyComplaint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.navToComplaint();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;

    viewMyComplaint.setOnClickListener(null);
    viewMyComplaint = null;

    this.target = null;
  }
}
