/*
 * Requests chat target data for the content passed to the constructor; each load sends that stored
 * content.
 */
package com.selsavex.zxpt.user.presenter.text;

import com.selsavex.zxpt.user.intent.RequestIntents;
import com.selsavex.zxpt.user.presenter.BasePresenter;

public class TextPresenter extends BasePresenter<TextPresenterView> implements TextPresenterContract {
    /**
     * Fixed at construction; every request uses it.
     */
    private String content;

    public TextPresenter(String content) {
        this.content = content;
    }

    @Override
    public boolean unregisterEventReceivers() {
        return true;
    }

    @Override
    public void registerEventReceivers() {
        requestText(content);
    }

    public void requestText(String text) {
        handleIntent(RequestIntents.forChatTarget(content));
    }
}
