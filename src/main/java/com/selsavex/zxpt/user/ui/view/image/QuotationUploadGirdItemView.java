/*
 * Grid item view that only chooses its own upload item layout; ImageGridItemView inflates it,
 * binds the photo and close image views from it and supplies every other behaviour.
 */
package com.selsavex.zxpt.user.ui.view.image;

import android.content.Context;
import android.util.AttributeSet;

import com.selsavex.zxpt.user.R;

public class QuotationUploadGirdItemView extends ImageGridItemView {
    public QuotationUploadGirdItemView(final Context context) {
        super(context);
    }

    public QuotationUploadGirdItemView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.view_quotation_upload_item;
    }
}
