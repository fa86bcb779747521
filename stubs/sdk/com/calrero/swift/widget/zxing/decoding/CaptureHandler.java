// Plain stand-in for the scanner's camera decode loop (com.calrero.swift.widget.zxing.decoding),
// which decodes the camera's preview frames: the camera is a device that can't be had here (see
// CameraManager), so no frame comes and the loop only waits on the main thread until quit().
package com.calrero.swift.widget.zxing.decoding;

import android.os.Handler;
import android.os.Looper;

import com.calrero.swift.widget.zxing.CaptureHost;
import com.google.zxing.BarcodeFormat;

import java.util.Vector;

public final class CaptureHandler extends Handler {

    public CaptureHandler(CaptureHost host, Vector<BarcodeFormat> decodeFormats, String characterSet) {
        super(Looper.getMainLooper());
        host.drawViewfinder();
    }

    public void quit() {
        removeCallbacksAndMessages(null);
    }
}
