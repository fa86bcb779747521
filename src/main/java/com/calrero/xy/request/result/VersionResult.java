/*
 * Describes the latest app version under data: an update mode, a version name, a change log and a
 * download URL.
 */
package com.calrero.xy.request.result;

import com.calrero.swift.httpclient.bean.result.BaseResult;

public class VersionResult extends BaseResult {
	public ResultData data;

	public static class ResultData {
		/**
		 * 0是 不更新，1 选择更新 2强制更新
		 */
		public int update;
		/**
		 * 最新的软件版本号
		 */
		public String versionName;
		/**
		 * 此版本的更新说明 文字 描述
		 */
		public String changeLog;
		/**
		 * 从哪个地址更新 url 地址
		 */
		public String url;

		@Override
		public String toString() {
			// Quotes the strings so that empty and null values are easy to tell apart.
			return "ResultData{" +
					"update=" + update +
					", versionName='" + versionName + '\'' +
					", changeLog='" + changeLog + '\'' +
					", url='" + url + '\'' +
					'}';
		}
	}


	@Override
	public String toString() {
		// Falls back to data==null rather than calling toString on a missing payload.
		return "VersionResult{" +
				"data=" + (data == null ? "data==null" : data.toString()) +
				'}';
	}

}
