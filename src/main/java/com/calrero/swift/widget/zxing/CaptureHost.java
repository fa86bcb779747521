package com.calrero.swift.widget.zxing;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;

import com.calrero.swift.widget.zxing.view.ViewfinderView;
import com.google.zxing.Result;

/**
 * The scanning screen as the scan pipeline sees it: where the viewfinder is drawn, the handler
 * decoding runs through, and what to do with a decoded code.
 */
public interface CaptureHost {

    ViewfinderView getViewfinderView();

    Handler getHandler();

    void drawViewfinder();

    void handleDecode(Result result, Bitmap barcode);

    void setResultAndReturn(int resultCode, Intent intent);

    void closeActivity();

    void startActivityIfActive(Intent intent);
}
