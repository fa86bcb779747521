/*
 * Edits the résumé's list of good-at skills: skills fetched for the resume id fill a container
 * with one inflated row each, followed by an add-more footer, capped at five rows. skillList holds
 * the models behind the rows in the same order as the container children, and skillCount holds the
 * number of rows, so row index, list index and view tag must stay in step. A long press leads to
 * DelMenuActivity, whose result either drops a row locally or asks the server to delete it. Save
 * joins every model into three comma-separated strings for one update request.
 */
package com.calrero.xy.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.swift.net.ToastUtils;
import com.calrero.xy.BaseActivity;
import com.calrero.xy.R;
import com.calrero.xy.config.ApiEndpoints;
import com.calrero.xy.request.result.DeleteSkillResult;
import com.calrero.xy.request.result.SkillListResult;
import com.calrero.xy.request.result.SkillListResult.Data;
import com.calrero.xy.request.result.SkillListResult.SkillModel;
import com.calrero.xy.util.ActionBarHelper;
import com.calrero.xy.util.LoadingDialogFactory;
import com.calrero.xy.widget.RatingView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ResumeSkillActivity extends BaseActivity implements View.OnClickListener {

	LinearLayout skillContainer;
	private long resumeId;
	Dialog loadingDialog;
	private String deletingName;
	int selectedPosition;
	int skillCount;
	View addButton;

	/**
	 * Rebuilt on each save; they hold the ids, names and degrees joined in skillList order.
	 */
	private String idsText = "", namesText = "", degreesText = "";

	/**
	 * 记录各位置的技能是否直接在本地移除,true为直接移除
	 */
	Map<Integer, Boolean> localSkillMap = new HashMap<Integer, Boolean>();

	List<SkillModel> skillList = new ArrayList<SkillModel>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		setContentView(R.layout.activity_skill_detail);
		skillContainer = (LinearLayout) findViewById(R.id.skill_contain);
		addButton = LayoutInflater.from(this).inflate(
				R.layout.edu_detail_bottom, null);
		skillContainer.addView(addButton);
		addButton.setOnClickListener(this);
		TextView addSkillTV = (TextView) addButton
				.findViewById(R.id.detail_bottom_name);
		addSkillTV.setText("添加更多擅长技能");
		loadingDialog = LoadingDialogFactory.createLoadingDialog(this);
		// A missing res_id extra gives 0, which is then sent with the list request.
		resumeId = getIntent().getLongExtra("res_id", 0);
		loadSkills();
	}

	@Override
	protected void onResume() {
		super.onResume();
		ActionBarHelper.setup(this, getActionBar(), "擅长技能", "保存", this, true,
				false, R.layout.actionbar_default_layout);
	}

	/**
	 * 显示单条的技能视图
	 * 
	 * @param skillModel
	 */
	private void addSkillView(final SkillModel skillModel) {
		// The footer is taken out so the new row can go at index skillCount and the footer be
		// re-added after it, keeping the footer last.
		skillContainer.removeView(addButton);
		View skillItemView = LayoutInflater.from(this).inflate(
				R.layout.skill_detail_item, null);
		View editBtn = skillItemView.findViewById(R.id.edu_detail_item_edit);
		final View editLayout = skillItemView
				.findViewById(R.id.skill_item_layout1);
		final View contentLayout = skillItemView
				.findViewById(R.id.skill_item_layout2);
		editBtn.setOnClickListener(new SkillViewToggleListener(this,
				editLayout, contentLayout));
		// 掌握程度
		final TextView degreText = (TextView) skillItemView
				.findViewById(R.id.skill_item_cd);
		RatingView ratingView = (RatingView) skillItemView
				.findViewById(R.id.skill_item_ratting);
		// An empty degree means step 0; otherwise the string must parse as an int for the rating
		// view.
		if (TextUtils.isEmpty(skillModel.xyes_master_degree)) {
			ratingView.setStep(0);
		} else {
			ratingView.setStep(Integer.parseInt(skillModel.xyes_master_degree));
		}
		ratingView.setOnRatingSelecter(new SkillRatingListener2(this,
				degreText, skillModel));
		// 技能名称
		TextView skillNameText = (TextView) skillItemView
				.findViewById(R.id.skill_item_content);
		TextView degreText2 = (TextView) skillItemView
				.findViewById(R.id.skill_item_content2);

		skillNameText.setText("技能: " + skillModel.xyes_name);
		if (TextUtils.isEmpty(skillModel.xyes_master_degree)) {
			degreText2.setText("掌握程度: 了解");
			degreText.setText("了解");
		} else {
			degreText2.setText("掌握程度: "
					+ SkillModel.degreesMap
							.get(skillModel.xyes_master_degree));
			degreText.setText(SkillModel.degreesMap
					.get(skillModel.xyes_master_degree));
		}

		EditText nameEdit = (EditText) skillItemView
				.findViewById(R.id.skill_item_edit);
		nameEdit.setText(skillModel.xyes_name);
		// Keeps the name as loaded; deleteSkill sends this old name, so later edits in the box do
		// not change which server skill is deleted.
		skillModel.xyes_old_name = skillModel.xyes_name;
		nameEdit.addTextChangedListener(new SkillNameWatcher(this, skillModel));
		skillItemView.setTag(skillCount);
		skillContainer.addView(skillItemView, skillCount);
		skillCount++;
		// At five rows the footer stays out of the container and is only hidden; onActivityResult
		// adds it back when the count drops to four. For example, adding a fifth row makes
		// skillCount 5, so no footer is appended.
		if (skillCount >= 5) {
			addButton.setVisibility(View.INVISIBLE);
		} else {
			addButton.setVisibility(View.VISIBLE);
			skillContainer.addView(addButton);
		}
		skillItemView.setOnLongClickListener(new SkillRemoveLongClickListener(this));
	}

	/**
	 * 添加一个空的技能模版
	 */
	private void addEmptySkillView() {
		skillContainer.removeView(addButton);
		View skillItemView = LayoutInflater.from(this).inflate(
				R.layout.skill_detail_item, null);
		View editBtn = skillItemView.findViewById(R.id.edu_detail_item_edit);
		final View editLayout = skillItemView
				.findViewById(R.id.skill_item_layout1);
		final View contentLayout = skillItemView
				.findViewById(R.id.skill_item_layout2);
		editLayout.setVisibility(View.GONE);
		contentLayout.setVisibility(View.VISIBLE);
		editBtn.setOnClickListener(new ViewToggleClickListener(this,
				editLayout, contentLayout));
		// 掌握程度
		final TextView degreText = (TextView) skillItemView
				.findViewById(R.id.skill_item_cd);
		degreText.setText("了解");
		RatingView ratingView = (RatingView) skillItemView
				.findViewById(R.id.skill_item_ratting);
		// New rows start with id 0 and degree "0"; saveSkills turns id 0 into "0000".
		final SkillModel skillModel = new SkillModel();
		skillModel.xyes_id = 0;
		skillModel.xyes_master_degree = "0";
		ratingView.setOnRatingSelecter(new SkillRatingSelectListener(this,
				skillModel, degreText));
		// 技能名称
		TextView skillNameText = (TextView) skillItemView
				.findViewById(R.id.skill_item_content);
		TextView degreText2 = (TextView) skillItemView
				.findViewById(R.id.skill_item_content2);

		EditText nameEdit = (EditText) skillItemView
				.findViewById(R.id.skill_item_edit);
		// Unlike addSkillView, this method appends its blank model to skillList, because loaded
		// models are already in the list.
		if (skillList != null)
			skillList.add(skillModel);
		nameEdit.addTextChangedListener(new SkillNameWatcher(this,
				skillModel));
		skillItemView.setTag(skillCount);
		skillContainer.addView(skillItemView, skillCount);
		skillCount++;
		if (skillCount >= 5) {
			addButton.setVisibility(View.INVISIBLE);
		} else {
			addButton.setVisibility(View.VISIBLE);
			skillContainer.addView(addButton);
		}
		skillItemView.setOnLongClickListener(new SkillLongClickListener3(
				this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// resultCode is used as the row position, matching the index passed to DelMenuActivity in
		// showDeleteSkillDialog; negative codes are ignored.
		if (requestCode == 10002 && resultCode >= 0) {
			if (localSkillMap.containsKey(resultCode)
					&& localSkillMap.get(resultCode)) {
				// Locally flagged rows are removed from the view, the count and the list together;
				// remove(resultCode) takes the int overload, so it removes by position. The flag
				// is then reset so the position can be reused.
				skillContainer.removeViewAt(resultCode);
				skillCount--;
				localSkillMap.put(resultCode, false);
				skillList.remove(resultCode);
				renumberSkills();
				// Dropping from five rows to four re-adds the footer that addSkillView left out of
				// the container.
				if (skillCount == 4) {
					addButton.setVisibility(View.VISIBLE);
					skillContainer.addView(addButton);
				}
			} else {
				// Any other row goes to the server delete, keyed by its old name.
				deleteSkill(resultCode);
			}

		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.tv_menu_right:
			saveSkills();
			break;
		case R.id.edu_detail_bottom_layout:
			addEmptySkillView();
			break;
		default:
			break;
		}
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	private void loadSkills() {
		loadingDialog.show();
		NetOperate ne = new NetOperate(this).callBack(
				new SkillListRequestCallback(this), SkillListResult.class);
		ne.param(new SkillsListRequest(this, resumeId)).url(ApiEndpoints.findGoodSkillsListUrl);
		ne.doRequest();
	}

	/**
	 * 显示批量技能
	 * 
	 * @param data
	 */
	private void showSkills(Data data) {
		// Clears views, count and models before rebuilding, so calling it again does not duplicate
		// rows; this also removes the footer, which the first added row re-appends.
		skillContainer.removeAllViews();
		skillCount = 0;
		skillList.clear();
		if (data == null || data.xyExcelsSkillsFormList == null
				|| data.xyExcelsSkillsFormList.isEmpty()) {
			addEmptySkillView();
			return;
		}
		// The server's list object becomes skillList, so rows added later are appended to it.
		skillList = data.xyExcelsSkillsFormList;
		for (SkillModel skillModel : data.xyExcelsSkillsFormList) {
			addSkillView(skillModel);
		}
	}

	/** A removed row moves the rows below it up: their tags, read on a long press, follow. */
	void renumberSkills() {
		for (int i = 0; i < skillCount; i++) {
			skillContainer.getChildAt(i).setTag(i);
		}
	}

	static void updateSkillList(ResumeSkillActivity activity, Data data) {
		activity.showSkills(data);
	}

	/** The delete menu for a long-pressed row; it answers in onActivityResult. */
	static void showDeleteSkillDialog(ResumeSkillActivity activity, int position) {
		activity.openActivityForResult(new Intent(activity, DelMenuActivity.class).putExtra("index", position), 10002);
	}

	/**
	 * 保存技能
	 */
	private void saveSkills() {

		// Nothing is sent when there are no models. A model with an empty name dismisses the
		// dialog and stops the save with a toast, even if earlier models were already joined.
		if (skillList == null || skillList.isEmpty()) {
			return;
		}
		loadingDialog.show();
		idsText = "";
		namesText = "";
		degreesText = "";
		for (int i = 0; i < skillList.size(); i++) {
			SkillModel skillModel = skillList.get(i);
			if (skillModel.xyes_id == 0) {
				idsText += "0000";
			} else {
				idsText += Long.toString(skillModel.xyes_id);
			}
			if (TextUtils.isEmpty(skillModel.xyes_name)) {
				loadingDialog.dismiss();
				ToastUtils.showToast(this, "请填写技能");
				return;
			}
			// Commas in a name become spaces so the comma-joined strings stay aligned. For
			// example, ids 0 and 12, names "Java,Android" and "SQL" and degrees "2" and "3" give
			// "0000,12", "Java Android,SQL" and "2,3".
			String sName = skillModel.xyes_name.replaceAll(",", " ");
			namesText += sName;
			degreesText += skillModel.xyes_master_degree;
			if (i != skillList.size() - 1) {
				idsText += ",";
				namesText += ",";
				degreesText += ",";
			}
		}
		// The update response is parsed as DeleteSkillResult and handled by DeleteSkillCallback.
		NetOperate ne = new NetOperate(this).callBack(
				new DeleteSkillCallback(this), DeleteSkillResult.class);
		ne.param(
				new SkillsUpdateRequest(this, idsText, namesText, degreesText))
				.url(ApiEndpoints.goodSkillsUpdateOrAddUrl);
		ne.doRequest();
	}

	/**
	 * 删除某条技能
	 */
	void deleteSkill(int index) {
		loadingDialog.show();
		// An index at or past the end of skillList sends nothing.
		if (index < skillList.size()) {
			SkillModel model = skillList.get(index);
			deletingName = model.xyes_old_name;
		} else {
			return;
		}
		// The callback is given the row index along with the response.
		NetOperate net = new NetOperate(this).callBack(
				new DeleteSkillRowCallback(this, index),
				DeleteSkillResult.class);
		net.param(new SkillDeleteRequest(this, deletingName)).url(
				ApiEndpoints.goodSkillsDeleteUrl);
		net.doRequest();
	}
}
