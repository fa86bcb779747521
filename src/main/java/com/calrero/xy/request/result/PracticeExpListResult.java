package com.calrero.xy.request.result;

import com.calrero.swift.httpclient.bean.result.BaseResult;

import java.io.Serializable;
import java.util.List;

/**
 * The résumé's internships (/resume/findXyPracticeExpList.json). An entry travels to the edit
 * screen as the extra "practice", so it is Serializable.
 */
public class PracticeExpListResult extends BaseResult {

	private Data data;

	public Data getData() {
		return data;
	}

	public static class Data {
		public List<PracticeModel> xyPracticeExpList;
	}

	public static class PracticeModel implements Serializable {
		public long xypra_id;
		/** Months as "yyyyMM"; an end of "999999" means 至今. */
		public String xypra_start;
		public String xypra_end;
		public String xypra_title;
		public String xypra_compname;
		public String xypra_workdesc;
	}
}
