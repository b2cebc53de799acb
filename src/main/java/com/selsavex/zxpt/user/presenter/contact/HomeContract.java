/*
 * Defines the contract between the home screen and its presenter. HomeView lists the rendering
 * callbacks the presenter drives, from location and house-match state to red dots, upgrade dialogs
 * and the requirement progress bar. HomeSubContract ties the presenter to the PageLoader API.
 */
package com.selsavex.zxpt.user.presenter.contact;

import com.selsavex.zxpt.user.mvp.list.loader.PageLoader;
import com.selsavex.zxpt.user.model.json.designer.DesignerRongCloudModel;
import com.selsavex.zxpt.user.model.json.homepage.HomepageInfoSpaceModel;
import com.selsavex.zxpt.user.model.json.homepage.HouseInfoMode;
import com.selsavex.zxpt.user.model.json.settings.UpgradeModel;
import com.selsavex.zxpt.user.presenter.BaseView;

import java.util.ArrayList;

public interface HomeContract {

    interface HomeView extends BaseView {
        void showLocationView(String city);

        void showUnMatchView();

        void showInfoSpaceView(HomepageInfoSpaceModel infoSpaceModel);

        void hideInfoSpaceView();

        void showDesignerView(ArrayList<DesignerRongCloudModel> desginerList);

        void showFirstHomepageDialog();

        void showMatchDialog();

        void showQuotationRed();

        void hideQuotationRed();

        void showDiscoverRed();

        void hideDiscoverRed();

        void showUpgradeInstallDialog(UpgradeModel UpgradeModel);

        void showUpgradeDownloadingDialog(UpgradeModel upgradeModel);

        /**
         * HomePresenter calls this, showUnMatchView or showMatchFinished depending on the state
         * held in the same HouseInfoMode.
         */
        void showMatchView(HouseInfoMode houseInfoMode);

        void showMatchFinished(HouseInfoMode houseInfoMode);

        /**
         * HomePresenter passes the homepage's max count first and the user's own count second.
         */
        void initRequirementProgressBar(int maxCount, int nowCount);
    }

    /**
     * An empty marker that HomePresenter implements in order to take on PageLoader.
     */
    interface HomeSubContract extends PageLoader {

    }

}
