/*
 * Lists a designer's cases, one item_designer_case row each, and turns a tap on a row into a case
 * id for one ItemClickListener set by the screen. Each bind gives the holder its click callback
 * first and its data second.
 */
package com.selsavex.zxpt.user.ui.adapter.designer;

import android.view.View;

import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.model.json.designer.DesignerCaseModel;
import com.selsavex.zxpt.user.ui.adapter.BaseRVAdapter;
import com.selsavex.zxpt.user.ui.adapter.BaseViewHolder;
import com.selsavex.zxpt.user.ui.adapter.view_holder.designer.DesignerCaseViewHolder;

import java.util.List;

public class DesignerCaseAdapter extends BaseRVAdapter<DesignerCaseModel> {

    private ItemClickListener mListener;

    public DesignerCaseAdapter(List<DesignerCaseModel> dataList) {
        super(dataList);
    }

    @Override
    protected BaseViewHolder getViewHolder(View view, boolean type) {
        return new DesignerCaseViewHolder(view, type);
    }

    @Override
    protected int getViewHolderLayoutId() {
        return R.layout.item_designer_case;
    }

    @Override
    protected void onBindItemViewHolder(BaseViewHolder holder, int position) {
        DesignerCaseViewHolder holder1 = (DesignerCaseViewHolder) holder;
        // At tap time the callback looks up the item at the bound position and sends its id. With
        // no listener set, the tap is ignored.
        holder1.setListener(new DesignerCaseViewHolder.ItemClickListener() {
            @Override
            public void onItemClick() {
                if (mListener != null) {
                    mListener.onItemClick(get(position).getId());
                }
            }
        });
        holder1.initData(get(position));
    }

    public void setListener(ItemClickListener listener) {
        mListener = listener;
    }

    /**
     * caseId is the getId value of the tapped case.
     */
    public interface ItemClickListener {
        void onItemClick(int caseId);
    }
}
