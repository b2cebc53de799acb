/*
 * Marker contract for the text presenter; adds nothing beyond PageLoader.
 */
package com.selsavex.zxpt.user.presenter.text;

import com.selsavex.zxpt.user.mvp.list.loader.PageLoader;

public interface TextPresenterContract extends PageLoader {
}
