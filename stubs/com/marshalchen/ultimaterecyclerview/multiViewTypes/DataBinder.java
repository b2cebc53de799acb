// Stand-in for UltimateRecyclerView (com.marshalchen.ultimaterecyclerview): DataBinder, which creates and binds the
// rows of one view type of a multi-view-type adapter (UltimateDifferentViewTypeAdapter).
package com.marshalchen.ultimaterecyclerview.multiViewTypes;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.marshalchen.ultimaterecyclerview.UltimateDifferentViewTypeAdapter;

public abstract class DataBinder<VH extends RecyclerView.ViewHolder> {

    /** The binder serves the given adapter, which hands it its rows. */
    public DataBinder(UltimateDifferentViewTypeAdapter adapter) {
    }

    public abstract VH newViewHolder(ViewGroup parent);

    /** Binds the row at the position in the data (the header row not counted). */
    public abstract void bindViewHolder(VH holder, int position);

    public abstract int getItemCount();
}
