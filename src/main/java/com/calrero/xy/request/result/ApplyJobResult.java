/*
 * Models a paged list of job applications. data holds a total count, a hasNext flag and the
 * ApplyDto rows. Each row records ids, names, a phone number, the apply, sign-in and sign-out
 * times as longs, and the status and phase as ints plus a status text.
 */
package com.calrero.xy.request.result;

import com.calrero.swift.httpclient.bean.result.BaseResult;

import java.io.Serializable;
import java.util.List;

public class ApplyJobResult extends BaseResult {

	
	public static class Data {
		
		public int totalCount;
		/**
		 * true 表示还有下一页数据
		 */
		public Boolean hasNext;
		/**
		 * Stays null until filled. Because hasNext is a boxed Boolean, it can also be null, and
		 * unboxing it in a condition would throw.
		 */
		public List<ApplyDto> datas;
		
		
	}
	
	public static class ApplyDto implements Serializable {

		/**
		 * The fixed serialVersionUID keeps serialized ApplyDto objects readable as long as the
		 * fields stay compatible.
		 */
		private static final long serialVersionUID = -5905507656108891946L;

		// 申请id
		public long applyId;
		// 职位id
		public long jobId;
		// 申请人id
		public long userId;
		// 职位名称
		public String jobName;
		// 企业id
		public long ecompId;
		// 企业名称
		public String ecompName;
		// 申请时间
		public long applyTime;
		// 报到时间
		public long signInTime;
		// 完工时间
		public long signOutTime;
		// 联系电话
		public String jobTelephone;
		/**
		 * 申请状态
		 */
		public int applyStatus;

		/**
		 * 处理状态描述
		 */
		public String applyDesc;

		/**
		 * 工作环节
		 */
		public int workPhase;

	}
	
	public Data data;

}
