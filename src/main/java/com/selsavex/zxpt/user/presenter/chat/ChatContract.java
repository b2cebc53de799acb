/*
 * Contract between the chat presenter, which loads pages through PageLoader, and a view that
 * receives either the chat ID model or a failure.
 */
package com.selsavex.zxpt.user.presenter.chat;

import com.selsavex.zxpt.user.model.json.rongcloud.RongCloudChatModel;
import com.selsavex.zxpt.user.presenter.BaseView;
import com.selsavex.zxpt.user.mvp.list.loader.PageLoader;

public interface ChatContract {
    interface ChatPresenterContract extends PageLoader {
    }

    interface ChatView extends BaseView {

        void getRongCloudChatId(RongCloudChatModel model);

        void getRongCloudChatIdError();
    }
}
