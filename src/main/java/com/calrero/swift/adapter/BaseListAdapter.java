/*
 * Holds a list widget's rows in one List and redraws the widget through notifyDataSetChanged after
 * every change. A null list, whether given to the constructor or to setData, becomes a new empty
 * list, so data is never null. addData, clearData and remove change the list object held, which is
 * the caller's own.
 */
package com.calrero.swift.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over a list of items. setData keeps the caller's list itself, so a caller that
 * changes that list and calls setData again sees its rows.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

    protected final Context context;
    protected List<T> data;

    public BaseListAdapter(Context context, List<T> data) {
        this.context = context;
        this.data = data != null ? data : new ArrayList<T>();
    }

    public void setData(List<T> data) {
        this.data = data != null ? data : new ArrayList<T>();
        notifyDataSetChanged();
    }

    public void addData(List<T> list) {
        if (list != null) {
            // A null list adds nothing, but the widget is still told to redraw.
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void clearData() {
        data.clear();
        notifyDataSetChanged();
    }

    public void clear() {
        clearData();
    }

    public void reset() {
        clearData();
    }

    public void remove(int position) {
        data.remove(position);
        notifyDataSetChanged();
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are positions, so after row 2 is removed the old row 3 gets id 2.
        return position;
    }
}
