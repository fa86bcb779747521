/*
 * Form for adding or editing one family member of a job application, with fixed fields plus custom
 * columns managed by ApplyColumns. onCreate fills the fields from the "famaly" extra when present
 * and builds the column rows. The relation comes from a ChooseOneItemWindow whose answer arrives
 * through getResult, while column pickers return through onActivityResult to columns. saveFamily
 * validates and then sends everything to saveFamilyUrl, guarded by submitting so that repeated
 * taps before FamilyEditSubmitCallback's answer do not send again.
 */
package com.calrero.xy.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.calrero.swift.httpclient.bean.result.BaseResult;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.xy.BaseActivity;
import com.calrero.xy.R;
import com.calrero.xy.config.ApiEndpoints;
import com.calrero.xy.request.param.Apply4NetFamilyParam;
import com.calrero.xy.request.result.FindApplyInfoResult;
import com.calrero.xy.util.ActionBarHelper;
import com.calrero.xy.widget.view.ChooseOneItemWindow;

import java.util.Arrays;
import java.util.List;

/**
 * ClassName: AppLy4NetFamilyEditActivity
 * @Description: 在线申请-编辑家庭成员（姓名、关系、工作单位、职务、电话及企业自定义字段）
 * Extras: "jobId", the section "xyFamily", its "columns" and, to edit one, the member "famaly". The
 * relation is sent as its code, its place (from 1) in RELATIONS; the custom columns' pickers answer
 * under request codes 1, 2 and 3.
 */
public class AppLy4NetFamilyEditActivity extends BaseActivity implements View.OnClickListener, ChooseOneItemWindow.ResultInter {

	/**
	 * Relation codes are positions counted from 1: "1" is 父亲, "6" is 其他.
	 */
	static final String[] RELATIONS = { "父亲", "母亲", "兄弟姐妹", "配偶", "子女", "其他" };

	long jobId;
	/** True while a save may be sent: false from sending until its answer. */
	boolean submitting = true;
	private FindApplyInfoResult.XyFamily family;
	/**
	 * Relation code as it will be sent; null until a member is loaded or a relation picked.
	 */
	private String relation;
	private EditText nameEdit;
	private TextView relationView;
	private EditText workcompEdit;
	private EditText dutyEdit;
	private EditText telEdit;
	private ApplyColumns columns;

	/** The name of a relation code, or "" for none. */
	static String relationName(String code) {
		// Compares text, so code "4" returns 配偶, while "0", "7" or null fall through to "".
		for (int i = 0; i < RELATIONS.length; i++) {
			if (String.valueOf(i + 1).equals(code)) {
				return RELATIONS[i];
			}
		}
		return "";
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActionBarHelper.setupActionBar(this, getActionBar(), "家庭成员", "保存", this, true, false, R.layout.actionbar_default_layout);
		setContentView(R.layout.activity_apply4net_family_edit);
		nameEdit = (EditText) findViewById(R.id.entry_name);
		relationView = (TextView) findViewById(R.id.family_relation);
		workcompEdit = (EditText) findViewById(R.id.family_workcomp);
		dutyEdit = (EditText) findViewById(R.id.family_duty);
		telEdit = (EditText) findViewById(R.id.family_tel);
		relationView.setOnClickListener(this);
		jobId = getIntent().getLongExtra("jobId", 0);
		family = (FindApplyInfoResult.XyFamily) getIntent().getSerializableExtra("famaly");
		if (family != null) {
			nameEdit.setText(family.xyf_name);
			// Keeps the member's own code, so a save without re-picking sends the same relation.
			relation = family.xyf_relation;
			relationView.setText(relationName(relation));
			workcompEdit.setText(family.xyf_workcomp);
			dutyEdit.setText(family.xyf_duty);
			telEdit.setText(family.xyf_tel);
		}
		@SuppressWarnings("unchecked")
		List<FindApplyInfoResult.XyColumnForm> forms = (List<FindApplyInfoResult.XyColumnForm>) getIntent().getSerializableExtra("columns");
		// A null column list from the extra is passed on to ApplyColumns as it is.
		columns = new ApplyColumns((ViewGroup) findViewById(R.id.entry_columns), forms, new FamilyPickers());
	}

	/** The custom columns' pickers, with request codes 1, 2 and 3. */
	private class FamilyPickers implements ApplyColumns.PickerFactory {
		@Override
		public View.OnClickListener create(FindApplyInfoResult.XyColumnForm form, TextView valueView) {
			// The listener is chosen by column type: multi-choice, tree, and single choice for any
			// other type.
			if (ApplyColumns.MULTI.equals(form.type)) {
				return new FamilyEditMultiChoiceClickListener(AppLy4NetFamilyEditActivity.this, form, valueView);
			} else if (ApplyColumns.TREE.equals(form.type)) {
				return new FamilyEditTreeClickListener(AppLy4NetFamilyEditActivity.this, form);
			}
			return new FamilyEditOneChoiceClickListener(AppLy4NetFamilyEditActivity.this, form, valueView);
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.tv_menu_right) {
			saveFamily();
		} else {
			ApplySections.showItemWindow(this, "请选择关系", Arrays.asList(RELATIONS), this);
		}
	}

	/** The relation picked. */
	@Override
	public void getResult(String name, int position) {
		relationView.setText(name);
		// The window's position starts at 0, so picking 兄弟姐妹 at position 2 stores code "3".
		relation = String.valueOf(position + 1);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == Activity.RESULT_OK) {
			// The relation window doesn't come back through here; only the column pickers' results
			// arrive, and columns reads them.
			columns.onPickerResult(data);
		}
	}

	private void saveFamily() {
		// The relation is checked through the view's text, which relationName leaves empty for an
		// unknown code.
		if (ApplySections.missing(this, nameEdit, "请填写姓名") || ApplySections.missing(this, relationView, "请选择关系")) {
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
		Apply4NetFamilyParam param = new Apply4NetFamilyParam();
		param.jobId = jobId;
		// A null id marks a new member; an edited member keeps its id.
		param.xyf_id = family == null ? null : family.xyf_id;
		param.xyf_name = nameEdit.getText().toString().trim();
		param.xyf_relation = relation;
		param.xyf_workcomp = workcompEdit.getText().toString().trim();
		param.xyf_duty = dutyEdit.getText().toString().trim();
		param.xyf_tel = telEdit.getText().toString().trim();
		param.columns = columns.toParam();
		new NetOperate<Apply4NetFamilyParam, BaseResult>(this).url(ApiEndpoints.saveFamilyUrl).param(param)
				.callBack(new FamilyEditSubmitCallback(this), BaseResult.class).doRequest();
	}
}
