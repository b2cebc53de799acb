package com.selsavex.zxpt.user.presenter;

/**
 * Base views.
 */
public interface BaseView {
}
