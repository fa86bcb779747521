/*
 * Holds one page of job search results: a list of job entries plus a hasNext flag for paging.
 * itemType appears both on the result and on each entry. The nested SearchJobResultData here is a
 * different class from the top-level one in this package, with long dates and a string distance.
 */
package com.calrero.xy.request.result;

import com.calrero.swift.httpclient.bean.result.BaseResult;

import java.io.Serializable;
import java.util.List;

public class SearchJobResult extends BaseResult {
	/**
	 * 1 兼职 2 校园
	 */
	public int itemType;
	public SearchJobResultParent data;

	/**
	 * Within SearchJobResult this name resolves to the nested class, hiding the top-level
	 * SearchJobResultData. Other classes must write SearchJobResult.SearchJobResultData, as
	 * IncomeJobDetailResult does.
	 */
	public static class SearchJobResultData implements Serializable {
		/**
		 * Fixed at 1; serialized copies written before an incompatible field change would still
		 * claim to match.
		 */
		private static final long serialVersionUID = 1L;
		/**
		 * 1 兼职 2 校园
		 */
		public int itemType;
		/**
		 * 职位编号
		 */
		public int jobId;
		/**
		 * 职位logo
		 */
		public String jobLogo;
		/**
		 * 兼职类别
		 */
		public String jobCategory;
		public String jobCategoryName;
		/**
		 * 工作标题
		 */
		public String jobName;
		/**
		 * 距离单位米
		 */
		public String distance;
		/**
		 * 职位所在城市编号
		 */
		public String dqCode;

		public String dqCodeName;
		/**
		 * 地点
		 */
		public String address;
		/**
		 * 地点 经纬度
		 */
		public String addressCoordinate;
		/**
		 * 开始日期
		 */
		public long startDate;
		/**
		 * 结束日期
		 */
		public long endDate;
		/**
		 * 时间 hh:mm
		 */
		public String startTime;
		/**
		 * 时间 hh:mm
		 */
		public String endTime;
		/**
		 * 已报名数量
		 */
		public int applyNum;
		public int laveNum;
		/**
		 * 需招聘的人数
		 */
		public int requireNum;
		/**
		 * 企业id
		 */
		public int ecompId;
		/**
		 * 企业名称
		 */
		public String ecmopName;
		/**
		 * 企业图标URL
		 */
		public String ecompLogo;
		/**
		 * 薪资
		 */
		public int salary;
		/**
		 * 薪资单位 元/时等
		 */
		public String salaryUnit;
		/**
		 * 是否需要面试
		 */
		public boolean needInterview;
		/**
		 * 是否已经报名
		 */
		public boolean applied;
		public boolean fulled;

		@Override
		public String toString() {

			// Covers most fields, but dqCodeName, laveNum and fulled are not printed.
			return "SearchJobResultData [jobCategoryName=" + jobCategoryName + ", itemType="
					+ itemType + ", jobId=" + jobId + ", jobLogo=" + jobLogo + ", jobCategory="
					+ jobCategory + ", jobName=" + jobName + ", distance=" + distance + ", dqCode="
					+ dqCode + ", address=" + address + ", addressCoordinate=" + addressCoordinate
					+ ", startDate=" + startDate + ", endDate=" + endDate + ", startTime="
					+ startTime + ", endTime=" + endTime + ", applyNum=" + applyNum
					+ ", requireNum=" + requireNum + ", ecompId=" + ecompId + ", ecmopName="
					+ ecmopName + ", ecompLogo=" + ecompLogo + ", salary=" + salary
					+ ", salaryUnit=" + salaryUnit + ", needInterview=" + needInterview
					+ ", applied=" + applied + "]";
		}

	}

	/**
	 * hasNext defaults to false when it is not set.
	 */
	public static class SearchJobResultParent {
		/** 职位列表 */
		public List<SearchJobResultData> datas;
		/** 是否有下一页 */
		public boolean hasNext;

		@Override
		public String toString() {
			// Prints the list under the label xyEduExpDtoList.
			return "SearchJobResultParent [hasNext=" + hasNext + ", xyEduExpDtoList="
					+ (datas == null ? "xyEduExpDtoList==null" : datas.toString())
					+ "]";
		}

	}

	@Override
	public String toString() {
		return "SearchJobResult [itemType=" + itemType + ", data=" + (data == null ? "data==null" : data.toString()) + "]";
	}

}
