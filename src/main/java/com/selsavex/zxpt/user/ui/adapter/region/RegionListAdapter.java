/*
 * Lists regions under index-letter headers. The header id for each row comes from the first
 * character of the region's name spelling, so rows that share a first character share an id. A
 * header view shows that character after TextHighlighter.toIndexLetter converts it. Item rows show
 * the region name in a RegionNormalVH.
 */
package com.selsavex.zxpt.user.ui.adapter.region;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selsavex.utils.TextHighlighter;
import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.model.json.account.RegionModel;
import com.selsavex.zxpt.user.ui.adapter.BaseRVAdapter;
import com.selsavex.zxpt.user.ui.adapter.BaseViewHolder;
import com.selsavex.zxpt.user.ui.adapter.view_holder.region.RegionNormalVH;

import java.util.List;

public class RegionListAdapter extends BaseRVAdapter {

    public RegionListAdapter(List datasource) {
        super(datasource);
    }

    /**
     * The id is the character code of the spelling's first character. For example, a spelling of
     * "beijing" gives 'b', which is 98. An empty spelling gives -1.
     */
    @Override
    public long generateHeaderId(int i) {
        if (getItemHeaderText(i).length() > 0) {
            return getItemHeaderText(i).charAt(0);
        }
        return -1;
    }

    /**
     * Returns the empty string when the position is at or past getAdapterItemCount or the model is
     * null.
     */
    public String getItemHeaderText(int position) {
        String result = "";
        if (position < getAdapterItemCount()) {
            RegionModel model = (RegionModel) get(position);
            if (model != null) {
                result = model.getNameSpelling();
            }
        }
        return result;
    }

    @Override
    protected BaseViewHolder getViewHolder(View itemView, boolean useAnim) {
        return new RegionNormalVH(itemView, useAnim);
    }

    @Override
    protected int getViewHolderLayoutId() {
        return R.layout.item_region_normal;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView tvName = (TextView) holder.itemView.findViewById(R.id.tv_index_name);
        // Header text must be non-empty at this point, because charAt(0) reads its first character
        // to pick the displayed letter.
        tvName.setText(String.valueOf(TextHighlighter.toIndexLetter(getItemHeaderText(position).charAt(0))));
    }

    @Override
    protected void onBindItemViewHolder(BaseViewHolder holder, final int position) {
        RegionModel model = (RegionModel) get(position);
        if (model != null) {
            RegionNormalVH vh = (RegionNormalVH) holder;
            vh.setName(model.getName());
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_region_index, parent, false);
        // An anonymous subclass is used because RecyclerView.ViewHolder is abstract; the header's
        // TextView is looked up by id at bind time instead.
        return new RecyclerView.ViewHolder(view) {
        };
    }

}
