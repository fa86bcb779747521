/*
 * Lists the project-experience entries of either a job application or the user's résumé, chosen by
 * fromType through ApplySections.isResume. loadData picks the endpoint, the request body and the
 * callback for the current mode. The callbacks use the static helpers to convert résumé projects
 * and build one row per entry. The add button opens AppLy4NetProjectEditActivity for a new entry,
 * and an OK result reloads the list. A confirmed delete posts to the mode's delete endpoint, and
 * ProjectRefreshCallback follows it.
 */
package com.calrero.xy.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.calrero.swift.event.EventBus;
import com.calrero.swift.httpclient.bean.annotation.BaseBean;
import com.calrero.swift.httpclient.bean.result.BaseResult;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.xy.BaseActivity;
import com.calrero.xy.R;
import com.calrero.xy.config.ApiEndpoints;
import com.calrero.xy.model.FlagHolder;
import com.calrero.xy.request.param.Apply4NetDeletProjectParam;
import com.calrero.xy.request.param.Apply4NetFindEduParam;
import com.calrero.xy.request.result.Apply4NetFindProject4ResumeResult;
import com.calrero.xy.request.result.Apply4NetFindProjectResult;
import com.calrero.xy.request.result.FindApplyInfoResult;
import com.calrero.xy.request.result.FindResumeResult;
import com.calrero.xy.util.ActionBarHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * ClassName: AppLy4NetProjectActivity
 * @Description: 项目经历列表：点击编辑，长按删除，添加；申请表或简历（fromType "myresume"）
 * Extras: "jobId", the section "projectForm" and "fromType".
 */
public class AppLy4NetProjectActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * These fields are package-private so the listener and callback classes given this activity
	 * can read them.
	 */
	long jobId;
	String fromType;
	FindApplyInfoResult.XyProjectExpForm projectForm;
	List<FindApplyInfoResult.XyProjectExp> projectExps;
	ViewGroup projectContainer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// No right-hand menu text and a null listener, so this screen has no save action.
		ActionBarHelper.setupActionBar(this, getActionBar(), "项目经历", "", null, true, false, R.layout.actionbar_default_layout);
		setContentView(R.layout.activity_apply4net_entries);
		projectContainer = (ViewGroup) findViewById(R.id.entry_list);
		findViewById(R.id.entry_add).setOnClickListener(this);
		jobId = getIntent().getLongExtra("jobId", 0);
		fromType = getIntent().getStringExtra("fromType");
		projectForm = (FindApplyInfoResult.XyProjectExpForm) getIntent().getSerializableExtra("projectForm");
		// The list is requested on every creation; nothing is restored from the intent besides the
		// form settings.
		loadData();
	}

	private void loadData() {
		if (ApplySections.isResume(fromType)) {
			// The résumé list is requested with an empty anonymous BaseBean, so no jobId is sent.
			// The application list sends jobId in an Apply4NetFindEduParam.
			new NetOperate<BaseBean, Apply4NetFindProject4ResumeResult>(this).url(ApiEndpoints.findXyProjectExpListUrl).param(new BaseBean() { })
					.callBack(new ProjectExpListCallback(this), Apply4NetFindProject4ResumeResult.class).doRequest();
		} else {
			Apply4NetFindEduParam param = new Apply4NetFindEduParam();
			param.jobId = jobId;
			new NetOperate<Apply4NetFindEduParam, Apply4NetFindProjectResult>(this).url(ApiEndpoints.findProjectExpListUrl).param(param)
					.callBack(new ProjectGroupListCallback(this), Apply4NetFindProjectResult.class).doRequest();
		}
	}

	/** After a delete: the list and the screen that opened it load again. */
	void refreshData() {
		// The flag event is posted before the reload request, so subscribers hear of the change
		// even if the reload fails.
		EventBus.getDefault().post(new FlagHolder(true));
		loadData();
	}

	/** The résumé's projects as the form's entries. */
	static List<FindApplyInfoResult.XyProjectExp> convertProjectExps(AppLy4NetProjectActivity activity, List<FindResumeResult.XyProject> projects) {
		// The activity argument is not used. Projects map one to one in input order, with no
		// duplicate filtering, unlike the reward list.
		List<FindApplyInfoResult.XyProjectExp> exps = new ArrayList<FindApplyInfoResult.XyProjectExp>();
		for (FindResumeResult.XyProject project : projects) {
			FindApplyInfoResult.XyProjectExp exp = new FindApplyInfoResult.XyProjectExp();
			exp.xyproj_id = project.xyproj_id;
			exp.xyproj_name = project.xyproj_name;
			// The two models name fields differ. For example, résumé xyproj_dimension becomes
			// xyproj_dimensions_code, and xyproj_start becomes start_date. No custom columns are
			// copied.
			exp.xyproj_dimensions_code = project.xyproj_dimension;
			exp.xyproj_dimensions_name = project.xyproj_dimension_name;
			exp.xyproj_role = project.xyproj_role;
			exp.start_date = project.xyproj_start;
			exp.end_date = project.xyproj_end;
			exp.xyproj_desc = project.xyproj_desc;
			exps.add(exp);
		}
		return exps;
	}

	/**
	 * The row is returned, not added; projectContainer is only passed along. The text shows name,
	 * the period from the start and end dates, and the role, and both listeners hold this entry.
	 */
	static View createProjectView(AppLy4NetProjectActivity activity, FindApplyInfoResult.XyProjectExp exp) {
		return ApplySections.entryView(activity, activity.projectContainer, exp.xyproj_name, ApplySections.period(exp.start_date, exp.end_date),
				exp.xyproj_role, new ProjectItemClickListener(activity, exp), new ProjectItemLongClickListener(activity, exp));
	}

	static void showDeleteDialog(AppLy4NetProjectActivity activity, long projectId) {
		// The delete listener carries projectId, so the dialog itself needs no state from the
		// activity.
		ApplySections.showDeleteDialog(activity, new DeleteProjectDialogListener(activity, projectId), new DismissDialogListener2(activity));
	}

	/**
	 * One param type serves both modes; in résumé mode jobId is still filled, with 0 when the
	 * intent had none.
	 */
	void deleteProject(long projectId) {
		Apply4NetDeletProjectParam param = new Apply4NetDeletProjectParam();
		param.jobId = jobId;
		param.xyproj_id = projectId;
		new NetOperate<Apply4NetDeletProjectParam, BaseResult>(this)
				.url(ApplySections.isResume(fromType) ? ApiEndpoints.xyProjectExpDeleteUrl : ApiEndpoints.deleteProjectExpUrl).param(param)
				.callBack(new ProjectRefreshCallback(this), BaseResult.class).doRequest();
	}

	@Override
	public void onClick(View v) {
		// Only the add button uses this listener, and no "project" extra is put, so the edit
		// screen always starts empty here.
		Intent intent = new Intent(this, AppLy4NetProjectEditActivity.class);
		if (projectForm != null) {
			// Without a projectForm, which can happen in résumé mode, the edit screen gets no
			// "columns" extra and builds no custom columns.
			intent.putExtra("columns", (Serializable) projectForm.extendColumnModels);
		}
		intent.putExtra("jobId", jobId);
		intent.putExtra("fromType", fromType);
		intent.putExtra("projectForm", projectForm);
		// Request code 1; onActivityResult ignores it and reloads on any OK result.
		openActivityForResult(intent, 1);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == Activity.RESULT_OK) {
			loadData();
		}
	}
}
