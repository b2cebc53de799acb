/*
 * A comment bar with a text field, a submit button and a toggleable grid for picking up to nine
 * photos. Submit stays unclickable while the text is empty. When tapped, it hands the text and the
 * grid's selected paths to OnClickSubmitListener. The grid and the soft keyboard take turns:
 * opening the grid hides the keyboard, and tapping the text field hides the grid.
 */
package com.selsavex.view.dialog.menu;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selsavex.utils.KeyboardUtils;
import com.selsavex.view.ContextHolder;
import com.selsavex.view.ResourceIds;
import com.selsavex.view.gridview.add_pic.AddPicGridView;

import java.util.List;

/**
 * 底部输入框
 */
public class BottomInputView extends LinearLayout implements TextWatcher, View.OnClickListener {

    private EditText editText;

    private ImageView addPicButton;

    private TextView submitButton;

    private AddPicGridView gridView;

    /**
     * Mirrors whether the grid is shown. toggleGrid reads it, and only hideGrid and showGrid write
     * it.
     */
    private boolean gridVisible;

    private OnClickSubmitListener submitListener;

    public BottomInputView(Context context) {
        super(context);
        initView(context);
    }

    public BottomInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BottomInputView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * 初始化View
     */
    private void initView(Context context) {
        // Inflates the bar's children directly into this LinearLayout, so the findViewById calls
        // below search its own subtree.
        LayoutInflater.from(context).inflate(ResourceIds.layout.view_bottom_input, this);
        setOrientation(VERTICAL);
        setMinimumWidth(9999);
        setBackgroundResource(ResourceIds.color.bottom_input_bg);
        editText = (EditText) findViewById(ResourceIds.id.et_comment);
        editText.addTextChangedListener(this);
        addPicButton = (ImageView) findViewById(ResourceIds.id.iv_add_pic);
        submitButton = (TextView) findViewById(ResourceIds.id.tv_submit);
        gridView = (AddPicGridView) findViewById(ResourceIds.id.grid_view_add_pic);
        // Grid cells use gridview_add_pic_item, with four columns, the add_pic_icon add cell and
        // at most nine photos.
        gridView.setItemLayoutId(ResourceIds.layout.gridview_add_pic_item);
        gridView.setColumnNumber(4);
        gridView.setAddViewRes(ResourceIds.drawable.add_pic_icon);
        gridView.setMaxCount(9);
        editText.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        addPicButton.setOnClickListener(this);
        // Must come after setOnClickListener, because registering a click listener makes the
        // submit view clickable again.
        disableSubmit();
        // Starts collapsed, which also sets gridVisible to false.
        hideGrid();
    }

    /**
     * 置为可点击状态
     */
    private void enableSubmit() {
        submitButton.setBackgroundResource(ResourceIds.drawable.bottom_view_submit_clickable);
        submitButton.setClickable(true);
    }

    /**
     * 置为不可以点击状态
     */
    private void disableSubmit() {
        submitButton.setBackgroundResource(ResourceIds.drawable.bottom_view_submit_un_clickable);
        // A view that is not clickable does not react to taps, so onClick never sees tv_submit
        // while the text is empty.
        submitButton.setClickable(false);
    }

    /**
     * 切换Grid显示状态
     */
    private void toggleGrid() {
        if (gridVisible) {
            hideGrid();
        } else {
            showGrid();
        }
    }

    /**
     * 隐藏Grid
     */
    private void hideGrid() {
        addPicButton.setBackgroundResource(ResourceIds.drawable.bottom_view_add_pic_not_show);
        gridView.setVisibility(GONE);
        gridVisible = false;
    }

    /**
     * 显示Grid
     */
    private void showGrid() {
        addPicButton.setBackgroundResource(ResourceIds.drawable.bottom_view_add_pic_show);
        gridView.setVisibility(VISIBLE);
        gridVisible = true;
        // Hides the keyboard so the grid takes its place.
        KeyboardUtils.hideSoftInput(ContextHolder.getInstance().getContext(), editText);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        // Do Nothing
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Do Nothing
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Any non-empty text, even a single space, enables submit, and clearing the text disables
        // it again.
        if (!TextUtils.isEmpty(editable.toString())) {
            enableSubmit();
        } else {
            disableSubmit();
        }
    }

    @Override
    public void onClick(View v) {
        // One listener serves all three views, told apart by id.
        int id = v.getId();
        if (id == ResourceIds.id.iv_add_pic) {
            // 切换Grid显示状态
            toggleGrid();

        } else if (id == ResourceIds.id.et_comment) {
            // 隐藏Grid
            hideGrid();

        } else if (id == ResourceIds.id.tv_submit) {
            // 提交
            if (submitListener != null) {
                // Passes the text as typed, untrimmed, along with the grid's selected paths.
                submitListener.onClickSubmit(editText.getText().toString(), gridView.getSelectedData());
            }
        }
    }

    /**
     * Can be set at any time, because the listener is read on each submit click.
     */
    public void setOnClickSubmitListener(OnClickSubmitListener listener) {
        this.submitListener = listener;
    }

    /**
     * Submit点击回调
     */
    public interface OnClickSubmitListener {

        /**
         * 输入内容与图片集合
         */
        void onClickSubmit(String text, List<String> imageUrls);
    }
}
