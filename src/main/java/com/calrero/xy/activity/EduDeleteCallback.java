/*
 * Handles the server reply to deleting an education entry. When the response passes
 * AppUtil.checkResponse and its data flag is true, the row at the stored adapter position is
 * removed from ResumeEduDetailActivity's list.
 */
package com.calrero.xy.activity;

import com.calrero.swift.httpclient.bean.result.BaseResult;
import com.calrero.swift.httpclient.error.HttpException;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.xy.request.result.DeleteResult;
import com.calrero.xy.util.AppUtil;

class EduDeleteCallback implements NetOperate.SimpleRequestCallBack {
    final ResumeEduDetailActivity activity;
    final int position;

    EduDeleteCallback(ResumeEduDetailActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onResponse(BaseResult result)
    { this.handleEduDelete((DeleteResult)result); }
    /**
     * The cast in onResponse expects a DeleteResult; network errors are ignored and the list stays
     * unchanged.
     */
    public void handleEduDelete(DeleteResult result) {
        if (AppUtil.checkResponse(this.activity, result) && result.isData())
            this.activity.adapter.remove(this.position);
    }

    @Override
    public void onErrorResponse(HttpException error) {
    }
}
