/*
 * Binds SearchHouseTypeImageModel search results into rows of item_search_house_type_img. Each
 * name is handed to the view holder together with the current keyword. The adapter keeps the
 * keyword and a flag that controls the image-count text, and reads both on every bind. The last
 * row's divider line is hidden.
 */
package com.selsavex.zxpt.user.ui.adapter.search;

import android.view.View;

import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.model.json.search.SearchHouseTypeImageModel;
import com.selsavex.zxpt.user.ui.adapter.BaseRVAdapter;
import com.selsavex.zxpt.user.ui.adapter.BaseViewHolder;
import com.selsavex.zxpt.user.ui.adapter.view_holder.search.SearchHouseTypeImgVH;

import java.util.List;

public class SearchHouseTypeImgAdapter extends BaseRVAdapter {

    /**
     * Defaults to true, so the image count is shown until setShowContent(false) is called.
     */
    private boolean mIsShowContent = true;

    private String mKeyword;

    public SearchHouseTypeImgAdapter(List list, String keyword) {
        super(list);
        mKeyword = keyword;
    }

    @Override
    protected BaseViewHolder getViewHolder(View view, boolean isNor) {
        return new SearchHouseTypeImgVH(view, isNor);
    }

    @Override
    protected int getViewHolderLayoutId() {
        return R.layout.item_search_house_type_img;
    }

    @Override
    protected void onBindItemViewHolder(BaseViewHolder holder, int position) {
        SearchHouseTypeImageModel model = (SearchHouseTypeImageModel) get(position);
        if (model != null) {
            SearchHouseTypeImgVH vh = (SearchHouseTypeImgVH) holder;
            vh.setName(model.getName(), mKeyword);
            if (mIsShowContent) {
                vh.setVisibleContent();
                vh.setContent(model.getHouseTypeImgCount());
            } else {
                vh.setGoneTVContent();
            }
            // Hides the divider only on the last index. For example, with 5 items position 4 gives
            // 4 <= 4, so its line is hidden, while positions 0 to 3 keep theirs.
            if ((getItemCount() - 1) <= position) {
                vh.setLineShow(false);
            } else {
                vh.setLineShow(true);
            }
        }
    }

    /**
     * Only stores the keyword and triggers no rebind, so rows already on screen keep the old
     * keyword until they are bound again.
     */
    public void setKeyword(String keyword) {
        mKeyword = keyword;
    }

    /**
     * Like setKeyword, this only stores the flag, which takes effect on later binds.
     */
    public void setShowContent(boolean isShow) {
        mIsShowContent = isShow;
    }
}
