/*
 * Connects DecorationNeedFragment's view fields and click methods to views looked up in source,
 * and undoes that in unbind. The constructor fills the five view fields and attaches debounced
 * click listeners that call navToMyDecoration and askDesigner. unbind nulls those fields, detaches
 * the listeners and clears target. A second unbind throws IllegalStateException because target is
 * already null.
 */
package com.selsavex.zxpt.user.ui.fragment.decoration_need;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selsavex.zxpt.user.R;

public class DecorationNeedFragment_ViewBinding<T extends DecorationNeedFragment> implements Unbinder {
    protected T target;

    private View viewMyDecoration;

    private View viewAskDesigner;

    public DecorationNeedFragment_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is absent or the view has another type. The
        // quoted description names the field in that failure's message.
        target.mTvCurrentNum = finder.findRequiredViewAsType(source, R.id.tv_current_num, "field 'mTvCurrentNum'", TextView.class);
        target.mTvTotalNum = finder.findRequiredViewAsType(source, R.id.tv_total_num, "field 'mTvTotalNum'", TextView.class);
        target.mProgressBar = finder.findRequiredViewAsType(source, R.id.pb_requirement_progress, "field 'mProgressBar'", ProgressBar.class);

        target.mLayoutGroupLabelParent = finder.findRequiredViewAsType(source, R.id.layout_label_container, "field 'mLayoutGroupLabelParent'", LinearLayout.class);
        target.mLayoutGroupQuestionParent = finder.findRequiredViewAsType(source, R.id.layout_question_container, "field 'mLayoutGroupQuestionParent'", LinearLayout.class);

        viewMyDecoration = finder.findRequiredView(source, R.id.tv_view_my_decoration, "method 'navToMyDecoration'");
        // DebouncingOnClickListener ignores further clicks until its re-enable runnable runs on
        // the main thread, so a fast double tap calls navToMyDecoration only once.
        viewMyDecoration.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.navToMyDecoration();
            }
        });

        viewAskDesigner = finder.findRequiredView(source, R.id.tv_ask_designer, "method 'askDesigner'");
        viewAskDesigner.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.askDesigner();
            }
        });
    }

    @Override
    public void unbind() {
        // A local copy of target is taken; null means unbind has already run.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvCurrentNum = null;
        target.mTvTotalNum = null;
        target.mProgressBar = null;

        target.mLayoutGroupLabelParent = null;
        target.mLayoutGroupQuestionParent = null;

        // The listeners are removed so that the views stop holding the anonymous listeners, which
        // capture the target fragment.
        viewMyDecoration.setOnClickListener(null);
        viewMyDecoration = null;
        viewAskDesigner.setOnClickListener(null);
        viewAskDesigner = null;
        this.target = null;
    }
}
