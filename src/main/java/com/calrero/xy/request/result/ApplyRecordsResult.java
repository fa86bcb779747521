package com.calrero.xy.request.result;

import com.calrero.swift.httpclient.bean.result.BaseResult;

import java.util.List;

/**
 * 申请记录返回结果封装
 * 
 */
public class ApplyRecordsResult extends BaseResult {

	/**
	 * 返回数据
	 */
	public ResultData data;

	/**
	 * Outer and inner toString both use the LoginResult label, so a filled result prints as
	 * LoginResult [data=LoginResult [data=[...]]].
	 */
	@Override
	public String toString() {
		return "LoginResult [data=" + ((null == data) ? "data==null" : data.toString()) + "]";
	}

	/**
	 * 封装返回对象
	 * 
	 */
	public static class ResultData {
		/**
		 * 数组
		 */
		public List<Record> data;

		@Override
		public String toString() {
			return "LoginResult [data=" + ((null == data) ? "data==null" : data.toString()) + "]";
		}
	}

	/**
	 * 封装每条记录
	 * 
	 */
	public static class Record {

		//the name of job
		public String xyjob_title;

		//the status of job
		public String xyjobStatus;

		//the id of job
		public long job_id;

		//the id of company
		public long xycompId;

		//the status of applyment
		public String apply_status;

		//the name of company
		public String xycomp_name;

		//the area of job
		public String xyjob_dq;

		//the time of apply
		public String apply_date;

		//the url of pic of job
		public String xyjob_url;

		//the salary of job
		public String salary;

		//the times of the progress steps: applied, checked by HR, passed the first screening
		public String aplly_success_time;
		public String hr_check_time;
		public String pass_frist_time;

		//the id of the application
		public long projobId;

		//business status
		public List<JobApplyEcompForm> applyJobLogForms;

		/**
		 * Prints the ids first rather than in declaration order; a null applyJobLogForms prints as
		 * null. apply_date and both statuses are strings, so no parsing happens here.
		 */
		@Override
		public String toString() {
			return "Record{" +
			"job_id=" + job_id +
					", xycompId=" + xycompId +
					", xyjob_title='" + xyjob_title + '\'' +
					", xyjob_url='" + xyjob_url + '\'' +
					", xyjobStatus='" + xyjobStatus + '\'' +
					", xycomp_name='" + xycomp_name + '\'' +
					", xyjob_dq='" + xyjob_dq + '\'' +
					", salary='" + salary + '\'' +
					", apply_date='" + apply_date + '\'' +
					", apply_status='" + apply_status + '\'' +
					", applyJobLogForms=" + (applyJobLogForms == null? "null": applyJobLogForms.toString()) +
					'}';
		}
	}

	/**
	 * 封装企业日志实体
	 * 
	 */
	public static class JobApplyEcompForm {

		//引擎对应的状态
		public String status;

		//状态描述
		public String title;

		//引擎更新数据的时间
		public String datetime;

		/**
		 * datetime and status stay raw strings; nothing here parses or validates them.
		 */
		@Override
		public String toString() {
			return "JobApplyEcompForm{" +
					"title='" + title + '\'' +
					", status='" + status + '\'' +
					", datetime='" + datetime + '\'' +
					'}';
		}
	}

}
