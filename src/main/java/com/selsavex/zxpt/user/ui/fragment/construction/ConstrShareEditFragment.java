/*
 * Edits one shared construction entry: a comment of at most 20 characters and a multi-select grid
 * of its existing photos. The id, comment and photo URLs come in the argument bundle, and initView
 * fills the views from them. The save button sends the id, the selected URLs and the comment text
 * to ConstrListPresenter.loadList.
 */
package com.selsavex.zxpt.user.ui.fragment.construction;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.presenter.BasePresenter;
import com.selsavex.zxpt.user.presenter.BaseView;
import com.selsavex.zxpt.user.presenter.construction.ConstrListPresenter;
import com.selsavex.zxpt.user.model.json.file.PhotoModel;
import com.selsavex.zxpt.user.ui.adapter.construction.ConstrEditPhotoAdapter;
import com.selsavex.zxpt.user.ui.adapter.image.Selectable;
import com.selsavex.zxpt.user.ui.fragment.BaseFragment;
import com.selsavex.zxpt.user.ui.view.feedback.CleanableTextView;
import com.selsavex.zxpt.user.ui.view.image.ImageGridSelectLayout;

import java.util.ArrayList;
import java.util.List;

public class ConstrShareEditFragment extends BaseFragment implements BaseView {

    /**
     * These fields are set by ConstrShareEditFragment_ViewBinding, so they are package-private,
     * and they are null again after unbind.
     */
    @BindView(R.id.igsl_cover)
    ImageGridSelectLayout mSelectCoverLayout;
    @BindView(R.id.et_my_comment)
    CleanableTextView mEtMyComment;
    @BindView(R.id.tv_tips)
    TextView mTvTip;


    private int mId;
    private String mMyComment;
    private ArrayList<String> mPhotos;

    private ConstrListPresenter mPresenter;


    /**
     * Each incoming photo starts out selected, so saving without touching the grid keeps every
     * photo.
     */
    private PhotoModel createPhotoModel(String url) {
        PhotoModel model = new PhotoModel();
        model.setSelect(true);
        model.setUrl(url);
        return model;
    }

    /**
     * Every selected item must be a PhotoModel, or the cast throws ClassCastException. The URLs
     * keep the order of the selection list.
     */
    private ArrayList<String> getPhotos(List<Selectable> selectables) {
        ArrayList<String> photoUrls = new ArrayList<>();
        for (Selectable selectable : selectables) {
            photoUrls.add(((PhotoModel) selectable).getUrl());
        }
        return photoUrls;
    }

    /**
     * With no photo selected, null is sent instead of an empty list, so the presenter gets either
     * null or a non-empty list.
     */
    @OnClick(R.id.tv_save)
    void clickSave() {
        if (!(mSelectCoverLayout.getSelectedData().isEmpty())) {
            List<Selectable> selectedPhotos = mSelectCoverLayout.getSelectedData();
            ArrayList<String> urlList = getPhotos(selectedPhotos);
            mPresenter.loadList(mId, urlList, mEtMyComment.getText());
        } else {
            mPresenter.loadList(mId, null, mEtMyComment.getText());
        }
    }


    @Override
    protected BasePresenter createPresenter() {
        mPresenter = new ConstrListPresenter();
        return mPresenter;
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.fragment_edit_constr_share;
    }

    /**
     * The keys must match those used by whoever builds the arguments. getInt returns 0 when the id
     * key is absent.
     */
    @Override
    protected void initArgumentsData(Bundle bundle) {
        mId = bundle.getInt("intent.extra.TEMPLATE_PROCESS_ID");
        mMyComment = bundle.getString("intent.extra.COMMENT");
        mPhotos = bundle.getStringArrayList("intent.extra.IMG_URL_LIST");
    }

    @Override
    protected void initView(View view) {
        mEtMyComment.setHint(R.string.edit_constr_shape_hint);
        mEtMyComment.setText(mMyComment);
        mEtMyComment.setMaxInputLength(20);

        // The grid has four columns, so five photos fill one full row and one cell of a second
        // row.
        mSelectCoverLayout.setSpanCount(4);
        List<Selectable> selectableList = new ArrayList<>();

        // mPhotos must not be null here. With no photos the tip is hidden and no adapter is set,
        // so the grid stays empty and clickSave sends null.
        if (mPhotos.isEmpty()) {
            mTvTip.setVisibility(View.GONE);
        } else {
            for (String photo : mPhotos) {
                selectableList.add(createPhotoModel(photo));
            }


            ConstrEditPhotoAdapter adapter = new ConstrEditPhotoAdapter(selectableList);
            mSelectCoverLayout.setAdapter(adapter);
            mSelectCoverLayout.setMultiSelect(true);
        }
    }


}
