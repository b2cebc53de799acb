/*
 * Builds a GET to "projects/process_attention" whose response is parsed as a list of
 * ConstrProcessModel entries.
 */
package com.selsavex.zxpt.user.project;

import com.selsavex.zxpt.user.api.request.BaseQueryRequest;
import com.selsavex.zxpt.user.model.json.construction.ConstrProcessModel;

import java.util.ArrayList;

public class ProcessAttentionListRequest extends BaseQueryRequest<ArrayList<ConstrProcessModel>> {

    @Override
    public String getMethod() {
        return "GET";
    }

    @Override
    protected String getPath() {
        return "projects/process_attention";
    }
}
