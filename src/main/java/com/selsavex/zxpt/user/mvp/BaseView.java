package com.selsavex.zxpt.user.mvp;

/**
 * The views of the mvp contracts. They are the presenters' views too, so any BasePresenter can
 * drive them.
 */
public interface BaseView extends com.selsavex.zxpt.user.presenter.BaseView {
}
