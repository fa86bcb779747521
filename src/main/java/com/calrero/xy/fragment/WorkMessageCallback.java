/*
 * Applies the job message list reply to WorkMessageFragment in the same way as
 * SystemMessageCallback: curPage -1 means a fresh load that clears items, anything else appends. A
 * rejected reply or a flag other than 1 shows the empty view, and every path calls
 * refreshComplete. If the fragment has no adapter when a reply arrives, one is created here over
 * fragment.items.
 */
package com.calrero.xy.fragment;

import com.calrero.swift.httpclient.bean.result.BaseResult;
import com.calrero.swift.httpclient.error.HttpException;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.swift.net.StringUtils;
import com.calrero.xy.R;
import com.calrero.xy.request.result.CommonMessageResult;
import com.calrero.xy.util.AppUtil;
import com.calrero.xy.util.CustomToast;

class WorkMessageCallback implements NetOperate.SimpleRequestCallBack {
    final WorkMessageFragment fragment;

    WorkMessageCallback(WorkMessageFragment workmessagefragment) {
        this.fragment = workmessagefragment;
    }

    @Override
    public void onResponse(BaseResult result) {
        handleResult((CommonMessageResult)result);
    }

    public void handleResult(CommonMessageResult result) {
        // Rejected reply: no more pages, rows kept, and the early return comes before any adapter
        // is created.
        if(!AppUtil.checkResponse(fragment.getActivity(), result)) {
            fragment.listView.showEmptyView("\u6682\u65f6\u6ca1\u6709\u6d88\u606f", -1);
            fragment.listView.setHasMore(false);
            fragment.listView.refreshComplete();
            return;
        }

        if(fragment.adapter == null) {
            // This adapter reaches bindItem through this callback's fragment, so its rows look the
            // same as with WorkMessageAdapter.
            fragment.adapter = new WorkMessageRefreshAdapter(this, fragment.getActivity(), R.layout.fragment_work_message_list_item, fragment.items);
            fragment.listView.setAdapter(fragment.adapter);
        }
        if(1 == result.flag) {
            if(result.data.datas == null || result.data.datas.size() == 0) {
                if(-1 == fragment.curPage) {
                    fragment.listView.showEmptyView("\u6682\u65f6\u6ca1\u6709\u6d88\u606f", -1);
                    fragment.items.clear();
                    fragment.adapter.clear();
                }
            } else {
                // A fresh load of 8 rows leaves 8; a load-more of 8 after that leaves 16.
                if(-1 == fragment.curPage) {
                    fragment.items.clear();
                    fragment.adapter.clear();
                }
                fragment.items.addAll(result.data.datas);
                fragment.adapter.setData(fragment.items);
            }
        } else {
            // Other flags keep current rows.
            fragment.listView.showEmptyView("\u6682\u65f6\u6ca1\u6709\u6d88\u606f", -1);
        }
        fragment.listView.setHasMore(result.data.hasNext);
        fragment.listView.refreshComplete();
    }

    
    @Override
    public void onErrorResponse(HttpException httpexception) {
        fragment.listView.refreshComplete();
        fragment.listView.showErrorView();
        CustomToast customtoast = CustomToast.getInstance(fragment.getActivity());
        // A blank exception message is replaced by a fixed retry text.
        String message;
        if(StringUtils.isBlank(httpexception.getMessage()))
            message = "\u8BF7\u6C42\u8D85\u65F6,\u8BF7\u91CD\u8BD5";
        else
            message = httpexception.getMessage();
        customtoast.showText(message);
    }
}
