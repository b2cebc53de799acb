// Stand-in for UltimateRecyclerView (com.marshalchen.ultimaterecyclerview): the obfuscated name of its view holder
// base (the app's BaseViewHolder extends it).
package com.marshalchen.ultimaterecyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class f extends RecyclerView.ViewHolder {

    public f(View itemView) {
        super(itemView);
    }
}
