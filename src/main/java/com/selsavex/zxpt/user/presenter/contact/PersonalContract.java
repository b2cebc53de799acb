/*
 * Declares the two states of the personal view, logged in or not, which PersonalPresenter switches
 * between.
 */
package com.selsavex.zxpt.user.presenter.contact;

import com.selsavex.zxpt.user.presenter.BaseView;

public interface PersonalContract {

    interface PersonalView extends BaseView{

        void showLoggedInView();

        void showNotLoggedInView();
    }

}
