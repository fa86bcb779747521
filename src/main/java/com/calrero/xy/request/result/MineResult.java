/*
 * Holds a user summary: id, name, photo, schooling, a resume completeness string and an unread
 * application count.
 */
package com.calrero.xy.request.result;

import com.calrero.swift.httpclient.bean.result.BaseResult;

import java.io.Serializable;

public class MineResult extends BaseResult implements Serializable {
	/**
	 * Fixed at 1; if fields change in an incompatible way and this stays 1, copies serialized
	 * earlier will not read back correctly.
	 */
	private static final long serialVersionUID = 1L;
	public Data data;

	/**
	 * Also Serializable, because the outer result holds it and Java serialization writes the whole
	 * object graph.
	 */
	public static class Data implements Serializable {

		public long user_id;
		public String education; // 学历
		public String school; // 就读学校
		public String special; // 专业
		public String user_name;
		public String complete_number;// 简历完整度
		public String user_photo;
		public int apply_noread_num;

		@Override
		public String toString() {

			return "UerInfo{" + "user_id=" + user_id + ", complete_number='" + complete_number + '\'' + ", school='" + school + '\'' + ", education='" + education + '\'' + ", user_name='"
					+ user_name + '\'' + ", special='" + special + '\'' + ", user_photo='" + user_photo + '\'' + ", apply_noread_num='" + apply_noread_num + '\'' + '}';
		}
	}

	@Override
	public String toString() {

		return "MineResult{" + "data=" + (data == null ? "null==data" : data.toString()) + '}';
	}

}
