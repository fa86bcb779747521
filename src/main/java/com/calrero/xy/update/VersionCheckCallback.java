/*
 * Handles the version-check reply. When AppUtil.checkResponse accepts it, the callback copies the
 * result fields into UpdateManager's statics, saves the update flag to preferences, and opens the
 * dialog that matches the flag. On error it toasts the server message or a timeout notice.
 */
package com.calrero.xy.update;

import android.app.AlertDialog;
import android.content.Context;

import com.calrero.swift.httpclient.bean.result.BaseResult;
import com.calrero.swift.httpclient.error.HttpException;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.swift.net.StringUtils;
import com.calrero.xy.R;
import com.calrero.xy.request.result.VersionResult;
import com.calrero.xy.util.AppUtil;
import com.calrero.xy.util.CustomToast;
import com.calrero.xy.util.LogUtils;
import com.calrero.xy.util.PrefsUtil;

final class VersionCheckCallback implements NetOperate.SimpleRequestCallBack{
	final Context context;
	/**
	 * When false, an already-current result shows nothing; when true, it shows the already-current
	 * notice.
	 */
	final boolean isDetailLody;
	
	VersionCheckCallback(Context context, boolean isDetailLody){
		super();
		this.context = context;
		this.isDetailLody = isDetailLody;
	}

	@Override
	public void onResponse(BaseResult result) {
		// The cast relies on the callback being registered with VersionResult.class, as
		// checkVersion does.
		VersionResult versionResult = (VersionResult) result;
		handleVersionResult(versionResult);
	}

	public void handleVersionResult(VersionResult versionResult) {
		if (AppUtil.checkResponse(context, versionResult)) {
			LogUtils.info("checkVersion onResponse = "+versionResult.toString());
			UpdateManager.updateState = versionResult.data.update;
			UpdateManager.versionName = versionResult.data.versionName;
			UpdateManager.changeLog = versionResult.data.changeLog;
			UpdateManager.apkUrl = versionResult.data.url;
			// Saved before any dialog, so the flag persists even when no dialog is shown.
			PrefsUtil.saveInt("version_update", UpdateManager.updateState);
			// For example, 0 opens the optional dialog, -1 with isDetailLody false shows nothing,
			// 1 opens the non-cancelable dialog, and any other value only saves the flag.
			if (UpdateManager.updateState == 0) {//0表示当前有版本更新
				UpdateManager.showNoUpdateDialog(context);
				
			}else if(UpdateManager.updateState==-1 && isDetailLody){ //-1表示已是最新版本
				AlertDialog.Builder builder = new AlertDialog.Builder(context);  
				builder.setTitle(context.getResources().getString(R.string.tips_update,UpdateManager.versionName));
				builder.setMessage("您使用的已经是最新版本"+UpdateManager.versionName+"版");
				builder.setPositiveButton("确定", new DismissDialogClickListener(this));
				builder.create().show();
			}else if(UpdateManager.updateState==1){
				UpdateManager.showUpdateDialog(context);
			}
		}
	}
	
	@Override
	public void onErrorResponse(HttpException error) {
		LogUtils.info("checkVersion onErrorResponse = "+error.toString());
		// A blank error message falls back to the request-timed-out, please-retry text.
		CustomToast.getInstance(context).showText(StringUtils.isBlank(error.getMessage())?"请求超时,请重试":error.getMessage());
	}
}
