/*
 * Models an auto-suggest response. data holds an AutoTextParent, whose values list contains
 * AutoText entries. Each entry has a name, a value and an isCheck flag. Both nested types are
 * Serializable with a fixed version id of 1.
 */
package com.calrero.xy.request.result;

import com.calrero.swift.httpclient.bean.result.BaseResult;

import java.io.Serializable;
import java.util.List;

/**
 * 获取自动建议返回类
 * 
 */
public class AutoTextResult extends BaseResult {

	/**
	 * 返回父对象
	 */
	public AutoTextParent data;

	/**
	 * Prints "null==data" instead of failing when data is missing.
	 */
	@Override
	public String toString() {
		return "AutoTextResult [data=" + ((null == data) ? "null==data" : data.toString()) + "]";
	}

	public static class AutoText implements Serializable {
		/**
		 * 默认版本号
		 */
		private static final long serialVersionUID = 1L;

		/**
		 * 获取的自动建议值
		 */
		public String val;
		/**
		 * 获取的自动建议名称
		 */
		public String name;

		/**
		 * Starts false on each new entry. It is a separate field from the name and value, and
		 * toString prints all three.
		 */
		public boolean isCheck = false;

		@Override
		public String toString() {
			return "AutoText [name=" + name + ",val=" + val + ",isCheck=" + isCheck + "]";
		}
	}

	public static class AutoTextParent implements Serializable {
		/**
		 * 默认版本号
		 */
		private static final long serialVersionUID = 1L;

		/**
		 * 自动建议列表
		 * 
		 * @see AutoText
		 */
		public List<AutoText> values;

		/**
		 * Prints "null==values" when the suggestion list is missing.
		 */
		@Override
		public String toString() {
			return "AutoTextParent [values=" + ((null == values) ? "null==values" : values.toString()) + "]";
		}
	}
}
