/*
 * Fills MyJobInentActivity's edit form from a JobEditConfigResult. The selected city and job-title
 * lists are stored on the activity and each is joined into a comma-separated label of names. Each
 * non-empty code is passed, with a trailing comma, to appendCityCode or appendJobTitleCode.
 * Contact type, practice days and both salaries are then copied into their views; errors are only
 * logged.
 */
package com.calrero.xy.activity;

import android.text.TextUtils;

import com.calrero.swift.httpclient.bean.result.BaseResult;
import com.calrero.swift.httpclient.error.HttpException;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.xy.request.result.JobEditConfigResult;
import com.calrero.xy.util.LogUtils;

class JobEditConfigCallback implements NetOperate.SimpleRequestCallBack {

    final MyJobInentActivity activity;

    JobEditConfigCallback(MyJobInentActivity activity) {
        this.activity = activity;
    }

    @Override public void onResponse(BaseResult msg) {

        JobEditConfigCallback.this.fillJobEditConfig((JobEditConfigResult) msg);
    }

    public void fillJobEditConfig(JobEditConfigResult result) {
        LogUtils.error("JobEditConfigResult " + result.toString());
        // The activity now shares these list objects with the result, so later changes to
        // selectedCities or selectedTypes act on the same lists.
        activity.selectedCities = result.getData().dqCodes;
        activity.selectedTypes = result.getData().jobTitles;

        int count = activity.selectedCities.size();
        StringBuilder buffer = new StringBuilder();
        // addressCodes is emptied before the city loop, so the codes appended below start from
        // nothing.
        activity.addressCodes = "";
        for (int i = 0; i < count; i++) {
            // Example: cities A and B with codes 1 and 2 build "A,B," for the label and append
            // "1," then "2,".
            buffer.append(activity.selectedCities.get(i).name);
            buffer.append(",");
            if (!TextUtils.isEmpty(activity.selectedCities.get(i).val)) {
                activity.appendCityCode(activity.selectedCities.get(i).val + ",");
            }
        }
        String str = buffer.toString();
        // Drops the trailing comma, giving "A,B". An empty list leaves "", and the length check
        // avoids substring(0, -1).
        if (str.length() > 0) {
            str = str.substring(0, str.length() - 1);
        }

        activity.addressView.setText(str);
        // Same join for job titles, reusing count and a fresh builder.
        count = activity.selectedTypes.size();
        buffer = new StringBuilder();
        for (int i = 0; i < count; i++) {
            buffer.append(activity.selectedTypes.get(i).name);
            buffer.append(",");
            if (!TextUtils.isEmpty(activity.selectedTypes.get(i).val)) {
                activity.appendJobTitleCode(activity.selectedTypes.get(i).val + ",");
            }
        }
        str = buffer.toString();
        if (str.length() > 0) {
            str = str.substring(0, str.length() - 1);
        }
        activity.typeView.setText(str);

        // contactType keeps the code, while contactTypeView shows its display name.
        activity.contactType = result.getData().contactType;
        activity.contactTypeView.setText(result.getData().contactTypeName);
        activity.cadetDaysView.setText(result.getData().cadetdaysName);
        // A salary of 0 shows an empty field rather than "0"; any other value shows its decimal
        // text, so 3000 becomes "3000".
        if(result.getData().cadetSalary == 0){
            activity.cadetSalaryView.setText("");
        }else activity.cadetSalaryView.setText(result.getData().cadetSalary+"");
        if(result.getData().salary == 0){
            activity.salaryView.setText("");
        }else activity.salaryView.setText(result.getData().salary+"");
    }

    /**
     * 响应失败或错误
     */
    @Override public void onErrorResponse(HttpException error) {
        LogUtils.error("JobEditConfigResult error " + error.toString());
    }
}
