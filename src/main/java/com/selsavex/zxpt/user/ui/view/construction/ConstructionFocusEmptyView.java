/*
 * Empty-state placeholder for the construction focus list. Either constructor inflates its layout
 * into a vertical LinearLayout on a light gray background; the view holds no data or behaviour of
 * its own.
 */
package com.selsavex.zxpt.user.ui.view.construction;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.selsavex.zxpt.user.R;

public class ConstructionFocusEmptyView extends LinearLayout {
    public ConstructionFocusEmptyView(Context context) {
        super(context);
        init(context);
    }

    public ConstructionFocusEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_construction_focus_empty, this);
        setOrientation(VERTICAL);
        this.setBackgroundResource(R.color.gray_F2F2F2);
    }
}
