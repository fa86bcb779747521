/*
 * Row adapter that WorkMessageCallback creates when the fragment has no adapter yet; it reaches
 * WorkMessageFragment.bindItem through the callback's fragment field.
 */
package com.calrero.xy.fragment;

import android.content.Context;

import com.calrero.swift.adapter.CommonAdapter;
import com.calrero.swift.adapter.ViewHolder;
import com.calrero.xy.request.result.CommonMessageResult;

import java.util.List;

class WorkMessageRefreshAdapter extends CommonAdapter<CommonMessageResult.CommonMessageResultData> {
    final WorkMessageCallback callback;

    WorkMessageRefreshAdapter(WorkMessageCallback workmessagecallback, Context context, int i, List list) {
        super(context, i, list);
        this.callback = workmessagecallback;
    }

    @Override
    protected void convert(ViewHolder holder, CommonMessageResult.CommonMessageResultData item) {
        // Null entries are skipped, leaving that row view unbound.
        if (item != null) {
            callback.fragment.bindItem(holder, item);
        }
    }
}
