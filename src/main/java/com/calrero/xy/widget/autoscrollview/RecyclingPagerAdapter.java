package com.calrero.xy.widget.autoscrollview;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter that builds pages like a list adapter: each page comes from getView, and the view
 * of a page that leaves the pager is offered again as convertView.
 */
public abstract class RecyclingPagerAdapter extends PagerAdapter {

    /** While set, getCount may report more pages than there are items, so the pager can loop. */
    protected boolean isInfiniteLoop;
    private final List<View> recycledViews = new ArrayList<View>();

    public abstract View getView(int position, View convertView, ViewGroup container);

    public abstract void setData(List data);

    public void setInfiniteLoop(boolean infiniteLoop) {
        this.isInfiniteLoop = infiniteLoop;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View convertView = recycledViews.isEmpty() ? null : recycledViews.remove(recycledViews.size() - 1);
        View view = getView(position, convertView, container);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
        recycledViews.add(view);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public void clear() {
        recycledViews.clear();
    }

    public void onDestory() {
        clear();
    }
}
