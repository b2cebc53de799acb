/*
 * Loads one complaint, changes its status and submits new content with images. submitWithImages
 * keeps the text in pendingPaths and hands the files to an ImageUploadPresenter. When the upload
 * listener reports the file list, the content request goes out with both, and pendingPaths is
 * cleared. Successes with codes 86 and 58 reload the complaint and post a LoginEvent, and every
 * success is also passed to the upload presenter. start creates that presenter, so it must run
 * before onMessage, submitWithImages or onRequestSuccess.
 */
package com.selsavex.zxpt.user.mvp.complain;

import android.os.Message;

import com.selsavex.utils.EventBusHelper;
import com.selsavex.zxpt.user.intent.RequestIntents;
import com.selsavex.zxpt.user.api.request.ApiResponse;
import com.selsavex.zxpt.user.model.business.eventbus.login.LoginEvent;
import com.selsavex.zxpt.user.model.business.eventbus.receiver.login.LoginReceiver;
import com.selsavex.zxpt.user.presenter.BasePresenter;
import com.selsavex.zxpt.user.imagepick.ImageUploadPresenter;
import com.selsavex.zxpt.user.navigation.ActivityNavigator;

import java.util.List;

public class ComplainPresenter extends BasePresenter<ComplainContract.CompressView> implements ComplainContract.ComplainLoader, LoginReceiver.LoginListener {

    private int complainType;
    private LoginReceiver dataReceiver;
    private ImageUploadPresenter imagePresenter;
    private String pendingPaths;
    private String status;

    public ComplainPresenter(int complainType) {
        this.complainType = complainType;
    }

    @Override
    public void registerEventReceivers() {
        // complainType is the value sent as the complaint id; reloadComplain and onLogin send this
        // same request.
        handleIntent(RequestIntents.forComplaintId(complainType));
    }


    @Override
    protected void onMessage(Message msg) {
        super.onMessage(msg);
        // imagePresenter is created in start, so messages must not arrive before it exists.
        imagePresenter.handleMessage(msg);
    }

    @Override
    public void onRequestSuccess(ApiResponse r, Object ret) {
        super.onRequestSuccess(r, ret);
        if (r.getRequestCode() == 86) {
            if (!isViewDetached()) {
                reloadComplain();
                EventBusHelper.post(new LoginEvent());
                // Only the code-86 path closes the view's dialog; the code-58 path leaves it open.
                getView().dismissDialog();
            }
        }
        if (r.getRequestCode() == 58) {
            if (!isViewDetached()) {
                reloadComplain();
                EventBusHelper.post(new LoginEvent());
                // 已整改时进入评价页
                if (status.equals("\u5df2\u6574\u6539")) {
                    ActivityNavigator.getInstance().openComplaintEvaluation(getActivity(), complainType);
                }
            }
        }
        // Runs for every request code, even with the view detached, so the upload presenter sees
        // each result whatever the view state.
        imagePresenter.onUploadResult(r, ret);
    }

    public void submit(String status, String fieldContent) {
        this.status = status;
        handleIntent(RequestIntents.forComplaintStatus(complainType, fieldContent));
    }

    public void submitWithImages(String content, List<String> files) {
        pendingPaths = content;
        imagePresenter.addPending(files);
        imagePresenter.startUpload();
    }

    @Override
    public boolean unregisterEventReceivers() {
        return true;
    }


    @Override
    public void onLogin() {
        registerEventReceivers();
    }

    @Override
    public void start() {
        super.start();
        dataReceiver = new LoginReceiver();
        dataReceiver.setListener(this);
        EventBusHelper.register(dataReceiver);
        imagePresenter = new ImageUploadPresenter(getRequestManager(), handler);
        imagePresenter.setListener(new ImageUploadPresenter.UploadView() {
            @Override
            public void onUploadStart() {
                if (getView() != null)
                    getView().showCompressDialog();
            }

            @Override
            public void onFilesChanged(List<String> files) {
                handleIntent(RequestIntents.forComplaintContent(complainType, pendingPaths, files));
                // Cleared after use, so a later file-list callback without a new submitWithImages
                // sends null content.
                pendingPaths = null;
            }

            @Override
            public void onUploadDone() {
                if (getView() != null)
                    getView().hideCompressDialog();
            }
        });
    }

    @Override
    public void stop() {
        super.stop();
        EventBusHelper.unregister(dataReceiver);
    }

    public void reloadComplain() {
        handleIntent(RequestIntents.forComplaintId(complainType));
    }

}
