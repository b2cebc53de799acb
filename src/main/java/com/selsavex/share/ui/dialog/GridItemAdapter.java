/*
 * RecyclerView adapter that shows one SharePlatform per grid cell with its icon and name. Each
 * holder it creates reports taps back to the adapter. The adapter first forwards the tap to the
 * optional outer listener and then calls share() on the tapped platform. setItems must be called
 * before the adapter is attached, because getItemCount and binding read the list directly.
 */
package com.selsavex.share.ui.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selsavex.share.ShareResources;
import com.selsavex.share.platform.SharePlatform;

import java.util.List;

public class GridItemAdapter extends RecyclerView.Adapter implements OnItemClickListener {
    private List<SharePlatform> items;

    private boolean showTitle;
    private OnItemClickListener listener;


    public GridItemViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(ShareResources.LayoutRes.view_grid_item, parent, false);

        GridItemViewHolder holder = new GridItemViewHolder(root);
        // The adapter registers itself, so every cell tap passes through onItemClick below.
        holder.setClickListener(this);

        return holder;
    }

    @Override
    public void onItemClick(View v, int position) {
        // The outer listener is told before the position check, so it can also receive
        // NO_POSITION.
        if (listener != null) {
            listener.onItemClick(v, position);
        }

        // NO_POSITION (-1) arrives when the tapped holder is no longer bound; returning here stops
        // items.get(-1).
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        SharePlatform item = items.get(position);
        if (item != null) {
            item.share();
        }
    }

    public void bindItem(GridItemViewHolder holder, int position) {
        SharePlatform item = items.get(position);
        if (item != null) {
            holder.getIcon().setImageResource(item.getIconRes());
            holder.getName().setText(item.getPlatformName());
            if (showTitle) {
                holder.getName().setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the name's space, so cells keep the same height
                // whether titles show or not.
                holder.getName().setVisibility(View.INVISIBLE);
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setItems(List<SharePlatform> items) {
        this.items = items;
    }

    public void setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
    }

    @Override
    public int getItemCount() {
        // Throws NullPointerException if setItems was never called or was given null.
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((GridItemViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }
}
