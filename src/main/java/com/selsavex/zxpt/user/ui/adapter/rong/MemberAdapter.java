/*
 * Lists chat group members with their name and avatar, using the list_item_member layout. Tapping
 * an avatar opens a screen chosen by the member id. Ids starting with "D" open designer info. The
 * current user's own id, as stored in AccountPreferences, opens the user's profile. Ids starting
 * with "WEB" open a conversation titled with the steward's name from FriendTable. Any other id
 * does nothing.
 */
package com.selsavex.zxpt.user.ui.adapter.rong;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.constant.SharedPreferenceKey;
import com.selsavex.zxpt.user.database.region.FriendTable;
import com.selsavex.zxpt.user.manager.preferences.AccountPreferences;
import com.selsavex.zxpt.user.model.json.rongcloud.MemberModel;
import com.selsavex.zxpt.user.navigation.ActivityNavigator;
import com.selsavex.zxpt.user.navigation.ImageLoadHelper;
import com.selsavex.zxpt.user.ui.adapter.BaseRVAdapter;
import com.selsavex.zxpt.user.ui.adapter.BaseViewHolder;

import java.util.List;

public class MemberAdapter extends BaseRVAdapter<MemberModel> {
    /**
     * Kept so that avatar clicks can start navigation from this context.
     */
    private Context mContext;

    public MemberAdapter(Context context, List<MemberModel> datasource) {
        super(datasource);
        this.mContext = context;
    }

    @Override
    protected BaseViewHolder getViewHolder(View itemView, boolean useAnim) {
        return new MemberViewHolder(itemView, useAnim);
    }

    @Override
    protected int getViewHolderLayoutId() {
        return R.layout.list_item_member;
    }

    /**
     * All display and click wiring is handed to the holder's initData with the item at this
     * position.
     */
    @Override
    protected void onBindItemViewHolder(BaseViewHolder holder, int position) {
        ((MemberViewHolder) holder).initData(get(position));
    }

    public class MemberViewHolder extends BaseViewHolder {
        /**
         * The name and image fields are filled by the view binding when it binds and set back to
         * null on unbind.
         */
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.iv_image)
        ImageView mIvImage;

        MemberViewHolder(View itemView, boolean useAnim) {
            super(itemView, useAnim);
        }

        @Override
        protected void initView(View view) {
        }

        /**
         * True only for a non-empty id whose first character is "D"; for example "D12" gives true,
         * while null or "" gives false.
         */
        private boolean isDesigner(String userId) {
            boolean isDesigner = false;
            if (!TextUtils.isEmpty(userId)) {
                if ("D".equals(userId.substring(0, 1))) {
                    isDesigner = true;
                }
            }
            return isDesigner;
        }

        public void initData(final MemberModel model) {
            mTvName.setText(model.getName());
            ImageLoadHelper.loadUserAvatar(model.getImgUrl(), mIvImage);
            mIvImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean isDesigner = isDesigner(model.getId());
                    // The checks run in order, so an id starting with "D" opens designer info even
                    // if it also matches the current user's id.
                    if (isDesigner) {
                        ActivityNavigator.getInstance().openDesignerInfo(mContext, model.getId());
                    } else if (model.getId().equals(AccountPreferences.getInstance().getString(SharedPreferenceKey.PREF_RONG_USER_ID))) {
                        ActivityNavigator.getInstance().openMyProfile(mContext);
                    } else if (model.getId().startsWith("WEB")) {
                        // The conversation title is the name of the steward, found by looking up
                        // the steward's id from preferences in the friend table.
                        String name = FriendTable.queryByFriendId(AccountPreferences.getInstance().getString(SharedPreferenceKey.PREF_STEWARD_RONG_USER_ID)).getName();
                        ActivityNavigator.getInstance().openConversation(mContext, model.getId(), name, 1);
                    }
                }
            });
        }
    }
}
