/*
 * List adapter for the companies the user applied to. Each non-null form is handed to the
 * activity's bindItem, which does the row binding. Null forms are skipped and get no binding.
 */
package com.calrero.xy.activity;

import android.content.Context;

import com.calrero.swift.adapter.CommonAdapter;
import com.calrero.swift.adapter.ViewHolder;
import com.calrero.xy.request.result.FindApplyEcompsListResult;

import java.util.List;

class RecordsCompanyAdapter extends CommonAdapter<FindApplyEcompsListResult.JobApplyEcompForm> {

    final RecordsCompanyActivity activity;

    RecordsCompanyAdapter(RecordsCompanyActivity param, Context context, int i, List list) {
        super(context, i, list);
        activity = param;
    }

    @Override
    protected void convert(ViewHolder holder, FindApplyEcompsListResult.JobApplyEcompForm jobApplyEcompForm) {
        if (jobApplyEcompForm != null) {
            activity.bindItem(holder, jobApplyEcompForm);
        }
    }
}
