/*
 * Binds each education entry of ResumeEduDetailActivity's list to a row with a time range, a
 * one-line summary and an edit button that opens the entry for editing.
 */
package com.calrero.xy.activity;

import android.content.Context;

import com.calrero.swift.adapter.CommonAdapter;
import com.calrero.swift.adapter.ViewHolder;
import com.calrero.swift.net.DateUtils;
import com.calrero.xy.R;
import com.calrero.xy.request.result.EduListResult;

class EduDetailAdapter extends CommonAdapter<EduListResult.EduListModel> {
    final ResumeEduDetailActivity activity;

    EduDetailAdapter(ResumeEduDetailActivity activity, Context context, int layoutId) {
        super(context, layoutId);
        this.activity = activity;
    }

    @Override
    protected void convert(ViewHolder holder, EduListResult.EduListModel model) {
        // Dates arrive as yyyyMM and show as yyyy.M, so 201509 to 201807 becomes "2015.9 -
        // 2018.7".
        holder.setText(R.id.edu_detail_item_time, DateUtils.formatDate(DateUtils.parseDate(model.xyedu_start, "yyyyMM"), "yyyy.M") + " - " + DateUtils.formatDate(DateUtils.parseDate(model.xyedu_end, "yyyyMM"), "yyyy.M"));
        // The education name, school and xyedu_special are joined with " | " separators.
        holder.setText(R.id.edu_detail_item_content, model.xyedu_education_name + " | " + model.xyedu_school + " | " + model.xyedu_special);
        // 为每个item设置一个点击监听器，传递模型数据
        holder.getView(R.id.edu_detail_item_edit).setOnClickListener(new EduEditClickListener3(this, model));
    }
}
