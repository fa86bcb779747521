package com.calrero.xy.activity;

import android.content.Context;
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
        // Null items leave the row as inflated.
        if (s != null) {
            holder.setText(R.id.tv_degree, s);
            // Only the item equal to the degree passed in gets the check icon
            // and the theme text color.
            if (s.equals(activity.degree)){
                holder.getView(R.id.iv_r).setVisibility(View.VISIBLE);
                TextView textView = (TextView) holder.getView(R.id.tv_degree);
                textView.setTextColor(activity.getResources().getColor(R.color.color_app_theme));
            }
        }
    }
}
