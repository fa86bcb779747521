/*
 * Receives the personal-info reply for PersonalInfoPresenter2. It first stores the reply on the
 * presenter. When the activity exists and the result is successful, it marks the presenter loaded,
 * calls the activity's hideView, fills the screen through bindUserInfo and saves the reply to the
 * object file store. A network error shows the activity's error state and a toast.
 */
package com.calrero.xy.apply;

import com.calrero.swift.httpclient.bean.result.BaseResult;
import com.calrero.swift.httpclient.error.HttpException;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.swift.net.StringUtils;
import com.calrero.xy.BaseActivity;
import com.calrero.xy.request.result.PersonalInfoResult;
import com.calrero.xy.util.CustomToast;
import com.calrero.xy.util.ObjectFileStore;

class PersonalInfoCallback implements NetOperate.SimpleRequestCallBack {

    final PersonalInfoPresenter2 owner;

    PersonalInfoCallback(PersonalInfoPresenter2 owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(BaseResult result) {
        handleResult((PersonalInfoResult) result);
    }

    public void handleResult(PersonalInfoResult response) {
        // Stored before any check, so even a failed reply replaces the previous one.
        this.owner.personalInfo = response;
        if (owner.getActivity(owner.view) == null) {
            return;
        }

        if (!owner.isResultSuccess(owner.view, response)) {
            return;
        }
        // loaded is what lets the presenter's edit button open the edit screen.
        owner.loaded = true;

        ((BaseActivity) owner.getActivity(owner.view)).hideView();
        owner.bindUserInfo(response.data);

        ObjectFileStore.saveObject(response, "result");
    }

    @Override
    public void onErrorResponse(HttpException error) {
        BaseActivity ac = (BaseActivity) owner.getActivity(owner.view);
        ac.showError();
        CustomToast.getInstance(owner.getActivity(owner.view)).showText(
                StringUtils.isBlank(error.getMessage()) ? "请求超时,请重试" : error.getMessage());
    }
}
