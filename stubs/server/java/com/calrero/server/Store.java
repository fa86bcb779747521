package com.calrero.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * In-memory state of the API server replacement: the users with their tokens. Each area keeps its
 * own maps here or in its class; a user's further fields (gender, school, photo, ...) go in profile.
 */
public final class Store {

	public static final class User {
		public final long id;
		public final String phone;
		/** As the app sends it. */
		public String password;
		public String token;
		public String name;
		public final JsonObject profile = new JsonObject();
		/** The jobs applied to, in the order made, with the fields of ApplyRecordsResult.Record (job_id, xycompId, ...). */
		public final List<JsonObject> applications = new ArrayList<JsonObject>();
		/**
		 * Work messages sent to the user besides those that MessageApi reads from the applications'
		 * steps, with the fields of CommonMessageResult.CommonMessageResultData: title, msg, img, link
		 * ("my_asset" opens the wallet, a URL the web screen) and createtime (ms); MessageApi gives the ids.
		 */
		public final List<JsonObject> messages = new ArrayList<JsonObject>();
		/** The ids of the articles the user has been listed in the dynamic feed (HomeApi). */
		public final java.util.Set<Long> articlesSeen = new java.util.HashSet<Long>();
		/**
		 * The jobs the user saved on the job web pages, in the order saved, with the fields of
		 * CollectionJobResult.JobCollection (job_id, xyjob_title, xyjob_url, xyjob_status, ...); MineApi lists them.
		 */
		public final List<JsonObject> collections = new ArrayList<JsonObject>();

		User(long id, String phone, String password) {
			this.id = id;
			this.phone = phone;
			this.password = password;
		}
	}

	private final List<User> users = new ArrayList<User>();

	/** The feedback sent (MineApi): userId (0 without a login), os, model and the text (context). */
	public final List<JsonObject> feedbacks = new java.util.concurrent.CopyOnWriteArrayList<JsonObject>();

	/** Registers a user with a new id and logs it in; a phone number registers once. */
	public synchronized User addUser(String phone, String password) {
		if (byPhone(phone) != null) {
			throw new ApiException("该手机号已注册");
		}
		User user = new User(users.size() + 1, phone, password);
		users.add(user);
		login(user);
		return user;
	}

	/** Gives the user a new token, which replaces the old one. */
	public synchronized String login(User user) {
		user.token = UUID.randomUUID().toString().replace("-", "");
		return user.token;
	}

	public synchronized User byToken(String token) {
		for (User user : users) {
			if (token != null && !token.isEmpty() && token.equals(user.token)) {
				return user;
			}
		}
		return null;
	}

	public synchronized User byPhone(String phone) {
		for (User user : users) {
			if (user.phone.equals(phone)) {
				return user;
			}
		}
		return null;
	}

	public synchronized User byId(long id) {
		return id > 0 && id <= users.size() ? users.get((int) (id - 1)) : null;
	}
}
