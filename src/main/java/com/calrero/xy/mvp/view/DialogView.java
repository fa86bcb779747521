/*
 * Declares dialog control for a view: show a message with a cancel listener, dismiss it, set
 * whether it can be cancelled, toggle a progress indicator, set text by id, and read the message
 * back.
 */
package com.calrero.xy.mvp.view;

import android.content.DialogInterface;

import com.calrero.swift.lifecycle.target.RequestTarget;

public interface DialogView extends RequestTarget {

    public void dismissDialog();
    public void setTextAt(int id,String text);

    public void showDialog(String message,DialogInterface.OnCancelListener cancelListener);

    public void setCancelable(boolean isCancelable);


    public void showProgress();

    public void hideProgress();

    public String getMessage();


}
