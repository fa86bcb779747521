package com.calrero.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The "mine" area of the API server replacement: the user centre summary, personal information, the
 * profile photo, password change, feedback and the saved jobs. The profile fields are kept in
 * Store.User.profile under the names of UserInfoDto (gender, age, birthday, height, weight, school,
 * major, degree, introduction, photo, jobWantCode, jobWantName); the name is Store.User.name. An
 * uploaded photo is kept by the server and served at the address it answers. Answers use the field
 * names of MineResult.Data, UserInfoDto, UpLoadPhotoResult.Data and CollectionJobResult.
 */
public final class MineApi {

	private static final String[] TEXT_FIELDS = { "birthday", "school", "major", "degree", "photo", "jobWantCode" };
	private static final String[] NUMBER_FIELDS = { "gender", "age", "height", "weight" };

	/** Path -> the photos uploaded, served as image/jpeg at the server's address + path. */
	private final Map<String, byte[]> photos = new ConcurrentHashMap<String, byte[]>();

	public void register(ApiServer server) {
		server.context("/photo/", this::servePhoto);
		server.route("/user/myHome.json", this::myHome);
		server.route("/user/myUserInfo.json", this::myUserInfo);
		server.route("/user/saveMyUserInfo.json", this::saveMyUserInfo);
		server.route("/user/uploadPhoto.json", this::uploadPhoto);
		server.route("/user/modifyPassword.json", this::modifyPassword);
		server.route("/feedback/insert_feedback.json", this::feedback);
		server.route("/jobCollection/showMyJobCollection.json", this::collections);
	}

	/**
	 * MineResult.Data: the summary of the user centre; without a user it is empty. apply_noread_num
	 * counts the companies whose applications have progress the user has not seen in the records.
	 */
	private Object myHome(Call call) throws Exception {
		Store.User user = call.user();
		JsonObject data = new JsonObject();
		if (user == null) {
			return data;
		}
		data.addProperty("user_id", user.id);
		data.addProperty("user_name", user.name);
		data.addProperty("education", text(user, "degree"));
		data.addProperty("school", text(user, "school"));
		data.addProperty("special", text(user, "major"));
		data.addProperty("user_photo", text(user, "photo"));
		int unread = 0;
		JsonObject companies = (JsonObject) call.server.answer("/apply/findApplyEcompsList.json", call);
		for (JsonElement company : companies.getAsJsonArray("data")) {
			if (company.getAsJsonObject().get("isNew").getAsBoolean()) {
				unread++;
			}
		}
		data.addProperty("apply_noread_num", unread);
		return data;
	}

	/** UserInfoDto of the logged-in user. */
	private Object myUserInfo(Call call) {
		Store.User user = call.requireUser();
		JsonObject data = user.profile.deepCopy();
		data.remove("sn");
		data.addProperty("userId", user.id);
		data.addProperty("name", user.name);
		data.addProperty("mobile", user.phone);
		String sn = text(user, "sn");
		data.addProperty("sn", sn);
		data.addProperty("snVerify", sn != null);
		return data;
	}

	/** PersonalInfoCommitParam: the whole form; the name is required, introduction comes Base64 encoded. */
	private Object saveMyUserInfo(Call call) {
		Store.User user = call.requireUser();
		String name = call.str("name");
		if (name == null || name.trim().isEmpty()) {
			throw new ApiException("请填写姓名");
		}
		user.name = name.trim();
		for (String field : TEXT_FIELDS) {
			user.profile.addProperty(field, call.str(field));
		}
		for (String field : NUMBER_FIELDS) {
			user.profile.addProperty(field, call.integer(field, 0));
		}
		String introduction = call.str("introduction");
		user.profile.addProperty("introduction", introduction == null ? null : Call.decode(introduction));
		return null;
	}

	/** UpLoadPhotoParam.photoData: a Base64 JPEG; it becomes the user's photo, served at the answered address. */
	private Object uploadPhoto(Call call) {
		Store.User user = call.requireUser();
		byte[] photo;
		try {
			photo = Base64.getDecoder().decode(call.str("photoData"));
		} catch (RuntimeException notBase64) {
			photo = new byte[0];
		}
		if (photo.length == 0) {
			throw new ApiException("图片格式有误");
		}
		String path = "/photo/" + user.id + "-" + photos.size() + ".jpg";
		photos.put(path, photo);
		String address = call.server.address() + path;
		user.profile.addProperty("photo", address);
		JsonObject data = new JsonObject();
		data.addProperty("photo", address);
		return data;
	}

	/** ChangePasswordParam: the old password as the app encodes it must match the stored one. */
	private Object modifyPassword(Call call) {
		Store.User user = call.requireUser();
		if (!user.password.equals(call.str("password"))) {
			throw new ApiException("原密码错误");
		}
		String newPassword = call.str("newpassword");
		if (newPassword == null || newPassword.isEmpty()) {
			throw new ApiException("新密码不能为空");
		}
		user.password = newPassword;
		return null;
	}

	/** FeedBackParam: os, model and the URL-encoded text (context), kept in Store.feedbacks with the user id. */
	private Object feedback(Call call) throws Exception {
		String context = call.str("context");
		String text = context == null ? "" : URLDecoder.decode(context, StandardCharsets.UTF_8.name()).trim();
		if (text.isEmpty()) {
			throw new ApiException("请输入反馈内容");
		}
		JsonObject feedback = new JsonObject();
		Store.User user = call.user();
		feedback.addProperty("userId", user == null ? 0 : user.id);
		feedback.addProperty("os", call.str("os"));
		feedback.addProperty("model", call.str("model"));
		feedback.addProperty("context", text);
		call.server.store().feedbacks.add(feedback);
		return null;
	}

	/** CollectionJobResult.ResultData: the jobs the user saved (on the job web pages), the latest first. */
	private Object collections(Call call) {
		Store.User user = call.requireUser();
		JsonArray jobs = new JsonArray();
		synchronized (user.collections) {
			for (JsonObject job : user.collections) {
				jobs.add(job);
			}
		}
		JsonArray latestFirst = new JsonArray();
		for (int i = jobs.size() - 1; i >= 0; i--) {
			latestFirst.add(jobs.get(i));
		}
		JsonObject data = new JsonObject();
		data.add("data", latestFirst);
		return data;
	}

	private void servePhoto(HttpExchange exchange) throws IOException {
		ApiServer.sendFile(exchange, "image/jpeg", photos.get(exchange.getRequestURI().getPath()));
	}

	private static String text(Store.User user, String field) {
		JsonElement value = user.profile.get(field);
		return value == null || value.isJsonNull() ? null : value.getAsString();
	}
}
