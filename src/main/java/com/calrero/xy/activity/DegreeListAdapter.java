/*
 * List adapter for SelectDegreeActivity that draws each degree name and marks the one equal to the
 * activity's degree field with a check icon and the theme color. Row views are recycled. The first
 * time a view is bound, its original text colors and check visibility are saved in view tags, and
 * unselected rows get those saved values back.
 */
package com.calrero.xy.activity;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

import com.calrero.swift.adapter.CommonAdapter;
import com.calrero.swift.adapter.ViewHolder;
import com.calrero.xy.R;

import java.util.List;

class DegreeListAdapter extends CommonAdapter<String> {
    final SelectDegreeActivity activity;

    DegreeListAdapter(SelectDegreeActivity activity, Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
        this.activity = activity;
    }

    @Override
    protected void convert(ViewHolder holder, String s) {
        if (s != null) {
            holder.setText(R.id.tv_degree, s);
            TextView textView = (TextView) holder.getView(R.id.tv_degree);
            View check = holder.getView(R.id.iv_r);
            // Saving the defaults only once per view means a later bind restores the layout's own
            // styling, not the highlight from the row the view showed before.
            if (textView.getTag(R.id.tv_degree) == null) {
                textView.setTag(R.id.tv_degree, textView.getTextColors());
                check.setTag(R.id.iv_r, check.getVisibility());
            }
            // Only the item equal to the degree passed in gets the check icon
            // and the theme text color.
            if (s.equals(activity.degree)){
                check.setVisibility(View.VISIBLE);
                textView.setTextColor(activity.getResources().getColor(R.color.color_app_theme));
            } else {
                check.setVisibility((Integer) check.getTag(R.id.iv_r));
                textView.setTextColor((ColorStateList) textView.getTag(R.id.tv_degree));
            }
        }
    }
}
