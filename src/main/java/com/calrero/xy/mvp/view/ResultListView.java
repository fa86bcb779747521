/*
 * Gives position-indexed access to TextView, ImageView and RoundedImageView widgets, sets text by
 * id, binds a SearchJobAdapter, exposes the PullToRefreshListView, and has a call for when a
 * refresh is done.
 */
package com.calrero.xy.mvp.view;

import android.widget.ImageView;
import android.widget.TextView;

import com.calrero.swift.lifecycle.target.RequestTarget;
import com.calrero.xy.adapter.SearchJobAdapter;
import com.calrero.xy.pulltorefresh.PullToRefreshListView;
import com.calrero.xy.widget.view.RoundedImageView;

public interface ResultListView extends RequestTarget {

    public TextView getTextViewAt(int position);
    public void setTextAt(int id,String text);
    public void setResultData(SearchJobAdapter adapter);
    public PullToRefreshListView getListView();
    public ImageView getImageViewAt(int position);
    public void onRefreshDone();
    public RoundedImageView getAvatarAt(int position);
}
