package com.calrero.xy.update;

class DownloadErrorRunnable implements Runnable {
    final ApkDownloadTask apkDownloadTask;

    DownloadErrorRunnable(ApkDownloadTask apkDownloadTask) {
        this.apkDownloadTask = apkDownloadTask;
    }

    @Override
    public void run() {
    }
}
