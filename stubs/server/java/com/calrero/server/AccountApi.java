package com.calrero.server;

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Device and account endpoints of the API server replacement. Answers use the field names of the
 * app's result classes (GetUuidResult: data.uuid; LoginResult.ResultData: token, userId, userInfoDto;
 * RegisterResult.ResultData: token, userId). Passwords are stored and compared as the app sends them
 * (DES hex); SMS codes go through the gateway stand-in, kind 1 for registration, 2 for a reset.
 */
public final class AccountApi {

	/** Device key (wlanMac, imei, additionalId) -> the uuid given to that device. */
	private final Map<String, String> deviceUuids = new ConcurrentHashMap<String, String>();

	public void register(ApiServer server) {
		server.route("/comm/generate-device-uuid.json", this::generateDeviceUuid);
		server.route("/user/autoLogin.json", this::autoLogin);
		server.route("/user/requestVerifyCode.json", this::requestVerifyCode);
		server.route("/user/register.json", this::register);
		server.route("/user/login.json", this::login);
		server.route("/user/forgetPassword.json", this::forgetPassword);
		server.route("/user/verifyName.json", this::verifyName);
		server.route("/user/logout.json", this::logout);
		server.route("/user/registPushToken.json", this::registPushToken);
	}

	private Object generateDeviceUuid(Call call) {
		String device = call.str("wlanMac") + "|" + call.str("imei") + "|" + call.str("additionalId");
		JsonObject data = new JsonObject();
		data.addProperty("uuid", deviceUuids.computeIfAbsent(device, key -> UUID.randomUUID().toString()));
		return data;
	}

	/** A known token logs its user in again: the answer carries the same token and the user's id. */
	private Object autoLogin(Call call) {
		Store.User user = call.user();
		if (user == null) {
			throw new ApiException(Call.NOT_LOGGED_IN, "登录已失效，请重新登录");
		}
		JsonObject data = new JsonObject();
		data.addProperty("token", user.token);
		data.addProperty("userId", user.id);
		return data;
	}

	private Object requestVerifyCode(Call call) {
		String phone = call.str("mobile");
		if (phone == null || !phone.matches("1\\d{10}")) {
			throw new ApiException("手机号格式不正确");
		}
		boolean registered = call.server.store().byPhone(phone) != null;
		if ("1".equals(call.str("kind")) && registered) {
			throw new ApiException("该手机号已注册");
		}
		if ("2".equals(call.str("kind")) && !registered) {
			throw new ApiException("该手机号未注册");
		}
		call.server.sms().send(phone);
		return null;
	}

	private static void checkCode(Call call, String phone) {
		String code = call.str("verifyCode");
		if (code == null || !code.equals(call.server.sms().lastCode(phone))) {
			throw new ApiException("验证码错误");
		}
	}

	private Object register(Call call) {
		String phone = call.str("mobile");
		checkCode(call, phone);
		Store.User user = call.server.store().addUser(phone, call.str("password"));
		if (call.lng("inviteCode", 0) > 0) {
			user.profile.addProperty("inviteCode", call.lng("inviteCode", 0));
		}
		return session(user);
	}

	private Object login(Call call) {
		Store.User user = call.server.store().byPhone(call.str("login"));
		if (user == null || !user.password.equals(call.str("password"))) {
			throw new ApiException("手机号或密码错误");
		}
		call.server.store().login(user);
		JsonObject dto = new JsonObject();
		dto.addProperty("userId", user.id);
		dto.addProperty("mobile", user.phone);
		dto.addProperty("name", user.name);
		JsonObject data = session(user);
		data.add("userInfoDto", dto);
		return data;
	}

	private static JsonObject session(Store.User user) {
		JsonObject data = new JsonObject();
		data.addProperty("token", user.token);
		data.addProperty("userId", user.id);
		return data;
	}

	private Object forgetPassword(Call call) {
		String phone = call.str("mobile");
		Store.User user = call.server.store().byPhone(phone);
		if (user == null) {
			throw new ApiException("该手机号未注册");
		}
		checkCode(call, phone);
		user.password = call.str("newpassword");
		return null;
	}

	/** Real-name check: a name and a 15- or 18-character ID number are kept with the user. */
	private Object verifyName(Call call) {
		Store.User user = call.requireUser();
		String name = call.str("name");
		String sn = call.str("sn");
		if (name == null || name.trim().isEmpty()) {
			throw new ApiException("请输入真实姓名");
		}
		if (sn == null || !sn.matches("\\d{15}|\\d{17}[\\dXx]")) {
			throw new ApiException("身份证号格式不正确");
		}
		user.name = name.trim();
		user.profile.addProperty("sn", sn);
		return null;
	}

	/** The token of the request is forgotten; a later request with it is refused. */
	private Object logout(Call call) {
		Store.User user = call.user();
		if (user != null) {
			user.token = null;
		}
		return null;
	}

	private Object registPushToken(Call call) {
		call.requireUser().profile.addProperty("pushToken", call.str("pushToken"));
		return null;
	}
}
