/*
 * Callback that reports a tapped view together with its position.
 */
package com.selsavex.share.ui.dialog;

import android.view.View;

public interface OnItemClickListener {
    public void onItemClick(View v, int position);
}
