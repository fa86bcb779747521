/*
 * Opens the school-activity editor from Apply4NetActivity. Everything it sends is read from the
 * activity's loaded applyInfo, so applyInfo and its data must be set before a click. The editor is
 * started with request code 1.
 */
package com.calrero.xy.activity;

import android.content.Intent;
import android.view.View;

import com.calrero.swift.net.ToastUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.io.Serializable;

class ActiveEditClickListener implements View.OnClickListener{

	final Apply4NetActivity activity;

	ActiveEditClickListener(Apply4NetActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		/*校园活动*/
		if(activity.applyInfo.data.xyEduForms.groupDatas==null||activity.applyInfo.data.xyEduForms.groupDatas.isEmpty()){
			ToastUtils.showToast(activity, "请先完善教育信息");
		}else{
			Intent intent = new Intent(activity, AppLy4NetActiveEditActivity.class);
			intent.putExtra("xyEduForms", (Serializable)activity.applyInfo.data.xyEduForms.groupDatas);
			intent.putExtra("jobId", activity.jobId);
			intent.putExtra("activityForms", activity.applyInfo.data.xySchoolActivityForms);
			intent.putExtra("columns", (Serializable)activity.applyInfo.data.xySchoolActivityForms.extendColumnModels);
			activity.openActivityForResult(intent, 1);
		}
		NBSEventTraceEngine.onClickEventExit();
	}

}
