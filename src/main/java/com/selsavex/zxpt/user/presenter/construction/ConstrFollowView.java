/*
 * Marker interface that adds nothing to PageLoader; ConstrDetailPresenter implements it.
 */
package com.selsavex.zxpt.user.presenter.construction;

import com.selsavex.zxpt.user.mvp.list.loader.PageLoader;

public interface ConstrFollowView extends PageLoader {
}
