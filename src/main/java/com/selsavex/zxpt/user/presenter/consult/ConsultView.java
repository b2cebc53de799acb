/*
 * View interface for ConsultPresenter, declaring nothing beyond BaseView.
 */
package com.selsavex.zxpt.user.presenter.consult;

import com.selsavex.zxpt.user.presenter.BaseView;

public interface ConsultView extends BaseView {
}
