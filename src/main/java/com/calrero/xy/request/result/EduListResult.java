package com.calrero.xy.request.result;

import com.calrero.swift.httpclient.bean.result.BaseResult;

import java.io.Serializable;
import java.util.List;

/**
 * The résumé's education entries (/resume/findXyEduList.json). An entry travels to the edit screen
 * as the extra "edumodel", so it is Serializable.
 */
public class EduListResult extends BaseResult {

	private Data data;

	public Data getData() {
		return data;
	}

	public static class Data {
		public List<EduListModel> xyEduExpDtoList;
	}

	public static class EduListModel implements Serializable {
		public long xyedu_id;
		/** Months as "yyyyMM". */
		public String xyedu_start;
		public String xyedu_end;
		public String xyedu_school;
		public String xyedu_school_code;
		public String xyedu_special;
		/** The degree's code and its name. */
		public String xyedu_education;
		public String xyedu_education_name;
	}
}
