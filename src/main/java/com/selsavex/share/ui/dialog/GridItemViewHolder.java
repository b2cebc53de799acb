/*
 * Holds the icon and name views of one grid cell. It turns a tap anywhere on the cell into an
 * OnItemClickListener call carrying the holder's adapter position.
 */
package com.selsavex.share.ui.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selsavex.share.ShareResources;

public class GridItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private ImageView icon;
    private TextView name;

    private OnItemClickListener clickListener;

    public GridItemViewHolder(View itemView) {
        super(itemView);

        // get icon
        icon = (ImageView) itemView.findViewById(ShareResources.IdRes.iv_icon);
        // get name
        name = (TextView) itemView.findViewById(ShareResources.IdRes.tv_name);

        // The whole cell is clickable, not just the icon or name.
        itemView.setOnClickListener(this);
    }

    public ImageView getIcon() {
        return icon;
    }

    public void setClickListener(OnItemClickListener listener) {
        this.clickListener = listener;
    }

    public TextView getName() {
        return name;
    }

    @Override
    public void onClick(View v) {
        if (clickListener != null) {
            // getAdapterPosition can be NO_POSITION when the item was removed or the data is
            // pending layout, so listeners must handle it.
            clickListener.onItemClick(v, getAdapterPosition());
        }
    }
}
