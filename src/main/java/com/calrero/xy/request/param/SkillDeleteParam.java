/*
 * Carries one skill name, xyes_name, on a BaseBean. The only constructor requires that value.
 */
package com.calrero.xy.request.param;

import com.calrero.swift.httpclient.bean.annotation.BaseBean;
import com.calrero.swift.httpclient.bean.annotation.FieldMarker;

public class SkillDeleteParam extends BaseBean {

	public SkillDeleteParam(String xyes_name) {
		this.xyes_name = xyes_name;
	}

	// 技能名称
	@FieldMarker
	public String xyes_name;

}
