/*
 * Builds an empty-search message with the keyword highlighted and gives it to the view.
 * searchHouse opens the house type image upload screen with the keyword and community instead of
 * running a search.
 */
package com.selsavex.zxpt.user.b.publish;

import android.text.SpannableStringBuilder;

import com.selsavex.utils.ResourceUtils;
import com.selsavex.utils.TextHighlighter;
import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.navigation.ActivityNavigator;
import com.selsavex.zxpt.user.presenter.BasePresenter;

public class SearchTitlePresenter extends BasePresenter<SearchTitleContract.SearchTitleView> {

    private SpannableStringBuilder buildEmptyTips(String keyword) {
        // The empty-tips string is formatted with the keyword, then TextHighlighter receives that
        // keyword, 0 and the yellow_FFAE00 color resource.
        return TextHighlighter.highlight(
                ResourceUtils.getString(R.string.search_house_empty_tips, keyword),
                keyword, 0, R.color.yellow_FFAE00);
    }

    public void showEmptyTips(String keyword) {
        getView().showTitle(buildEmptyTips(keyword));
    }

    public void searchHouse(String keyword, String community) {
        ActivityNavigator.getInstance().openHouseTypeImgUpload(getContext(), keyword, community);
    }
}
