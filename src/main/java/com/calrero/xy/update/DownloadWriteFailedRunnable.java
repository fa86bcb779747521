/*
 * Posted to the UI thread when writing the APK fails; run has an empty body, so no message
 * appears.
 */
package com.calrero.xy.update;

class DownloadWriteFailedRunnable implements Runnable {
    final ApkDownloadTask apkDownloadTask;

    DownloadWriteFailedRunnable(ApkDownloadTask apkDownloadTask) {
        this.apkDownloadTask = apkDownloadTask;
    }

    @Override
    public void run() {

    }
}
