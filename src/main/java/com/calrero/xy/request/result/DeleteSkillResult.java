package com.calrero.xy.request.result;

import com.calrero.swift.httpclient.bean.result.BaseResult;

/**
 * Answer of the skill save and delete: data.resultFlag is true when the change was made.
 */
public class DeleteSkillResult extends BaseResult {

	private Data data;

	public Data getData() {
		return data;
	}

	public static class Data {
		private boolean resultFlag;

		public boolean isResultFlag() {
			return resultFlag;
		}
	}
}
