/*
 * Handles the redirect action by splitting data.url on slashes; when the first part equals the
 * fixed authority, the second part is kept as a path name. execute opens the main screen through
 * the navigator when that name is my_home and otherwise does nothing, so parseData has to run
 * first.
 */
package com.selsavex.zxpt.user.ui.widget.webview.exector;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.selsavex.zxpt.user.UserApplication;
import com.selsavex.zxpt.user.navigation.ActivityNavigator;

public class JSRedirectActionExecutor extends JSActionExecutor {

    private static final String AUTHORITY = "redirect.example";
    private static final String PATH_NAME_MY_HOME = "my_home";

    @SerializedName("data")
    private RedirectData mData;

    /**
     * Null until parseData matches the authority; while it stays null, execute does nothing.
     */
    private String mFirstPathSegments;

    public class RedirectData{
        @SerializedName("url")
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    public RedirectData getData() {
        return mData;
    }

    public void setData(RedirectData mData) {
        this.mData = mData;
    }

    @Override
    public void parseData() {
        // Missing data or an empty url leaves the path name unset.
        if (null == mData || TextUtils.isEmpty(mData.getUrl())) {
            return;
        }

        String[] segments = mData.getUrl().split("/");
        if (null != segments && segments.length >= 2) {
            String host = segments[0];
            if (verifyAuthority(host)) {
                mFirstPathSegments = segments[1];
            }
        }
    }

    private boolean verifyAuthority(String authority) {
        return AUTHORITY.equals(authority);
    }

    @Override
    public void execute() {
        if (PATH_NAME_MY_HOME.equals(mFirstPathSegments)) {
            ActivityNavigator.getInstance().openMainWithFlags(UserApplication.getInstance(), 0);
        }
    }
}
