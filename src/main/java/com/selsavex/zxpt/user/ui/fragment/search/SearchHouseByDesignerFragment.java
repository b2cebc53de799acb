/*
 * Runs the search for a house by designer. Region and community are shown in two item rows, and
 * the designer's icon and name are shown once the page data arrives. Region is picked on a
 * separate list screen whose result returns through onActivityResult. Tapping community asks the
 * host activity, through OnShowListFragmentListener, to show a list fragment. The host can then
 * write the result back with setCommunity. The search button checks the inputs and passes them,
 * together with the designer type and id saved by showPageView, to the presenter. The presenter
 * may then open a dialog whose two buttons both finish the activity and post different EventBus
 * events.
 */
package com.selsavex.zxpt.user.ui.fragment.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsavex.utils.EventBusHelper;
import com.selsavex.utils.ResourceUtils;
import com.selsavex.utils.TextHighlighter;
import com.selsavex.utils.ToastUtils;
import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.b.publish.DesignerSearchContract;
import com.selsavex.zxpt.user.b.publish.DesignerSearchPresenterImpl;
import com.selsavex.zxpt.user.model.business.eventbus.dismiss.DismissEvent;
import com.selsavex.zxpt.user.model.business.eventbus.progress.ProgressEvent;
import com.selsavex.zxpt.user.navigation.ActivityNavigator;
import com.selsavex.zxpt.user.navigation.ImageLoadHelper;
import com.selsavex.zxpt.user.presenter.BasePresenter;
import com.selsavex.zxpt.user.model.json.designer.DesignerRongCloudModel;
import com.selsavex.zxpt.user.ui.dialog.SearchHouseByDesignerDialogFragment;
import com.selsavex.zxpt.user.ui.fragment.common.PageNetworkFragment;
import com.selsavex.zxpt.user.ui.widget.item_layout.ItemTextLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class SearchHouseByDesignerFragment extends PageNetworkFragment
        implements DesignerSearchContract.DesignerSearchView, SearchHouseByDesignerDialogFragment.OnSearchHouseByDesignerDialogClickListener {

    /**
     * Request code passed to openRegionList and matched in onActivityResult.
     */
    private static final int CITY_RESULT_CODE = 1;
    /**
     * Name prefixes that showPageView looks for inside the designer's name to pick the highlight
     * text.
     */
    private static final String NAME_TITLE_DESIGNER = "设计师-";
    private static final String NAME_TITLE_HOUSEKEEPER = "装修管家-";
    @BindView(R.id.iv_designer_icon)
    CircleImageView mIvDesignerIcon;
    @BindView(R.id.tv_designer_name)
    TextView mTvDesignerName;
    @BindView(R.id.layout_region)
    ItemTextLayout mLayoutRegion;
    @BindView(R.id.layout_community)
    ItemTextLayout mLayoutCommunity;
    private DesignerSearchPresenterImpl mPresenter;
    /**
     * Both are null until showPageView runs, and onClickSearch passes them to the presenter as
     * they stand.
     */
    private String mDesignerId;
    private String mDesignerType;
    /**
     * initArgumentsData overwrites both defaults, so they hold null when an argument key is
     * missing.
     */
    private String mDefaultRegion = "";
    private String mDefaultCommunity = "";

    private OnShowListFragmentListener mOnShowListFragmentListener;

    public static SearchHouseByDesignerFragment getInstance() {
        return new SearchHouseByDesignerFragment();
    }

    @Override
    protected BasePresenter createPresenter() {
        mPresenter = new DesignerSearchPresenterImpl();
        return mPresenter;
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.fragment_search_house_by_designer;
    }

    @Override
    protected void initArgumentsData(Bundle args) {
        super.initArgumentsData(args);
        mDefaultRegion = args.getString("intent.extra.CITY_NAME");
        mDefaultCommunity = args.getString("intent.extra.COMMUNITY_NAME");
    }

    @Override
    protected void initView(View v) {
        mLayoutRegion.setTitle(R.string.search_house_city);
        mLayoutRegion.setHintText(R.string.search_house_city_hint);
        mLayoutRegion.setContent(mDefaultRegion);
        mLayoutCommunity.setHintText(R.string.house_type_img_upload_hint_community);
        mLayoutCommunity.setTitle(R.string.house_type_img_upload_title_community);
        mLayoutCommunity.setContent(mDefaultCommunity);
    }

    @Override
    protected boolean isOpenUmengPageStatistics() {
        return true;
    }

    /**
     * Updates both the displayed region and mDefaultRegion, because onClickCommunity sends
     * mDefaultRegion rather than the row text as the region.
     */
    @Override
    protected void onActivityResult(int requestCode, Intent intent) {
        if (requestCode == CITY_RESULT_CODE) {
            String cityName = intent.getStringExtra("intent.extra.CITY_NAME");
            mLayoutRegion.setContent(cityName);
            mDefaultRegion = cityName;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener is only set when the host activity implements the interface. Otherwise it
        // stays null and taps on the community row do nothing.
        if (context instanceof OnShowListFragmentListener) {
            mOnShowListFragmentListener = (OnShowListFragmentListener) context;
        }
    }

    @OnClick(R.id.layout_community)
    public void onClickCommunity() {
        if (mOnShowListFragmentListener != null) {
            mOnShowListFragmentListener.showListFragment(mLayoutCommunity.getContentText(), mDefaultRegion);
        }
    }

    /**
     * Both dialog buttons finish the activity first. This one posts a ProgressEvent(1), while
     * onClickGotIt posts a DismissEvent.
     */
    @Override
    public void onClickGoToChat() {
        finishActivity();
        EventBusHelper.post(new ProgressEvent(1));
    }

    @Override
    public void onClickGotIt() {
        finishActivity();
        EventBusHelper.post(new DismissEvent());
    }

    @OnClick(R.id.layout_region)
    public void onClickRegion() {
        ActivityNavigator.getInstance().openRegionList(getActivity(), CITY_RESULT_CODE);
    }

    /**
     * Region is checked before community, so when both are empty only the region hint is shown.
     */
    @OnClick(R.id.btn_commit)
    public void onClickSearch() {
        if (TextUtils.isEmpty(mLayoutRegion.getContentText())) {
            ToastUtils.show(R.string.search_house_city_hint);
        } else if (TextUtils.isEmpty(mLayoutCommunity.getContentText())) {
            ToastUtils.show(R.string.search_house_community_hint);
        } else {
            mPresenter.searchDesigners(mLayoutRegion.getContentText(), mLayoutCommunity.getContentText(), mDesignerType, mDesignerId);
        }
    }

    /**
     * Public entry point for the host to fill in the community chosen on the list screen.
     */
    public void setCommunity(String community) {
        mLayoutCommunity.setContent(community);
    }


    /**
     * Casts the page result to DesignerRongCloudModel. An empty or null name leaves the name view
     * unchanged. The designer prefix is tested before the housekeeper prefix, and a name with
     * neither is set as plain text. Type and id are stored even when the name is empty.
     */
    @Override
    public void showPageView(Object result) {
        DesignerRongCloudModel designerRongCloudModel = (DesignerRongCloudModel) result;
        ImageLoadHelper.loadDesignerIconUrl(designerRongCloudModel.getIconUrl(), mIvDesignerIcon);
        if (!TextUtils.isEmpty(designerRongCloudModel.getName())) {
            if (designerRongCloudModel.getName().contains(NAME_TITLE_DESIGNER)) {
                SpannableStringBuilder builder = TextHighlighter.highlight(designerRongCloudModel.getName(), NAME_TITLE_DESIGNER, 0, R.color.black_333333);
                mTvDesignerName.setText(builder);
            } else if (designerRongCloudModel.getName().contains(NAME_TITLE_HOUSEKEEPER)) {
                SpannableStringBuilder builder = TextHighlighter.highlight(designerRongCloudModel.getName(), NAME_TITLE_HOUSEKEEPER, 0, R.color.black_333333);
                mTvDesignerName.setText(builder);
            } else {
                mTvDesignerName.setText(designerRongCloudModel.getName());
            }
        }
        mDesignerType = designerRongCloudModel.getType();
        mDesignerId = designerRongCloudModel.getId();
    }

    /**
     * Builds a new dialog on every call and registers this fragment for its button clicks.
     */
    @Override
    public void showSearchHouseByDesignerDialog() {
        SearchHouseByDesignerDialogFragment searchHouseByDesignerDialogFragment = SearchHouseByDesignerDialogFragment.getInstance(ResourceUtils.getString(R.string.dialog_got_it));
        searchHouseByDesignerDialogFragment.setDialogClickListener(this);
        showDialog(searchHouseByDesignerDialogFragment);
    }

    /**
     * Implemented by the host activity. It receives the current community text as the keyword
     * along with the current region.
     */
    public interface OnShowListFragmentListener {
        void showListFragment(String keyword, String region);
    }
}
