/*
 * When run, decodes a QR code from the activity's photoPath. On success it hands the result text
 * to handleDecodeResult and finishes the activity; on failure it posts a fixed toast to the main
 * thread.
 */
package com.calrero.xy.activity;

import android.os.Looper;
import android.widget.Toast;

class ImageDecodeRunnable implements Runnable {
    final CaptureActivity activity;

    @Override
    public void run() {
        com.google.zxing.Result result = activity.decodeQRCode(activity.photoPath);
        if (result == null) {
            // Toasts from a worker thread are shown through the main Looper
            new android.os.Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(activity.getApplicationContext(), "\u56FE\u7247\u683C\u5F0F\u6709\u8BEF", Toast.LENGTH_SHORT).show();
                }
            });
            // On failure the activity is left open rather than finished.
            return;
        } else {
            activity.handleDecodeResult(result.toString());
            activity.finish();
            return;
        }
    }

    ImageDecodeRunnable(CaptureActivity captureactivity) {
        activity = captureactivity;
    }
}
