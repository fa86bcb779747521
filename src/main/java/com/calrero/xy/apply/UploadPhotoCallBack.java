/*
 * Handles the reply to an avatar upload. Once the activity and result checks pass, it shows a
 * success toast, stores the returned photo path in the presenter, loads the circular avatar from
 * that path and saves the whole form so the new path is sent. A network error shows a toast with
 * the exception message or a fallback text.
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

class UploadPhotoCallBack implements NetOperate.SimpleRequestCallBack {

    final PersonalInfoPresenter presenter;

    UploadPhotoCallBack(PersonalInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(BaseResult object) {
        // The cast relies on uploadPhoto registering UpLoadPhotoResult as the result class.
        handleUploadResult((UpLoadPhotoResult) object);

    }

    public void handleUploadResult(final UpLoadPhotoResult result) {
        if (presenter.getActivity2(presenter.view) == null) {
            return;
        }
        if (!presenter.checkResult(presenter.view, result)) {
            return;
        }

        Toast.makeText(presenter.getActivity2(presenter.view), presenter.getActivity2(presenter.view).
                getString(R.string.upload_photo_successful), Toast.LENGTH_SHORT).show();

            // photoUrl must be set before submitInfo, which copies it into the save parameters.
            presenter.photoUrl = result.data.photo;
            ImageLoader.loadCircle(presenter.getActivity2(presenter.view), "http://image0.static.example/middle/" + result.data.photo, R.drawable.add_photo, R.drawable.add_photo, presenter.view.getAvatarView());
            presenter.submitInfo();

    }

    @Override
    public void onErrorResponse(HttpException exception) {
        CustomToast.getInstance(presenter.getActivity2(presenter.view)).showText(StringUtils.isBlank(exception.getMessage()) ? "请求超时,请重试" : exception.getMessage());

    }
}
