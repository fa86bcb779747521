/*
 * Handles the avatar upload sent by MinePresenter.uploadPhoto. On success, and only while an
 * activity is available and checkResult accepts the result, it shows the success string. It then
 * stores the returned photo URL on the presenter and loads it into the avatar, with
 * R.drawable.icon as the default. On failure it toasts the exception message, or a fixed retry
 * text when that message is blank.
 */
package com.calrero.xy.apply;

import android.widget.Toast;

import com.calrero.swift.httpclient.bean.result.BaseResult;
import com.calrero.swift.httpclient.error.HttpException;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.swift.net.StringUtils;
import com.calrero.xy.R;
import com.calrero.xy.request.result.UpLoadPhotoResult;
import com.calrero.xy.util.CustomToast;
import com.calrero.xy.util.image.ImageLoader;

class UploadCallback implements NetOperate.SimpleRequestCallBack {
    final MinePresenter owner;

    UploadCallback(MinePresenter ownerPresenter)
    {
        owner = ownerPresenter;
    }

    @Override
    public void onResponse(BaseResult baseresult)
    {
        handleUploadResult((UpLoadPhotoResult)baseresult);
    }

    public void handleUploadResult(UpLoadPhotoResult result)
    {
        if(owner.getActivity2(owner.view) != null && owner.checkResult(owner.view , result)){
            Toast.makeText(owner.getActivity2(owner.view), owner.getActivity2(owner.view).getString(R.string.upload_photo_successful), Toast.LENGTH_SHORT).show();
            // Each successful upload overwrites photoUrl.
            owner.photoUrl = result.data.photo;

            ImageLoader.loadBitmap(owner.getActivity2(owner.view), owner.photoUrl, owner.view.getImageView(),R.drawable.icon);
        }
    }

    @Override
    public void onErrorResponse(HttpException b)
    {
        CustomToast.getInstance(owner.getActivity2(owner.view)).showText(StringUtils.isBlank(b.getMessage()) ? "\u8BF7\u6C42\u8D85\u65F6,\u8BF7\u91CD\u8BD5" : b.getMessage());
    }
}
