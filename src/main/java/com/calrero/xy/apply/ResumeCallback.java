/*
 * Finishes a ResumeLoader request: either outcome first dismisses the loader's progress dialog. A
 * success passes the resume data to the view only when checkResult accepts the result and its data
 * is non-null. An error only closes the dialog and shows nothing else.
 */
package com.calrero.xy.apply;

import com.calrero.swift.httpclient.bean.result.BaseResult;
import com.calrero.swift.httpclient.error.HttpException;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.xy.request.result.FindResumeResult;

class ResumeCallback implements NetOperate.SimpleRequestCallBack {
    final ResumeLoader owner;

    ResumeCallback(ResumeLoader ownerPresenter)
    {
        owner = ownerPresenter;
    }

    @Override
    public void onResponse(BaseResult baseresult)
    {
        handleResumeResult((FindResumeResult)baseresult);
    }


    public void handleResumeResult(FindResumeResult result)
    {
        if(owner.progressDialog != null){
            owner.progressDialog.dismiss();
        }

        if(owner.checkResult(owner.view ,result) && result.getData() != null)
        {
            owner.view.showResume(result.getData());
        }
    }

    @Override
    public void onErrorResponse(HttpException b)
    {
        if(owner.progressDialog != null){
            owner.progressDialog.dismiss();
        }
    }
}
