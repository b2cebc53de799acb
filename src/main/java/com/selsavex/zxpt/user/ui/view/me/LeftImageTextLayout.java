/*
 * A settings-row FrameLayout that inflates a title TextView, an image and a divider, then fills
 * them from the LeftImageTextLayout styleable attributes when it is constructed. The divider is
 * one of three things: the full-width line view, a short line inflated from a ViewStub in its
 * place, or nothing. After construction only the image can change, through setIcon.
 */
package com.selsavex.zxpt.user.ui.view.me;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.manager.font.IconFontManager;
import com.mikepenz.iconics.typeface.IIcon;

public class LeftImageTextLayout extends FrameLayout {

    private ImageView mIvIcon;

    public LeftImageTextLayout(Context context) {
        super(context);
        init(context, null, 0);
    }

    public LeftImageTextLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public LeftImageTextLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * All three constructors funnel here. When attrs is null, as from the code-only constructor,
     * the title, image and divider keep the layout's defaults.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.view_left_image_text, this);
        TextView tvId = (TextView) findViewById(R.id.tv_id);
        mIvIcon = (ImageView) findViewById(R.id.iv_img);
        View view = findViewById(R.id.view_line);
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LeftImageTextLayout, defStyleAttr, 0);
            // Styleable entries are read by position: 0 is the title, 1 the image resource, 2 the
            // short-line flag and 4 the line flag.
            String title = typedArray.getString(0);
            tvId.setText(title);
            int imgDrawableId = typedArray.getResourceId(1, 0);
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), imgDrawableId);
            mIvIcon.setImageBitmap(bitmap);
            // The line is shown by default. When it is turned off the short-line check is skipped,
            // so index 2 then has no effect.
            boolean hasLine = typedArray.getBoolean(4, true);
            if (!hasLine) {
                view.setVisibility(GONE);
            } else {
                boolean hasShortLine = typedArray.getBoolean(2, false);
                if (hasShortLine) {
                    view.setVisibility(GONE);
                    ViewStub vsShortLine = (ViewStub) findViewById(R.id.vs_line);
                    vsShortLine.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    // inflate replaces the stub in the hierarchy, so it can run only once per
                    // stub; here it runs only during construction.
                    vsShortLine.inflate(); 
                }
            }
            typedArray.recycle();
        }
    }

    public void setIcon(IIcon icon, int color) {
        mIvIcon.setImageDrawable(IconFontManager.getInstance().getIconDrawable(icon, color));
    }
}
