/*
 * Rebuilds the edu list activity's rows from a fetched Apply4NetFindEduResult. It stores the group
 * data as eduList and adds one row per non-null entry, each built by the activity's getView;
 * errors are only logged.
 */
package com.calrero.xy.activity;

import com.calrero.swift.httpclient.bean.result.BaseResult;
import com.calrero.swift.httpclient.error.HttpException;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.xy.request.result.Apply4NetFindEduResult;
import com.calrero.xy.request.result.FindApplyInfoResult;
import com.calrero.xy.util.LogUtils;

class EduRefreshCallback implements NetOperate.SimpleRequestCallBack
{
	final AppLy4NetEduActivity activity;
	
	EduRefreshCallback(AppLy4NetEduActivity activity) 
	{
		this.activity = activity;
	}

	@Override
	public void onResponse(BaseResult response) 
	{
		// Because the callback type is raw, any BaseResult can arrive here, and the cast requires
		// the request to return an Apply4NetFindEduResult.
		refreshData((Apply4NetFindEduResult) response);
	}
	
	public void refreshData(Apply4NetFindEduResult result) 
	{
		LogUtils.info(" AppLy4NetEduActivity refreshData onResponse :: " + result.toString());
		if (result != null && result.data != null && result.data.groupDatas != null) 
		{
			if (result.data.groupDatas.isEmpty()) 
			{
				// An empty list clears the rows but leaves eduList holding the earlier entries.
				activity.eduContainer.removeAllViews();
			} 
			else 
			{
				activity.eduList = result.data.groupDatas;
				// Old rows are removed first so that a refresh does not stack duplicate views;
				// null entries are skipped, so three entries with one null give two rows.
				activity.eduContainer.removeAllViews();
				for (int i = 0, len = activity.eduList.size(); i < len; i++) 
				{
					FindApplyInfoResult.XyEdu info = activity.eduList.get(i);
					if (info != null) 
					{
						activity.eduContainer.addView(activity.getView(info));
					}
				}
			}
		}
	}
	
	@Override
	public void onErrorResponse(HttpException error) 
	{
		LogUtils.info("AppLy4NetEduActivity refreshData onErrorResponse :: " + (error == null ? "error==null" : error.toString()));
	}
}
