/*
 * List adapter for apply records that leaves all row binding to the activity's bindItem. Null
 * records are skipped and get no binding.
 */
package com.calrero.xy.activity;

import android.content.Context;

import com.calrero.swift.adapter.CommonAdapter;
import com.calrero.swift.adapter.ViewHolder;
import com.calrero.xy.request.result.ApplyRecordsResult;

import java.util.List;

class RecordsAdapter extends CommonAdapter<ApplyRecordsResult.Record> {

    final RecordsActivity activity;

    RecordsAdapter(RecordsActivity param, Context context, int i, List list) {
        super(context, i, list);
        activity = param;
    }

    @Override
    protected void convert(ViewHolder holder, ApplyRecordsResult.Record record) {
        if (record != null) {
            activity.bindItem(holder, record);
        }
    }
}
