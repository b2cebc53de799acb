/*
 * Edits the cover of an experience entry. The title and cover id travel as extras, initData copies
 * them into fields, and getShowFragment hands both to the fragment factory, so initData must run
 * before the fragment is requested or the fragment would get null for both.
 */
package com.selsavex.zxpt.user.ui.activity.experience;

import android.content.Context;
import android.content.Intent;

import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.ui.activity.CommonActivity;
import com.selsavex.zxpt.user.ui.fragment.BaseFragment;
import com.selsavex.zxpt.user.ui.fragment.experience.ExperienceEditCoverFragment;

public class ExperienceEditCoverActivity extends CommonActivity {

    private String mCoverId;
    private CharSequence mTitle;

    public static Intent getCallingIntent(Context context, CharSequence title, String coverId) {
        Intent intent = new Intent(context, ExperienceEditCoverActivity.class);
        // Stored as a CharSequence and read back with getCharSequenceExtra to match that type.
        intent.putExtra("intent.extra.EXPERIENCE_TITLE", title);
        intent.putExtra("intent.extra.EXPERIENCE_COVER_ID", coverId);
        return intent;
    }

    @Override
    protected BaseFragment getShowFragment() {
        // Returns a new fragment built from the fields filled in initData rather than reading the
        // intent here.
        return ExperienceEditCoverFragment.getInstance(mTitle, mCoverId);
    }

    @Override
    protected void initData(Intent intent) {
        super.initData(intent);
        mTitle = intent.getCharSequenceExtra("intent.extra.EXPERIENCE_TITLE");
        mCoverId = intent.getStringExtra("intent.extra.EXPERIENCE_COVER_ID");
    }

    @Override
    protected void initView() {
        setToolbarBackView();
        setToolbarTitle(R.string.toolbar_experience_edit_cover);
    }
}
