package com.calrero.xy.activity;

import com.calrero.xy.request.result.FindResumeResult;
import com.calrero.xy.request.result.GetCitysResult;
import com.calrero.xy.widget.view.ChooseOneItemWindow;

import java.util.List;

/**
 * The level picked for a tapped row: it takes the place of the row's level being changed
 * (degreeExam), or is added when the row has none; the row is saved with all its levels.
 */
class LevelChooseCallBack implements ChooseOneItemWindow.ResultInter {

	final ResumeLanDetailActivity activity;
	final List<GetCitysResult.NameVal> level;

	LevelChooseCallBack(ResumeLanDetailActivity activity, List<GetCitysResult.NameVal> level) {
		this.activity = activity;
		this.level = level;
	}

	@Override
	public void getResult(String txt, int index) {
		if (level.isEmpty()) {
			return;
		}
		GetCitysResult.NameVal chosen = level.get(index);
		String codes = "", names = "";
		boolean replaced = false;
		for (int i = 0; i < activity.adapter.getCount(); i++) {
			FindResumeResult.LanguageAbilityDtos row = activity.adapter.getItem(i);
			if (row.getXyla_id() == activity.languageId && row.getXylaDegreeexamList() != null) {
				for (FindResumeResult.DegreeModel exam : row.getXylaDegreeexamList()) {
					boolean changed = !replaced && exam.getDegree_exam().equals(activity.degreeExam);
					replaced |= changed;
					codes += "," + (changed ? chosen.val : exam.getDegree_exam());
					names += "," + (changed ? chosen.name : exam.getDegree_exam_name());
				}
			}
		}
		if (!replaced) {
			codes += "," + chosen.val;
			names += "," + chosen.name;
		}
		activity.levelCode = codes.substring(1);
		activity.abilityCode = names.substring(1);
		activity.saveLanguage();
	}
}
