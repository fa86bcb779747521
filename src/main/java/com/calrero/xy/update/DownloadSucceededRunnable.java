/*
 * Posted to the UI thread after a successful write; its run body is empty, so posting it changes
 * nothing.
 */
package com.calrero.xy.update;

class DownloadSucceededRunnable implements Runnable {
    final ApkDownloadTask apkDownloadTask;

    DownloadSucceededRunnable(ApkDownloadTask apkDownloadTask) {
        this.apkDownloadTask = apkDownloadTask;
    }

    @Override
    public void run() {
    }
}
