/*
 * Adds no methods of its own; it is only a BaseView type.
 */
package com.selsavex.zxpt.user.presenter.text;

import com.selsavex.zxpt.user.presenter.BaseView;

public interface TextPresenterView extends BaseView {

}
