/*
 * Lists the entries of one designer case, one item_designer_case_detail row each, and reports a
 * tap on a row's image to one listener as that row's position. The holder receives both the item
 * and its position when bound.
 */
package com.selsavex.zxpt.user.ui.adapter.designer;

import android.view.View;

import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.model.json.designer.DesignerCaseDetailModel;
import com.selsavex.zxpt.user.ui.adapter.BaseRVAdapter;
import com.selsavex.zxpt.user.ui.adapter.BaseViewHolder;
import com.selsavex.zxpt.user.ui.adapter.view_holder.designer.DesignerCaseDetailHolder;

import java.util.List;

public class DesignerCaseDetailAdapter extends BaseRVAdapter<DesignerCaseDetailModel> {

    private ImageItemClickListener mListener;

    public DesignerCaseDetailAdapter(List<DesignerCaseDetailModel> dataList) {
        super(dataList);
    }

    @Override
    protected BaseViewHolder getViewHolder(View view, boolean type) {
        return new DesignerCaseDetailHolder(view, type);
    }

    @Override
    protected int getViewHolderLayoutId() {
        return R.layout.item_designer_case_detail;
    }

    @Override
    protected void onBindItemViewHolder(BaseViewHolder holder, int position) {
        DesignerCaseDetailHolder detailHolder = (DesignerCaseDetailHolder) holder;
        // Each bind replaces the holder's callback, so a reused holder reports the position it was
        // last bound at. With no listener set, the tap is ignored.
        detailHolder.setListener(new DesignerCaseDetailHolder.ImageItemClickListener() {
            @Override
            public void onItemClick() {
                if (mListener != null) {
                    mListener.imageItemClick(position);
                }
            }
        });
        detailHolder.initData(get(position), position);
    }

    public void setListener(ImageItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Only the position is sent, so the receiver has to look up the item in its own copy of the
     * list.
     */
    public interface ImageItemClickListener {
        void imageItemClick(int position);
    }
}
