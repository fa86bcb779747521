/*
 * Shows each language entry as one line: the language name followed by its exam names, or 无 when
 * there are none.
 */
package com.calrero.xy.activity;

import android.content.Context;
import android.text.TextUtils;

import com.calrero.swift.adapter.CommonAdapter;
import com.calrero.swift.adapter.ViewHolder;
import com.calrero.xy.R;
import com.calrero.xy.request.result.FindResumeResult;

class LanguageDetailAdapter extends CommonAdapter<FindResumeResult.LanguageAbilityDtos> {
    final ResumeLanDetailActivity activity;

    LanguageDetailAdapter(ResumeLanDetailActivity activity, Context context, int layoutId) {
        super(context, layoutId);
        this.activity = activity;
    }

    @Override
    protected void convert(ViewHolder holder, FindResumeResult.LanguageAbilityDtos dtos) {
        String tmp = "";
        if (dtos.getXylaDegreeexamList() != null && !dtos.getXylaDegreeexamList().isEmpty()) {
            StringBuilder builder = new StringBuilder();
            for (FindResumeResult.DegreeModel obj: dtos.getXylaDegreeexamList()) {
                builder.append(obj.getDegree_exam_name());
                builder.append(" | ");
            }
            // Drops the trailing " | " (three characters) left by the loop, so exams A and B give
            // "A | B".
            builder.delete(builder.length() - 3, builder.length());
            tmp = builder.toString();
        }
        // An empty or null exam list gives "name | 无".
        holder.setText(R.id.lan_item_content, !TextUtils.isEmpty(tmp) ? dtos.getXyla_language_name() + " | " + tmp : dtos.getXyla_language_name() + " | 无");
    }
}
