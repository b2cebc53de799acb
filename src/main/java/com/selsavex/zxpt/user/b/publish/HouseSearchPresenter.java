/*
 * A house search presenter contract that adds nothing to PageLoader.
 */
package com.selsavex.zxpt.user.b.publish;

import com.selsavex.zxpt.user.mvp.list.loader.PageLoader;

public interface HouseSearchPresenter extends PageLoader {
}
