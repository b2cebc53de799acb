/*
 * Loads one page of customer reviews for a designer with a GET. The user id and page number come
 * from Intent extras and go into the path rather than a parameter body.
 */
package com.selsavex.zxpt.user.intent.request.designer;

import android.content.Intent;

import com.selsavex.zxpt.user.api.request.BaseQueryRequest;
import com.selsavex.zxpt.user.model.json.designer.CustomerAssessmentModel;

public class DesignerAssessmentRequest extends BaseQueryRequest<CustomerAssessmentModel> {

    private int userId;

    private int pageNumber;

    @Override
    public void readArguments(Intent intent) {
        this.pageNumber = intent.getIntExtra("intent.extra.PAGE_NUMBER", 0);
        this.userId = intent.getIntExtra("intent.extra.USER_ID", 0);
    }

    @Override
    public String getMethod() {
        return "GET";
    }

    @Override
    protected String getPath() {
        // With userId 12 and page 3 this gives "designer-info/evaluate/12/3"; missing extras give
        // 0 in either slot.
        return "designer-info/evaluate/" + userId + "/" + pageNumber;
    }
}
