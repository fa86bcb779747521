package com.calrero.xy.activity;

import com.calrero.xy.widget.view.ChooseCodeDataWindow;

/**
 * The language and level picked for a new row: saved at once.
 */
class LanguageChooseCallBack implements ChooseCodeDataWindow.ResultInter {

	final ResumeLanDetailActivity activity;

	LanguageChooseCallBack(ResumeLanDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void getResult(String[] txts, String code1, String code2) {
		activity.languageName = code1;
		activity.levelCode = code2;
		activity.abilityCode = txts[1];
		activity.saveLanguage();
	}
}
