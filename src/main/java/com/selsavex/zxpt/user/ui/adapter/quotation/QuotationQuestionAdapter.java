/*
 * Lists quotation questions, showing each one's title, subtitle, 1-based number and a status taken
 * from its type. Each row has a helpful button and a useless button, which report the row position
 * and model to an OnItemClickListener. The caller can then record the answer with changeType,
 * which sets the new type and refreshes the list so the status redraws.
 */
package com.selsavex.zxpt.user.ui.adapter.quotation;

import android.view.View;

import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.model.json.quotation.QuestionModel;
import com.selsavex.zxpt.user.ui.adapter.BaseRVAdapter;
import com.selsavex.zxpt.user.ui.adapter.BaseViewHolder;
import com.selsavex.zxpt.user.ui.adapter.view_holder.quotation.QuotationQuestionVH;

import java.util.List;

public class QuotationQuestionAdapter extends BaseRVAdapter<QuestionModel> {

    private OnItemClickListener mItemClickListener;

    public QuotationQuestionAdapter(List<QuestionModel> datasource) {
        super(datasource);
    }

    /**
     * Does nothing when get(pos) returns null; otherwise it stores the type on that model and
     * redraws the list.
     */
    public void changeType(int pos, int type) {
        if (get(pos) != null) {
            get(pos).setType(type);
            notifyAdapter();
        }
    }

    @Override
    protected BaseViewHolder getViewHolder(View itemView, boolean useAnim) {
        return new QuotationQuestionVH(itemView, useAnim);
    }

    @Override
    protected int getViewHolderLayoutId() {
        return R.layout.list_item_quotation_question;
    }

    @Override
    protected void onBindItemViewHolder(BaseViewHolder holder, final int position) {
        final QuestionModel model = get(position);
        if (model != null) {
            QuotationQuestionVH vh = (QuotationQuestionVH) holder;
            vh.setTvContent(model.getQuestionSubTitle());
            vh.setTvTitle(model.getQuestionTitle());
            // Numbering is 1-based, so position 0 is shown as 1.
            vh.setTvQuestionIndex(position + 1);
            vh.setTvStatus(model.getType());
            // The click handlers capture position and model at bind time, so a tap reports the
            // values from the most recent bind of that row.
            vh.setHelpfulClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps that arrive before setItemClickListener is called are ignored.
                    if (mItemClickListener != null) {
                        mItemClickListener.onItemHelpUseClick(position, model);
                    }
                }
            });
            vh.setUseLessClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null) {
                        mItemClickListener.onItemUseless(position, model);
                    }
                }
            });
        }

    }

    public void setItemClickListener(OnItemClickListener l) {
        this.mItemClickListener = l;
    }

    /**
     * Both callbacks receive the row position and its model so the receiver can pass the position
     * back to changeType.
     */
    public interface OnItemClickListener {
        void onItemHelpUseClick(int position, QuestionModel model);

        void onItemUseless(int position, QuestionModel model);
    }
}
