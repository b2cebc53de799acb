/*
 * View interface for the order-builder presenter; it declares nothing beyond BaseView.
 */
package com.selsavex.zxpt.user.presenter.consult;

import com.selsavex.zxpt.user.presenter.BaseView;

public interface ConsultMessageView extends BaseView {
}
