/*
 * Binds the designer search fragment to its layout. The constructor finds each required view,
 * stores it in the fragment's annotated fields, and attaches debouncing click listeners that call
 * onClickRegion, onClickCommunity and onClickSearch. It also keeps its own references to the three
 * clickable views so unbind can detach those listeners later. unbind clears the fragment fields
 * and its own references, and it throws if called a second time.
 */
package com.selsavex.zxpt.user.ui.fragment.search;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.ui.widget.item_layout.ItemTextLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * ButterKnife 辅助类
 *
 */
public class SearchHouseByDesignerFragment_ViewBinding<T extends SearchHouseByDesignerFragment> implements Unbinder {
    protected T target;

    private View viewRegion;

    private View viewCommunity;

    private View viewCommit;

    /**
     * The region and community views are looked up once and used both as fields and as click
     * targets. The commit button only gets a listener, because the fragment has no field for it.
     */
    public SearchHouseByDesignerFragment_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        target.mIvDesignerIcon = finder.findRequiredViewAsType(source, R.id.iv_designer_icon, "field 'mIvDesignerIcon'", CircleImageView.class);
        target.mTvDesignerName = finder.findRequiredViewAsType(source, R.id.tv_designer_name, "field 'mTvDesignerName'", TextView.class);
        View view;
        view = finder.findRequiredView(source, R.id.layout_region, "field 'mLayoutRegion' and method 'onClickRegion'");
        target.mLayoutRegion = finder.castView(view, R.id.layout_region, "field 'mLayoutRegion'", ItemTextLayout.class);
        viewRegion = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickRegion();
            }
        });
        view = finder.findRequiredView(source, R.id.layout_community, "field 'mLayoutCommunity' and method 'onClickCommunity'");
        target.mLayoutCommunity = finder.castView(view, R.id.layout_community, "field 'mLayoutCommunity'", ItemTextLayout.class);
        viewCommunity = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickCommunity();
            }
        });
        view = finder.findRequiredView(source, R.id.btn_commit, "method 'onClickSearch'");
        viewCommit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickSearch();
            }
        });
    }

    /**
     * target is nulled last and checked first, so a second call fails with IllegalStateException
     * instead of dereferencing the already-cleared view references.
     */
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mIvDesignerIcon = null;
        target.mTvDesignerName = null;
        target.mLayoutRegion = null;
        target.mLayoutCommunity = null;

        viewRegion.setOnClickListener(null);
        viewRegion = null;
        viewCommunity.setOnClickListener(null);
        viewCommunity = null;
        viewCommit.setOnClickListener(null);
        viewCommit = null;

        this.target = null;
    }
}
