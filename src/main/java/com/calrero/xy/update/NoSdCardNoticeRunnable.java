/*
 * Runs on the UI thread when no writable external storage is found, toasting a no-SD-card notice
 * if the task's context is non-null.
 */
package com.calrero.xy.update;

import com.calrero.swift.net.ToastUtils;

class NoSdCardNoticeRunnable implements Runnable {
    final  ApkDownloadTask apkDownloadTask;

    NoSdCardNoticeRunnable(ApkDownloadTask apkDownloadTask) {
        this.apkDownloadTask = apkDownloadTask;
    }

    @Override
    public void run() {
        if (apkDownloadTask.context != null) {
            ToastUtils.showToast(apkDownloadTask.context, "没有安装SD卡");

        }
    }
}
