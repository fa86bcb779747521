package com.calrero.xy.user;

import android.content.Context;
import android.text.TextUtils;

import com.calrero.xy.request.result.UserInfo;
import com.calrero.xy.util.PrefsUtil;
import com.google.gson.Gson;

/**
 * Keeps the UserInfo in the app's preferences, as JSON under "userInfo".
 */
public class UserInfoUtil {

	private static final String KEY = "userInfo";

	/** The stored UserInfo, or an empty one. */
	public static UserInfo getUserInfo(Context context) {
		String json = PrefsUtil.getString(KEY, "");
		return TextUtils.isEmpty(json) ? new UserInfo() : new Gson().fromJson(json, UserInfo.class);
	}

	public static void putUserInfo(Context context, UserInfo userInfo) {
		PrefsUtil.saveString(KEY, new Gson().toJson(userInfo));
	}
}
