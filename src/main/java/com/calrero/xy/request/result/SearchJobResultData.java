package com.calrero.xy.request.result;

/**
 * A standalone job entry that neither extends BaseResult nor implements Serializable. Its field
 * types differ from SearchJobResult's nested entry: jobCategory and distance are ints and the
 * dates are strings, so the two cannot be swapped.
 */
public class SearchJobResultData {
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
	public int jobCategory;

	public String jobName;
	public int distance;
	public String dqCode;
	public String address;
	public String addressCoordinate;
	/**
	 * Dates are held as text here, so any date arithmetic must parse them first.
	 */
	public String startDate;
	public String endDate;
	public String startTime;
	public String endTime;
	public int applyNum;
	public int requireNum;
	public int ecompId;
	public String ecmopName;
	public String ecompLogo;
	public int salary;
	public String salaryUnit;
	public boolean needInterview;
	public boolean applied;
	/**
	 * 1 兼职 2 校园
	 */
	public int itemType;

	@Override
	public String toString() {
		// Prints every field except itemType.
		return "SearchJobResultData [jobId=" + jobId + ", jobLogo=" + jobLogo + ", jobCategory=" + jobCategory + ", jobName=" + jobName + ", distance=" + distance + ", dqCode=" + dqCode
				+ ", address=" + address + ", addressCoordinate=" + addressCoordinate + ", startDate=" + startDate + ", endDate=" + endDate + ", startTime=" + startTime + ", endTime=" + endTime
				+ ", applyNum=" + applyNum + ", requireNum=" + requireNum + ", ecompId=" + ecompId + ", ecmopName=" + ecmopName + ", ecompLogo=" + ecompLogo + ", salary=" + salary
				+ ", salaryUnit=" + salaryUnit + ", needInterview=" + needInterview + ", applied=" + applied + "]";
	}

}
