/*
 * Builds a GET for one page of the user's complaints, reading the page number from the Intent and
 * encoding it with a fixed page size in the query string.
 */
package com.selsavex.zxpt.user.complaint;

import android.content.Intent;

import com.selsavex.zxpt.user.api.request.BaseQueryRequest;
import com.selsavex.zxpt.user.model.json.my.MyComplaintListModel;

public class ComplaintListRequest extends BaseQueryRequest<MyComplaintListModel> {

    private int pageIndex;

    @Override
    public void readArguments(Intent intent) {
        // A missing page extra means page 0.
        pageIndex = intent.getIntExtra("intent.extra.PAGE_NUMBER", 0);
    }

    @Override
    public String getMethod() {
        return "GET";
    }

    @Override
    protected String getPath() {
        // Page size is fixed at 10; page 2 gives "complaint/list?&page-index=2&page-size=10".
        return "complaint/list?"+"&page-index="+pageIndex+"&page-size="+10;
    }
}
