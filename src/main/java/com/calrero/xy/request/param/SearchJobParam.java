/*
 * Holds job-search criteria as public fields tagged with FieldMarker on a BaseBean. No constructor
 * is declared, so callers set the fields directly after default construction.
 */
package com.calrero.xy.request.param;

import com.calrero.swift.httpclient.bean.annotation.BaseBean;
import com.calrero.swift.httpclient.bean.annotation.FieldMarker;

public class SearchJobParam extends BaseBean {

	@Override
	public String toString() {
		return "SearchJobParam [pageNo=" + pageNo + ", key=" + key
				+ ", cityCode=" + cityCode + ", jobType=" + jobType
				+ ", sortType=" + sortType + ", gis=" + gis + "]";
	}

	/**
	 * 页码
	 */
	@FieldMarker
	public int pageNo;

	/**
	 * 搜索的关键字
	 */
	@FieldMarker
	public String key;

	/**
	 * 城市
	 */
	@FieldMarker
	public String cityCode="010";

	/**
	 * jobType starts as "0" and cityCode starts as "010". pageNo and sortType start at 0, and key
	 * and gis stay null until they are set.
	 */
	@FieldMarker
	/**
	 * 职位类型
	 */
	public String jobType="0";

	/**
	 * 排序方式，默认为 0
	 */
	@FieldMarker
	public int sortType;

	/**
	 * 地理位置
	 */
	@FieldMarker
	public String gis;

}
