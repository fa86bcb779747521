/*
 * Edits the applicant's skill list for one job. Each skill gets one inflated row, bound to its
 * XyExcellentSkillModel, so typing and star picks change the model directly and there is no
 * separate copy to sync. onCreate builds rows for the skills passed in, the add button appends a
 * blank row, and the action bar's right button runs save. save walks the container's rows in their
 * on-screen order, reads each row's model back from its tag and posts them all in one request. The
 * add button is hidden once skillCount, the count of rows added, reaches MAX_SKILLS.
 */
package com.calrero.xy.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.calrero.xy.request.param.Apply4NetSkillParam;
import com.calrero.xy.request.result.FindApplyInfoResult;
import com.calrero.xy.util.ActionBarHelper;
import com.calrero.xy.widget.RatingView;

import java.util.ArrayList;
import java.util.List;

/**
 * ClassName: AppLy4NetExcellectActivity
 * @Description: 专业技能：最多5项，每项名称和掌握程度（了解、掌握、熟练、精通），长按删除，保存
 * Extras: "jobId" and the skills saved for the job under "xyItSkillForm". A row shows its skill and
 * degree; a tap opens its editing half (name, stars) and 完成 closes it. A row's tag is its index
 * when added; its skill model is its tag under R.id.skill_rating.
 */
public class AppLy4NetExcellectActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Upper bound on rows: with 4 rows added the add button still shows, and adding the fifth
	 * hides it.
	 */
	static final int MAX_SKILLS = 5;

	long jobId;
	ViewGroup skillContainer;
	/**
	 * Rows added so far; its value at the time of adding also becomes that row's plain tag.
	 */
	int skillCount;
	View addSkillView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActionBarHelper.setupActionBar(this, getActionBar(), "专业技能", "保存", this, true, false, R.layout.actionbar_default_layout);
		setContentView(R.layout.activity_apply4net_excellect);
		skillContainer = (ViewGroup) findViewById(R.id.skill_list);
		addSkillView = findViewById(R.id.skill_add);
		addSkillView.setOnClickListener(this);
		jobId = getIntent().getLongExtra("jobId", 0);
		// Saved skills open collapsed (editing false); a missing extra or a null item list leaves
		// the screen with no rows.
		FindApplyInfoResult.XyExcellentSkill saved = (FindApplyInfoResult.XyExcellentSkill) getIntent().getSerializableExtra("xyItSkillForm");
		if (saved != null && saved.xySkillItemForms != null) {
			for (FindApplyInfoResult.XyExcellentSkillModel skill : saved.xySkillItemForms) {
				addSkillView(skill, false);
			}
		}
	}

	/** A skill's row; a new one opens in its editing half with the lowest degree. */
	private void addSkillView(final FindApplyInfoResult.XyExcellentSkillModel skill, boolean editing) {
		View row = LayoutInflater.from(this).inflate(R.layout.item_apply4net_skill, skillContainer, false);
		final TextView showView = (TextView) row.findViewById(R.id.skill_show);
		View editView = row.findViewById(R.id.skill_edit);
		EditText nameEdit = (EditText) row.findViewById(R.id.skill_name_edit);
		RatingView rating = (RatingView) row.findViewById(R.id.skill_rating);
		showView.setText(skill.skill_name);
		nameEdit.setText(skill.skill_name);
		nameEdit.addTextChangedListener(new TextWatcher() {
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			// The trimmed text goes straight into the model and the collapsed label, so save sees
			// the last typed value without reading the EditText.
			public void afterTextChanged(Editable s) {
				skill.skill_name = s.toString().trim();
				showView.setText(skill.skill_name);
			}
		});
		rating.setOnRatingSelecter(new SkillRatingListener(this, (TextView) row.findViewById(R.id.skill_degree), skill));
		// The degree code is kept as digit text: empty or null gives step 0, "3" gives step 3, and
		// any other text must parse as an int or parseInt throws.
		rating.setStep(TextUtils.isEmpty(skill.skill_degree_code) ? 0 : Integer.parseInt(skill.skill_degree_code));
		showView.setOnClickListener(new ExcellectToggleClickListener(this, showView, editView));
		row.findViewById(R.id.skill_done).setOnClickListener(new ExcellectToggleClickListener2(this, editView, showView));
		showView.setVisibility(editing ? View.GONE : View.VISIBLE);
		editView.setVisibility(editing ? View.VISIBLE : View.GONE);
		// The plain tag is the row's index when it was added; the keyed tag below is how save
		// finds the row's model.
		row.setTag(skillCount);
		row.setTag(R.id.skill_rating, skill);
		row.setOnLongClickListener(new SkillLongClickListener(this));
		skillContainer.addView(row);
		skillCount++;
		// Checked after the increment, so the add that brings skillCount to 5 hides the button.
		addSkillView.setVisibility(skillCount < MAX_SKILLS ? View.VISIBLE : View.GONE);
	}

	void showRemoveDialog(int index, View row) {
		ApplySections.showDeleteDialog(this, new SkillRemoveConfirmListener(this, row), new ExcellectDismissClickListener(this));
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.skill_add) {
			// A new skill starts blank and expanded so its name can be typed at once.
			addSkillView(new FindApplyInfoResult.XyExcellentSkillModel(), true);
		} else if (v.getId() == R.id.tv_menu_right) {
			save();
		}
	}

	private void save() {
		List<Apply4NetSkillParam.NameCode> skills = new ArrayList<Apply4NetSkillParam.NameCode>();
		for (int i = 0; i < skillContainer.getChildCount(); i++) {
			// Every row in the container carries its model under this key, set in addSkillView.
			FindApplyInfoResult.XyExcellentSkillModel skill = (FindApplyInfoResult.XyExcellentSkillModel) skillContainer.getChildAt(i).getTag(R.id.skill_rating);
			// The first nameless row stops the save with a toast and nothing is sent; an empty
			// container still sends an empty list.
			if (TextUtils.isEmpty(skill.skill_name)) {
				ToastUtils.showToast(this, "请填写技能名称");
				return;
			}
			Apply4NetSkillParam.NameCode nameCode = new Apply4NetSkillParam.NameCode();
			nameCode.skill_name = skill.skill_name;
			nameCode.skill_degree_code = skill.skill_degree_code;
			skills.add(nameCode);
		}
		Apply4NetSkillParam param = new Apply4NetSkillParam();
		param.jobId = jobId;
		param.xySkillItemForms = skills;
		new NetOperate<Apply4NetSkillParam, BaseResult>(this).url(ApiEndpoints.saveSkillUrl).param(param)
				.callBack(new ExcellectSubmitCallback(this), BaseResult.class).doRequest();
	}
}
