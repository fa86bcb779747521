/*
 * Form for adding or editing one language ability: the language, two ability levels, a list of
 * level exams with scores, and custom columns handled by ApplyColumns. The languages and each
 * language's exams are read from JSON cached in PrefsUtil under "GET_LANGUAGE", and the levels
 * from the JSON under "getDectionary", both parsed with Gson. Each picker field opens a selection
 * window through showPicker. A chosen exam is only added when 添加考试 is tapped, and it then lands in
 * addedItems and as a removable row. saveLanguage checks the required fields and columns, then
 * sends to saveLanguageAbilityUrl, with submitting blocking repeats until
 * LanguageEditSubmitCallback's answer.
 */
package com.calrero.xy.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.calrero.swift.httpclient.bean.result.BaseResult;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.swift.net.ToastUtils;
import com.calrero.xy.BaseActivity;
import com.calrero.xy.R;
import com.calrero.xy.config.ApiEndpoints;
import com.calrero.xy.request.param.Apply4NetDegreeExamParam;
import com.calrero.xy.request.param.Apply4NetLAnguageParam;
import com.calrero.xy.request.result.FindApplyInfoResult;
import com.calrero.xy.request.result.GetCitysResult;
import com.calrero.xy.request.result.GetDectionarySetResult;
import com.calrero.xy.util.ActionBarHelper;
import com.calrero.xy.util.PrefsUtil;
import com.google.gson.Gson;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * ClassName: AppLy4NetLanguageEditActivity
 * @Description: 在线申请-编辑语言能力（语种、听说和读写能力、等级考试及成绩、企业自定义字段）
 * Extras: "jobId", the section's "columns" and, to edit one, the entry "language". The languages
 * (each with its exams) come from the list the entry screen cached under "GET_LANGUAGE", the levels
 * from the dictionary cached under "getDectionary". An exam picked is added with its score by
 * 添加考试; a tap on an added exam removes it. The custom columns' pickers answer under request
 * codes 1, 2 and 3.
 */
public class AppLy4NetLanguageEditActivity extends BaseActivity implements View.OnClickListener {

