/*
 * Carries three unread-message counters for different message kinds; as ints they read zero when
 * not set.
 */
package com.calrero.xy.request.result;

import com.calrero.swift.httpclient.bean.result.BaseResult;

public class HasMessageResult extends BaseResult {
	public HasMessageResultParent data;

	/**
	 * A non-static inner class, so each instance belongs to an enclosing HasMessageResult
	 * instance.
	 */
	public class HasMessageResultParent {
		/** 系统消息未读数量 */
		public int sysCount;
		/** 人才消息未读数量 */
		public int userCount;
		/** 动态消息未读数量 */
		public int dynamicCount;

		@Override
		public String toString() {
			return "HasMessageResultParent [sysCount=" + sysCount + ", userCount=" + userCount + ", dynamicCount=" + dynamicCount + "]";
		}

	}

	@Override
	public String toString() {
		return "HasMessageResult [data=" + (data == null ? "null == data" : data.toString()) + "]";
	}

}
