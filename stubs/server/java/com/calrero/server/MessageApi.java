package com.calrero.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Messages and application records of the API server replacement.
 * <p>
 * Records are the user's applications, Store.User.applications, which the apply areas write: one
 * JsonObject each with the fields of ApplyRecordsResult.Record (projobId, job_id, xycompId,
 * xycomp_name, xyjob_title, salary, xyjob_dq, xyjob_url, apply_date, apply_status, xyjobStatus and
 * optionally xyCompLogo) and its progress steps as times "yyyy-MM-dd HH:mm": aplly_success_time when
 * it is sent, hr_check_time when HR has read it, pass_frist_time when it passed the first screening.
 * A record without projobId gets its place in the list (from 1).
 * <p>
 * Work messages are read from those steps (one message per step that has its time) plus the user's
 * Store.User.messages; system messages are the reference data's "systemMessages". Both are listed
 * newest first, ten a page after the message lastId; a listed message counts as read.
 */
public final class MessageApi {

	private static final int PAGE_SIZE = 10;
	/** The ids of Store.User.messages start here, above those of the steps. */
	private static final long OWN_IDS = 1000000000L;
	private static final String[] STEPS = { "aplly_success_time", "hr_check_time", "pass_frist_time" };
	private static final String[] STEP_TEXTS = { "您已成功投递「%s」", "HR已查看您投递的「%s」", "恭喜，您投递的「%s」已通过初筛" };

	/** User id -> ids of the work / system messages read. */
	private final Map<Long, Set<Long>> readWork = new HashMap<Long, Set<Long>>();
	private final Map<Long, Set<Long>> readSystem = new HashMap<Long, Set<Long>>();
	/** User id -> projobId -> the number of steps the user has seen in the records list. */
	private final Map<Long, Map<Long, Integer>> seenSteps = new HashMap<Long, Map<Long, Integer>>();
	private ApiServer server;

	public void register(ApiServer server) {
		this.server = server;
		server.route("/msg/getUserMessages.json", this::userMessages);
		server.route("/msg/getSystemMessages.json", this::systemMessages);
		server.route("/msg/unreadCount.json", this::unreadCount);
		server.route("/apply/findApplyEcompsList.json", this::companies);
		server.route("/apply/findApplyJobsList.json", this::jobs);
	}

	/** CommonMessageResult; projobId > 0 keeps the messages of that application. */
	private Object userMessages(Call call) {
		Store.User user = call.requireUser();
		long projobId = call.lng("projobId", 0);
		List<JsonObject> messages = new ArrayList<JsonObject>();
		for (JsonObject message : workMessages(user)) {
			long id = message.get("msgId").getAsLong();
			if (projobId <= 0 || id < OWN_IDS && id / 10 == projobId) {
				messages.add(message);
			}
		}
		return page(messages, call.lng("lastId", -1), read(readWork, user));
	}

	private Object systemMessages(Call call) {
		return page(systemMessages(), call.lng("lastId", -1), read(readSystem, call.requireUser()));
	}

	/** HasMessageResult: userCount work and sysCount system messages not read yet, dynamicCount articles not seen. */
	private Object unreadCount(Call call) {
		Store.User user = call.requireUser();
		JsonObject data = new JsonObject();
		data.addProperty("userCount", unread(workMessages(user), read(readWork, user)));
		data.addProperty("sysCount", unread(systemMessages(), read(readSystem, user)));
		data.addProperty("dynamicCount", HomeApi.unreadArticles(server, user));
		return data;
	}

	/** FindApplyEcompsListResult: the companies applied to, the latest application first. */
	private Object companies(Call call) {
		Store.User user = call.requireUser();
		Map<Long, JsonObject> companies = new LinkedHashMap<Long, JsonObject>();
		Map<Long, Integer> seen = seen(user);
		for (JsonObject record : records(user)) {
			long compId = record.get("xycompId").getAsLong();
			JsonObject company = companies.get(compId);
			if (company == null) {
				company = new JsonObject();
				company.addProperty("xyCompId", compId);
				company.addProperty("xyCompName", str(record, "xycomp_name"));
				company.addProperty("xyCompLogo", str(record, "xyCompLogo"));
				company.addProperty("applyNum", "0");
				company.addProperty("readNum", "0");
				company.addProperty("isNew", false);
				companies.put(compId, company);
			}
			company.addProperty("applyNum", String.valueOf(company.get("applyNum").getAsInt() + 1));
			if (str(record, "hr_check_time") != null) {
				company.addProperty("readNum", String.valueOf(company.get("readNum").getAsInt() + 1));
			}
			Integer steps = seen.get(record.get("projobId").getAsLong());
			if (steps == null || steps < steps(record)) {
				company.addProperty("isNew", true);
			}
		}
		return list(new ArrayList<JsonObject>(companies.values()));
	}

	/** ApplyRecordsResult: the applications to the company xyCompId (all when 0), the latest first. */
	private Object jobs(Call call) {
		Store.User user = call.requireUser();
		long compId = call.lng("xyCompId", 0);
		List<JsonObject> records = new ArrayList<JsonObject>();
		Map<Long, Integer> seen = seen(user);
		for (JsonObject record : records(user)) {
			if (compId == 0 || record.get("xycompId").getAsLong() == compId) {
				records.add(record);
				seen.put(record.get("projobId").getAsLong(), steps(record));
			}
		}
		return list(records);
	}

