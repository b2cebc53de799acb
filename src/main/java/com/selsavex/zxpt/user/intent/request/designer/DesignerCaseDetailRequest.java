/*
 * Fetches one designer case by id with a GET. The id is read from an Intent extra and placed as
 * the last path segment, and the reply is parsed as DesignerCaseModel.
 */
package com.selsavex.zxpt.user.intent.request.designer;

import android.content.Intent;

import com.selsavex.zxpt.user.api.request.BaseQueryRequest;
import com.selsavex.zxpt.user.model.json.designer.DesignerCaseModel;

public class DesignerCaseDetailRequest extends BaseQueryRequest<DesignerCaseModel> {

    private int caseId;

    @Override
    public void readArguments(Intent intent) {
        this.caseId = intent.getIntExtra("intent.extra.DESIGNER_CASE_ID", 0);
    }

    @Override
    public String getMethod() {
        return "GET";
    }

    @Override
    protected String getPath() {
        // Case 57 gives "designer-info/case/detail/57"; an absent extra gives a trailing 0.
        return "designer-info/case/detail/" + caseId;
    }
}
