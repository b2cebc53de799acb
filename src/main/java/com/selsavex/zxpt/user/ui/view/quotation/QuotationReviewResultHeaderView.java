/*
 * Header for the quotation review result screen that shows a formatted title and a question count.
 * It opens the stored photo list in the photo browser when its view-quotation icon is tapped.
 * Every constructor inflates the header layout into this vertical layout and binds the fields.
 * Callers then push data in through the three setters.
 */
package com.selsavex.zxpt.user.ui.view.quotation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsavex.utils.ResourceUtils;
import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.navigation.ActivityNavigator;
import com.selsavex.zxpt.user.navigation.ViewBinderUtils;

import java.util.ArrayList;
import java.util.List;

public class QuotationReviewResultHeaderView extends LinearLayout {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_question_number)
    TextView mTvQuestionNumber;

    private List<String> mPhotoList;

    public QuotationReviewResultHeaderView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public QuotationReviewResultHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public QuotationReviewResultHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        setOrientation(VERTICAL);
        View view =
                LayoutInflater.from(context).inflate(R.layout.view_quotation_result_header, this);
        // inflate with a parent returns that parent, so view is this header and its children are
        // found from here.
        ViewBinderUtils.bindView(view);
    }

    @OnClick(R.id.iv_view_quotation)
    public void cliclViewQuotation() {
        ActivityNavigator.getInstance()
                .openPhotoBrowse(getContext(), (ArrayList<String>) mPhotoList, 0);
    }

    public void setTitleText(String title) {
        // The title is inserted into the quotation_header_title format string rather than shown as
        // given.
        mTvTitle.setText(ResourceUtils.getString(R.string.quotation_header_title, title));
    }

    public void setQuestionNumber(int number) {
        // String.valueOf shows the number as plain decimal text and keeps setText from treating
        // the int as a string resource id.
        mTvQuestionNumber.setText(String.valueOf(number));
    }

    public void setPhotoList(List<String> list) {
        mPhotoList = list;
    }
}
