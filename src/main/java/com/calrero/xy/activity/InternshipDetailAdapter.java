/*
 * Binds each internship entry to a row with a time range, title, company, work description and an
 * edit button. The formatted start and end texts are handed to the edit listener, so the edit
 * screen receives them ready-made.
 */
package com.calrero.xy.activity;

import android.content.Context;

import com.calrero.swift.adapter.CommonAdapter;
import com.calrero.swift.adapter.ViewHolder;
import com.calrero.swift.net.DateUtils;
import com.calrero.xy.R;
import com.calrero.xy.request.result.PracticeExpListResult;

class InternshipDetailAdapter extends CommonAdapter<PracticeExpListResult.PracticeModel> {
    final ResumeInternshipDetailActivity activity;

    InternshipDetailAdapter(ResumeInternshipDetailActivity activity, Context context, int layoutId) {
        super(context, layoutId);
        this.activity = activity;
    }

    @Override
    protected void convert(ViewHolder holder, PracticeExpListResult.PracticeModel model) {
        // A start of 201709 shows as 2017.9; an end of 999999 shows as 至今, and a null end leaves
        // the end text empty, e.g. "2017.9 - ".
        String startTime = DateUtils.formatDate(DateUtils.parseDate(model.xypra_start, "yyyyMM"), "yyyy.M");
        String endTime = "";
        if (model.xypra_end != null && model.xypra_end.equals("999999")) {
            // 999999 表示至今
            endTime = "至今";
        } else if (model.xypra_end != null) {
            endTime = DateUtils.formatDate(DateUtils.parseDate(model.xypra_end, "yyyyMM"), "yyyy.M");
        }
        holder.setText(R.id.sx_detail_item_time, startTime + " - " + endTime);
        holder.setText(R.id.sx_detail_item_name1, model.xypra_title);
        // The company name is prefixed with a slash so it reads straight after the title, as
        // "title/company".
        holder.setText(R.id.sx_detail_item_name2, "/" + model.xypra_compname);
        holder.setText(R.id.sx_detail_item_content, model.xypra_workdesc);
        // 为每个item设置一个点击监听器，传递模型数据
        holder.getView(R.id.edu_detail_item_edit).setOnClickListener(new InternshipEditClickListener(this, model, startTime, endTime));
    }
}
