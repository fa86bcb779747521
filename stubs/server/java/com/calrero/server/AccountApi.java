package com.calrero.server;

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Device and account endpoints of the API server replacement. Answers use the field names of the
 * app's result classes (GetUuidResult: data.uuid; LoginResult.ResultData: token, userId).
 */
public final class AccountApi {

	/** Device key (wlanMac, imei, additionalId) -> the uuid given to that device. */
	private final Map<String, String> deviceUuids = new ConcurrentHashMap<String, String>();

	public void register(ApiServer server) {
		server.route("/comm/generate-device-uuid.json", this::generateDeviceUuid);
		server.route("/user/autoLogin.json", this::autoLogin);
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
}
