/*
 * Fills the eight view fields of a CustomerAssessmentHolder by looking up each id in the source,
 * and clears them again on unbind. The constructor does every lookup and keeps the target, so
 * unbind can null the same fields later. Each binding can be unbound only once, because a second
 * call finds target already null and throws.
 */
package com.selsavex.zxpt.user.ui.adapter.view_holder.designer;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selsavex.zxpt.user.R;
import com.zhy.view.flowlayout.TagFlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import io.techery.properratingbar.ProperRatingBar;

public class CustomerAssessmentHolder_ViewBinding<T extends CustomerAssessmentHolder> implements Unbinder {
    protected T target;

    public CustomerAssessmentHolder_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // Each lookup is required. If an id is missing or its view has the wrong class, the finder
        // throws, and the quoted field name appears in the message.
        target.mImageView = finder.findRequiredViewAsType(source, R.id.iv_img, "field 'mImageView'", CircleImageView.class);
        target.mTvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvCity = finder.findRequiredViewAsType(source, R.id.tv_city, "field 'mTvCity'", TextView.class);
        target.mRatingBar = finder.findRequiredViewAsType(source, R.id.rating_bar, "field 'mRatingBar'",
                ProperRatingBar.class);
        target.mTagFlowLayout = finder.findRequiredViewAsType(source, R.id.layout_tag, "field 'mTagFlowLayout'",
                TagFlowLayout.class);
        target.mTvContent = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
        target.mTvDate = finder.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
        target.mTvType = finder.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target doubles as the bound flag, and null means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mImageView = null;
        target.mTvName = null;
        target.mTvCity = null;
        target.mRatingBar = null;
        target.mTagFlowLayout = null;
        target.mTvContent = null;
        target.mTvDate = null;
        target.mTvType = null;

        // Dropping the reference releases the holder and marks this binding as spent.
        this.target = null;
    }
}
