/*
 * Binds a shareable process item: initData fills a title from the stage and optional finish date,
 * process and node names, optional own comment, comment and highlighted content, and an image grid
 * of only the photos flagged for sharing. The views come from the @BindView fields, filled by
 * ConstrShareVH_ViewBinding, not by initView. The edit link passes the own comment, every photo
 * URL and the template id to the edit listener if one is set, and each flip of the public switch
 * starts a service request with the new state.
 */
package com.selsavex.zxpt.user.ui.adapter.view_holder.construction;

import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;

import com.selsavex.utils.ResourceUtils;
import com.selsavex.utils.TextHighlighter;
import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.UserApplication;
import com.selsavex.zxpt.user.intent.RequestIntents;
import com.selsavex.zxpt.user.model.business.counter.CounterModel;
import com.selsavex.zxpt.user.model.json.construction.ConstrProcessModel;
import com.selsavex.zxpt.user.model.json.file.PhotoModel;
import com.selsavex.zxpt.user.ui.adapter.BaseViewHolder;
import com.selsavex.zxpt.user.ui.view.construction.ConstrImageGridItemView;
import com.selsavex.zxpt.user.ui.view.image.ImageGridItemView;
import com.selsavex.zxpt.user.ui.view.image.ImageGridLayout;

import java.util.ArrayList;
import java.util.List;

