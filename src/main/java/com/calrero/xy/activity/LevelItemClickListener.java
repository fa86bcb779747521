package com.calrero.xy.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import com.calrero.xy.request.result.FindResumeResult;

/**
 * The level tapped in the popup is the one to change: the popup closes and the language's levels
 * are offered.
 */
class LevelItemClickListener implements AdapterView.OnItemClickListener {

	final ResumeLanDetailActivity activity;
	final PopupWindow popupWindow;

	LevelItemClickListener(ResumeLanDetailActivity activity, PopupWindow popupWindow) {
		this.activity = activity;
		this.popupWindow = popupWindow;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.degreeExam = ((FindResumeResult.DegreeModel) parent.getItemAtPosition(position)).getDegree_exam();
		popupWindow.dismiss();
		activity.showLevelChooser(activity.languageName);
	}
}
