/*
 * Fetches the review result of one quotation with a GET, taking the quotation id from the Intent
 * and adding it as a path segment under the quotation path.
 */
package com.selsavex.zxpt.user.request.quotation;

import android.content.Intent;

import com.selsavex.zxpt.user.api.request.BaseQueryRequest;
import com.selsavex.zxpt.user.model.json.quotation.QuotationReviewResultModel;

import java.util.List;

/**
 * 清单审核结果接口
 */

public class QuotationReviewResultRequest extends BaseQueryRequest<QuotationReviewResultModel> {

    private int quotationId;

    @Override
    public void readArguments(Intent intent) {
        quotationId = intent.getIntExtra("intent.extra.QUOTATION_ID", 0);
    }

    @Override
    protected void addPathSegments(List<String> pathSegments) {
        pathSegments.add("detail");
        // With quotationId 42, the segments added are detail and 42; a missing extra gives 0.
        pathSegments.add(String.valueOf(quotationId));
    }

    @Override
    public String getMethod() {
        return "GET";
    }

    @Override
    protected String getPath() {
        return "quotation";
    }
}
