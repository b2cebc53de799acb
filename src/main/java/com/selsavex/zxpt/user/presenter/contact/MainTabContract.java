/*
 * Declares the main tab view: selecting a tab by index and setting remind counts on tabs 2 and 3.
 */
package com.selsavex.zxpt.user.presenter.contact;

import com.selsavex.zxpt.user.presenter.BaseView;

public interface MainTabContract {

    interface MainTabView extends BaseView {

        void setMainTabIndex(int index);

        void setMainTab2RemindCountView(int count);

        void setMainTab3RemindCountView(int count);

    }

}
