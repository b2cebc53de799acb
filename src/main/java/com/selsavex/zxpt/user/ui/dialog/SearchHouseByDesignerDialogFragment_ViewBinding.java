package com.selsavex.zxpt.user.ui.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selsavex.zxpt.user.R;

/**
 * Wires only the two button click methods of SearchHouseByDesignerDialogFragment and binds no
 * fields. It keeps both button views so that unbind can remove their listeners and release the
 * target.
 */
public class SearchHouseByDesignerDialogFragment_ViewBinding<T extends SearchHouseByDesignerDialogFragment> implements Unbinder {
  protected T target;

  private View viewGotIt;

  private View viewNavToChat;

  public SearchHouseByDesignerDialogFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Throws if the layout lacks btn_got_it; the message names onClickGotIt as the method that
    // required it.
    view = finder.findRequiredView(source, R.id.btn_got_it, "method 'onClickGotIt'");
    viewGotIt = view;
    // Debouncing suppresses rapid repeat taps, so the listener callback fires once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickGotIt();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_nav_to_chat, "method 'onClickGoToChat'");
    viewNavToChat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickGoToChat();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice ends here with an exception rather than dereferencing the nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    viewGotIt.setOnClickListener(null);
    viewGotIt = null;
    viewNavToChat.setOnClickListener(null);
    viewNavToChat = null;

    this.target = null;
  }
}
