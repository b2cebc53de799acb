/*
 * Lists followed construction steps, inflating item_constrction_focus for each row and handing the
 * step at that position to ConstrctionFocusVH, which does all of the binding. The adapter keeps no
 * state beyond the list it passes to the base adapter.
 */
package com.selsavex.zxpt.user.ui.adapter.construction;

import android.view.View;

import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.model.json.construction.ConstrProcessModel;
import com.selsavex.zxpt.user.ui.adapter.BaseRVAdapter;
import com.selsavex.zxpt.user.ui.adapter.BaseViewHolder;
import com.selsavex.zxpt.user.ui.adapter.view_holder.construction.ConstrctionFocusVH;

import java.util.List;

public class ConstructionFocusAdapter extends BaseRVAdapter<ConstrProcessModel> {

    public ConstructionFocusAdapter(List<ConstrProcessModel> dataList) {

        super(dataList);
    }

    @Override
    protected int getViewHolderLayoutId() {

        return R.layout.item_constrction_focus;
    }

    @Override
    protected BaseViewHolder getViewHolder(View view, boolean type) {

        return new ConstrctionFocusVH(view, type);
    }

    @Override
    protected void onBindItemViewHolder(BaseViewHolder holder, int position) {
        ConstrctionFocusVH mVH = (ConstrctionFocusVH) holder;
        mVH.initData(get(position));
    }
}
