/*
 * Lists construction steps for sharing: ConstrShareVH binds each row from its ConstrProcessModel,
 * and the holder's edit requests are passed up to one listener set by the screen.
 */
package com.selsavex.zxpt.user.ui.adapter.construction;

import android.view.View;

import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.model.json.construction.ConstrProcessModel;
import com.selsavex.zxpt.user.ui.adapter.BaseRVAdapter;
import com.selsavex.zxpt.user.ui.adapter.BaseViewHolder;
import com.selsavex.zxpt.user.ui.adapter.view_holder.construction.ConstrShareVH;

import java.util.ArrayList;
import java.util.List;

public class ConstrShareAdapter extends BaseRVAdapter<ConstrProcessModel> {

    private ConstrShareVH.OnEditConstrListener mOnEditConstrListener;

    public ConstrShareAdapter(List<ConstrProcessModel> dataList) {

        super(dataList);
    }

    @Override
    protected int getViewHolderLayoutId() {

        return R.layout.item_constr_share;
    }

    @Override
    protected BaseViewHolder getViewHolder(View view, boolean type) {

        return new ConstrShareVH(view, type);
    }

    @Override
    protected void onBindItemViewHolder(BaseViewHolder holder, final int position) {
        ConstrShareVH vh = (ConstrShareVH) holder;
        vh.initData(get(position));
        // Each bind gives the holder a new forwarding listener. It reads mOnEditConstrListener
        // only when the holder fires, so a listener set after binding still receives calls, and a
        // request is dropped while none is set.
        vh.setEditConstrListener(new ConstrShareVH.OnEditConstrListener() {
            @Override
            public void onNavToEdit(String name, ArrayList<String> photoList, int nodeType) {
                if (mOnEditConstrListener != null) {
                    mOnEditConstrListener.onNavToEdit(name, photoList, nodeType);
                }
            }
        });
    }

    public void setOnEditConstrListener(ConstrShareVH.OnEditConstrListener listener) {
        mOnEditConstrListener = listener;
    }
}
