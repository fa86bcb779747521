/*
 * Edits a job application's IT skills at two levels and saves them as one section. onCreate
 * prepares both lists in skillParam and fills them from the saved section. Each skill, whether
 * saved or newly picked, goes through addSkill, which appends a value/name pair to its level's
 * list and a row to that level's layout. Picker results are checked against both levels before
 * they are added. The action bar's 保存 posts the whole skillParam, and row long-clicks lead to
 * showDelete with the skill's name and level.
 */
package com.calrero.xy.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calrero.swift.httpclient.bean.result.BaseResult;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.swift.net.ToastUtils;
import com.calrero.xy.BaseActivity;
import com.calrero.xy.R;
import com.calrero.xy.config.ApiEndpoints;
import com.calrero.xy.request.param.Apply4NetItSkillParam;
import com.calrero.xy.request.param.Apply4NetValName;
import com.calrero.xy.request.result.FindApplyInfoResult;
import com.calrero.xy.util.ActionBarHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * ClassName: AppLy4NetSkillActivity
 * @Description: IT技能：分熟练掌握、熟悉两级，从技能列表中添加，长按删除，保存
 * Extras: "jobId" and the skills saved for the job, "xyItSkillForm". Type 2 is 熟练掌握 (picked under
 * request code 10003), type 3 熟悉 (10004). Saved with nothing in either level, the section is
 * deleted.
 */
public class AppLy4NetSkillActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Level codes handed to the add and long-click listeners; addSkill treats any value other than
	 * MASTER as the conversant level.
	 */
	static final int MASTER = 2, CONVERSANT = 3;

	/**
	 * 0 when the intent carries no "jobId".
	 */
	long jobId;
	/** The skills of both levels, each list in the order of its layout's rows. */
	Apply4NetItSkillParam skillParam = new Apply4NetItSkillParam();
	ViewGroup masterLayout;
	ViewGroup conversantLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The right-hand menu item 保存 is wired to this activity, so onClick receives it as
		// tv_menu_right.
		ActionBarHelper.setupActionBar(this, getActionBar(), "IT技能", "保存", this, true, false, R.layout.actionbar_default_layout);
		setContentView(R.layout.activity_apply4net_it_skill);
		masterLayout = (ViewGroup) findViewById(R.id.skill_master_list);
		conversantLayout = (ViewGroup) findViewById(R.id.skill_conversant_list);
		TextView masterAdd = (TextView) findViewById(R.id.skill_master_add);
		TextView conversantAdd = (TextView) findViewById(R.id.skill_conversant_add);
		masterAdd.setOnClickListener(new SkillClickListener(this, masterAdd, MASTER));
		conversantAdd.setOnClickListener(new SkillClickListener(this, conversantAdd, CONVERSANT));
		jobId = getIntent().getLongExtra("jobId", 0);
		// Both lists must exist before addSkills runs, since addSkill appends to them and added()
		// reads them; they start empty.
		skillParam.jobId = jobId;
		skillParam.xyro_it_master = new ArrayList<Apply4NetValName>();
		skillParam.xyro_it_conversant = new ArrayList<Apply4NetValName>();
		FindApplyInfoResult.XyItSkill saved = (FindApplyInfoResult.XyItSkill) getIntent().getSerializableExtra("xyItSkillForm");
		// With no saved section, both levels start empty.
		if (saved != null) {
			addSkills(saved.xyro_it_master, MASTER);
			addSkills(saved.xyro_it_conversant, CONVERSANT);
		}
	}

	private void addSkills(List<FindApplyInfoResult.XyValNameForm> skills, int type) {
		// A null list from the server is treated as empty, so a level with no saved skills adds no
		// rows.
		for (FindApplyInfoResult.XyValNameForm skill : skills == null ? new ArrayList<FindApplyInfoResult.XyValNameForm>() : skills) {
			addSkill(skill.val, skill.name, type);
		}
	}

	private void addSkill(String val, String name, int type) {
		Apply4NetValName skill = new Apply4NetValName();
		skill.val = val;
		skill.name = name;
		// The list and the layout are picked by the same type test, which keeps each list in the
		// same order as its rows.
		ViewGroup layout = type == MASTER ? masterLayout : conversantLayout;
		(type == MASTER ? skillParam.xyro_it_master : skillParam.xyro_it_conversant).add(skill);
		View row = LayoutInflater.from(this).inflate(R.layout.item_apply4net_tag, layout, false);
		TextView title = (TextView) row.findViewById(R.id.title);
		title.setText(name);
		// The row's title view and level go to the long-click listener, which the delete dialog in
		// showDelete pairs with the skill's name.
		row.setOnLongClickListener(new ItSkillLongClickListener(this, title, type));
		layout.addView(row);
	}

	/**
	 * Checks the value across both levels, so one skill cannot sit in both. For example, with "a"
	 * already under 熟练掌握, picking "a" under 熟悉 returns true and onActivityResult shows 已添加该技能
	 * instead of adding it.
	 */
	private boolean added(String val) {
		List<Apply4NetValName> skills = new ArrayList<Apply4NetValName>(skillParam.xyro_it_master);
		skills.addAll(skillParam.xyro_it_conversant);
		for (Apply4NetValName skill : skills) {
			if (skill.val.equals(val)) {
				return true;
			}
		}
		return false;
	}

	void showDelete(String name, int type) {
		ApplySections.showDeleteDialog(this, new DeleteSkillConfirmListener(this, name, type), new DismissSkillDialogListener(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The result code and request code are checked before any use of data; a result that is
		// not RESULT_OK, or any other request, is ignored.
		if (resultCode != Activity.RESULT_OK || (requestCode != 10003 && requestCode != 10004)) {
			return;
		}
		if (added(data.getStringExtra("val"))) {
			ToastUtils.showToast(this, "已添加该技能");
			return;
		}
		// Request code 10003 maps to MASTER and anything else that gets this far (10004) maps to
		// CONVERSANT.
		addSkill(data.getStringExtra("val"), data.getStringExtra("name"), requestCode == 10003 ? MASTER : CONVERSANT);
	}

	@Override
	public void onClick(View v) {
		// Only the 保存 item acts here; the add buttons have their own listeners.
		if (v.getId() == R.id.tv_menu_right) {
			boolean empty = skillParam.xyro_it_master.isEmpty() && skillParam.xyro_it_conversant.isEmpty();
			// SkillSubmitCallback gets the server's BaseResult for either request.
			new NetOperate<Apply4NetItSkillParam, BaseResult>(this).url(empty ? ApiEndpoints.deleteItSkillUrl : ApiEndpoints.saveItSkillUrl)
					.param(skillParam).callBack(new SkillSubmitCallback(this), BaseResult.class).doRequest();
		}
	}
}
