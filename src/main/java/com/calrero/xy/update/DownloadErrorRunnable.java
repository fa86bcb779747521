/*
 * Runs on the UI thread after a failed download: it dismisses the task's progress dialog if
 * present and toasts a try-again-later failure message.
 */
package com.calrero.xy.update;

import com.calrero.swift.net.ToastUtils;

class DownloadErrorRunnable implements Runnable {
    final ApkDownloadTask apkDownloadTask;

    DownloadErrorRunnable(ApkDownloadTask apkDownloadTask) {
        this.apkDownloadTask = apkDownloadTask;
    }

    @Override
    public void run() {
        if (apkDownloadTask.progressDialog != null) {
            apkDownloadTask.progressDialog.dismiss();
        }
        ToastUtils.showToast(apkDownloadTask.context, "下载失败，请稍后重试");
    }
}
