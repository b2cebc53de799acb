/*
 * Keeps a list of photo items ending with one add item while fewer than maxCount photos are
 * chosen, and shows it through PhotoGridAdapter, which calls back here for photo, delete and add
 * clicks. Tapping add opens the picker with the number of free slots; the chosen paths come back
 * as a local broadcast, received only while the view is attached, and addPaths appends them.
 * refresh restores the limit and the trailing add item after every change.
 */
package com.selsavex.view.gridview.add_pic;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.util.AttributeSet;
import android.widget.GridView;

import com.selsavex.view.PhotoLauncher;
import com.selsavex.view.activity.PhotoPickerActivity;
import com.selsavex.view.callback.GridActionListener;
import com.selsavex.view.model.PhotoItem;
import com.selsavex.view.photo.adapter.PhotoGridAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加图片的Grid：已选图片在前，末尾为添加入口（达到上限时隐藏）。
 * 点添加入口启动图片选择，选择结果由PhotoPickerActivity的本地广播送回；点图片预览，点关闭删除。
 */
public class AddPicGridView extends GridView implements GridActionListener {

    /**
     * Chosen photos in order, then addItem when below maxCount; this list is passed to the
     * adapter, so each change is followed by notifyDataSetChanged.
     */
    private final List<PhotoItem> items = new ArrayList<>();

    private PhotoGridAdapter adapter;

    /**
     * addItem is found by identity, both when it is removed and in the delete check.
     */
    private PhotoItem addItem;

    private int maxCount = 9;

    private final BroadcastReceiver pickerReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            addPaths(intent.getStringArrayListExtra(PhotoPickerActivity.EXTRA_PHOTO_PICKER_RESULT));
        }
    };

    public AddPicGridView(Context context) {
        super(context);
        init(context);
    }

    public AddPicGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AddPicGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        addItem = new PhotoItem();
        addItem.markAsCamera();
        items.add(addItem);
        adapter = new PhotoGridAdapter(context, items);
        adapter.setListener(this);
        setAdapter(adapter);
    }

    public void setItemLayoutId(int layoutId) {
        adapter.setLayoutId(layoutId);
        adapter.notifyDataSetChanged();
    }

    public void setColumnNumber(int columns) {
        setNumColumns(columns);
    }

    public void setAddViewRes(int resId) {
        addItem.setResId(resId);
        adapter.notifyDataSetChanged();
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        refresh();
    }

    /**
     * 已选图片路径
     */
    public List<String> getSelectedData() {
        return adapter.getPaths();
    }

    /**
     * 追加图片，超出上限的部分忽略
     */
    public void addPaths(List<String> paths) {
        if (paths == null) {
            return;
        }
        // Taking the add item out first keeps it from counting toward the limit and puts new
        // photos before it; with maxCount 9, 7 photos and 3 new paths, two are added, the third is
        // dropped, and refresh adds no add item.
        items.remove(addItem);
        for (String path : paths) {
            if (items.size() >= maxCount) {
                break;
            }
            PhotoItem item = new PhotoItem();
            item.setPath(path);
            items.add(item);
        }
        refresh();
    }

    private void refresh() {
        items.remove(addItem);
        // Trims from the end when maxCount has been lowered: 5 photos and setMaxCount(3) drop the
        // last two, leaving 3, which equals the limit, so no add item returns.
        while (items.size() > maxCount) {
            items.remove(items.size() - 1);
        }
        if (items.size() < maxCount) {
            items.add(addItem);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onPhotoClick(String path) {
        List<String> paths = getSelectedData();
        // indexOf gives -1 for an unknown path, which Math.max turns into 0, so preview starts at
        // the first photo.
        PhotoLauncher.previewPhotos(Math.max(0, paths.indexOf(path)), new ArrayList<>(paths));
    }

    @Override
    public void onDeleteClick(int position) {
        // Positions out of range and the add item itself are ignored, so only real photos can be
        // deleted.
        if (position >= 0 && position < items.size() && items.get(position) != addItem) {
            items.remove(position);
            refresh();
        }
    }

    @Override
    public void onCameraClick() {
        // Asks only for the free slots: maxCount 9 with 4 photos chosen opens the picker for 5.
        PhotoLauncher.launchPicker(maxCount - getSelectedData().size());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered on attach and unregistered on detach, so results arrive only while the grid
        // is on screen.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(pickerReceiver,
                new IntentFilter(PhotoPickerActivity.ACTION_PHOTO_PICKER_SUCCESS));
    }

    @Override
    protected void onDetachedFromWindow() {
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(pickerReceiver);
        super.onDetachedFromWindow();
    }

    /**
     * 在可滚动的父布局中展开全部行
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An AT_MOST spec with a very large height lets GridView measure every row; the value is
        // shifted right by 2 because a MeasureSpec keeps its mode in the top two bits.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
