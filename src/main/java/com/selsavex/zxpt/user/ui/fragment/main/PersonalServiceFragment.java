/*
 * Builds a personal-service screen from four areas: an assessment row, a decoration-manager chat
 * row, a designer group list and a list of web-activity rows. The fragment acts as the view of a
 * ContactPresenter: it forwards taps to the presenter, and the presenter calls back the show and
 * refresh methods to fill or update rows. Login state drives the designer group: showLoginStatus
 * empties it so showDesignerList can append group-chat rows, while showLogoutStatus replaces its
 * contents with a single login prompt. Unread badges are refreshed row by row, either from
 * RongCloudManager's group unread counts or through the presenter.
 */
package com.selsavex.zxpt.user.ui.fragment.main;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsavex.utils.LogUtils;
import com.selsavex.utils.ResourceUtils;
import com.selsavex.utils.TextHighlighter;
import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.manager.rongcloud.RongCloudManager;
import com.selsavex.zxpt.user.model.json.personal_service.PersonalServiceAssessmentModel;
import com.selsavex.zxpt.user.model.json.rongcloud.FriendGroupModel;
import com.selsavex.zxpt.user.model.json.rongcloud.FriendModel;
import com.selsavex.zxpt.user.request.personalservice.H5ActivityModel;
import com.selsavex.zxpt.user.presenter.BasePresenter;
import com.selsavex.zxpt.user.presenter.contact.ContactPresenter;
import com.selsavex.zxpt.user.presenter.contact.DesignerListContract;
import com.selsavex.zxpt.user.ui.dialog.HitMsgDialog;
import com.selsavex.zxpt.user.ui.fragment.common.SwipeRefreshFragment;
import com.selsavex.zxpt.user.ui.widget.item_layout.ItemArrowLayout;
import com.selsavex.zxpt.user.ui.widget.item_layout.ItemChatLayout;
import com.selsavex.zxpt.user.ui.widget.item_layout.ItemGroupLayout;
import com.selsavex.zxpt.user.ui.widget.item_layout.ItemNoArrowLayout;

import java.util.List;

public class PersonalServiceFragment extends SwipeRefreshFragment implements DesignerListContract.DesignerListView {

    @BindView(R.id.layout_service_assessment)
    public ItemArrowLayout mLayoutServiceAssessment;

    @BindView(R.id.layout_designer_layout_group)
    public ItemGroupLayout mLayoutDesignerGroup;

    /**
     * Row for the decoration-manager chat; its badge is cleared when tapped and set again by
     * refreshRongManagerUnreadCount.
     */
    @BindView(R.id.layout_manager)
    public ItemChatLayout mLayoutRong;

    @BindView(R.id.layout_h5_group)
    public ItemGroupLayout mLayoutH5Bottom;

    @BindView(R.id.ll_line)
    public LinearLayout mLine;

    /**
     * Set only in createPresenter; initView and every click handler dereference it, so
     * createPresenter must have run before them.
     */
    private ContactPresenter mPresenter;

    public static PersonalServiceFragment getInstance() {
        return new PersonalServiceFragment();
    }

    @OnClick(R.id.layout_service_assessment)
    public void clickServiceAssessment() {
        mPresenter.openServiceAssessment();
    }

    @Override
    protected BasePresenter createPresenter() {
        mPresenter = new ContactPresenter();
        return mPresenter;
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.fragment_personal_service;
    }

