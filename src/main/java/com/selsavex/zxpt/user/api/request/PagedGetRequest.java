package com.selsavex.zxpt.user.api.request;

import android.content.Intent;

import java.util.Map;

/**
 * A GET of one page: the 0-based page number from intent.extra.PAGE_NUMBER (0 when absent) goes
 * out as page-index, with page-size 10.
 */
public abstract class PagedGetRequest<T> extends BaseQueryRequest<T> {

    public static final int PAGE_SIZE = 10;

    private int pageIndex;

    @Override
    public void readArguments(Intent intent) {
        pageIndex = intent.getIntExtra("intent.extra.PAGE_NUMBER", 0);
    }

    @Override
    protected void addParams(Map<String, Object> params) {
        params.put("page-index", pageIndex);
        params.put("page-size", PAGE_SIZE);
    }
}
