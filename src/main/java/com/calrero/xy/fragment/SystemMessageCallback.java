/*
 * Applies the system message list reply to SystemMessageFragment, whose curPage tells a fresh load
 * (-1) from a load-more. A rejected reply or a flag other than 1 shows the empty view; a good one
 * replaces or extends items and hands them to the adapter. Every path ends with refreshComplete so
 * the pull or load-more indicator stops.
 */
package com.calrero.xy.fragment;

import com.calrero.swift.httpclient.bean.result.BaseResult;
import com.calrero.swift.httpclient.error.HttpException;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.swift.net.StringUtils;
import com.calrero.xy.request.result.CommonMessageResult;
import com.calrero.xy.util.AppUtil;
import com.calrero.xy.util.CustomToast;

class SystemMessageCallback implements NetOperate.SimpleRequestCallBack {
    final SystemMessageFragment fragment;

    SystemMessageCallback(SystemMessageFragment systemmessagefragment) {
        this.fragment = systemmessagefragment;
    }

    @Override
    public void onResponse(BaseResult result) {
        handleResult((CommonMessageResult)result);
    }

    public void handleResult(CommonMessageResult result) {
        // When checkResponse rejects the reply, paging stops and existing rows stay as they were.
        if(!AppUtil.checkResponse(fragment.getActivity(), result)) {
            fragment.listView.showEmptyView("\u6682\u65f6\u6CA1\u6709\u6D88\u606F", -1);
            fragment.listView.setHasMore(false);
            fragment.listView.refreshComplete();
            return;
        }
        if(1 == result.flag) {
            // A missing or empty list clears all rows only on a fresh load (-1).
            if(result.data.datas == null || result.data.datas.size() == 0) {
                if(-1 == fragment.curPage) {
                    fragment.listView.showEmptyView("\u6682\u65f6\u6CA1\u6709\u6D88\u606F", -1);
                    fragment.items.clear();
                    fragment.adapter.clear();
                }
            } else {
                if(-1 == fragment.curPage) {
                    fragment.items.clear();
                    fragment.adapter.clear();
                }
                // A fresh load of 10 rows leaves 10; a later load-more of 10 appends them to give
                // 20.
                fragment.items.addAll(result.data.datas);
                fragment.adapter.setData(fragment.items);
            }
        } else {
            // Any flag other than 1 shows the empty view but keeps current rows.
            fragment.listView.showEmptyView("\u6682\u65f6\u6CA1\u6709\u6D88\u606F", -1);
        }
        fragment.listView.setHasMore(result.data.hasNext);
        fragment.listView.refreshComplete();
    }

    
    @Override
    public void onErrorResponse(HttpException httpexception) {
        fragment.listView.refreshComplete();
        fragment.listView.showErrorView();
        CustomToast customtoast = CustomToast.getInstance(fragment.getActivity());
        // Falls back to a fixed retry text when the exception message is blank.
        String message;
        if(StringUtils.isBlank(httpexception.getMessage()))
            message = "\u8BF7\u6C42\u8D85\u65F6,\u8BF7\u91CD\u8BD5";
        else
            message = httpexception.getMessage();
        customtoast.showText(message);
    }
}
