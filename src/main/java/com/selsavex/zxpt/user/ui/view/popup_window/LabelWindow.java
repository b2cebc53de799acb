/*
 * Shows a full-screen popup of string tags laid out by a TagFlowLayout and reports which tag the
 * user picks. The constructor builds the content view and an adapter over the shared mDataSource
 * list. bindData replaces that list's contents in place and tells the adapter to redraw, so the
 * adapter is never replaced. A tag click passes the position and its string from mDataSource to
 * the listener set by setItemClickListener, then closes the window.
 */
package com.selsavex.zxpt.user.ui.view.popup_window;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.ui.adapter.view_holder.CommonViewHolder;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;

public class LabelWindow extends PopupWindow implements TagFlowLayout.OnTagClickListener {

    /**
     * Backing list handed to the adapter once; it is changed in place so the adapter sees every
     * update.
     */
    private ArrayList<String> mDataSource = new ArrayList<String>();

    private TagAdapter mAdapter;
    private TagFlowLayout mTagFlowLayout;
    private OnItemClickListener mItemClickListener;

    public LabelWindow(Context context) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.view_label_window, null);

        mTagFlowLayout = (TagFlowLayout) contentView.findViewById(R.id.view_lables);
        // Each tag is a new view inflated from the simple text item layout with its title set to
        // the string; no views are reused.
        mAdapter = new TagAdapter<String>(mDataSource) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                CommonViewHolder holder = new CommonViewHolder(context,
                        R.layout.view_simple_text_item, parent);
                holder.setText(R.id.tv_title, s);
                return holder.getView();
            }
        };
        mTagFlowLayout.setAdapter(mAdapter);
        mTagFlowLayout.setOnTagClickListener(this);
        setContentView(contentView);

        // 窗口外部点击自动关闭处理
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Being focusable, outside-touchable and having a non-null background together let touches
        // outside the content dismiss the window.
        this.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0xeeffffff);
        setBackgroundDrawable(dw);
        setOutsideTouchable(true);
    }

    public void bindData(ArrayList<String> list) {
        // A null or empty list is ignored, so the previous tags stay shown rather than being
        // cleared.
        if (list != null && !list.isEmpty()) {
            mDataSource.clear();
            mDataSource.addAll(list);
            if (mAdapter != null) {
                mAdapter.notifyDataChanged();
            }
        }
    }

    /**
     * Returning true marks the click as handled; the window is dismissed whether or not a listener
     * is set.
     */
    @Override public boolean onTagClick(View view, int position, FlowLayout parent) {
        if (mItemClickListener != null) {
            mItemClickListener.onItemClick(position, mDataSource.get(position));
        }
        dismiss();
        return true;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {

        void onItemClick(int pos, String str);
    }

}
