/*
 * Public contract for the order-builder presenter that adds nothing to PageLoader.
 */
package com.selsavex.zxpt.user.presenter.consult;

import com.selsavex.zxpt.user.mvp.list.loader.PageLoader;

public interface ConsultPresenterContract extends PageLoader {
}
