/*
 * Declares a view that displays a search title given as styled text.
 */
package com.selsavex.zxpt.user.b.publish;

import android.text.SpannableStringBuilder;

import com.selsavex.zxpt.user.presenter.BaseView;

public interface SearchTitleContract {

    interface SearchTitleView extends BaseView {
        void showTitle(SpannableStringBuilder spannableStringBuilder);
    }
}
