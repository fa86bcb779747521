package com.calrero.xy.activity;

import android.content.Context;

import com.calrero.swift.adapter.CommonAdapter;
import com.calrero.swift.adapter.ViewHolder;
import com.calrero.xy.R;
import com.calrero.xy.request.result.FindResumeResult;

/**
 * The levels of a language row, one name each, in the popup that picks the level to change.
 */
class LevelAdapter extends CommonAdapter<FindResumeResult.DegreeModel> {

	final ResumeLanDetailActivity activity;

	LevelAdapter(ResumeLanDetailActivity activity, Context context, int layoutId) {
		super(context, layoutId);
		this.activity = activity;
	}

	@Override
	protected void convert(ViewHolder holder, FindResumeResult.DegreeModel model) {
		holder.setText(R.id.lan_item_content, model.getDegree_exam_name());
	}
}