public class ConstrShareVH extends BaseViewHolder {
    private static final int COLUMN_COUNT = 3;

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_process_name)
    TextView mTvName;
    @BindView(R.id.tv_process_content)
    TextView mTvContent;
    @BindView(R.id.tv_comment)
    TextView mTvComment;
    @BindView(R.id.tv_my_comment)
    TextView mTvMyComment;
    @BindView(R.id.layout_image_grid)
    ImageGridLayout mLayoutImageGrid;
    @BindView(R.id.layout_my_comment)
    View mLayoutMyComment;
    @BindView(R.id.tv_node_name)
    TextView mTvNodeName;
    @BindView(R.id.btn_public)
    ToggleButton mBtnPublic;
    @BindView(R.id.tv_edit)
    TextView mTvEdit;

    /**
     * Returns the URLs of share-flagged photos in list order; null, empty or unflagged input
     * yields a new empty list. For example, photos A (shared), B (not), C (shared) give [A's URL,
     * C's URL].
     */
    private ArrayList<String> getFilterPhotos(List<PhotoModel> photoModels) {
        ArrayList<String> urlList;
        if (photoModels == null || photoModels.isEmpty()) {
            urlList = new ArrayList<>();
        } else {
            urlList = new ArrayList<>();
            for (PhotoModel photoModel : photoModels) {
                if (photoModel.isShareFlag()) {
                    urlList.add(photoModel.getUrl());
                }
            }
        }
        return urlList;
    }

    /**
     * Returns every photo's URL in order, ignoring the share flag, or a new empty list for null or
     * empty input; this unfiltered list is what the edit listener gets.
     */
    private ArrayList<String> getPhotos(List<PhotoModel> photoModels) {
        ArrayList<String> urlList;
        if (photoModels == null || photoModels.isEmpty()) {
            urlList = new ArrayList<>();
        } else {
            urlList = new ArrayList<>();
            for (PhotoModel photoModel : photoModels) {
                urlList.add(photoModel.getUrl());
            }
        }
        return urlList;
    }

    /**
     * Picks the toggle's drawable from the given state, so the icon matches the switch both on
     * bind and after the user flips it.
     */
    private void setBtnPublicState(boolean isPublic){
        if (isPublic) {
            mBtnPublic.setButtonDrawable(R.drawable.btn_toggle_yes);
        } else {
            mBtnPublic.setButtonDrawable(R.drawable.btn_toggle_no);
        }
    }

    public ConstrShareVH(View view, boolean isInitItemClickListener) {
        super(view, isInitItemClickListener);
    }

    /**
     * Expects the bound fields to be filled already; each call sets the texts and visibilities and
     * replaces both listeners, so nothing from the previous item's listeners remains.
     */
    public void initData(final ConstrProcessModel model) {
        mTvTitle.setText(ResourceUtils.getString(R.string.constr_title, model.getProjectStage()));
        // With a finish date the title is rebuilt and the date appended straight after the
        // formatted stage text, with no separator added here.
        if (!TextUtils.isEmpty(model.getFinishedDate())) {
            mTvTitle.setText(ResourceUtils.getString(R.string.constr_title, model.getProjectStage()) + model.getFinishedDate());
        }
        mTvName.setText(model.getProcessName());
        mTvNodeName.setText(model.getNodeName());
        // The grid setup is repeated on every bind: three columns, at most 100 images, no adder
        // view.
        mLayoutImageGrid.setColumnCount(COLUMN_COUNT);
        mLayoutImageGrid.setMaxCount(100);
        mLayoutImageGrid.setShowAdderView(false);
        if (!TextUtils.isEmpty(model.getMyComment())) {
            mLayoutMyComment.setVisibility(View.VISIBLE);
            mTvMyComment.setText(model.getMyComment());
        } else {
            mLayoutMyComment.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(model.getComment())) {
            mTvComment.setText(model.getComment());
            mTvComment.setVisibility(View.VISIBLE);
        } else {
            mTvComment.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(model.getContent())) {
            mTvContent.setVisibility(View.VISIBLE);
            mTvContent.setText(TextHighlighter.highlight(model.getContent()));
        } else {
            mTvContent.setVisibility(View.GONE);
        }
        // Visibility follows the full photo list while the grid gets only shared photos, so photos
        // with none flagged leave a visible but empty grid.
        if (model.getPhotoModelList() == null || model.getPhotoModelList().isEmpty()) {
            mLayoutImageGrid.setVisibility(View.GONE);
        } else {
            mLayoutImageGrid.setVisibility(View.VISIBLE);
            // Removes the previous bind's images before the new ones are added.
            mLayoutImageGrid.clearAllViews();
            // Each cell is a ConstrImageGridItemView with its close control hidden; pick and
            // remove callbacks do nothing and both models are null, so the grid only displays.
            mLayoutImageGrid.setOnClickPickImageListener(new ImageGridLayout.OnClickPickImageListener() {
                @Override
                public ImageGridItemView getItemView() {
                    ConstrImageGridItemView imageGridItemView = new ConstrImageGridItemView(UserApplication.getInstance());
                    imageGridItemView.setShowCloseView(false);
                    return imageGridItemView;
                }

                @Override
                public void onClickPickImage() {
                }

                @Override
                public void onClickRemovePickedImage(String path) {
                }

                @Override
                public CounterModel getAdderImageFileModel() {
                    return null;
                }

                @Override
                public CounterModel getExampleImageFileModel() {
                    return null;
                }
            });
            // Only photos marked for sharing are shown
            mLayoutImageGrid.bindView(getFilterPhotos(model.getPhotoModelList()));
        }
        // Replaces any earlier click listener; clicks do nothing while no edit listener is set.
        mTvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mEditConstrListener != null) {
                    mEditConstrListener.onNavToEdit(model.getMyComment(), getPhotos(model.getPhotoModelList()), model.getTemplateId());
                }
            }
        });
        // The switch shows the item's own state (checked = public); the old listener is removed
        // first so setting it sends nothing.
        mBtnPublic.setOnCheckedChangeListener(null);
        mBtnPublic.setChecked(model.isFlag());
        setBtnPublicState(model.isFlag());
        mBtnPublic.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked is sent as 0, unchecked as 1
                int isFlag = 0;
                if (isChecked) {
                    isFlag = 0;
                } else {
                    isFlag = 1;
                }
                // The icon changes at once, before the request starts; the model's flag is not
                // updated here, so binding the same model again restores its old state.
                setBtnPublicState(isChecked);
                UserApplication.getInstance()
                        .startService(RequestIntents.forTemplateProcess(model.getTemplateId(), isFlag, null, ""));
            }
        });
    }

    @Override
    protected void initView(View view) {
    }

    private OnPublicListener mListener;
    /**
     * Null until setEditConstrListener is called; the edit click checks for it.
     */
    private OnEditConstrListener mEditConstrListener;

    public void setEditConstrListener(OnEditConstrListener editConstrListener) {
        mEditConstrListener = editConstrListener;
    }

    public void setListener(OnPublicListener listener) {
        mListener = listener;
    }

    public interface OnPublicListener {
        void onPublic(int templateId, boolean isFlag);
    }

    /**
     * Receives the item's own comment, the unfiltered photo URL list and the template id when the
     * edit link is tapped.
     */
    public interface OnEditConstrListener {
        void onNavToEdit(String myComment, ArrayList<String> images, int templateId);
    }
}
