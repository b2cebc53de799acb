/*
 * Shows one item's title, optional highlighted content and finished state. initData splits the
 * name at its first '[' and first ']' to build a formatted title, hides the content and top line
 * when there is no content, and shows either a finished icon, label, color, date and operator or a
 * not-started icon, label and color with date and operator hidden. initView must have run first,
 * since it assigns all six views.
 */
package com.selsavex.zxpt.user.ui.adapter.view_holder.construction;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.selsavex.utils.ResourceUtils;
import com.selsavex.utils.TextHighlighter;
import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.model.json.construction.ConstrProcessModel;
import com.selsavex.zxpt.user.ui.adapter.BaseViewHolder;

public class ConstrctionFocusVH extends BaseViewHolder {
    private TextView mTvTitle;
    private TextView mTvFinish;
    private TextView mTvDate;
    private TextView mTvName;
    private TextView mTvContent;
    private View mViewTop;

    public ConstrctionFocusVH(final View itemView, boolean initItemClickListener) {
        super(itemView, initItemClickListener);
    }

    /**
     * getName() must not be null, since indexOf is called on it directly.
     */
    public void initData(ConstrProcessModel model) {
        // "[A]B" puts "A" into the label and adds "B" after it.
        String name = model.getName();
        // The text inside the brackets is put into the standard label, the rest follows it
        int indexLeftBrackets = name.indexOf('[');
        int indexRightBrackets = name.indexOf(']');
        // A missing ']' gives -1, below any found '[', and a ']' before the '[' also fails this
        // test; in both cases the name goes in unformatted.
        if (indexLeftBrackets < 0 || indexRightBrackets < indexLeftBrackets) {
            // A name without a bracketed standard is shown as it is.
            mTvTitle.setText(name);
        } else {
            // For "ab[GB]xy" the indexes are 2 and 5, the label gets "GB" and "xy" follows; the
            // leading "ab" is dropped. The joined text is parsed as HTML, so markup characters in
            // the name act as markup.
            String title = ResourceUtils.getString(R.string.construction_focus_standard, name.substring(indexLeftBrackets + 1, indexRightBrackets));
            String subMid = name.substring(indexRightBrackets + 1, name.length());
            mTvTitle.setText(Html.fromHtml(title + subMid));
        }
        if (TextUtils.isEmpty(model.getContent())) {
            mViewTop.setVisibility(View.GONE);
            mTvContent.setVisibility(View.GONE);
        } else {
            mViewTop.setVisibility(View.VISIBLE);
            mTvContent.setVisibility(View.VISIBLE);
            mTvContent.setText(TextHighlighter.highlight(model.getContent()));
        }
        // setCompoundDrawables uses each drawable's own bounds, so the chosen one is first sized
        // to its minimum width and height.
        Drawable notStartDrawable = ResourceUtils.getDrawable(R.drawable.constr_not_start);
        Drawable finishedDrawable = ResourceUtils.getDrawable(R.drawable.constr_status_finished);
        if (model.isFinished()) {
            finishedDrawable.setBounds(0, 0, finishedDrawable.getMinimumWidth(), finishedDrawable.getMinimumHeight());
            mTvFinish.setCompoundDrawables(finishedDrawable, null, null, null);
            mTvFinish.setText(R.string.finished);
            mTvFinish.setTextColor(ResourceUtils.getColor(R.color.yellow_FFAE00));
            mTvDate.setText(model.getFinishedDate());
            mTvName.setText(model.getOperatorName());
            mTvDate.setVisibility(View.VISIBLE);
            mTvName.setVisibility(View.VISIBLE);
        } else {
            notStartDrawable.setBounds(0, 0, notStartDrawable.getMinimumWidth(), notStartDrawable.getMinimumHeight());
            mTvFinish.setCompoundDrawables(notStartDrawable, null, null, null);
            mTvFinish.setText(R.string.not_start);
            mTvFinish.setTextColor(ResourceUtils.getColor(R.color.gray_999999));
            // Date and operator are hidden, not cleared, so their old text stays until a finished
            // bind sets them.
            mTvDate.setVisibility(View.GONE);
            mTvName.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initView(View view) {
        mTvTitle = (TextView) view.findViewById(R.id.tv_title);
        mTvFinish = (TextView) view.findViewById(R.id.tv_is_finish);
        mTvDate = (TextView) view.findViewById(R.id.tv_date);
        mTvName = (TextView) view.findViewById(R.id.tv_name);
        mTvContent = (TextView) view.findViewById(R.id.tv_content);
        mViewTop = view.findViewById(R.id.view_line_top);
    }
}
