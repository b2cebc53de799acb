/*
 * Grid item for construction-progress images that reuses all of ImageGridItemView's behaviour and
 * only supplies a different layout id.
 */
package com.selsavex.zxpt.user.ui.view.construction;

import android.content.Context;
import android.util.AttributeSet;

import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.ui.view.image.ImageGridItemView;

public class ConstrImageGridItemView extends ImageGridItemView {
    public ConstrImageGridItemView(Context context) {
        super(context);
    }

    public ConstrImageGridItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The only override, so everything except the layout choice comes from ImageGridItemView.
     */
    @Override
    protected int getLayoutViewId() {
        return R.layout.constr_process_image_item;
    }
}
