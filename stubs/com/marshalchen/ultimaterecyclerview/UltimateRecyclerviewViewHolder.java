// Stand-in for UltimateRecyclerView (com.marshalchen.ultimaterecyclerview): UltimateRecyclerviewViewHolder, its view
// holder base (the app's BaseViewHolder extends it).
package com.marshalchen.ultimaterecyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class UltimateRecyclerviewViewHolder extends RecyclerView.ViewHolder {

    public UltimateRecyclerviewViewHolder(View itemView) {
        super(itemView);
    }
}
