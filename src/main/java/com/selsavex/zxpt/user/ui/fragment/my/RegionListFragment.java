/*
 * Shows all cities sorted by spelling, with sticky section headers, a header for the current
 * location and a letter bar for jumping through the list. initData loads the cities, groups them
 * in a TreeMap keyed by getNameSpelling and flattens the groups back into mCityListData in key
 * order. initView hands that same list object to the adapter, and onTouchingLetterChanged later
 * searches it. Tapping a city row or the location header ends in setReturnData, which returns the
 * city name and closes the activity.
 */
package com.selsavex.zxpt.user.ui.fragment.my;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.selsavex.utils.TextHighlighter;
import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.database.region.RegionCityTable;
import com.selsavex.zxpt.user.manager.location.LocationManager;
import com.selsavex.zxpt.user.model.json.account.RegionModel;
import com.selsavex.zxpt.user.ui.adapter.region.RegionListAdapter;
import com.selsavex.zxpt.user.ui.fragment.BaseFragment;
import com.selsavex.zxpt.user.ui.view.region.RegionListHeaderView;
import com.selsavex.zxpt.user.ui.widget.list.FastIndexBarView;
import com.selsavex.zxpt.user.ui.widget.recycleview.CustomRecyclerItemClickListener;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.marshalchen.ultimaterecyclerview.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.TreeMap;

public class RegionListFragment extends BaseFragment implements RegionListHeaderView.OnRegionHeaderClickListener, FastIndexBarView.OnTouchingLetterChangedListener, CustomRecyclerItemClickListener.OnItemClickListener {

    private UltimateRecyclerView mRecyclerView;
    private RegionListAdapter mAdapter;
    private ArrayList<RegionModel> mCityListData;
    private FastIndexBarView mFastIndexBarView;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Each key is a city's whole spelling, not just its first letter, so cities share a group only
     * when their spellings are equal.
     */
    private TreeMap<String, ArrayList<RegionModel>> mLetterGroupFriends;


    public static RegionListFragment getInstance() {
        return new RegionListFragment();
    }

    @Override
    protected void initData(Intent bundle) {
        super.initData(bundle);
        // Grouping puts cities in spelling order and keeps database order among equal spellings.
        // For example, the spellings "beijing", "anqing", "beijing" come out as anqing, beijing
        // (first), beijing (second).
        mLetterGroupFriends = new TreeMap<>(mComparator);
        mCityListData = RegionCityTable.queryAll();
        //根据拼音分组
        if (mCityListData != null) {
            for (RegionModel friend : mCityListData) {
                // Spellings must be non-null: the comparator calls compareTo on the key, so a null
                // spelling throws NullPointerException.
                String firstLetter = friend.getNameSpelling();
                ArrayList<RegionModel> set = mLetterGroupFriends.get(firstLetter);
                if (set == null) {
                    set = new ArrayList<>();
                    mLetterGroupFriends.put(firstLetter, set);
                }
                set.add(friend);
            }
            // The same list object is cleared and refilled rather than replaced, so any holder of
            // the reference sees the sorted order.
            mCityListData.clear();
            for (ArrayList<RegionModel> value : mLetterGroupFriends.values()) {
                mCityListData.addAll(value);
            }
        }
    }


    @Override
    protected void initView(View view) {
        mFastIndexBarView = (FastIndexBarView) view.findViewById(R.id.fast_index_bar);
        TextView textView = (TextView) view.findViewById(R.id.letterToastDialog);
        mFastIndexBarView.setTextDialog(textView);
        mFastIndexBarView.setOnTouchingLetterChangedListener(this);
        mRecyclerView = (UltimateRecyclerView) view.findViewById(R.id.recycler_view);
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mAdapter = new RegionListAdapter(mCityListData);
        mRecyclerView.setAdapter(mAdapter);
        RegionListHeaderView header = new RegionListHeaderView(getContext());
        header.setLocationCity(LocationManager.getInstance().getCity());
        header.setOnRegionHeaderClickListener(this);
        mRecyclerView.setNormalHeader(header);
        StickyRecyclerHeadersDecoration decoration = new StickyRecyclerHeadersDecoration(mAdapter);
        mRecyclerView.addItemDecoration(decoration);
        mRecyclerView.addItemDividerDecoration(getContext());
        CustomRecyclerItemClickListener recyclerItemClickListener = new CustomRecyclerItemClickListener(getActivity(), this);
        // The list carries a normal header, so the click listener does not report taps on it.
        recyclerItemClickListener.setHasHeader(true);
        mRecyclerView.addOnItemTouchListener(recyclerItemClickListener);
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.fragment_region_list;
    }

    @Override
    protected boolean isOpenUmengPageStatistics() {
        return true;
    }

    @Override
    public void onItemClick(View childView, int position) {
        // The position comes from the click listener, which ignores taps on the header. The null
        // check skips rows for which the adapter returns nothing.
        RegionModel regionModel = (RegionModel) mAdapter.get(position);
        if (regionModel != null) {
            setReturnData(regionModel.getName());
        }
    }

    @Override
    public void onTouchingLetterChanged(String s) {
        if (mCityListData != null) {
            for (RegionModel model : mCityListData) {
                // Each spelling must have at least one character, or charAt(0) throws. The first
                // character is mapped with toIndexLetter before it is compared with the touched
                // letter, ignoring case.
                char firstChar = model.getNameSpelling().charAt(0);
                String target = String.valueOf(TextHighlighter.toIndexLetter(firstChar));
                // The scan stops at the first match. Because the list is sorted, that is the first
                // city for the letter. If no city matches, the list does not scroll.
                if (s.equalsIgnoreCase(target)) {
                    // The header row comes before the cities; the city goes to the top.
                    int position = mCityListData.indexOf(model) + 1;
                    mLinearLayoutManager.scrollToPositionWithOffset(position, 0);
                    break;
                }
            }

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The comparator uses natural, case-sensitive String order, so an uppercase spelling sorts
     * before every lowercase one.
     */
    private Comparator<String> mComparator = new Comparator<String>() {
        @Override
        public int compare(String lhs, String rhs) {
            return lhs.compareTo(rhs);
        }
    };

    private void setReturnData(String cityName) {
        Intent intent = new Intent();
        // OfflineExperienceFragment reads its city argument under this same key.
        intent.putExtra("intent.extra.CITY_NAME", cityName);
        setResultOK(intent);
        finishActivity();
    }

    @Override
    public void onRegionHeaderClick(String cityName) {
        setReturnData(cityName);
    }
}
