/*
 * Shows requirement labels through two data binders, FinishDB and UnFinishDB, which both read the
 * adapter's own data source. The binders are registered in initDataBinder under the Lable values.
 * Both send item clicks back to this adapter, which forwards them to the listener set with
 * setItemClickListener.
 */
package com.selsavex.zxpt.user.ui.adapter.main;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.selsavex.zxpt.user.model.json.house_requirement.RequirementLabelModel;
import com.selsavex.zxpt.user.ui.adapter.BaseDataBinder;
import com.selsavex.zxpt.user.ui.adapter.BaseMultViewRVAdapter;
import com.selsavex.zxpt.user.ui.adapter.view_holder.main.FinishDB;
import com.selsavex.zxpt.user.ui.adapter.view_holder.main.RequirementsLableVH;
import com.selsavex.zxpt.user.ui.adapter.view_holder.main.UnFinishDB;

import java.util.List;
import java.util.Map;

public class RequirementsLableAdapter extends BaseMultViewRVAdapter<RequirementLabelModel> implements RequirementsLableVH.ItemClickListener {
    private RequirementsLableVH.ItemClickListener mItemClickListener;

    public RequirementsLableAdapter(List<RequirementLabelModel> datasource) {
        super(datasource);
    }

    @Override
    public Enum getEnumFromOrdinal(int ordinal) {
        // Maps a stored ordinal back to a Lable: 0 gives UN_FINISHED and 1 gives FINISH, so
        // reordering the enum constants changes this mapping; any other ordinal throws
        // ArrayIndexOutOfBoundsException.
        return Lable.values()[ordinal];
    }

    @Override
    protected Enum getItemTypeEnum(int i) {
        return null;
    }

    @Override
    protected void initDataBinder(Map<Enum, BaseDataBinder> map) {
        // Both binders get this adapter as their click listener, so every item click passes
        // through onItemClick below.
        FinishDB dataBinder = new FinishDB(this, mDataSource);
        dataBinder.setItemClickListener(this);
        UnFinishDB unFinishDB = new UnFinishDB(this, mDataSource);
        unFinishDB.setItemClickListener(this);
        map.put(Lable.FINISH, dataBinder);
        map.put(Lable.UN_FINISHED, unFinishDB);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public void onItemClick(View v, RequirementLabelModel data) {
        // Clicks that arrive before a listener is set are dropped.
        if (mItemClickListener != null) {
            mItemClickListener.onItemClick(v, data);
        }
    }

    public void setItemClickListener(RequirementsLableVH.ItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    /**
     * Constant order matters because getEnumFromOrdinal looks constants up by position.
     */
    enum Lable {
        UN_FINISHED, //未完成
        FINISH, //已完成
    }
}
