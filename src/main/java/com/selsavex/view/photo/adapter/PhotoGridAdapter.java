/*
 * Adapter for a photo grid whose PhotoItems are either local files or the camera cell. bindView
 * loads each item's image and sends icon taps to onCameraClick or onPhotoClick and close taps to
 * onDeleteClick. getPaths collects the file paths. setLayoutId must be called before the grid asks
 * for views, since getLayoutId returns its value.
 */
package com.selsavex.view.photo.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.selsavex.utils.ImageLoader;
import com.selsavex.view.ResourceIds;
import com.selsavex.view.callback.GridActionListener;
import com.selsavex.view.model.PhotoItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Grid适配器
 */
public class PhotoGridAdapter extends BaseListAdapter<PhotoItem> {

    private int layoutId;

    private GridActionListener listener;

    public PhotoGridAdapter(Context context, List list) {
        super(context, list);
    }

    public List<String> getPaths() {
        List<String> paths = new ArrayList<>();
        for (PhotoItem photoItem : getData()) {
            // Items without a path, such as the camera cell, are left out.
            if (!TextUtils.isEmpty(photoItem.getPath())) {
                paths.add(photoItem.getPath());
            }
        }
        return paths;
    }

    public final void setLayoutId(int layoutId) {
        this.layoutId = layoutId;
    }

    @Override
    protected void initViewHolder(View view, ViewHolder holder) {
        final PhotoViewHolder photoViewHolder = (PhotoViewHolder) holder;
        photoViewHolder.icon = (ImageView) view.findViewById(ResourceIds.id.iv_grid_item_icon);
        photoViewHolder.closeView = (ImageView) view.findViewById(ResourceIds.id.iv_grid_item_close);
    }

    @Override
    protected void bindView(ViewHolder holder, final int position) {
        final PhotoItem item = getItem(position);
        final PhotoViewHolder photoViewHolder = (PhotoViewHolder) holder;

        // A null entry is left unbound, so the recycled row keeps whatever it showed before.
        if (item == null) {
            return;
        }

        if (item.isLocalFile()) {
            // Local files load from their path, and the camera cell loads from its drawable
            // resource id.
            ImageLoader.loadImage(
                new File(item.getPath()),
                photoViewHolder.icon, 0, null, true, 0, 0, false, false
            );
        } else if (item.isCamera()) {
            ImageLoader.loadImage(
                item.getResId(),
                photoViewHolder.icon, 0, null, true, 0, 0, false, false
            );
        }

        // Listeners are set again on every bind because recycled rows keep the ones from their
        // previous item.
        photoViewHolder.icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    if (item.isCamera()) {
                        listener.onCameraClick();
                    } else {
                        listener.onPhotoClick(item.getPath());
                    }
                }
            }
        });
        // Only local files show the delete button.
        if (item.isDeletable()) {
            photoViewHolder.closeView.setVisibility(View.VISIBLE);
        } else {
            photoViewHolder.closeView.setVisibility(View.GONE);
        }
        photoViewHolder.closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Reports the position captured at bind time; the notifyDataSetChanged in
                    // removeItem rebinds the rows, which refreshes it.
                    listener.onDeleteClick(position);
                }
            }
        });
    }

    public void setListener(GridActionListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return layoutId;
    }

    @Override
    protected ViewHolder createViewHolder() {
        return new PhotoViewHolder();
    }

    /**
     * Holds the two image views, found once in initViewHolder.
     */
    static class PhotoViewHolder implements ViewHolder {

        ImageView icon;
        ImageView closeView;
    }
}
