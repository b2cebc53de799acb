/*
 * Grid adapter of string items, each loaded into a photo view through
 * ImageLoadHelper.loadDesignerIconUrl, showing at most nine of them. Tapping a photo opens the
 * photo browser with the whole list, including items past the ninth, at that photo's index.
 */
package com.selsavex.zxpt.user.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.navigation.ActivityNavigator;
import com.selsavex.zxpt.user.navigation.ImageLoadHelper;
import com.selsavex.zxpt.user.ui.adapter.view_holder.CommonViewHolder;

import java.util.ArrayList;

public class PhotoGridAdapter extends CommonAdapter<String> {

    private static final int DEFAULT_COUNT = 9;

    /**
     * One listener is shared by every row. It reads the index stored on the tapped view under
     * position_key, and the cast expects that tag to be an Integer.
     */
    View.OnClickListener mListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = (int) v.getTag(R.id.position_key);
            ActivityNavigator.getInstance().openPhotoBrowse(mContext, mDatas, position);
        }
    };

    public PhotoGridAdapter(Context context, ArrayList<String> photos) {
        super(context, photos, R.layout.item_photo_grid);
    }

    @Override
    public void convert(CommonViewHolder holder, String item) {
        ImageView photoView = holder.getView(R.id.iv_photo);
        ImageLoadHelper.loadDesignerIconUrl(item, photoView);
        // The tag is rewritten on every bind, so a recycled view reports its current position
        // rather than the one it was created for.
        holder.setTag(R.id.iv_photo, R.id.position_key, holder.getPosition());
    }

    @Override
    public int getCount() {
        int count = 0;
        if (mDatas != null && !mDatas.isEmpty()) {
            // Caps the count: 12 photos show 9, and 4 photos show 4.
            count = (mDatas.size() > DEFAULT_COUNT) ? DEFAULT_COUNT : mDatas.size();
        }

        return count;
    }

    @Override
    public void newViewHolder(CommonViewHolder holder, String item) {
        holder.setOnClickListener(R.id.iv_photo, mListener);
    }
}
