/*
 * View callbacks for the image upload page: close it, show picked image paths, and show or hide a
 * compress dialog.
 */
package com.selsavex.zxpt.user.presenter.page;

import com.selsavex.zxpt.user.presenter.BaseView;

import java.util.List;

public class ImageUploadContract {

    public interface ImageUploadView extends BaseView {

        void finishPage();

        void showAddPickImageView(List<String> list);

        void showCompressDialog();

        void hideCompressDialog();
    }

}
