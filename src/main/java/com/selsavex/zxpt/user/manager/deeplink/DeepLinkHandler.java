package com.selsavex.zxpt.user.manager.deeplink;

import android.content.Intent;
import android.text.TextUtils;

import com.selsavex.utils.LogUtils;
import com.selsavex.zxpt.user.manager.deeplink.action.ConstructionLaunchAction;
import com.selsavex.zxpt.user.manager.deeplink.action.DeepLinkAction;

import java.net.URI;
import java.net.URISyntaxException;

public final class DeepLinkHandler {
    /**
     * The scheme of the link the manifest declares on the launcher activity.
     */
    public static final String SCHEME = "zxptuser";

    /**
     * Created lazily under the class lock, so concurrent first calls still get one handler.
     */
    private static DeepLinkHandler instance;

    /**
     * Pending action. A link that doesn't match, or can't be parsed, leaves it unchanged rather
     * than clearing it.
     */
    private DeepLinkAction action;

    private DeepLinkHandler() {

    }

    public static DeepLinkHandler getInstance() {
        synchronized (DeepLinkHandler.class) {
            if (instance == null) {
                instance = new DeepLinkHandler();
            }
        }

        return instance;
    }

    private void parseIntent(Intent intent) {
        String dataString = intent.getDataString();
        if (!TextUtils.isEmpty(dataString)) {
            try {
                // A malformed data string throws URISyntaxException, which is only printed, so
                // nothing new is stored.
                URI uri = new URI(dataString);
                String scheme = uri.getScheme();
                String host = uri.getHost();
                String path = uri.getPath();
                String query = uri.getQuery();

                LogUtils.log(scheme);
                LogUtils.log(host);
                LogUtils.log(path);
                LogUtils.log(query);

                if (SCHEME.equals(scheme) && "launch".equals(host) && "/construction".equals(path)) {
                    action = new ConstructionLaunchAction();
                }

            } catch (URISyntaxException e) {
                e.printStackTrace();
            }

        }
    }

    public void handleIntent(Intent intent) {
        if (intent != null) {
            parseIntent(intent);
        }
    }

    public void execute() {
        if (action != null) {
            // Once per link: the next resume of the main screen runs nothing.
            DeepLinkAction pending = action;
            action = null;
            pending.execute();
        }
    }
}
