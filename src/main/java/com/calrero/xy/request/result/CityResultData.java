/*
 * Describes one city by its code and name. Its children list holds CityResultDataChildren entries.
 */
package com.calrero.xy.request.result;

import java.io.Serializable;
import java.util.List;

public class CityResultData implements Serializable {

	/**
	 * 城市code
	 */
	public String code;

	/**
	 * 城市名称
	 */
	public String name;

	public List<CityResultDataChildren> children;
}
