/*
 * Base holder for selectable image items: it looks up the shared selection-status icon once in its
 * constructor, leaving subclasses to pick which views take taps and how selection is drawn.
 */
package com.selsavex.zxpt.user.ui.adapter.view_holder.image;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.ui.adapter.image.SelectableView;

/**
 * 图片VH 父类
 */

public abstract class BaseSelectableVH extends RecyclerView.ViewHolder implements SelectableView {

    protected ImageView mIvSelectStatus;

    public BaseSelectableVH(View itemView) {
        super(itemView);
        mIvSelectStatus = (ImageView) itemView.findViewById(R.id.iv_select_status);
    }
}
