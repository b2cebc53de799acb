/*
 * Lists a designer's works, one item_designer_info_case row per case, and reports a tapped row's
 * case id to one listener set by the screen. Each bind sets the holder's click callback and then
 * calls bindData with the item.
 */
package com.selsavex.zxpt.user.ui.adapter.designer;

import android.view.View;

import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.model.json.designer.DesignerInfoCaseListModel;
import com.selsavex.zxpt.user.ui.adapter.BaseRVAdapter;
import com.selsavex.zxpt.user.ui.adapter.BaseViewHolder;
import com.selsavex.zxpt.user.ui.adapter.view_holder.designer.DesignerInfoCaseViewHolder;

import java.util.List;

/*
 * Description: 设计师作品adapter
 */
public class DesignerInfoCaseAdapter extends BaseRVAdapter<DesignerInfoCaseListModel> {

    private OnItemClickListener mListener;

    public DesignerInfoCaseAdapter(List<DesignerInfoCaseListModel> dataList) {
        super(dataList);
    }

    @Override
    protected BaseViewHolder getViewHolder(View view, boolean type) {
        return new DesignerInfoCaseViewHolder(view, type);
    }

    @Override
    protected int getViewHolderLayoutId() {
        return R.layout.item_designer_info_case;
    }

    @Override
    protected void onBindItemViewHolder(BaseViewHolder holder, int position) {
        DesignerInfoCaseViewHolder infoHolder = (DesignerInfoCaseViewHolder)holder;
        // A null item skips both steps, so a reused holder keeps whatever callback and data it had
        // before.
        final DesignerInfoCaseListModel designerInfoCase = get(position);
        if (designerInfoCase != null) {
            // The callback holds the bound case object itself, so the id sent belongs to the case
            // shown at bind time and is read when the tap happens. With no listener set, the tap
            // is ignored.
            infoHolder.setListener(new DesignerInfoCaseViewHolder.OnItemClickListener() {
                @Override
                public void onItemClick() {
                    if (mListener != null) {
                        mListener.onItemClick(designerInfoCase.getCaseId());
                    }
                }
            });
            infoHolder.bindData(designerInfoCase);
        }
    }

    public void setListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int caseId);
    }
}
