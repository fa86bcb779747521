/*
 * Models a city-list response. data is a CityResultParent whose cities list holds CityResultData
 * entries, and both are Serializable.
 */
package com.calrero.xy.request.result;

import com.calrero.swift.httpclient.bean.result.BaseResult;

import java.io.Serializable;
import java.util.List;

public class CityListResult extends BaseResult {

	public CityResultParent data;

	public static class CityResultParent implements Serializable{

		public List<CityResultData> cities;

	}

}
