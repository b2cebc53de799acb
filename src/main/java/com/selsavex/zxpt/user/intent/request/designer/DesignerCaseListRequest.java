/*
 * Lists all cases of one designer with a GET. The designer's user id comes from an Intent extra
 * and becomes the last path segment, and the reply is read as a list of DesignerCaseModel.
 */
package com.selsavex.zxpt.user.intent.request.designer;

import android.content.Intent;

import com.selsavex.zxpt.user.api.request.BaseQueryRequest;
import com.selsavex.zxpt.user.model.json.designer.DesignerCaseModel;

import java.util.ArrayList;

public class DesignerCaseListRequest extends BaseQueryRequest<ArrayList<DesignerCaseModel>> {

    private int userId;

    @Override
    public void readArguments(Intent intent) {
        this.userId = intent.getIntExtra("intent.extra.USER_ID", 0);
    }

    @Override
    public String getMethod() {
        return "GET";
    }

    @Override
    protected String getPath() {
        // User 8 gives "designer-info/cases/8"; with no extra the id is 0.
        return "designer-info/cases/" + userId;
    }
}
