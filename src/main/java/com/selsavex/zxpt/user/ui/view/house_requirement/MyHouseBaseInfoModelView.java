/*
 * Shows a block of house base-info rows, one per model, each with a group title and label text. It
 * also has an edit entry that notifies an optional listener and then opens the edit-my-house
 * screen. On each call, bindData rebuilds the rows that follow the container's first two children.
 */
package com.selsavex.zxpt.user.ui.view.house_requirement;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.model.json.house_requirement.MyHouseBaseInfoModel;
import com.selsavex.zxpt.user.navigation.ActivityNavigator;
import com.selsavex.zxpt.user.ui.adapter.view_holder.CommonViewHolder;

import java.util.ArrayList;

public class MyHouseBaseInfoModelView extends LinearLayout {
    private LinearLayout mLinearLayout;
    private LinearLayout mEditBaseInfoLl;
    private EditListener mEditListener;

    public MyHouseBaseInfoModelView(Context context) {
        super(context);
        initView();
    }

    public MyHouseBaseInfoModelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MyHouseBaseInfoModelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    @TargetApi(21)
    public MyHouseBaseInfoModelView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.view_my_house_base_info_model, this);
        mLinearLayout = (LinearLayout) findViewById(R.id.ll_container);
        mEditBaseInfoLl = (LinearLayout) findViewById(R.id.ll_edit_baseinfo);
        // The edit screen opens on every tap; the listener, if set, is only told first.
        mEditBaseInfoLl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mEditListener != null) {
                    mEditListener.editLabelOnClick();
                }
                ActivityNavigator.getInstance().openEditMyHouseStep(getContext());
            }
        });
    }

    /**
     * A null or empty list hides the whole container. A non-empty list shows it again.
     */
    public void bindData(ArrayList<MyHouseBaseInfoModel> list) {
        if (list == null || list.isEmpty()) {
            mLinearLayout.setVisibility(GONE);
        } else {
            mLinearLayout.setVisibility(VISIBLE);
            // Keeps the container's first two children and removes every row added by an earlier
            // bind, so repeated binds don't stack rows. It relies on the container having at least
            // two children.
            mLinearLayout.removeViews(2, mLinearLayout.getChildCount() - 2);
            for (int i = 0; i < list.size(); i++) {
                MyHouseBaseInfoModel question = list.get(i);
                // Each row is inflated fresh from the row layout; the title gets the info group
                // and the description gets the info label.
                CommonViewHolder holder = new CommonViewHolder(this.getContext(),
                        R.layout.view_item_base_requirement_info);
                holder.setText(R.id.tv_title, question.getInfoGroup());
                holder.setText(R.id.tv_desc, question.getInfoLabel());
                // The last row hides its divider line, so a list of three shows dividers under the
                // first two only.
                if (i == list.size() - 1) {
                    holder.setVisible(R.id.view_line, false);
                }
                mLinearLayout.addView(holder.getView());
            }
        }
    }

    /**
     * Optional: without it, the edit tap still opens the edit screen.
     */
    public void setEditListener(EditListener editListener) {
        mEditListener = editListener;
    }

    public interface EditListener {
        public void editLabelOnClick();
    }
}
