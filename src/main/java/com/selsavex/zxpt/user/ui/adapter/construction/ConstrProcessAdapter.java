/*
 * Lists construction process steps under node-name headers, binding each step's name, comment,
 * highlighted content, photos and either a finished block or a follow toggle. generateHeaderId
 * maps each node name to a stable number, so rows with the same node share a header. Taps on
 * either follow button go through changeFollowStatus to one listener set by the screen, and
 * setIsSignContract decides whether headers show their complaint view. Both setters only store a
 * value, so they affect rows and headers bound afterwards.
 */
package com.selsavex.zxpt.user.ui.adapter.construction;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selsavex.utils.TextHighlighter;
import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.model.business.counter.CounterModel;
import com.selsavex.zxpt.user.model.json.construction.ConstrProcessModel;
import com.selsavex.zxpt.user.ui.adapter.BaseRVAdapter;
import com.selsavex.zxpt.user.ui.adapter.BaseViewHolder;
import com.selsavex.zxpt.user.ui.adapter.view_holder.construction.ConstrProcessVH;
import com.selsavex.zxpt.user.ui.view.construction.ConstrImageGridItemView;
import com.selsavex.zxpt.user.ui.view.image.ImageGridItemView;
import com.selsavex.zxpt.user.ui.view.image.ImageGridLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConstrProcessAdapter extends BaseRVAdapter {

    /**
     * Used only to create the image grid cells for step photos.
     */
    private Context mContext;
    /**
     * May be null, and follow taps are then ignored.
     */
    private OnFollowChangeListener mOnFollowChangeListener;
    private boolean mIsSignContract;
    /**
     * Maps a node name to its header id and is filled on demand, so ids follow the order in which
     * names are first asked for, not list order.
     */
    private final Map<String, Long> mHeaderIds = new HashMap<String, Long>();

    public ConstrProcessAdapter(Context cx, List data) {
        super(data);
        mContext = cx;
    }

    private void changeFollowStatus(int templateProcessId, int followChange) {
        if (mOnFollowChangeListener != null) {
            mOnFollowChangeListener.onFollowChange(templateProcessId, followChange);
        }
    }

    @Override
    public long generateHeaderId(int position) {
        ConstrProcessModel task = (ConstrProcessModel) get(position);
        // A missing step or an empty node name gets -1, which cannot clash with a mapped id
        // because those start at 0.
        if (task == null || TextUtils.isEmpty(task.getNodeName()))
            return -1;
        // For node names asked in the order A, B, A the ids are 0, 1, 0, so both A rows share one
        // header.
        return getHeaderId(task.getNodeName());
    }

    /**
     * Gives each distinct text its own non-negative id, kept for the life of the adapter. The
     * same text always gets the same id, and different texts never share one.
     */
    private long getHeaderId(String query) {

        Long headerId = mHeaderIds.get(query);
        if (headerId == null) {
            // Entries are only ever added, so the map's size before insertion is always the next
            // unused id.
            headerId = (long) mHeaderIds.size();
            mHeaderIds.put(query, headerId);
        }
        return headerId;
    }

    @Override
    protected BaseViewHolder getViewHolder(View view, boolean type) {
        return new ConstrProcessVH(view, type);
    }

    @Override
    protected int getViewHolderLayoutId() {
        return R.layout.constr_process_item;
    }

    @Override
    protected void onBindItemViewHolder(BaseViewHolder viewHolder, final int position) {

        ConstrProcessVH holder = (ConstrProcessVH) viewHolder;

        final ConstrProcessModel data = (ConstrProcessModel) get(position);
        if (data != null) {
            holder.mTvName.setText(data.getName());

            // The dotted lines show whenever the step has content, a photo list or a comment to
            // display under its name.
            if (TextUtils.isEmpty(data.getContent())
                    && data.getPhotoUrlList() == null && TextUtils.isEmpty(data.getComment())) {
                holder.mViewTopDottedLine.setVisibility(View.GONE);
                holder.mViewBottomDottedLine.setVisibility(View.GONE);
            } else {
                holder.mViewTopDottedLine.setVisibility(View.VISIBLE);
                holder.mViewBottomDottedLine.setVisibility(View.VISIBLE);
            }

            if (!TextUtils.isEmpty(data.getComment())) {
                holder.mTvComment.setText(data.getComment());
                holder.mTvComment.setVisibility(View.VISIBLE);
            } else {
                holder.mTvComment.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(data.getContent())) {
                holder.mTvContent.setVisibility(View.VISIBLE);
                holder.mTvContent.setText(TextHighlighter.highlight(data.getContent()));
            } else {
                holder.mTvContent.setVisibility(View.GONE);
            }

            // A finished step shows its date and operator, and an unfinished one shows the follow
            // toggle instead, so exactly one of the two groups is visible.
            if (data.isFinished()) {
                holder.mLayoutGroupFinished.setVisibility(View.VISIBLE);
                holder.mLayoutGroupNotStart.setVisibility(View.GONE);
                holder.mTvFinishedDate.setText(data.getFinishedDate());
                holder.mTvOperator.setText(data.getOperatorName());
            } else {
                holder.mLayoutGroupFinished.setVisibility(View.GONE);
                holder.mLayoutGroupNotStart.setVisibility(View.VISIBLE);
                // The button that fits the state: "following" (tap to unfollow) or "follow".
                if (data.isFollowing()) {
                    holder.mTvFollowing.setVisibility(View.VISIBLE);
                    holder.mTvNotFollowing.setVisibility(View.GONE);
                } else {
                    holder.mTvNotFollowing.setVisibility(View.VISIBLE);
                    holder.mTvFollowing.setVisibility(View.GONE);
                }
            }

            // 关注/取消关注监听
            holder.mTvFollowing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    changeFollowStatus(data.getTemplateId(), data.getFollowChange());
                }
            });

            // This button makes the same call as the other one, so the step's template id and
            // follow change are reported whichever is tapped. Both listeners are reset on every
            // bind, even for finished steps whose buttons are hidden, so a reused holder reports
            // the step it now shows.
            holder.mTvNotFollowing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    changeFollowStatus(data.getTemplateId(), data.getFollowChange());
                }
            });

            // The grid shows only for a non-empty photo list; a null or empty list hides it.
            if (data.getPhotoUrlList() != null && data.getPhotoUrlList().size() > 0) {
                holder.mLayoutImageGrid.setVisibility(View.VISIBLE);
                // Cleared on every bind because a reused holder may still hold cells from another
                // step's photos.
                holder.mLayoutImageGrid.clearAllViews();
                // The grid is display-only here: the adder and example callbacks return null, and
                // picking and removing do nothing.
                holder.mLayoutImageGrid.setOnClickPickImageListener(new ImageGridLayout.OnClickPickImageListener() {
                    @Override
                    public CounterModel getAdderImageFileModel() {
                        return null;
                    }

                    @Override
                    public CounterModel getExampleImageFileModel() {
                        return null;
                    }

                    @Override
                    public void onClickPickImage() {

                    }

                    @Override
                    public void onClickRemovePickedImage(String imageFileName) {

                    }

                    @Override
                    public ImageGridItemView getItemView() {
                        // Each photo cell is a new ConstrImageGridItemView with its close view
                        // hidden.
                        ConstrImageGridItemView itemView = new ConstrImageGridItemView(mContext);
                        itemView.setShowCloseView(false);
                        return itemView;
                    }
                });
                holder.mLayoutImageGrid.bindView(data.getPhotoUrlList());
            } else {
                holder.mLayoutImageGrid.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.constr_node_name, parent, false);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the inflated
        // constr_node_name view.
        return new RecyclerView.ViewHolder(view) {
        };

    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        TextView view = (TextView) viewHolder.itemView.findViewById(R.id.tv_name);
        // There is no null check, so this must only be called for a position whose item is a
        // non-null ConstrProcessModel.
        view.setText(((ConstrProcessModel) get(position)).getNodeName());

        TextView tvComplaint = (TextView) viewHolder.itemView.findViewById(R.id.tv_complaint);
        if (mIsSignContract) {
            tvComplaint.setVisibility(View.VISIBLE);
        } else {
            tvComplaint.setVisibility(View.GONE);
        }
    }

    public void setOnFollowChangeListener(OnFollowChangeListener listener) {
        mOnFollowChangeListener = listener;
    }

    /**
     * Headers already bound keep their complaint view state until they are bound again.
     */
    public void setIsSignContract(boolean isSignContract) {
        mIsSignContract = isSignContract;
    }

    /**
     * The follow change passed on is the row's getFollowChange value, not its current follow state.
     */
    public interface OnFollowChangeListener {

        /**
         * templateProcessId receives the step's getTemplateId value.
         */
        void onFollowChange(int templateProcessId, int followChange);
    }
}
