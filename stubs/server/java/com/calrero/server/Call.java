package com.calrero.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;

/**
 * One request to the API server replacement: the envelope that RequestSigner builds and its "data",
 * whose top-level string values are Base64-decoded here as CodecUtil.encode sent them (numbers,
 * booleans, nulls, lists and objects come as they are). A handler may set msg and code of a success.
 */
public final class Call {

	/** The code a request without a valid user_token is refused with. */
	public static final String NOT_LOGGED_IN = "401";

	public final ApiServer server;
	public final JsonObject envelope;
	public final JsonObject data;
	public final String token;
	public String msg = "成功";
	public String code = "0";

	Call(ApiServer server, JsonObject envelope) {
		this.server = server;
		this.envelope = envelope;
		this.data = new JsonObject();
		JsonElement sent = envelope.get("data");
		if (sent != null && sent.isJsonObject()) {
			for (Map.Entry<String, JsonElement> entry : sent.getAsJsonObject().entrySet()) {
				JsonElement value = entry.getValue();
				if (value.isJsonPrimitive() && value.getAsJsonPrimitive().isString()) {
					data.addProperty(entry.getKey(), decode(value.getAsString()));
				} else {
					data.add(entry.getKey(), value);
				}
			}
		}
		JsonElement userToken = envelope.get("user_token");
		this.token = userToken == null || userToken.isJsonNull() ? "" : userToken.getAsString();
	}

	/** Base64 of the UTF-8 text, as CodecUtil.encode sends it; text that isn't Base64 stays as it came. */
	static String decode(String text) {
		try {
			return new String(Base64.getDecoder().decode(text), StandardCharsets.UTF_8);
		} catch (IllegalArgumentException notBase64) {
			return text;
		}
	}

	/** The user of the request's token, or null. */
	public Store.User user() {
		return server.store().byToken(token);
	}

	public Store.User requireUser() {
		Store.User user = user();
		if (user == null) {
			throw new ApiException(NOT_LOGGED_IN, "请先登录");
		}
		return user;
	}

	/** The decoded string value of key, or null when it is missing or null. */
	public String str(String key) {
		JsonElement value = data.get(key);
		return value == null || value.isJsonNull() ? null : value.getAsString();
	}

	public int integer(String key, int def) {
		JsonElement value = data.get(key);
		return value == null || value.isJsonNull() || value.getAsString().isEmpty() ? def : Integer.parseInt(value.getAsString().trim());
	}

	public long lng(String key, long def) {
		JsonElement value = data.get(key);
		return value == null || value.isJsonNull() || value.getAsString().isEmpty() ? def : Long.parseLong(value.getAsString().trim());
	}

	public boolean bool(String key, boolean def) {
		JsonElement value = data.get(key);
		return value == null || value.isJsonNull() ? def : Boolean.parseBoolean(value.getAsString().trim());
	}

	/** A list value (sent as plain JSON), or an empty array. */
	public JsonArray array(String key) {
		JsonElement value = data.get(key);
		return value != null && value.isJsonArray() ? value.getAsJsonArray() : new JsonArray();
	}
}
