/*
 * Carries a session token, a user id and a nested profile for the signed-in user. Its nested
 * UserInfoDto is a separate type from the top-level UserInfoDto in this package, with string-typed
 * gender, age, height and weight.
 */
package com.calrero.xy.request.result;

import com.calrero.swift.httpclient.bean.result.BaseResult;

public class LoginResult extends BaseResult {
	public ResultData data;

	public static class ResultData {
		public String token;
		public long userId;
		public UserInfoDto userInfoDto;

		@Override
		public String toString() {
			return "ResultData [token=" + token + ","
					+ "userId=" + userId + ", "
					+ "userInfoDto=" + (userInfoDto == null ? "userInfoDto==null" : userInfoDto.toString())
					+ "]";
		}
	}

	/**
	 * Inside LoginResult this name hides the package-level UserInfoDto; use the fully qualified
	 * name here to reach that one.
	 */
	public static class UserInfoDto {

		public long userId;
		public int userjId;
		public String name;
		public String mobile;
		// 0 男，1女
		public String gender;
		public String age;
		public String photo;
		// 身份证号
		public String sn;
		public String jobWantCode;
		// 身高 厘米
		public String height;
		// 体重 kg
		public String weight;
		//户籍省份代码
		public String cityCode;

		@Override
		public String toString() {
			// Leaves out userjId.
			return "UserInfoDto [userId=" + userId + ", name=" + name + ", mobile=" + mobile + ", gender=" + gender + ", age=" + age + ", photo=" + photo + ", sn=" + sn + ", jobWantCode="
					+ jobWantCode + ", height=" + height + ", weight=" + weight + ", cityCode=" + cityCode + "]";
		}
	}

	@Override
	public String toString() {
		return "LoginResult [data=" + (data == null ? "data==null" : data.toString()) + "]";
	}

}
