package com.selsavex.zxpt.user.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.selsavex.utils.EventBusHelper;
import com.selsavex.zxpt.user.UserApplication;
import com.selsavex.zxpt.user.api.request.ApiResponse;
import com.selsavex.zxpt.user.api.failure.RequestFailure;
import com.selsavex.zxpt.user.model.business.eventbus.receiver.EventReceiver;
import com.selsavex.zxpt.user.mvp.list.PageListPresenter;
import com.selsavex.zxpt.user.presenter.request.RequestCallbacks;
import com.selsavex.zxpt.user.ui.fragment.BaseFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Lifecycle: call setView, then start, and stop when done. Calls that reach requestManager, such
 * as handleIntent and stop, need start to have run first; before that the field is null.
 */
public abstract class BasePresenter<T extends BaseView> implements RequestCallbacks.RequestListener {

    protected WeakHandler handler;

    private T view;

    private PageListPresenter requestManager;

    /**
     * Subclasses fill this list in collectEventReceivers; it is registered in start and
     * unregistered in stop.
     */
    private ArrayList<EventReceiver> eventReceivers = new ArrayList<>();

    private void registerEventReceivers() {
        // An empty list registers nothing.
        if (eventReceivers.size() > 0) {
            for (EventReceiver receiver : eventReceivers) {
                EventBusHelper.register(receiver);
            }
        }
    }

    private void unregisterEventReceivers() {
        if (eventReceivers.size() > 0) {
            for (EventReceiver receiver : eventReceivers) {
                EventBusHelper.unregister(receiver);
            }
        }
    }

    /**
     * 发送请求
     *
     * @param intent
     */
    protected final void handleIntent(Intent intent) {
        requestManager.sendRequest(intent);
    }

    /**
     * 处理 message
     *
     * @param message
     */
    protected void onMessage(Message message) {
    }

    @Override
    public void onRequestSuccess(ApiResponse apiResponse, Object data) {

    }

    @Override
    public void onRequestFailure(ApiResponse apiResponse, RequestFailure failure) {

    }

    public final void setView(T view) {
        this.view = view;
    }

    protected void collectEventReceivers(ArrayList<EventReceiver> eventReceivers) {
    }

    public final PageListPresenter getRequestManager() {
        return requestManager;
    }

    /**
     * Returns null unless the attached view is a BaseFragment.
     */
    protected final Activity getActivity() {
        if (getView() != null && getView() instanceof BaseFragment)
            return ((BaseFragment) getView()).getActivity();
        else
            return null;
    }

    /**
     * Returns the application instance, so it works even after the view is detached.
     */
    protected final Context getContext() {
        return UserApplication.getInstance();
    }

    public final void detachView() {
        view = null;
    }

    public final T getView() {
        return view;
    }

    public boolean isViewDetached() {
        return view == null;
    }

    public void start() {
        // The no-argument Handler constructor binds to the calling thread's Looper, so start must
        // run on a thread that has one, such as the main thread.
        handler = new WeakHandler(new WeakReference<>(this));
        collectEventReceivers(eventReceivers);
        registerEventReceivers();
        // The current view is passed in here, so setView must be called before start.
        requestManager = new PageListPresenter(getView(), this);
        requestManager.setCallback(this);
        requestManager.register();
    }

    public void stop() {
        unregisterEventReceivers();
        requestManager.unregister();
    }

    /**
     * Holds the presenter only weakly, so queued messages do not keep it alive. Messages that
     * arrive after the presenter is collected are dropped.
     */
    public static final class WeakHandler extends Handler {
        private final WeakReference<BasePresenter> presenterRef;

        public WeakHandler(WeakReference<BasePresenter> presenterWeakReference) {
            this.presenterRef = presenterWeakReference;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            BasePresenter presenter = presenterRef.get();
            if (presenter != null) {
                presenter.onMessage(msg);
            }
        }
    }
}
