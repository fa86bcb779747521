/*
 * Handles the reply to a photo upload for the detail screen. The response is cast to
 * UpLoadPhotoResult. If the activity is present and AppUtil.checkResponse accepts the result, a
 * success toast shows, the returned photo URL is stored on the activity, and the photo is loaded
 * into its photo view with the icon as placeholder. On an error, the message appears in the app's
 * toast, or a fixed fallback text when the message is blank.
 */
package com.calrero.xy.activity;

import android.widget.Toast;

import com.calrero.swift.httpclient.bean.result.BaseResult;
import com.calrero.swift.httpclient.error.HttpException;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.swift.net.StringUtils;
import com.calrero.xy.R;
import com.calrero.xy.request.result.UpLoadPhotoResult;
import com.calrero.xy.util.CustomToast;
import com.calrero.xy.util.AppUtil;
import com.calrero.xy.util.image.ImageLoader;

class UploadPhotoCallback implements NetOperate.SimpleRequestCallBack{

    final AppLy4NetDetailActivity activity;

    UploadPhotoCallback(AppLy4NetDetailActivity activity) {
        this.activity = activity;
    }

    public void onResponse(BaseResult baseResult) {
        handleUploadResult((UpLoadPhotoResult) baseResult);
    }

    public void handleUploadResult(UpLoadPhotoResult result) {
        if (activity != null && AppUtil.checkResponse(activity, result)) {
            Toast.makeText(activity, activity.getString(R.string.upload_photo_successful), Toast.LENGTH_SHORT).show();
            activity.photoUrl = result.data.photo;
            ImageLoader.loadBitmap(activity, activity.photoUrl, activity.photoView, R.drawable.icon);
        }
    }

    public void onErrorResponse(HttpException error) {
        CustomToast.getInstance(activity).showText(StringUtils.isBlank(error.getMessage()) ? "\u8bf7\u6c42\u8d85\u65f6,\u8bf7\u91cd\u8bd5" : error.getMessage());
    }
}
