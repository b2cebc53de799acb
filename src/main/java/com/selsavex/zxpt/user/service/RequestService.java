/*
 * Starts background request work: createIntent puts an integer request action into an intent aimed
 * at this service, and onHandleIntent wraps each received intent in a RequestRunnable handed to
 * the shared TaskExecutor.
 */
package com.selsavex.zxpt.user.service;

import android.app.IntentService;
import android.content.Intent;

import com.selsavex.zxpt.user.UserApplication;
import com.selsavex.zxpt.user.manager.executor.TaskExecutor;
import com.selsavex.zxpt.user.manager.executor.RequestRunnable;

public class RequestService extends IntentService {

    public RequestService() {
        super("RequestService");
    }

    public static Intent createIntent(int requestAction) {
        Intent intent = new Intent(UserApplication.getInstance(), RequestService.class);
        intent.putExtra("intent.extra.REQUEST_ACTION", requestAction);
        return intent;
    }

    @Override
    public void onHandleIntent(Intent intent) {
        TaskExecutor.getInstance().execute(new RequestRunnable(intent));
    }
}
