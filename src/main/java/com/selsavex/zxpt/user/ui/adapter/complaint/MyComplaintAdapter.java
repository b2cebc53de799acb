/*
 * Renders the user's complaint list in a BaseRVAdapter: each row shows a MyComplaintModel's node
 * name, status badge, content, date and image grid, plus a preview of its first handling record.
 * Row taps open the complaint detail through ActivityNavigator with the context captured in
 * onCreateViewHolder. Status-button taps go to the OnBtnStatusClickListener set by
 * setClickListener. The static setStatus and setBtnStatus turn the status string into badge
 * colours and into button text or visibility, and ComplaintViewHolder holds the bound views.
 */
package com.selsavex.zxpt.user.ui.adapter.complaint;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.selsavex.utils.ResourceUtils;
import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.model.business.counter.CounterModel;
import com.selsavex.zxpt.user.navigation.ActivityNavigator;
import com.selsavex.zxpt.user.model.json.my.ComplaintRecordModel;
import com.selsavex.zxpt.user.model.json.my.MyComplaintModel;
import com.selsavex.zxpt.user.ui.adapter.BaseRVAdapter;
import com.selsavex.zxpt.user.ui.adapter.BaseViewHolder;
import com.selsavex.zxpt.user.ui.view.construction.ConstrImageGridItemView;
import com.selsavex.zxpt.user.ui.view.image.ImageGridItemView;
import com.selsavex.zxpt.user.ui.view.image.ImageGridLayout;

import java.util.List;

/**
 * 我的投诉
 *
 */
public class MyComplaintAdapter extends BaseRVAdapter<MyComplaintModel> {

    /**
     * Context of the RecyclerView parent, captured in onCreateViewHolder. It stays null until the
     * first holder is created and is then used by row clicks and grid item views.
     */
    private Context mContext;
    /**
     * Optional receiver for status-button taps. It is read at click time, so a listener set after
     * binding still gets the call.
     */
    private OnBtnStatusClickListener mClickListener;

    public MyComplaintAdapter(List<MyComplaintModel> list) {
        super(list);
    }

    @Override
    protected BaseViewHolder getViewHolder(View view, boolean added) {
        return new ComplaintViewHolder(view, added);
    }

    @Override
    protected int getViewHolderLayoutId() {
        return R.layout.list_item_complaint;
    }

