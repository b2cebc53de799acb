/*
 * Holds the views of one process row: name and content texts, finished and not-started groups,
 * following labels, finish date and operator, top and bottom dotted lines, an image grid and a
 * comment. initView looks each up by id and configures the grid there, so binding code only has to
 * set content and visibility.
 */
package com.selsavex.zxpt.user.ui.adapter.view_holder.construction;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.ui.adapter.BaseViewHolder;
import com.selsavex.zxpt.user.ui.view.image.ImageGridLayout;

public class ConstrProcessVH extends BaseViewHolder {
    /**
     * Number of columns the image grid is given in initView.
     */
    private static final int COLUMN_COUNT = 3;
    public TextView mTvName;
    public TextView mTvContent;
    public ViewGroup mLayoutGroupFinished;
    public ViewGroup mLayoutGroupNotStart;
    public TextView mTvNotFollowing;
    public TextView mTvFollowing;
    public TextView mTvFinishedDate;
    public TextView mTvOperator;
    public View mViewTopDottedLine;
    public View mViewBottomDottedLine;
    public ImageGridLayout mLayoutImageGrid;
    public TextView mTvComment;

    public ConstrProcessVH(View view, boolean isInitItemClickListener) {
        super(view, isInitItemClickListener);
    }

    @Override
    protected void initView(View view) {
        mTvName = (TextView) view.findViewById(R.id.tv_process_name);
        mTvContent = (TextView) view.findViewById(R.id.tv_process_content);
        mLayoutGroupFinished = (ViewGroup) view.findViewById(R.id.layout_finished);
        mLayoutGroupNotStart = (ViewGroup) view.findViewById(R.id.layout_not_start);
        mTvFinishedDate = (TextView) view.findViewById(R.id.tv_constr_finished_date);
        mTvOperator = (TextView) view.findViewById(R.id.tv_constr_operator);
        mTvFollowing = (TextView) view.findViewById(R.id.tv_following);
        mTvNotFollowing = (TextView) view.findViewById(R.id.tv_not_following);
        mViewTopDottedLine = view.findViewById(R.id.v_top_dotted_line);
        mViewBottomDottedLine = view.findViewById(R.id.v_bottom_dotted_line);
        mLayoutImageGrid = (ImageGridLayout) view.findViewById(R.id.layout_image_grid);
        mTvComment = (TextView) view.findViewById(R.id.tv_comment);
        // The grid is set up once per holder: three columns, at most 100 images, and no adder
        // view, so it shows images without offering an add control.
        mLayoutImageGrid.setColumnCount(COLUMN_COUNT);
        mLayoutImageGrid.setMaxCount(100);
        mLayoutImageGrid.setShowAdderView(false);
    }
}
