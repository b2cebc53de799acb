/*
 * Inflates a horizontally centered header row and fills its title with a formatted sentence that
 * has one highlighted part. setTitle picks one of two string templates depending on whether a
 * people value is given. It highlights either the quoted community name or that people value,
 * always with a normal typeface and the same yellow color. initView runs in both constructors
 * before setTitle can be called, because setTitle writes to the title view that initView looks up.
 */
package com.selsavex.zxpt.user.ui.view.house_type;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selsavex.utils.DensityUtil;
import com.selsavex.utils.ResourceUtils;
import com.selsavex.utils.TextHighlighter;
import com.selsavex.zxpt.user.R;

public class HouseTypeListHeaderView extends LinearLayout {

    private TextView mTvTitle;

    public HouseTypeListHeaderView(Context context) {
        super(context);
        initView(context);
    }

    public HouseTypeListHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.item_house_type_img_header, this);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        int dp16 = DensityUtil.dpToPx(16f);
        int dp10 = DensityUtil.dpToPx(10f);
        // The row gets 10 dp of padding on the left and right and 16 dp on the top and bottom.
        setPadding(dp10, dp16, dp10, dp16);
        mTvTitle = (TextView) findViewById(R.id.tv_header_title);
    }

    public void setTitle(String communityName, int commentCount, String people) {
        SpannableStringBuilder result;
        // The name is wrapped in curly double quotes. The same quoted string is inserted into the
        // template and passed as the highlight target, so the quotes are highlighted along with
        // the name.
        String commentName = "\u201c" + communityName + "\u201d";
        // Both null and empty people take the community branch; for example, people "" and name A
        // use the first template with “A” highlighted.
        if (TextUtils.isEmpty(people)) {
            String text = ResourceUtils.getString(R.string.house_type_list_header, commentName, commentCount);
            result = TextHighlighter.highlight(text, commentName, Typeface.NORMAL, R.color.yellow_FFAE00);
        } else {
            // This branch ignores the community name: the people value and the count fill the
            // template, and only the people value is highlighted.
            String text = ResourceUtils.getString(R.string.house_type_list_header_people, people, commentCount);
            result = TextHighlighter.highlight(text, people, Typeface.NORMAL, R.color.yellow_FFAE00);
        }
        mTvTitle.setText(result);
    }
}
