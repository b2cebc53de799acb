package com.selsavex.zxpt.user.ui.adapter.view_holder.main;

import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.model.json.house_requirement.RequirementLabelModel;
import com.selsavex.zxpt.user.ui.adapter.BaseMultViewRVAdapter;

import java.util.List;

/**
 * Same binding and click forwarding as FinishDB; only the item layout differs.
 */
public class UnFinishDB extends FinishDB {
    public UnFinishDB(BaseMultViewRVAdapter adapter, List<RequirementLabelModel> dataSource) {
        super(adapter, dataSource);
    }

    @Override
    protected int getViewHolderLayoutId() {
        return R.layout.view_item_requirements_lable;
    }
}
