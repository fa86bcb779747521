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

		User(long id, String phone, String password) {
			this.id = id;
			this.phone = phone;
			this.password = password;
		}
	}

	private final List<User> users = new ArrayList<User>();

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
