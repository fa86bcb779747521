/*
 * Row adapter for the system message list that leaves each row's binding to
 * SystemMessageFragment.bindItem.
 */
package com.calrero.xy.fragment;

import android.content.Context;

import com.calrero.swift.adapter.CommonAdapter;
import com.calrero.swift.adapter.ViewHolder;
import com.calrero.xy.request.result.CommonMessageResult;

import java.util.List;

class SystemMessageAdapter extends CommonAdapter<CommonMessageResult.CommonMessageResultData> {
    final SystemMessageFragment fragment;

    /**
     * The fragment passes its row layout id as i and its items list as list.
     */
    SystemMessageAdapter(SystemMessageFragment fragment, Context context, int i, List list) {
        super(context, i, list);
        this.fragment = fragment;
    }

    @Override
    protected void convert(ViewHolder holder, CommonMessageResult.CommonMessageResultData item) {
        // Null entries are skipped, leaving that row view unbound.
        if (item != null) {
            fragment.bindItem(holder, item);
        }
    }
}
