/*
 * Describes one job posting in full: location, schedule, pay, headcount, applicant requirements
 * and state flags. The payload sits in a private field reached through getData and setData. Both
 * toString methods return null-safe summaries for logging.
 */
package com.calrero.xy.request.result;

import com.calrero.swift.httpclient.bean.result.BaseResult;

public class JobDetailResult extends BaseResult {
	/**
	 * Private, unlike most sibling results, so callers read it through getData, which returns null
	 * when no payload was set.
	 */
	private ResultData data;

	/**
	 * A non-static inner class, so creating one needs an enclosing JobDetailResult instance, for
	 * example outer.new ResultData().
	 */
	public class ResultData {
		/** jobId */
		public long jobId;
		/** 企业Id */
		public long ecompId;
		/** 工作类别名称 */
		public String jobCategory;
		/** 工作标题 */
		public String jobName;
		/** 距离 单位米 */
		public String distance;
		/** 地点 */
		public String address;
		/** 地点 经纬度 */
		public String addressCoordinate;
		/** 日期yyyy-mm-dd */
		public long startDate;
		/** 日期yyyy-mm-dd */
		public long endDate;
		/** 时间 hh:mm */
		public String startTime;
		/** 时间 hh:mm */
		public String endTime;
		/** 已报名数量 */
		public int applyNum;
		/** 需招聘的人数 */
		public int requireNum;
		/** 企业名称 */
		public String ecmopName;
		/** 企业图标URL */
		public String ecompLogo;
		/** 薪资 */
		public int salary;
		/** 薪资单位 元/时等 */
		public String salaryUnit;
		/** 是否需要面试 */
		public boolean needInterview;
		/** 是否已经报名 */
		public boolean applied;
		/** 详情描述 */
		public String descrip;

		/** 刷新下面的点按时间，为null则不刷新 */
		public String clickCont;
		/** 下面点按钮是否可点按么 */
		public boolean canClick;
		/** 简历被拒几天后可以再报名此公司，为null则不刷新 */
		public int lavNum;

		/** 企业联系电话，为null则不刷新 */
		public String telNum;
		/** 企业其他招聘职位数量 */
		public int ecompJobCnt;
		/** 性别要求 0..不限 1..男 2. */
		public int genderReq;
		/** 年龄段 -1..无限制 */
		public int ageHigh;
		/** 年龄段 -1..无限制 */
		public int ageLow;
		/** 身高段 cm -1..无限制 */
		public int heightHigh;
		/** 身高段 cm -1..无限制 */
		public int heightLow;
		/** 体重段 kg -1..无限制 */
		public int weightHigh;
		/** 体重段 kg -1..无限制 */
		public int weightLow;
		/** 城市编号 */
		public String dqCode;
		/** 工作类型 */
		public String jobCategoryName;
		/** 本职位是否买保险了 */
		public boolean insuranceBuyed;
		/** 是否满员(已报名数量>=要求数量?fulled=true:fulled=false */
		public boolean fulled;
		/** 是否过期没开始(当前时间>=开始时间?expired=false:expired=true */
		public boolean expired;
		/** 是否停止(结束时间>=当前时间?stoped=false:stoped=true */
		public boolean stoped;

		@Override
		public String toString() {
			// Lists most fields but leaves out clickCont, canClick, jobCategoryName and expired,
			// so those never show in this output.
			return "ResultData [jobId=" + jobId + ", ecompId=" + ecompId + ", jobCategory=" + jobCategory + ", jobName=" + jobName + ", distance=" + distance + ", address=" + address
					+ ", addressCoordinate=" + addressCoordinate + ", startDate=" + startDate + ", endDate=" + endDate + ", startTime=" + startTime + ", endTime=" + endTime + ", applyNum="
					+ applyNum + ", requireNum=" + requireNum + ", ecmopName=" + ecmopName + ", ecompLogo=" + ecompLogo + ", salary=" + salary + ", salaryUnit=" + salaryUnit
					+ ", needInterview=" + needInterview + ", applied=" + applied + ", descrip=" + descrip + ", ecompJobCnt=" + ecompJobCnt + ", genderReq=" + genderReq + ", ageHigh=" + ageHigh
					+ ", ageLow=" + ageLow + ", heightHigh=" + heightHigh + ", heightLow=" + heightLow + ", weightHigh=" + weightHigh + ", weightLow=" + weightLow + ", dqCode=" + dqCode
					+ ", insuranceBuyed=" + insuranceBuyed + ", fulled=" + fulled + ", stoped=" + stoped + ", lavNum=" + lavNum + ", telNum=" + telNum + "]";
		}

	}

	/**
	 * Returns the stored reference as is; no copy is made, so changes made through it show up in
	 * this result.
	 */
	public ResultData getData() {
		return data;
	}

	/**
	 * Replaces the payload reference outright; no field of the previous ResultData is merged in.
	 */
	public void setData(ResultData data) {
		this.data = data;
	}

	@Override
	public String toString() {
		// Prints the marker data==null instead of calling into a missing payload.
		return "JobDetailResult [data=" + (data == null ? "data==null" : data.toString()) + "]";
	}

}