	/** Copies of the user's applications, each with its projobId, the latest first. */
	private List<JsonObject> records(Store.User user) {
		List<JsonObject> records = new ArrayList<JsonObject>();
		synchronized (user.applications) {
			for (int i = 0; i < user.applications.size(); i++) {
				JsonObject record = user.applications.get(i).deepCopy();
				if (!record.has("projobId")) {
					record.addProperty("projobId", i + 1);
				}
				if (!record.has("xycompId")) {
					record.addProperty("xycompId", 0);
				}
				records.add(0, record);
			}
		}
		return records;
	}

	/** One message per step of each application (msgId = projobId * 10 + step) and the user's own, newest first. */
	private List<JsonObject> workMessages(Store.User user) {
		List<JsonObject> messages = new ArrayList<JsonObject>();
		for (JsonObject record : records(user)) {
			for (int step = 0; step < STEPS.length; step++) {
				String time = str(record, STEPS[step]);
				if (time != null) {
					JsonObject message = new JsonObject();
					message.addProperty("msgId", record.get("projobId").getAsLong() * 10 + step + 1);
					message.addProperty("title", str(record, "xycomp_name"));
					message.addProperty("img", str(record, "xyCompLogo"));
					message.addProperty("msg", String.format(STEP_TEXTS[step], str(record, "xyjob_title")));
					message.addProperty("link", str(record, "xyjob_url"));
					message.addProperty("createtime", millis(time));
					messages.add(message);
				}
			}
		}
		synchronized (user.messages) {
			for (int i = 0; i < user.messages.size(); i++) {
				JsonObject message = user.messages.get(i).deepCopy();
				message.addProperty("msgId", OWN_IDS + i + 1);
				if (!message.has("createtime")) {
					message.addProperty("createtime", 0);
				}
				messages.add(message);
			}
		}
		return newestFirst(messages);
	}

	private List<JsonObject> systemMessages() {
		List<JsonObject> messages = new ArrayList<JsonObject>();
		JsonArray data = server.data().getAsJsonArray("systemMessages");
		for (int i = 0; data != null && i < data.size(); i++) {
			JsonObject message = data.get(i).getAsJsonObject().deepCopy();
			message.addProperty("msgId", i + 1);
			messages.add(message);
		}
		return newestFirst(messages);
	}

	private static List<JsonObject> newestFirst(List<JsonObject> messages) {
		messages.sort(Comparator.comparingLong((JsonObject m) -> m.get("createtime").getAsLong())
				.thenComparingLong(m -> m.get("msgId").getAsLong()).reversed());
		return messages;
	}

	/** The page after the message lastId (from the first when -1), marked read. */
	private static JsonObject page(List<JsonObject> messages, long lastId, Set<Long> read) {
		int from = 0;
		for (int i = 0; lastId != -1 && i < messages.size(); i++) {
			if (messages.get(i).get("msgId").getAsLong() == lastId) {
				from = i + 1;
			}
		}
		if (lastId != -1 && from == 0) {
			from = messages.size();
		}
		JsonArray datas = new JsonArray();
		for (int i = from; i < Math.min(from + PAGE_SIZE, messages.size()); i++) {
			datas.add(messages.get(i));
			synchronized (read) {
				read.add(messages.get(i).get("msgId").getAsLong());
			}
		}
		JsonObject data = new JsonObject();
		data.addProperty("totalCount", messages.size());
		data.addProperty("hasNext", from + PAGE_SIZE < messages.size());
		data.add("datas", datas);
		return data;
	}

	private static int unread(List<JsonObject> messages, Set<Long> read) {
		int count = 0;
		synchronized (read) {
			for (JsonObject message : messages) {
				if (!read.contains(message.get("msgId").getAsLong())) {
					count++;
				}
			}
		}
		return count;
	}

	private static JsonObject list(List<JsonObject> items) {
		JsonArray array = new JsonArray();
		for (JsonObject item : items) {
			array.add(item);
		}
		JsonObject data = new JsonObject();
		data.add("data", array);
		return data;
	}

	private static int steps(JsonObject record) {
		int steps = 0;
		for (String step : STEPS) {
			steps += str(record, step) != null ? 1 : 0;
		}
		return steps;
	}

	private synchronized Set<Long> read(Map<Long, Set<Long>> reads, Store.User user) {
		return reads.computeIfAbsent(user.id, id -> new HashSet<Long>());
	}

	private synchronized Map<Long, Integer> seen(Store.User user) {
		return seenSteps.computeIfAbsent(user.id, id -> new ConcurrentHashMap<Long, Integer>());
	}

	private static String str(JsonObject object, String key) {
		JsonElement value = object.get(key);
		return value == null || value.isJsonNull() || value.getAsString().isEmpty() ? null : value.getAsString();
	}

	private static long millis(String time) {
		try {
			return ApiServer.timeFormat(time.length() > 10 ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd").parse(time).getTime();
		} catch (ParseException notATime) {
			return 0;
		}
	}
}