	long jobId;
	/** The languages (GetCitysResult.NameValRoot), their exams as children. */
	List values;
	/**
	 * Value code of the picked language; exams() matches it against each root's val.
	 */
	String selectedVal;
	/** 听说能力 and 读写能力, with their codes. */
	TextView firstChoiceView;
	String firstChoiceVal;
	TextView secondChoiceView;
	String secondChoiceVal;
	/** The exams added (Apply4NetDegreeExamParam), one row each in itemContainer. */
	ViewGroup itemContainer;
	/**
	 * The exam objects are sent as they are with the save; a row's tap removes its object here as
	 * well, so the list and the rows stay in step.
	 */
	List addedItems = new ArrayList<Apply4NetDegreeExamParam>();
	/** The exams' part, shown once a language is picked, and its score row. */
	View itemPanel;
	View cityLayout;
	/** True while a save may be sent: false from sending until its answer. */
	boolean submitting = true;
	private FindApplyInfoResult.XyLanguageAbility language;
	private TextView languageView;
	private TextView examView;
	private EditText scoreEdit;
	private ApplyColumns columns;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActionBarHelper.setupActionBar(this, getActionBar(), "语言能力", "保存", this, true, false, R.layout.actionbar_default_layout);
		setContentView(R.layout.activity_apply4net_language_edit);
		languageView = (TextView) findViewById(R.id.language_name);
		firstChoiceView = (TextView) findViewById(R.id.language_listen);
		secondChoiceView = (TextView) findViewById(R.id.language_write);
		examView = (TextView) findViewById(R.id.language_exam);
		scoreEdit = (EditText) findViewById(R.id.language_score);
		itemContainer = (ViewGroup) findViewById(R.id.language_exams);
		itemPanel = findViewById(R.id.language_exam_panel);
		cityLayout = findViewById(R.id.language_score_layout);
		// All four picker fields share showPicker through this listener, which tells them apart by
		// the view.
		for (TextView view : new TextView[] { languageView, firstChoiceView, secondChoiceView, examView }) {
			view.setOnClickListener(new LanguageEditPickerClickListener(this, view));
		}
		findViewById(R.id.language_exam_add).setOnClickListener(this);
		jobId = getIntent().getLongExtra("jobId", 0);
		// Read once at start; with an empty cache values stays null here.
		values = languages(new LanguageEditCitysCallback(this).getType());
		language = (FindApplyInfoResult.XyLanguageAbility) getIntent().getSerializableExtra("language");
		if (language != null) {
			selectedVal = language.xyla_language;
			languageView.setText(language.xyla_language_name);
			firstChoiceVal = language.xyla_listensay_ability_code;
			firstChoiceView.setText(language.xyla_listensay_ability_name);
			secondChoiceVal = language.xyla_readwrite_ability_code;
			secondChoiceView.setText(language.xyla_readwrite_ability_name);
			// An existing entry already has a language, so the exam part is shown at once.
			itemPanel.setVisibility(View.VISIBLE);
			for (FindApplyInfoResult.XyDegreeExamForm exam : language.xyla_degreeexam == null ? new ArrayList<FindApplyInfoResult.XyDegreeExamForm>() : language.xyla_degreeexam) {
				// Saved exams go through addExam, so they land in addedItems and are sent back by
				// a save with no changes.
				addExam(exam.degree_exam, exam.degree_exam_name, exam.degreeExamScore);
			}
		}
		@SuppressWarnings("unchecked")
		List<FindApplyInfoResult.XyColumnForm> forms = (List<FindApplyInfoResult.XyColumnForm>) getIntent().getSerializableExtra("columns");
		columns = new ApplyColumns((ViewGroup) findViewById(R.id.entry_columns), forms, new LanguagePickers());
	}

	/** The cached languages, or null. */
	private static List<GetCitysResult.NameValRoot> languages(Type type) {
		String cached = PrefsUtil.getString("GET_LANGUAGE", "");
		// An empty cache gives null rather than an empty list; otherwise Gson parses the whole
		// result with the given type and the language roots are taken from data.values.
		return TextUtils.isEmpty(cached) ? null : ((GetCitysResult) new Gson().fromJson(cached, type)).data.values;
	}

	/** The window of the tapped field: the languages, the levels or the picked language's exams ("无" for none). */
	@SuppressWarnings("unchecked")
	void showPicker(TextView view) {
		if (view == languageView) {
			// The cache is read again only while values is still null; if it is still empty, no
			// window opens.
			values = values != null ? values : languages(new LanguageEditCitysRetryCallback(this).getType());
			if (values != null) {
				List<String> names = new ArrayList<String>();
				for (GetCitysResult.NameValRoot root : (List<GetCitysResult.NameValRoot>) values) {
					names.add(root.name);
				}
				ApplySections.showItemWindow(this, "请选择语种", names, new LanguageChoiceListener(this, view));
			}
		} else if (view == examView) {
			List<String> exams = new ArrayList<String>();
			// "无" heads the list but isn't among exams(), so choosing it and tapping add gives the
			// 请选择等级考试 toast.
			exams.add("无");
			for (GetCitysResult.NameVal exam : exams()) {
				exams.add(exam.name);
			}
			ApplySections.showItemWindow(this, "请选择等级考试", exams, new LanguageEditResultListener(this, view));
		} else {
			// This dictionary supplies the levels for both ability fields.
			String cached = PrefsUtil.getString("getDectionary", "");
			if (TextUtils.isEmpty(cached)) {
				// With no cached dictionary, it is requested and no window opens; the user taps
				// again once it is cached.
				ApplySections.loadDictionary(this);
				return;
			}
			List<GetDectionarySetResult.NameVal> levels = ((GetDectionarySetResult) new Gson().fromJson(cached, new DictionarySetCallback(this).getType())).data.languageAbilitys;
			ApplySections.showItemWindow(this, view == firstChoiceView ? "请选择听说能力" : "请选择读写能力", ApplySections.names(levels),
					new DictChoiceListener(this, view, levels));
		}
	}

	/** The exams of the language picked. */
	@SuppressWarnings("unchecked")
	private List<GetCitysResult.NameVal> exams() {
		// Gives an empty list when values is null, when no root matches selectedVal, or when the
		// match has no children.
		for (GetCitysResult.NameValRoot root : values == null ? new ArrayList<GetCitysResult.NameValRoot>() : (List<GetCitysResult.NameValRoot>) values) {
			if (root.val.equals(selectedVal) && root.children != null) {
				return root.children;
			}
		}
		return new ArrayList<GetCitysResult.NameVal>();
	}

	@SuppressWarnings("unchecked")
	private void addExam(String code, String name, String score) {
		final Apply4NetDegreeExamParam exam = new Apply4NetDegreeExamParam();
		exam.degree_exam = code;
		exam.degree_exam_name = name;
		exam.degreeExamScore = score;
		addedItems.add(exam);
		final View row = LayoutInflater.from(this).inflate(R.layout.item_apply4net_tag, itemContainer, false);
		((TextView) row.findViewById(R.id.title)).setText(name + (TextUtils.isEmpty(score) ? "" : "  " + score));
		row.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Removes this very object, then its row.
				addedItems.remove(exam);
				itemContainer.removeView(row);
			}
		});
		itemContainer.addView(row);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.tv_menu_right) {
			saveLanguage();
			return;
		}
		// Matches the exam field's text by name against the picked language's exams; empty text or
		// 无 finds nothing and falls through to the toast.
		for (GetCitysResult.NameVal exam : exams()) {
			if (exam.name.equals(examView.getText().toString())) {
				// The score is trimmed and may be empty; both fields are cleared so the next exam
				// starts fresh.
				addExam(exam.val, exam.name, scoreEdit.getText().toString().trim());
				examView.setText("");
				scoreEdit.setText("");
				return;
			}
		}
		ToastUtils.showToast(this, "请选择等级考试");
	}

	/** The custom columns' pickers: single choice (request code 1), multiple choice (2), tree (3). */
	private class LanguagePickers implements ApplyColumns.PickerFactory {
		@Override
		public View.OnClickListener create(final FindApplyInfoResult.XyColumnForm form, final TextView valueView) {
			return new View.OnClickListener() {
				public void onClick(View v) {
					// Tree columns use request code 3, multi-choice 2 and all others 1; every
					// picker's result comes back through onActivityResult.
					boolean tree = ApplyColumns.TREE.equals(form.type);
					boolean multi = ApplyColumns.MULTI.equals(form.type);
					Intent intent = new Intent(AppLy4NetLanguageEditActivity.this,
							tree ? ChooseOneCodeValFromTreeActivity.class : multi ? ChooseMoreNameValActivity.class : ChooseOneNameValActivity.class);
					intent.putExtra("title", form.name).putExtra("from_code", form.code);
					if (tree) {
						// Tree pickers get the data as a tree list with fromType 7; the others get
						// the current value text as checks_val along with the converted data.
						intent.putExtra("fromType", 7).putExtra("datas", (Serializable) FindApplyInfoResult.list2TreeList(form.datas));
					} else {
						intent.putExtra("from", -1).putExtra("checks_val", valueView.getText().toString())
								.putExtra("datas", (Serializable) FindApplyInfoResult.name2Code(form.datas));
					}
					openActivityForResult(intent, tree ? 3 : multi ? 2 : 1);
				}
			};
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == Activity.RESULT_OK) {
			// The request code isn't checked here; columns.onPickerResult reads the returned data.
			columns.onPickerResult(data);
		}
	}

	@SuppressWarnings("unchecked")
	private void saveLanguage() {
		// Required fields are checked by their visible text, in this order, and the save stops at
		// the first one missing.
		if (ApplySections.missing(this, languageView, "请选择语种") || ApplySections.missing(this, firstChoiceView, "请选择听说能力")
				|| ApplySections.missing(this, secondChoiceView, "请选择读写能力")) {
			return;
		}
		if (columns.showMissing(this)) {
			return;
		}
		// Checked after validation, so a rejected form doesn't hold back a later save.
		if (!submitting) {
			return;
		}
		submitting = false;
		Apply4NetLAnguageParam param = new Apply4NetLAnguageParam();
		param.jobId = jobId;
		// Zero ids mark a new entry; an edited entry keeps both of its ids.
		param.res_id = language == null ? 0 : language.res_id;
		param.xyla_id = language == null ? 0 : language.xyla_id;
		param.xyla_language = selectedVal;
		param.xyla_language_name = languageView.getText().toString();
		param.xyla_listensay_ability_code = firstChoiceVal;
		param.xyla_listensay_ability_name = firstChoiceView.getText().toString();
		param.xyla_readwrite_ability_code = secondChoiceVal;
		param.xyla_readwrite_ability_name = secondChoiceView.getText().toString();
		// The live addedItems list is sent, with its exams in the order they were added.
		param.xyla_degreeexam = addedItems;
		param.columns = columns.toParam();
		new NetOperate<Apply4NetLAnguageParam, BaseResult>(this).url(ApiEndpoints.saveLanguageAbilityUrl).param(param)
				.callBack(new LanguageEditSubmitCallback(this), BaseResult.class).doRequest();
	}
}
