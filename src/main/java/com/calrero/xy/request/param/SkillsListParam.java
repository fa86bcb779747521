/*
 * Wraps a single resume id in the res_id field, which the only constructor sets from resId.
 */
package com.calrero.xy.request.param;

import com.calrero.swift.httpclient.bean.annotation.BaseBean;
import com.calrero.swift.httpclient.bean.annotation.FieldMarker;

public class SkillsListParam extends BaseBean {

	//简历编号
	@FieldMarker
	public long res_id;


	public SkillsListParam(long resId){
    this.res_id = resId;
	}
}