    @Override
    protected void initView(View rootView) {
        // Login state is requested before the rows are bound; showLoginStatus and showLogoutStatus
        // are the view callbacks that reset the designer group.
        mPresenter.refreshLoginStatus();

        // Title and description come from string resources; showDecorationManager can later
        // replace the icon with the friend's icon.
        mLayoutRong.bindView(R.drawable.personal_service_decoration_manager,
                ResourceUtils.getString(R.string.service_decoration_manager),
                ResourceUtils.getString(R.string.service_decoration_manager_desc),
                0);
        mLayoutRong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The badge is zeroed locally before the chat opens, so it reads empty without
                // waiting for a new count.
                mLayoutRong.setUnreadNum(0);
                mPresenter.chatWithDesigner();
            }
        });
    }

    /**
     * The position decides both the icon and the click action. Index 0 gets the group-buying icon
     * and opens through startGroupBuying; every other index gets the headline icon and opens
     * through openHeadline. Title and description always come from the model.
     */
    private View createH5ActivityView(final H5ActivityModel model, final int index) {
        final ItemArrowLayout layout = new ItemArrowLayout(getContext());
        layout.showRedPoint(false);
        int titleIconRes;
        String title, desc;
        if (index == 0) {
            titleIconRes = R.drawable.personal_service_group_buying;
            title = model.getTitle();
            desc = model.getDescription();
        } else {
            titleIconRes = R.drawable.personal_service_headline;
            title = model.getTitle();
            desc = model.getDescription();
        }
        layout.bindView(titleIconRes, title, desc);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (index == 0) {
                    mPresenter.startGroupBuying(model.getUrl(), model.getTitle());
                } else {
                    mPresenter.openHeadline(model.getUrl(), model.getTitle());
                }
            }
        });
        return layout;
    }

    /**
     * Each group row keeps its FriendGroupModel as the view tag; refreshDesignerUnreadCount reads
     * that tag back to look up the group's unread count, so the tag must stay a FriendGroupModel.
     * The description text comes from the presenter's getServiceLoginDesc for the group name.
     */
    private View createDesignerView(final FriendGroupModel model) {
        final ItemChatLayout layout = new ItemChatLayout(getContext());
        layout.bindView(R.drawable.default_group_portrait, model.getName(),
                mPresenter.getServiceLoginDesc(model.getName()), 0);
        layout.setTag(model);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.startGroupChat(model);
            }
        });
        return layout;
    }

    /**
     * Shown only while logged out; a tap goes to the presenter's sendLookMyDesigner instead of
     * opening any chat.
     */
    private View createLoginForDesignerView() {
        final ItemNoArrowLayout layout = new ItemNoArrowLayout(getContext());
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.sendLookMyDesigner();
            }
        });
        layout.bindView(R.drawable.personal_service_designer,
                TextHighlighter.highlight(
                        ResourceUtils.getString(R.string.service_login_for_designer),
                        ResourceUtils.getString(R.string.login),
                        R.color.white_ffffff,
                        R.color.yellow_FFAE00),
                ResourceUtils.getString(R.string.service_login_for_designer_desc));
        return layout;
    }


    @Override
    public void showServiceAssessment(final PersonalServiceAssessmentModel model) {
        // The row is made visible on every call, and the red point shows while the model is
        // unread: isRead false gives showRedPoint(true).
        mLayoutServiceAssessment.setVisibility(View.VISIBLE);
        mLayoutServiceAssessment.showRedPoint(!model.isRead());
        mLayoutServiceAssessment.bindView(R.drawable.personal_service_assessment, model.getTitle(), model.getDesc());
    }

    @Override
    public void showH5Activity(List<H5ActivityModel> models) {
        // Clearing first makes each call replace the rows, so repeated refreshes do not duplicate
        // entries.
        mLayoutH5Bottom.clear();
        for (H5ActivityModel model : models) {
            // indexOf returns the position of the first equal element, so the first model gets
            // index 0 and the group-buying treatment; a later model equal to it would also get 0.
            final int index = models.indexOf(model);
            mLayoutH5Bottom.addChildView(createH5ActivityView(model, index));
        }
        mLayoutH5Bottom.build();
    }

    @Override
    public void showDecorationManager(FriendModel friend) {
        mLayoutRong.displayIcon(friend.getIcon());
    }

    @Override
    public void showDesignerList(List<FriendGroupModel> models) {
        // Rows are appended to whatever the group already holds; the group is emptied only by
        // showLoginStatus or showLogoutStatus.
        for (FriendGroupModel model : models) {
            mLayoutDesignerGroup.addChildView(createDesignerView(model));
        }
        mLayoutDesignerGroup.build();
    }

    @Override
    public void showPageView(Object o) {

    }

    /**
     * Walks the designer group's chat rows and updates their badges. A row whose description
     * equals one of the two login description strings is treated as a group row: the group id from
     * its tag is looked up in RongCloudManager and that count becomes its badge. A row whose title
     * equals the decoration-manager title instead asks the presenter to recount unread messages.
     * Children that are not ItemChatLayout are skipped by the instanceof check.
     */
    @Override
    public void refreshDesignerUnreadCount() {
        if (mLayoutDesignerGroup.getChildCount() > 0) {
            for (int i = 0; i < mLayoutDesignerGroup.getChildCount(); i++) {
                View v = mLayoutDesignerGroup.getChildAt(i);
                if (v instanceof ItemChatLayout) {
                    final ItemChatLayout layout = (ItemChatLayout) v;
                    if (ResourceUtils.getString(R.string.service_login_for_designer_desc)
                            .equals(layout.getDescText()) ||
                            ResourceUtils.getString(R.string.service_login_for_construction_desc)
                                    .equals(layout.getDescText())) {
                        // The cast relies on createDesignerView having stored a FriendGroupModel
                        // as the tag.
                        final FriendGroupModel groupModel = (FriendGroupModel) layout.getTag();
                        final int unreadCount = RongCloudManager.getInstance().getGroupUnreadCount(groupModel.getGroupId());
                        LogUtils.log("FriendGroupModel ==unreadCount==" + unreadCount);
                        layout.setUnreadNum(unreadCount);
                    } else if (ResourceUtils.getString(R.string.service_decoration_manager)
                            .equals(layout.getTitleText())) {
                        //会话列表未读信息
                        mPresenter.onUnreadChanged();
                    }
                }
            }
        }

    }

    @Override
    public void showLoginStatus() {
        mLayoutDesignerGroup.clear();
    }

    @Override
    public void showLogoutStatus() {
        // Clearing, adding and then building leaves exactly one child, the login prompt.
        mLayoutDesignerGroup.clear();
        mLayoutDesignerGroup.addChildView(createLoginForDesignerView());
        mLayoutDesignerGroup.build();
    }

    @Override
    public void showRongManagerBottomLine(boolean showBottomLine) {
        // GONE, unlike INVISIBLE, also frees the line's space in the layout.
        if (showBottomLine) {
            mLine.setVisibility(View.VISIBLE);
        } else {
            mLine.setVisibility(View.GONE);
        }
    }

    @Override
    public void refreshRongManagerUnreadCount(int unreadNum) {
        mLayoutRong.setUnreadNum(unreadNum);
    }

    @Override
    public void showNoGroupBuyingDialog() {
        showDialog(HitMsgDialog.newInstance(ResourceUtils.getString(R.string.dialog_no_group_buying_at_your_city), ""));
    }
}
