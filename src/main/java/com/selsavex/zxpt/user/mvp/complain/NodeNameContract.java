/*
 * View contract for adding a progress note with images: NodeNamePresenter shows or hides the node
 * name, toggles the compress dialog and refreshes picked images.
 */
package com.selsavex.zxpt.user.mvp.complain;

import com.selsavex.zxpt.user.presenter.BaseView;

import java.util.List;

public class NodeNameContract {

    public interface NodeNameView extends BaseView {


        void finishPage();

        void showNodeNameView(CharSequence outData, CharSequence title);

        void hideNodeNameView();

        void showCompressDialog();

        void hideCompressDialog();

        void showAddPickImageView(List<String> outLimit);
    }

}
