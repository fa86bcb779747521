/*
 * Holds a token and a user id in a private payload reached through getData and setData. Unlike
 * LoginResult, no profile object comes with them.
 */
package com.calrero.xy.request.result;

import com.calrero.swift.httpclient.bean.result.BaseResult;

public class RegisterResult extends BaseResult {
	private ResultData data;

	/**
	 * A non-static inner class, tied to an enclosing RegisterResult instance.
	 */
	public class ResultData {
		public String token;
		public long userId;

		@Override
		public String toString() {
			return "ResultData [token=" + token + ", userId=" + userId + "]";
		}

	}

	public ResultData getData() {
		return data;
	}

	public void setData(ResultData data) {
		this.data = data;
	}

	@Override
	public String toString() {
		return "RegisterResult [data=" + (data == null ? "data==null" : data.toString()) + "]";
	}

}
