/*
 * Positive button of the non-cancelable update dialog: it shows a fresh progress dialog first, so
 * UpdateManager.progressDialog is set before the download thread for UpdateManager.apkUrl reads
 * it.
 */
package com.calrero.xy.update;

import android.content.Context;
import android.content.DialogInterface;

final class StartDownloadClickListener implements
		DialogInterface.OnClickListener {
	final  Context context;

	StartDownloadClickListener(Context context) {
		this.context = context;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		UpdateManager.showDownloadProgress();
		new ApkDownloadTask(UpdateManager.apkUrl, null, context,UpdateManager.progressDialog).start();
	}
}
