/*
 * Reads and writes profile text by position, sets a title and a loading flag, exposes the avatar
 * ImageView, returns name, email and company strings, and can reload.
 */
package com.calrero.xy.mvp.view;

import android.widget.ImageView;
import android.widget.TextView;

import com.calrero.swift.lifecycle.target.RequestTarget;

public interface ProfileView  extends RequestTarget {


    public TextView getTextAt(int position);

    public void setTextAt(int position, String text);

    public void setTitle(String title);

    public void setLoading(boolean loading);

    public ImageView getAvatarView();

    public String getName();

    public String getEmail();
    public String getCompany();

    public void reload();
}
