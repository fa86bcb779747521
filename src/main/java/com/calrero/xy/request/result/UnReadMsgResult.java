/*
 * Carries three unread counters split by work stage; as ints they read zero when not set.
 */
package com.calrero.xy.request.result;

import com.calrero.swift.httpclient.bean.result.BaseResult;

public class UnReadMsgResult extends BaseResult {
	public Data data;

	public static class Data {
		/**
		 * 未开工数量
		 */
		public int unreadWaitingCnt;
		/**
		 * 工作中数量
		 */
		public int unreadWorkingCnt;
		/**
		 * 工作薪资完成数量
		 */
		public int unreadWorkCompleteCnt;

	}

}
