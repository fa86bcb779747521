/*
 * Lets callers reach text, button and avatar widgets, set text by id and enabled state by
 * position, read the current SearchJobResultData and an int position, and ask the view to refresh.
 */
package com.calrero.xy.mvp.view;

import android.widget.Button;
import android.widget.TextView;

import com.calrero.swift.lifecycle.target.RequestTarget;
import com.calrero.xy.request.result.SearchJobResult;
import com.calrero.xy.widget.view.RoundedImageView;

public interface SearchResultView extends RequestTarget {

    public TextView getTextAt(int position);
    public void setTextAt(int id,String text);
    public void setEnabledAt(int position,boolean enabled);
    public Button getButtonAt(int position);
    public RoundedImageView getAvatarView();

    public SearchJobResult.SearchJobResultData getJobData();
    public void refreshView();

    public int getPosition();
}
