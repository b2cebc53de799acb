/*
 * A two-button dialog whose left button text is supplied by the caller. The content line is
 * rendered from an HTML string resource. Both buttons dismiss the dialog first, then notify the
 * optional listener. Views are looked up directly in initView, while the click methods are wired
 * by SearchHouseByDesignerDialogFragment_ViewBinding.
 */
package com.selsavex.zxpt.user.ui.dialog;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.OnClick;

import com.selsavex.utils.ResourceUtils;
import com.selsavex.zxpt.user.R;

public class SearchHouseByDesignerDialogFragment extends MyBaseDialogFragment {

    private String mLeftBtnText;
    /**
     * Optional listener; it is not stored in the arguments, so it must be set again on any new
     * instance.
     */
    private OnSearchHouseByDesignerDialogClickListener mDialogClickListener;

    /**
     * titleText ends up as the label of the btn_got_it button, not as a title.
     */
    public static SearchHouseByDesignerDialogFragment getInstance(String titleText) {

        SearchHouseByDesignerDialogFragment fragment = new SearchHouseByDesignerDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("intent.extra.DIALOG_CONFIRM_BTN", titleText);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.dialog_search_house_by_designer;
    }

    @Override
    protected void initArgumentsData(Bundle bundle) {
        mLeftBtnText = bundle.getString("intent.extra.DIALOG_CONFIRM_BTN");
    }

    @Override
    protected void initView(View root) {

        TextView contentView = (TextView) root.findViewById(R.id.tv_content);
        // Html.fromHtml turns the resource's markup into styled text, so tags in the string are
        // not shown literally.
        contentView.setText(Html.fromHtml(ResourceUtils.getString(R.string.search_dialog_subtitle)));

        TextView leftBtn = (TextView) root.findViewById(R.id.btn_got_it);
        // Only the label is set here; the click handler for this button comes from the binding
        // class.
        leftBtn.setText(mLeftBtnText);
    }

    @OnClick(R.id.btn_nav_to_chat)
    public void onClickGoToChat() {
        dismissDialog();
        // With no listener set, the button just closes the dialog.
        if (mDialogClickListener != null) {
            mDialogClickListener.onClickGoToChat();
        }
    }

    @OnClick(R.id.btn_got_it)
    public void onClickGotIt() {
        dismissDialog();
        if (mDialogClickListener != null) {
            mDialogClickListener.onClickGotIt();
        }
    }

    /**
     * Call before the user can click; a click before then only dismisses the dialog.
     */
    public void setDialogClickListener(OnSearchHouseByDesignerDialogClickListener dialogClickListener) {
        this.mDialogClickListener = dialogClickListener;
    }

    public interface OnSearchHouseByDesignerDialogClickListener {
        void onClickGoToChat();

        void onClickGotIt();
    }
}
