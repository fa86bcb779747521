/*
 * Bundles four values into the short FieldMarker fields v, c, b and h of a BaseBean: a version, a
 * list of string entries, a brand and a hash.
 */
package com.calrero.xy.request.param;

import com.calrero.swift.httpclient.bean.annotation.BaseBean;
import com.calrero.swift.httpclient.bean.annotation.FieldMarker;

import java.util.List;

public class TlogParam extends BaseBean {

	/**
	 * This constructor is the only place that links the short fields to meaningful names. It maps
	 * version to v, entries to c, brand to b and hash to h. The list is stored as the same
	 * reference that was passed in.
	 */
	public TlogParam(String version, List<String> entries, String brand, String hash) {
		this.v = version;
		this.c = entries;
		this.b = brand;
		this.h = hash;
	}

	@FieldMarker
	public String v;

	@FieldMarker
	public List<String> c;

	@FieldMarker
	public String b;

	@FieldMarker
	public String h;

	@Override
	public String toString() {
		return "TlogParam{" +
				"v='" + v + '\'' +
				", c='" + c + '\'' +
				", b='" + b + '\'' +
				", h='" + h + '\'' +
				'}';
	}
}
