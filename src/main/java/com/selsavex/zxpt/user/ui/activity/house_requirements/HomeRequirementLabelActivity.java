/*
 * Shows a step-by-step label fragment under a custom header instead of the shared toolbar. The
 * fragment reports each step's title and right-hand text through onTitleChange, which updates the
 * header and remembers the title. Closing asks for confirmation only once a non-empty title has
 * been reported; otherwise the screen finishes at once.
 */
package com.selsavex.zxpt.user.ui.activity.house_requirements;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selsavex.utils.ResourceUtils;
import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.ui.activity.BaseActivity;
import com.selsavex.zxpt.user.ui.dialog.ConfirmCancelDialog;
import com.selsavex.zxpt.user.ui.fragment.house_requirements.StepLabelContainerFragment;

public class HomeRequirementLabelActivity extends BaseActivity implements StepLabelContainerFragment.OnToolbarChangeListener {

    TextView mTvRight;
    TextView mTvTitle;
    ImageView mIvClose;
    /**
     * Last title reported by the fragment; while it is empty or null no step has been reported, so
     * close needs no confirmation.
     */
    private String mTitle;

    public static Intent getCallingIntent(Context context, int labelId) {
        Intent intent = new Intent(context, HomeRequirementLabelActivity.class);
        intent.putExtra("intent.extra.label.id", labelId);
        return intent;
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.activity_label;
    }

    @Override
    protected void initView() {
        mIvClose = (ImageView) findViewById(R.id.iv_close);
        mIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(mTitle)) {
                    // The dialog message embeds the current title; its cancel callback finishes
                    // the activity, while its confirm callback only dismisses the dialog and keeps
                    // the user on this screen.
                    final ConfirmCancelDialog dialog = ConfirmCancelDialog.newInstance
                            (ResourceUtils.getString(R.string.close_dialog_content,mTitle),
                                    ResourceUtils.getString(R.string.btn_stay), ResourceUtils.getString(R.string.btn_close));
                    dialog.setOnConfirmCancelClickListener(new ConfirmCancelDialog.OnConfirmCancelClickListener() {
                        @Override
                        public void onClickDialogCancel() {
                            finish();
                        }

                        @Override
                        public void onClickDialogConfirm() {
                            dialog.dismissDialog();
                        }
                    });
                    dialog.show(getSupportFragmentManager(), "");
                } else {
                    finish();
                }
            }
        });
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mTvRight = (TextView) findViewById(R.id.tv_right);
        // The listener is attached before the fragment is shown, so any title the fragment reports
        // once visible reaches this activity.
        StepLabelContainerFragment fragment = new StepLabelContainerFragment();
        fragment.setListener(this);
        showFragment(fragment);
    }


    @Override
    public void onTitleChange(String title, String right) {
        this.mTitle = title;
        // A present title is wrapped in the toolbar_title string format; an empty one clears the
        // header text.
        if (!TextUtils.isEmpty(mTitle)) {
            mTvTitle.setText(ResourceUtils.getString(R.string.toolbar_title, mTitle));
        } else {
            mTvTitle.setText("");
        }
        // Empty right-hand text hides its view entirely rather than leaving a blank label in the
        // header.
        if (TextUtils.isEmpty(right)) {
            mTvRight.setVisibility(View.GONE);
        } else {
            mTvRight.setVisibility(View.VISIBLE);
            mTvRight.setText(right);
        }
    }
}
