/*
 * Lets the user edit an experience's title and pick its cover. getInstance packs the title and
 * cover id under two extra keys, and initData reads them back from the given intent.
 * createPresenter hands the cover id to the presenter, and initView fills a single-choice grid
 * from the presenter's cover list. So initData must run before createPresenter, and
 * createPresenter before initView. The save click sends the edited title and the selected cover
 * data to the presenter.
 */
package com.selsavex.zxpt.user.ui.fragment.experience;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.presenter.BasePresenter;
import com.selsavex.zxpt.user.presenter.experience.ExperienceCoverPresenter;
import com.selsavex.zxpt.user.ui.adapter.image.ExperienceEditCoverAdapter;
import com.selsavex.zxpt.user.ui.fragment.common.NetworkFragment;
import com.selsavex.zxpt.user.ui.view.image.ImageGridSelectLayout;
import com.selsavex.zxpt.user.ui.widget.item_layout.ItemTextEditLayout;

public class ExperienceEditCoverFragment extends NetworkFragment {

    @BindView(R.id.itel_title)
    public ItemTextEditLayout mLayoutTitle;
    @BindView(R.id.igsl_cover)
    public ImageGridSelectLayout mSelectCoverLayout;

    private CharSequence mTitle;
    private String mCoverId;

    private ExperienceCoverPresenter mPresenter;

    /**
     * Values go into the fragment arguments; initData reads the same two keys from an Intent.
     */
    public static ExperienceEditCoverFragment getInstance(CharSequence title, String coverId) {
        ExperienceEditCoverFragment editCoverFragment = new ExperienceEditCoverFragment();

        Bundle args = new Bundle();
        args.putCharSequence("intent.extra.EXPERIENCE_TITLE", title);
        args.putString("intent.extra.EXPERIENCE_COVER_ID", coverId);
        editCoverFragment.setArguments(args);

        return editCoverFragment;
    }

    @Override
    protected void initData(Intent intent) {
        super.initData(intent);

        mTitle = intent.getCharSequenceExtra("intent.extra.EXPERIENCE_TITLE");
        mCoverId = intent.getStringExtra("intent.extra.EXPERIENCE_COVER_ID");
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.fragment_experience_edit_cover;
    }

    @Override
    protected void initView(View contentView) {
        mLayoutTitle.setTitle(R.string.experience_edit_title);
        // Prefills with the title stored by initData, so initData must have run first; maxLength
        // then caps the input at 20.
        mLayoutTitle.setContent(mTitle);
        mLayoutTitle.setEditGravity(3);
        mLayoutTitle.maxLength(20);

        // Only one cover may be chosen, in a grid with a span count of 2.
        mSelectCoverLayout.setMultiSelect(false);
        mSelectCoverLayout.setSpanCount(2);
        ExperienceEditCoverAdapter adapter = new ExperienceEditCoverAdapter(mPresenter.getCoverList());
        mSelectCoverLayout.setAdapter(adapter);
    }

    @Override
    protected BasePresenter createPresenter() {
        mPresenter = new ExperienceCoverPresenter();
        // mCoverId is whatever initData stored; if initData has not run yet, null is passed.
        mPresenter.setCoverId(mCoverId);
        return mPresenter;
    }

    @OnClick(R.id.tv_save)
    public void clickSave() {
        // Runs on tv_save clicks through the generated binding; the current title text and the
        // grid's selected data are passed as they are, with no checks in this class.
        mPresenter.saveExperience(mLayoutTitle.getContent(), mSelectCoverLayout.getSelectedData());
    }
}
