// Stand-in for UltimateRecyclerView (com.marshalchen.ultimaterecyclerview): StickyRecyclerHeadersDecoration draws a
// header above the first row of each group of rows with the same header id (adapter.generateHeaderId; -1 = none), and
// keeps the current group's header pinned at the top of the list until the next group's header pushes it away.
// findHeaderPositionUnder/getHeaderView let a touch listener find the header drawn at a point.
package com.marshalchen.ultimaterecyclerview.stickyheadersrecyclerview;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;

import java.util.HashMap;
import java.util.Map;

public class StickyRecyclerHeadersDecoration extends RecyclerView.ItemDecoration {

    private final UltimateViewAdapter mAdapter;
    private final Map<Long, View> mHeaderViews = new HashMap<>();
    private final Map<Integer, Rect> mDrawnHeaders = new HashMap<>();

    public StickyRecyclerHeadersDecoration(UltimateViewAdapter adapter) {
        mAdapter = adapter;
        // Cached header views are dropped here whenever the adapter reports a change, whereas the
        // library keeps them until invalidateHeaders is called.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                mHeaderViews.clear();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                mHeaderViews.clear();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                mHeaderViews.clear();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                mHeaderViews.clear();
            }
        });
    }

    private boolean startsGroup(int position) {
        long id = mAdapter.generateHeaderId(position);
        return id >= 0 && (position == 0 || mAdapter.generateHeaderId(position - 1) != id);
    }

    /** The laid-out header view for the row at the adapter position (one view per header id). */
    public View getHeaderView(RecyclerView parent, int position) {
        long id = mAdapter.generateHeaderId(position);
        View header = mHeaderViews.get(id);
        if (header == null) {
            RecyclerView.ViewHolder holder = mAdapter.onCreateHeaderViewHolder(parent);
            mAdapter.onBindHeaderViewHolder(holder, position);
            header = holder.itemView;
            if (header.getLayoutParams() == null) {
                header.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
            header.measure(View.MeasureSpec.makeMeasureSpec(Math.max(width, 0), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
            mHeaderViews.put(id, header);
        }
        return header;
    }

    /** The adapter position of the row whose header was last drawn at the point, or -1. */
    public int findHeaderPositionUnder(int x, int y) {
        for (Map.Entry<Integer, Rect> entry : mDrawnHeaders.entrySet()) {
            if (entry.getValue().contains(x, y)) {
                return entry.getKey();
            }
        }
        return -1;
    }

    /**
     * Offsets and drawing here assume a vertical list laid out top to bottom, whereas the library
     * also places headers for horizontal and reversed layouts.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && position < mAdapter.getItemCount() && startsGroup(position)) {
            outRect.set(0, getHeaderView(parent, position).getHeight(), 0, 0);
        } else {
            outRect.setEmpty();
        }
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        mDrawnHeaders.clear();
        boolean pinned = false;
        long lastId = -1;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position >= mAdapter.getItemCount()) {
                continue;
            }
            long id = mAdapter.generateHeaderId(position);
            if (id < 0 || (pinned && (id == lastId || !startsGroup(position)))) {
                continue;
            }
            View header = getHeaderView(parent, position);
            int top = child.getTop() - header.getHeight();
            if (!pinned) {
                top = Math.max(parent.getPaddingTop(), top);
                for (int j = i + 1; j < parent.getChildCount(); j++) {
                    View next = parent.getChildAt(j);
                    int nextPosition = parent.getChildAdapterPosition(next);
                    if (nextPosition != RecyclerView.NO_POSITION && nextPosition < mAdapter.getItemCount()
                            && startsGroup(nextPosition) && mAdapter.generateHeaderId(nextPosition) != id) {
                        int nextTop = next.getTop() - getHeaderView(parent, nextPosition).getHeight();
                        top = Math.min(top, nextTop - header.getHeight());
                        break;
                    }
                }
                pinned = true;
            }
            int left = parent.getPaddingLeft();
            canvas.save();
            canvas.translate(left, top);
            header.draw(canvas);
            canvas.restore();
            mDrawnHeaders.put(position, new Rect(left, top, left + header.getWidth(), top + header.getHeight()));
            lastId = id;
        }
    }
}
