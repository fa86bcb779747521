/*
 * Fetches the user's resume from the resume endpoint and hands it to a ResumeView. loadResume
 * shows the loading dialog before sending, with a ResumeParam as the request parameter.
 * ResumeCallback then closes the dialog on either outcome and displays the data on success.
 */
package com.calrero.xy.apply;

import android.app.Dialog;

import com.calrero.swift.httpclient.bean.annotation.BaseBean;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.xy.config.ApiEndpoints;
import com.calrero.xy.request.result.FindResumeResult;
import com.calrero.xy.util.LoadingDialogFactory;

public class ResumeLoader extends BaseCompanyFragment{
    com.calrero.xy.mvp.view.ResumeView view;
    public ResumeLoader(com.calrero.xy.mvp.view.ResumeView v){
        this.view = v;
        // The dialog is built once here, and every loadResume call reuses it.
        progressDialog = LoadingDialogFactory.createLoadingDialog(getActivity2(view));
    }

    Dialog progressDialog ;

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void loadResume(){
        ResumeParam param = new ResumeParam(this);
        progressDialog.show();
        NetOperate operate = new NetOperate<BaseBean, FindResumeResult>(getContext(view)).url(ApiEndpoints.findResumeUrl).callBack(new ResumeCallback(this), FindResumeResult.class);
        operate.param(param).url(ApiEndpoints.findResumeUrl);
        operate.doRequest();
    }
}
