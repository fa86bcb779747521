package com.calrero.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The home's endpoints of the API server replacement: the cities and languages (GetCitysResult:
 * values of name, val and children), the version check (VersionResult), the APK file it names, the
 * article feed (ArticleListResult), the behaviour log (TLog) that the app posts in batches and the
 * sample screen's greeting, which answers the words it was sent.
 * <p>
 * Version check, as the app's VersionCheckCallback reads it: update -1 when the version the request
 * carries is the newest, 1 (forced) when it is below "minVersionName", else 0 (an update is offered).
 * Articles are the reference data's "articles", newest first, ten a page (curPage from 0); an article
 * a logged-in user has been listed counts as seen (unreadArticles gives the others). Their pictures are
 * the files of resources/images, addressed with the server's own address.
 */
public final class HomeApi {

	private static final int PAGE_SIZE = 10;

	/** The lines of the behaviour log received, in order. */
	private static final List<String> behaviourLog = new ArrayList<String>();

	private ApiServer server;

	public void register(ApiServer server) {
		this.server = server;
		server.route("/const/getCities.json", call -> nameValues(cities()));
		server.route("/const/getLanguages.json", call -> nameValues(server.data().getAsJsonArray("languages")));
		server.route("/comm/update.json", this::update);
		server.route("/article/list.json", this::articles);
		server.route("/statisticPlatform/appTLog.json", this::behaviourLog);
		server.context("/download/", this::download);
		server.context("/images/", this::image);
		server.route("/sample/helloApp.json", this::hello);
	}

	/** The lines of the behaviour log received so far. */
	public static List<String> behaviourLog() {
		synchronized (behaviourLog) {
			return new ArrayList<String>(behaviourLog);
		}
	}

	/** The number of articles the user has not been listed yet (HasMessageResult.dynamicCount). */
	public static int unreadArticles(ApiServer server, Store.User user) {
		int count = 0;
		for (JsonElement article : server.data().getAsJsonArray("articles")) {
			synchronized (user.articlesSeen) {
				count += user.articlesSeen.contains(article.getAsJsonObject().get("article_id").getAsLong()) ? 0 : 1;
			}
		}
		return count;
	}

	/** The reference cities (code, name, children) as name/val pairs. */
	private JsonArray cities() {
		JsonArray values = new JsonArray();
		for (JsonElement element : server.data().getAsJsonArray("cities")) {
			JsonObject city = element.getAsJsonObject().deepCopy();
			city.add("val", city.remove("code"));
			if (city.has("children")) {
				for (JsonElement child : city.getAsJsonArray("children")) {
					child.getAsJsonObject().add("val", child.getAsJsonObject().remove("code"));
				}
			}
			values.add(city);
		}
		return values;
	}

	private static JsonObject nameValues(JsonArray values) {
		JsonObject data = new JsonObject();
		data.add("values", values);
		return data;
	}

	private Object update(Call call) {
		JsonObject latest = server.data().getAsJsonObject("appVersion");
		JsonElement sent = call.envelope.get("version");
		String version = sent == null || sent.isJsonNull() ? "" : sent.getAsString();
		int update = compare(version, latest.get("versionName").getAsString()) >= 0 ? -1
				: compare(version, latest.get("minVersionName").getAsString()) < 0 ? 1 : 0;
		JsonObject data = new JsonObject();
		data.addProperty("update", update);
		data.addProperty("versionName", latest.get("versionName").getAsString());
		data.addProperty("changeLog", latest.get("changeLog").getAsString());
		data.addProperty("url", server.address() + "/download/" + apkName());
		return data;
	}

	/** Compares dotted versions number by number ("1.10" is above "1.9"); a missing number is 0. */
	static int compare(String a, String b) {
		String[] x = a.split("\\."), y = b.split("\\.");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			int d = Integer.compare(number(x, i), number(y, i));
			if (d != 0) {
				return d;
			}
		}
		return 0;
	}

	private static int number(String[] parts, int i) {
		try {
			return i < parts.length ? Integer.parseInt(parts[i].trim()) : 0;
		} catch (NumberFormatException notANumber) {
			return 0;
		}
	}

	private String apkName() {
		return "xy-" + server.data().getAsJsonObject("appVersion").get("versionName").getAsString() + ".apk";
	}

	/** The APK of the newest version: a small file, served with its length as the app requires. */
	private void download(HttpExchange exchange) throws IOException {
		byte[] body = ("校园兼职 " + apkName() + "\n").getBytes(StandardCharsets.UTF_8);
		ApiServer.sendFile(exchange, "application/vnd.android.package-archive",
				exchange.getRequestURI().getPath().equals("/download/" + apkName()) ? body : null);
	}

	/** A picture of the reference data (resources/images). */
	private void image(HttpExchange exchange) throws IOException {
		try (InputStream in = ApiServer.class.getResourceAsStream(exchange.getRequestURI().getPath())) {
			ApiServer.sendFile(exchange, "image/png", in == null ? null : in.readAllBytes());
		}
	}

	private Object articles(Call call) {
		JsonArray articles = server.data().getAsJsonArray("articles");
		int from = Math.max(0, call.integer("curPage", 0)) * PAGE_SIZE;
		Store.User user = call.user();
		JsonArray list = new JsonArray();
		for (int i = from; i < Math.min(from + PAGE_SIZE, articles.size()); i++) {
			JsonObject article = articles.get(i).getAsJsonObject().deepCopy();
			article.addProperty("image", server.address() + article.get("image").getAsString());
			list.add(article);
			if (user != null) {
				synchronized (user.articlesSeen) {
					user.articlesSeen.add(articles.get(i).getAsJsonObject().get("article_id").getAsLong());
				}
			}
		}
		JsonObject data = new JsonObject();
		data.add("list", list);
		return data;
	}

	/** The lines of one batch ("c", tab-separated), kept in order. */
	private Object behaviourLog(Call call) {
		JsonArray lines = call.array("c");
		if (lines.size() == 0) {
			throw new ApiException("没有日志");
		}
		synchronized (behaviourLog) {
			for (JsonElement line : lines) {
				behaviourLog.add(line.getAsString());
			}
		}
		JsonObject data = new JsonObject();
		data.addProperty("count", lines.size());
		return data;
	}

	private Object hello(Call call) {
		JsonObject data = new JsonObject();
		data.addProperty("welcomeWords", call.str("welcomeWords"));
		return data;
	}
}
