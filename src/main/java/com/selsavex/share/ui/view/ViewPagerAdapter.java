/*
 * PagerAdapter over a fixed list of prebuilt page views. instantiateItem adds the view at that
 * position to the container and returns the view itself as the page key. isViewFromObject matches
 * that key by identity, and destroyItem removes the view again. A null list becomes an empty one.
 */
package com.selsavex.share.ui.view;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {
    private List<View> views;

    public ViewPagerAdapter(List<View> views) {
        setViews(views);
    }

    private void setViews(List<View> views) {
        if (views == null) {
            this.views = new ArrayList<>();
        } else {
            this.views = views;
        }

        this.notifyDataSetChanged();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (container != null && object != null) {
            container.removeView((View) object); //移除页卡
        }
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager treat every page as removed on notifyDataSetChanged and
        // instantiate them again.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Throws for a position outside the list; the pager only asks for positions below
        // getCount().
        View view = views.get(position);
        if (view != null) {
            container.addView(view, 0); //添加页卡
        }
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
