/*
 * Package-private contract that adds nothing beyond PageLoader.
 */
package com.selsavex.zxpt.user.presenter.consult;

import com.selsavex.zxpt.user.mvp.list.loader.PageLoader;

interface ConsultContract extends PageLoader {

}
