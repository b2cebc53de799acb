/*
 * Loads the quotation list with a GET to the quotation path, parsing the response as a List of
 * MyQuotationModel rather than a single model.
 */
package com.selsavex.zxpt.user.request.quotation;

import com.selsavex.zxpt.user.api.request.BaseQueryRequest;
import com.selsavex.zxpt.user.model.json.quotation.MyQuotationModel;

import java.util.List;

/**
 * 获取我的清单列表
 */

public class MyQuotationListRequest extends BaseQueryRequest<List<MyQuotationModel>> {

    @Override
    public String getMethod() {
        return "GET";
    }

    @Override
    protected String getPath() {
        return "quotation";
    }
}
