/*
 * Returns a skill list, each skill with an id, a name, an old name and a mastery code. A shared
 * static map turns that code into a label.
 */
package com.calrero.xy.request.result;

import com.calrero.swift.httpclient.bean.result.BaseResult;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * SkillListRequest.java的结果对象
 */
public class SkillListResult extends BaseResult {
	public Data data;

	/**
	 * 获取技能
	 */
	public Data getData() {
		return data;
	}

	/**
	 * 设置技能
	 */
	public void setData(Data data) {
		this.data = data;
	}

	public static class Data {

		/**
		 * 技能列表
		 */
		public List<SkillModel> xyExcelsSkillsFormList;

	}



	/**
	 * degreesMap is static, so all instances share it and Java serialization skips it.
	 */
	public static class SkillModel implements Serializable {

		/**
		 * 掌握程度编号到名称的映射
		 */
		public static HashMap<String, String> degreesMap = new HashMap<String, String>();
		static {
			// For example, a mastery code of 2 looks up 熟练; a code outside 0 to 3 gets null from
			// get.
			degreesMap.put("0", "了解");
			degreesMap.put("1", "掌握");
			degreesMap.put("2", "熟练");
			degreesMap.put("3", "精通");
		};

		/**
		 * 技能ID
		 */
		public long xyes_id;

		/**
		 * 技能名称
		 */
		public String xyes_name;

		/**
		 * 旧技能表的名称
		 */
		public String xyes_old_name;

		/**
		 * 掌握程度
		 */
		public String xyes_master_degree;

	}

}
