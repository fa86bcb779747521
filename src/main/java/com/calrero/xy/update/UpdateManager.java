/*
 * Holds the version-check state as statics and builds the update dialogs. checkVersion stores the
 * context and sends a request whose VersionCheckCallback fills versionName, changeLog, apkUrl and
 * updateState, then opens one of the two dialogs. Their download buttons call showDownloadProgress
 * and then start an ApkDownloadTask that reads apkUrl and progressDialog from here.
 */
package com.calrero.xy.update;

import android.app.ProgressDialog;
import android.content.Context;

import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.xy.R;
import com.calrero.xy.config.ApiEndpoints;
import com.calrero.xy.request.result.VersionResult;
import com.calrero.xy.util.CommonDialog;

public class UpdateManager {

	/**
	 * Replaced on each showDownloadProgress call; a running task keeps the instance it was given.
	 */
	public static ProgressDialog progressDialog;
	
	/**
	 * Server flag: 1 opens the non-cancelable dialog, 0 the optional one, and -1 means already
	 * current.
	 */
	static int updateState;
	static String versionName;
	static String changeLog;
	static String apkUrl;
	
	/**app上下文*/
	private static Context appContext;
	
	/**
	 * 检测版本更新
	 * @param context
	 * @param isDetailLody 是否为主动检测
	 */
	public static void checkVersion(Context context,boolean isDetailLody){
		
		// showDownloadProgress builds its dialog from this context, so checkVersion must run
		// before any download starts.
		appContext = context;
		NetOperate netOperate = new NetOperate(context).callBack(new VersionCheckCallback(context,isDetailLody), VersionResult.class);
		netOperate.url(ApiEndpoints.commUpdateUrl);
		netOperate.doRequest();
	}
	
	
	/**
	 * 弹出检测到新版本的dialog
	 * @param context
	 */
	static void showUpdateDialog(Context context) {
		// Neither back nor outside taps close it, so the only choices are update or quit.
		new CommonDialog.CommonDialogBuilder(context)
				.setCanceledOnTouchOutside(false)
				.setCancelable(false)
				.setTitle(
						context.getResources().getString(R.string.tips_update,
								versionName)).setMessage(changeLog)
				.setPositiveButton(
						context.getResources().getString(
								R.string.txt_update_immediately),new StartDownloadClickListener(context))
				.setNegativeButton(context.getResources().getString(R.string.btn_quit),new QuitAppClickListener(context)).show2();
	}

	/**
	 * 弹出可选择暂不更新的更新dialog
	 * @param context
	 */
	static void showNoUpdateDialog(Context context) {
		// Same layout, but the negative button is a no-op, so the user can skip the update.
		new CommonDialog.CommonDialogBuilder(context)
				.setCanceledOnTouchOutside(false)
				.setCancelable(false)
				.setTitle(
						context.getResources().getString(R.string.tips_update,versionName))
				.setMessage(changeLog)
				.setPositiveButton(
						context.getResources().getString(R.string.txt_update_immediately),new StartDownloadIfNetworkListener(context))
				.setNegativeButton(context.getResources().getString(R.string.txt_noupdate),new NoOpClickListener()).show2();
	}

	/**
	 * 生成下载progress对话框
	 */
	public static void showDownloadProgress() {
		// Built from the context stored by checkVersion, not from the clicked dialog's context.
		progressDialog = new ProgressDialog(appContext);
		progressDialog.setIcon(R.drawable.ic_launcher);
		progressDialog.setMessage("正在下载:示例应用");
		progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		progressDialog.setCancelable(false);
		progressDialog.show();
	}
}
