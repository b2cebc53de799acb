/*
 * Records operation-log entries in ApiLogTable and starts the log-posting service for each one.
 * logTitle and logWithFooter build a TextModel with the unused fields set to empty strings, then
 * dispatch stores it and starts the service. insertLog only stores an entry and returns its Uri
 * without sending it. dispatchByType sends a stored entry found by type, and does nothing when
 * none is found.
 */
package com.selsavex.zxpt.user.manager.operationlog;

import android.net.Uri;

import com.selsavex.zxpt.user.UserApplication;
import com.selsavex.zxpt.user.intent.RequestIntents;
import com.selsavex.zxpt.user.database.region.ApiLogTable;
import com.selsavex.zxpt.user.model.business.params.TextModel;

public final class RequestLauncher {
    private static TextModel buildModel(String title, String subtitle, String summary, String footer) {
        TextModel model = new TextModel();
        model.setTitle(title);
        model.setSubtitle(subtitle);
        model.setSummary(summary);
        model.setFooter(footer);

        return model;
    }

    /**
     * A null model, such as one that queryByType didn't find, skips both the insert and the
     * service start.
     */
    private static void dispatch(TextModel model) {
        if (model != null) {
            // Kept in api_log until LogSaveRequest has posted it.
            ApiLogTable.insert(model);
            // forOperationLog takes the fields in the order subtitle, summary, footer, title,
            // which differs from the order of the TextModel setters.
            UserApplication.getInstance()
                    .startService(RequestIntents.forOperationLog(model.getSubtitle(),
                            model.getSummary(),
                            model.getFooter(),
                            model.getTitle()));
        }
    }

    public static void logTitle(String title) {
        dispatch(buildModel(title, "", "", ""));
    }

    public static void logWithFooter(String title, String footer) {
        dispatch(buildModel(title, "", "", footer));
    }

    public static Uri insertLog(String title, String attachments) {
        return ApiLogTable.insert(buildModel(title, attachments, "", ""));
    }

    public static void dispatchByType(String insertLogType) {
        dispatch(ApiLogTable.queryByType(insertLogType));
    }
}
