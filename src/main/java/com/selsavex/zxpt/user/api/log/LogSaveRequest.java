/*
 * Gives the upload an order to follow: readArguments must run first, because buildParams fills the
 * POST form from the fields it sets. After the server answers, ApiLogTable rows are removed by
 * logType, the same value that also fills op_type when no operate type was passed.
 */
package com.selsavex.zxpt.user.api.log;

import android.content.Intent;
import android.text.TextUtils;

import com.selsavex.zxpt.user.api.params.FormParams;
import com.selsavex.zxpt.user.api.params.RequestParams;
import com.selsavex.zxpt.user.api.request.ApiResponse;
import com.selsavex.zxpt.user.api.failure.NetworkRequestFailure;
import com.selsavex.zxpt.user.api.failure.RequestFailure;
import com.selsavex.zxpt.user.database.region.ApiLogTable;
import com.selsavex.zxpt.user.model.json.EmptyModel;

/**
 * Uploads one stored log entry and then clears the local rows of its type, unless the network failed.
 */
public class LogSaveRequest extends ApiResponse<EmptyModel>
{
    /**
     * Serves two roles: it is the key for deleting the local rows, and it is the op_type fallback
     * in buildParams.
     */
    private String logType;
    private String logContent;
    private String logOperateType;
    private String logStorageType;

    @Override
    public void readArguments(Intent intent)
    {
        logType = intent.getStringExtra("intent.extra.LOG_TYPE");
        logContent = intent.getStringExtra("intent.extra.LOG_CONTENT");
        logOperateType = intent.getStringExtra("intent.extra.LOG_OPERATE_TYPE");
        logStorageType = intent.getStringExtra("intent.extra.LOG_STORAGE_TYPE");
    }

    @Override public String getMethod()
    {
        return "POST";
    }

    @Override protected String getPath()
    {
        return "app-log/save";
    }

    @Override protected void onFailure(RequestFailure error)
    {
        super.onFailure(error);
        /**服务器错误删除本地记录，网络错误保留以便重发*/
        if(!(error instanceof NetworkRequestFailure))
        {
            ApiLogTable.deleteByType(logType);
        }
    }

    @Override protected void onSuccess(EmptyModel model)
    {
        super.onSuccess(model);
        /**上传成功之后删除本地记录*/
        ApiLogTable.deleteByType(logType);
    }

    @Override
    public RequestParams buildParams()
    {
        FormParams formParams = new FormParams();
        // If no operate type was passed, the log type is sent in its place. For example, LOG_TYPE
        // X with no operate type sends op_type=X. The field itself is overwritten, so later reads
        // see X.
        if(TextUtils.isEmpty(logOperateType))
        {
            logOperateType = logType;
        }
        formParams.add("op_type", logOperateType);
        // The log_type key carries the storage type, not logType.
        formParams.add("log_type", logStorageType);
        formParams.add("content", logContent);
        return formParams;
    }

}
