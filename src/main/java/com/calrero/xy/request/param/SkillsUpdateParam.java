/*
 * Carries three parallel strings for a skill update: ids, names and mastery degrees. According to
 * the field comments, each name and each degree matches the id at the same position. Callers must
 * therefore keep all three in the same order and count.
 */
package com.calrero.xy.request.param;

import com.calrero.swift.httpclient.bean.annotation.BaseBean;
import com.calrero.swift.httpclient.bean.annotation.FieldMarker;

public class SkillsUpdateParam extends BaseBean {

	public SkillsUpdateParam(String xyes_ids, String xyes_names,
			String xyes_master_degrees) {
		this.xyes_ids = xyes_ids;
		this.xyes_names = xyes_names;
		this.xyes_master_degrees = xyes_master_degrees;
	}

	//技能Id集合
	@FieldMarker
	public String xyes_ids;

	//技能名称集合（与xyes_ids一一对应）
	@FieldMarker
	public String xyes_names;

	//技能掌握程度集合 （与xyes_ids一一对应）
	@FieldMarker
	public String xyes_master_degrees;

}
