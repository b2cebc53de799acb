/*
 * Adds nothing to PageLoader; RequirementSavePresenter implements it.
 */
package com.selsavex.zxpt.user.requirement;

import com.selsavex.zxpt.user.mvp.list.loader.PageLoader;

interface ContractMarker extends PageLoader {
}
