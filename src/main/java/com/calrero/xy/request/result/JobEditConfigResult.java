/*
 * Supplies the values for editing a job post: region and title choices, two salary figures, and
 * paired code and label strings for the trial period and the contact method. The payload is
 * reached through getData and setData.
 */
package com.calrero.xy.request.result;

import com.calrero.swift.httpclient.bean.result.BaseResult;

import java.util.List;

public class JobEditConfigResult extends BaseResult {
	private ResultData data;

	/**
	 * A non-static inner class, so instances need an enclosing JobEditConfigResult.
	 */
	public class ResultData {

		public List<GetCitysResult.NameVal> dqCodes;
		public List<AutoTextResult.AutoText> jobTitles;
		public float cadetSalary;
		public float salary;
		public String cadetdays; // 试用时间
		public String cadetdaysName;
		public String contactType;
		public String contactTypeName;

		@Override
		public String toString() {

			// Plain concatenation prints null lists and null strings as the word null without
			// throwing.
			return "ResultData{" +
					"dqCodes=" + dqCodes +
					", jobTitles=" + jobTitles +
					", cadetSalary=" + cadetSalary +
					", salary=" + salary +
					", cadetdays='" + cadetdays + '\'' +
					", cadetdaysName='" + cadetdaysName + '\'' +
					", contactType='" + contactType + '\'' +
					", contactTypeName='" + contactTypeName + '\'' +
					'}';
		}
	}

	public ResultData getData() {
		return data;
	}

	public void setData(ResultData data) {
		this.data = data;
	}

	@Override
	public String toString() {
		return "LoginResult [data=" + (data == null ? "data==null" : data.toString()) + "]";
	}

}
