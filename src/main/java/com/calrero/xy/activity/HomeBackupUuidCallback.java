/*
 * Stores the device UUID that the server returns for HomeActivityBackup. When
 * AppUtil.checkResponse accepts the GetUuidResult, its uuid is written to shared preferences under
 * RequestSigner.DEVICE_UUID_KEY. Errors are only logged, so the key keeps whatever value it held
 * before.
 */
package com.calrero.xy.activity;

import com.calrero.swift.httpclient.bean.result.BaseResult;
import com.calrero.swift.httpclient.error.HttpException;
import com.calrero.swift.httpclient.inters.RequestSigner;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.swift.net.SharedPrefs;
import com.calrero.xy.request.result.GetUuidResult;
import com.calrero.xy.util.AppUtil;
import com.calrero.xy.util.LogUtils;

class HomeBackupUuidCallback implements NetOperate.SimpleRequestCallBack {
    final HomeActivityBackup backup;

    HomeBackupUuidCallback(HomeActivityBackup backup) {
        this.backup = backup;
    }

    @Override
    public void onResponse(BaseResult baseResult) {
        handleUuid((GetUuidResult) baseResult);
    }

    public void handleUuid(GetUuidResult result) {
        if (AppUtil.checkResponse(backup, result)) {
            SharedPrefs.putString3(RequestSigner.DEVICE_UUID_KEY, result.getData().uuid);
            // The value is read back with an empty default, so the log shows what storage actually
            // holds rather than the response field.
            LogUtils.logError("initUUID", "initUUID 1 :: " + SharedPrefs.getString3(RequestSigner.DEVICE_UUID_KEY, ""));
        }
    }

    @Override
    public void onErrorResponse(HttpException e) {
        LogUtils.logError("initUUID", "initUUID onErrorResponse :: " + (e == null ? "error==null" : e.toString()));
    }
}
