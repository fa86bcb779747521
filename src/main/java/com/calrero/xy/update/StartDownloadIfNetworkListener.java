/*
 * Positive button of the optional update dialog: it checks network availability against the
 * application instance and toasts a poor-network notice when none is available.
 */
package com.calrero.xy.update;

import android.content.Context;
import android.content.DialogInterface;

import com.calrero.xy.LPApplication;
import com.calrero.xy.util.CustomToast;
import com.calrero.swift.net.NetworkUtils;

final class StartDownloadIfNetworkListener implements
		DialogInterface.OnClickListener {

	final Context context;

	StartDownloadIfNetworkListener(Context context) {
		this.context = context;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (!NetworkUtils.isNetworkAvailable(LPApplication
					.getInstance())) {			
					CustomToast.getInstance(context)
							.showText("网络不给力");
				} else {
					// This must come first: it assigns UpdateManager.progressDialog, which the
					// task captures in its constructor.
					UpdateManager.showDownloadProgress();
					new ApkDownloadTask(UpdateManager.apkUrl, null,
							context, UpdateManager.progressDialog).start();
				}
	}
}