    @Override
    protected void onBindItemViewHolder(BaseViewHolder viewHolder, final int position) {
        // Rows whose model is null are left untouched. position and model are final so the click
        // listeners below capture the values from this bind.
        final MyComplaintModel model = get(position);
        if (model != null) {
            ComplaintViewHolder holder = (ComplaintViewHolder) viewHolder;
            holder.mTvName.setText(model.getNodeName());
            holder.mTvStatus.setText(model.getStatus());
            // setStatus only restyles the badge. status must be non-null, because a switch on a
            // null String throws NullPointerException.
            setStatus(holder.mTvStatus, model.getStatus());
            holder.mTvContent.setText(model.getContent());
            holder.mTvDate.setText(model.getDate());
            // Tapping the complaint area opens its detail screen using the adapter-wide mContext
            // rather than a context taken from the clicked view.
            holder.mLayoutComplaint.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityNavigator.getInstance().openComplaintDetail(mContext,
                            model.getComplaintId());
                }
            });
            // The button reports the complaint id, the position bound here and the status; without
            // a listener the tap does nothing.
            holder.mBtnStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != mClickListener) {
                        mClickListener.onBtnStatusClick(model.getComplaintId(), position,
                                model.getStatus());
                    }
                }
            });
            // For a status not listed in setBtnStatus, the button keeps its previous text and
            // visibility.
            setBtnStatus(holder.mBtnStatus, model.getStatus());

            // Only the first record of a non-empty list is previewed; a null or empty list hides
            // the whole record block.
            if (model.getRecordList() != null && !model.getRecordList().isEmpty()) {
                holder.mLayoutRecord.setVisibility(View.VISIBLE);
                // The read is still cast: the record list must hold ComplaintRecordModel items.
                ComplaintRecordModel recordModel = model.getRecordList().get(0);

                // A non-empty role is joined to the name with a hyphen, so role "R" and name "N"
                // show "R-N"; otherwise only the name appears.
                if (!TextUtils.isEmpty(recordModel.getRole())) {
                    holder.mTvRecordName.setText(recordModel.getRole() +
                            "-" + recordModel.getName());
                } else {
                    holder.mTvRecordName.setText(recordModel.getName());
                }
                holder.mTvRecordContent.setText(recordModel.getContent());
                holder.mTvRecordDate.setText(recordModel.getDate());

                // Unlike the complaint grid below, this grid is configured only when the record
                // has images. It is then cleared and rebound from the record's URL list.
                if (recordModel.getImgURL() != null && recordModel.getImgURL().size() > 0) {
                    holder.mRecordImageGridLayout.setColumnCount(3);
                    holder.mRecordImageGridLayout.setMaxCount(100);
                    holder.mRecordImageGridLayout.setShowAdderView(false);
                    holder.mRecordImageGridLayout.setVisibility(View.VISIBLE);
                    holder.mRecordImageGridLayout.clearAllViews();
                    // Only getItemView does anything. The grid is display-only, so the picking and
                    // removal callbacks are empty and the adder and example models are null.
                    holder.mRecordImageGridLayout.setOnClickPickImageListener(new ImageGridLayout
                            .OnClickPickImageListener() {

                        @Override
                        public void onClickPickImage() {

                        }

                        @Override
                        public CounterModel getAdderImageFileModel() {
                            return null;
                        }

                        @Override
                        public CounterModel getExampleImageFileModel() {
                            return null;
                        }

                        @Override
                        public void onClickRemovePickedImage(String path) {

                        }

                        @Override
                        public ImageGridItemView getItemView() {
                            // Items are built with mContext, so the holder must come from this
                            // adapter's onCreateViewHolder, which sets it.
                            ConstrImageGridItemView itemView = new
                                    ConstrImageGridItemView(mContext);
                            itemView.setShowCloseView(false);
                            return itemView;
                        }
                    });
                    holder.mRecordImageGridLayout.bindView(recordModel.getImgURL());
                } else {
                    // A record without images hides its grid, while the rest of the record still
                    // shows.
                    holder.mRecordImageGridLayout.setVisibility(View.GONE);
                }
            } else {
                holder.mLayoutRecord.setVisibility(View.GONE);
            }

            // The complaint's own images use the same read-only grid setup as the record preview,
            // fed from getImageList.
            if (model.getImageList() != null && model.getImageList().size() > 0) {
                holder.mImageGridLayout.setColumnCount(3);
                holder.mImageGridLayout.setMaxCount(100);
                holder.mImageGridLayout.setShowAdderView(false);
                holder.mImageGridLayout.setVisibility(View.VISIBLE);
                holder.mImageGridLayout.clearAllViews();
                holder.mImageGridLayout.setOnClickPickImageListener(new ImageGridLayout
                        .OnClickPickImageListener() {

                    @Override
                    public void onClickPickImage() {

                    }

                    @Override
                    public CounterModel getAdderImageFileModel() {
                        return null;
                    }

                    @Override
                    public CounterModel getExampleImageFileModel() {
                        return null;
                    }

                    @Override
                    public void onClickRemovePickedImage(String path) {

                    }

                    @Override
                    public ImageGridItemView getItemView() {
                        ConstrImageGridItemView itemView = new ConstrImageGridItemView(mContext);
                        itemView.setShowCloseView(false);
                        return itemView;
                    }
                });
                holder.mImageGridLayout.bindView(model.getImageList());
            } else {
                holder.mImageGridLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Captures the parent's context before delegating to BaseRVAdapter, so mContext is available
     * to the click listeners and the grid item views.
     */
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent) {
        mContext = parent.getContext();
        return super.onCreateViewHolder(parent);
    }

    public void setClickListener(OnBtnStatusClickListener clickListener) {
        mClickListener = clickListener;
    }

    /**
     * Callback for the status button; position is the adapter position captured when the row was
     * bound.
     */
    public interface OnBtnStatusClickListener {
        void onBtnStatusClick(int complaintId, int position, String status);
    }

    /**
     * Maps the status text to a badge background and text colour. "未处理" is red; "处理中", "已处理",
     * "已整改" and "已验收" share the yellow style; "关闭" is gray; any other value leaves the view
     * unchanged. Being public and static, it can style any TextView.
     */
    public static void setStatus(TextView mTvStatus, String status) {
        switch (status) {
            case "未处理":
                mTvStatus.setBackgroundResource(R.drawable.shape_white_bg_red_border_corner_10);
                mTvStatus.setTextColor(ResourceUtils.getColor(R.color.red_F45252));
                break;
            case "处理中":
                mTvStatus.setBackgroundResource(R.drawable.shape_white_bg_yellow_border_corner_10);
                mTvStatus.setTextColor(ResourceUtils.getColor(R.color.yellow_FFAE00));
                break;
            case "已处理":
                mTvStatus.setBackgroundResource(R.drawable.shape_white_bg_yellow_border_corner_10);
                mTvStatus.setTextColor(ResourceUtils.getColor(R.color.yellow_FFAE00));
                break;
            case "已整改":
                mTvStatus.setBackgroundResource(R.drawable.shape_white_bg_yellow_border_corner_10);
                mTvStatus.setTextColor(ResourceUtils.getColor(R.color.yellow_FFAE00));
                break;
            case "已验收":
                mTvStatus.setBackgroundResource(R.drawable.shape_white_bg_yellow_border_corner_10);
                mTvStatus.setTextColor(ResourceUtils.getColor(R.color.yellow_FFAE00));
                break;
            case "关闭":
                mTvStatus.setBackgroundResource(R.drawable.shape_white_bg_gray_border_corner_10);
                mTvStatus.setTextColor(ResourceUtils.getColor(R.color.gray_999999));
                break;
            default:
                break;
        }
    }

    /**
     * Sets the action button from the status. "未处理" and "处理中" show close_complaint, "已处理" and
     * "已整改" show disposed, "已验收" and "关闭" hide the button, and other values change nothing.
     */
    public static void setBtnStatus(TextView mTvStatus, String status) {
        switch (status) {
            case "未处理":
                mTvStatus.setVisibility(View.VISIBLE);
                mTvStatus.setText(R.string.close_complaint);
                break;
            case "处理中":
                mTvStatus.setVisibility(View.VISIBLE);
                mTvStatus.setText(R.string.close_complaint);
                break;
            case "已处理":
                mTvStatus.setVisibility(View.VISIBLE);
                mTvStatus.setText(R.string.disposed);
                break;
            case "已整改":
                mTvStatus.setVisibility(View.VISIBLE);
                mTvStatus.setText(R.string.disposed);
                break;
            case "已验收":
                mTvStatus.setVisibility(View.GONE);
                break;
            case "关闭":
                mTvStatus.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    public class ComplaintViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_status)
        TextView mTvStatus;
        @BindView(R.id.tv_content)
        TextView mTvContent;
        @BindView(R.id.layout_image_grid)
        ImageGridLayout mImageGridLayout;
        @BindView(R.id.tv_date)
        TextView mTvDate;
        @BindView(R.id.tv_record_name)
        TextView mTvRecordName;
        @BindView(R.id.tv_record_date)
        TextView mTvRecordDate;
        @BindView(R.id.tv_record_content)
        TextView mTvRecordContent;
        @BindView(R.id.layout_record_image_grid)
        ImageGridLayout mRecordImageGridLayout;
        @BindView(R.id.iv_icon)
        ImageView mIvIcon;
        @BindView(R.id.btn_status)
        TextView mBtnStatus;
        @BindView(R.id.layout_record)
        View mLayoutRecord;
        @BindView(R.id.layout_my_complaint)
        View mLayoutComplaint;

        public ComplaintViewHolder(View itemView, boolean added) {
            super(itemView, added);
        }

        @Override
        protected void initView(View convertView) {

        }
    }
}
