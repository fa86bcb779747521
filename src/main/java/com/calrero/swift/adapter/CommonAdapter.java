/*
 * Turns each list row into a view of one layout: getView reuses or inflates the row through
 * ViewHolder, then passes the holder and the row's item to the subclass's convert to fill in.
 */
package com.calrero.swift.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Adapter whose rows all use one layout; subclasses fill a row through its ViewHolder.
 */
public abstract class CommonAdapter<T> extends BaseListAdapter<T> {

    protected final int layoutId;

    /**
     * Starts with an empty list, because the base class replaces null with one.
     */
    public CommonAdapter(Context context, int layoutId) {
        this(context, layoutId, null);
    }

    public CommonAdapter(Context context, int layoutId, List<T> data) {
        super(context, data);
        this.layoutId = layoutId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(context, convertView, parent, layoutId);
        convert(holder, getItem(position));
        return holder.getConvertView();
    }

    protected abstract void convert(ViewHolder holder, T item);
}
