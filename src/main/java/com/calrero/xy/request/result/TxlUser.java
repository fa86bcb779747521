/*
 * Holds a contact's name, phone, id and encoded number; toString omits the id.
 */
package com.calrero.xy.request.result;

public class TxlUser {
	// 姓名展示
	public String name;
	// 电话号码展示
	public String phone;
	// 编号 用于标识人
	public long id;
	// 加密过的电话号码
	public String encodeNum;

	@Override
	public String toString() {
		return "User [name=" + name + ", phone=" + phone + ",encodeNum = " + encodeNum + "]";
	}
}
