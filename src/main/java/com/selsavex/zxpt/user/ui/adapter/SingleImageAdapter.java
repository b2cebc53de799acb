/*
 * Shows a list of Integer items, each loaded into one ImageView through
 * ImageLoadHelper.loadDesignerIconRes. Each holder wires its image's clicks to onItemHolderClick,
 * which reports them to an optional AdapterView.OnItemClickListener.
 */
package com.selsavex.zxpt.user.ui.adapter;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.navigation.ImageLoadHelper;

import java.util.List;

/**
 * RecyclerView Adapter for single View List.
 */
public class SingleImageAdapter extends BaseRVAdapter<Integer> {

    private AdapterView.OnItemClickListener mOnItemClickListener;

    public SingleImageAdapter(List<Integer> dataSrouce) {
        super(dataSrouce);
    }

    @Override
    protected BaseViewHolder getViewHolder(View view, boolean autoView) {
        return new ViewHolder(view, autoView);
    }

    @Override
    protected int getViewHolderLayoutId() {
        return R.layout.listitem_single_view;
    }

    @Override
    protected void onBindItemViewHolder(BaseViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // mIvContent is set only when the holder was built with autoView true, as
        // onCreateViewHolder does.
        ImageLoadHelper.loadDesignerIconRes(get(position), viewHolder.getIvContent());
    }

    private void onItemHolderClick(ViewHolder holder) {
        if (mOnItemClickListener != null) {
            // There is no AdapterView, so the parent argument is null. The position is the
            // holder's adapter position, which counts the header if one is set.
            mOnItemClickListener.onItemClick(null, holder.itemView, holder.getAdapterPosition(), holder.getItemId());
        }
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    private class ViewHolder extends BaseViewHolder implements View.OnClickListener {
        private ImageView mIvContent;


        public ViewHolder(View itemView, boolean autoView) {
            super(itemView, autoView);
        }

        public ImageView getIvContent() {
            return mIvContent;
        }

        @Override
        protected void initView(View itemView) {
            // Called from the BaseViewHolder constructor, so the click listener is attached once
            // per holder rather than on every bind.
            mIvContent = (ImageView) itemView.findViewById(R.id.iv_content);
            mIvContent.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            onItemHolderClick(this);
        }
    }
}
