/*
 * Declares a GET to house/assistant/contact whose response is typed as DesignerRongCloudModel; it
 * overrides neither readArguments nor buildParams.
 */
package com.selsavex.zxpt.user.api.request.house;

import com.selsavex.zxpt.user.api.request.BaseQueryRequest;
import com.selsavex.zxpt.user.model.json.designer.DesignerRongCloudModel;

public class DesignerContactRequest extends BaseQueryRequest<DesignerRongCloudModel> {

    @Override
    public String getMethod() {
        return "GET";
    }

    @Override
    protected String getPath() {
        return "house/assistant/contact";
    }
}
