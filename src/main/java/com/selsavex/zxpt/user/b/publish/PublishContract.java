/*
 * Declares the callbacks the publish screen uses: a compress dialog shown and hidden around
 * loading, three pickers, the upload button's state, the image preview and closing the page.
 */
package com.selsavex.zxpt.user.b.publish;

import com.selsavex.zxpt.user.presenter.BaseView;

public interface PublishContract {
    interface PublishView extends BaseView {

        void hideCompressDialog();

        void showCompressDialog();

        void showCommunityView(String community);

        void showHouseTypeView(String houseType);

        void showRegionView(String region);

        void showCanUploadBtn();

        void showCanNotUploadBtn();

        void showImgDefaultView();

        void showImgRealView(String imagePath);

        void finishPage();
    }
}
