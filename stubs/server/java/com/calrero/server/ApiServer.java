package com.calrero.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's backend, which can't be had: a small working replacement on the JDK's HTTP
 * server, listening on 127.0.0.1 only. It reads the JSON envelope that RequestSigner builds, hands the
 * decoded "data" to the handler of the path, and answers {"flag":1,"msg":..,"code":..,"data":..}; an
 * ApiException becomes flag 0 with its message. State is kept in memory (Store); reference data comes
 * from server-data.json.
 */
public final class ApiServer {

	/** Answers the "data" value of a request, or throws ApiException. */
	public interface Handler {
		Object handle(Call call) throws Exception;
	}

	private static ApiServer instance;

	private final Gson gson = new Gson();
	private final Map<String, Handler> routes = new ConcurrentHashMap<String, Handler>();
	private final Store store = new Store();
	private final Sms sms = new Sms();
	private final WalletApi wallets = new WalletApi();
	private final JsonObject data;
	private final HttpServer http;

	private ApiServer(int port) throws IOException {
		data = readData();
		http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		http.createContext("/", this::serve);
		http.setExecutor(Executors.newCachedThreadPool(r -> {
			Thread t = new Thread(r, "api-server");
			t.setDaemon(true);
			return t;
		}));
		registerAreas();
		http.start();
	}

	/** The areas of the API, one class each. */
	private void registerAreas() {
		new AccountApi().register(this);
		wallets.register(this);
		new MessageApi().register(this);
		new ApplyFormApi().register(this);
		new HomeApi().register(this);
		new MineApi().register(this);
		new ResumeApi().register(this);
		new JobApi().register(this);
	}

	/** Starts the server once per JVM on the port of the system property server.port (default 18080). */
	public static synchronized ApiServer ensureStarted() {
		if (instance == null) {
			try {
				instance = new ApiServer(Integer.getInteger("server.port", 18080));
			} catch (IOException e) {
				throw new IllegalStateException("API server could not start", e);
			}
		}
		return instance;
	}

	public static void main(String[] args) throws InterruptedException {
		System.out.println("API server listening on " + ensureStarted().address());
		Thread.currentThread().join();
	}

	public String address() {
		return "http://127.0.0.1:" + http.getAddress().getPort();
	}

	public void route(String path, Handler handler) {
		routes.put(path, handler);
	}

	/** The data that path's handler answers to call: an area reading another's answer. */
	public Object answer(String path, Call call) throws Exception {
		return routes.get(path).handle(call);
	}

	/** Serves path (and what lies below it) with handler as it is, without the JSON envelope: files. */
	public void context(String path, com.sun.net.httpserver.HttpHandler handler) {
		http.createContext(path, handler);
	}

	/** Answers a file of the given type, or 404 where body is null. */
	static void sendFile(HttpExchange exchange, String type, byte[] body) throws IOException {
		System.out.println("[api] GET " + exchange.getRequestURI().getPath() + " -> " + (body == null ? 404 : 200));
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			if (body != null) {
				out.write(body);
			}
		}
	}

	public Store store() {
		return store;
	}

	public Sms sms() {
		return sms;
	}

	/** The wallets, for what the employer and the payment service do (WalletApi.confirmWage, payOut). */
	public WalletApi wallets() {
		return wallets;
	}

	/** The reference data of server-data.json. */
	public JsonObject data() {
		return data;
	}

	public Gson gson() {
		return gson;
	}

	/** A format of the times the service reads and writes as text: in Asia/Shanghai, where the app shows every time. */
	public static SimpleDateFormat timeFormat(String pattern) {
		SimpleDateFormat format = new SimpleDateFormat(pattern);
		format.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
		return format;
	}

	private void serve(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		Handler handler = routes.get(path);
		JsonObject answer = new JsonObject();
		int status = 200;
		if (handler == null) {
			status = 404;
			answer.addProperty("flag", 0);
			answer.addProperty("msg", "接口不存在");
			answer.addProperty("code", "404");
		} else {
			try {
				Call call = new Call(this, readBody(exchange.getRequestBody()));
				JsonElement result = gson.toJsonTree(handler.handle(call));
				answer.addProperty("flag", 1);
				answer.addProperty("msg", call.msg);
				answer.addProperty("code", call.code);
				answer.add("data", result);
			} catch (ApiException e) {
				answer.addProperty("flag", 0);
				answer.addProperty("msg", e.getMessage());
				answer.addProperty("code", e.code);
			} catch (Exception e) {
				e.printStackTrace();
				status = 500;
				answer.addProperty("flag", 0);
				answer.addProperty("msg", "服务器错误");
				answer.addProperty("code", "500");
			}
		}
		System.out.println("[api] " + exchange.getRequestMethod() + " " + path + " -> " + status + " flag " + answer.get("flag"));
		byte[] bytes = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
		exchange.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	private static JsonObject readBody(InputStream in) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		for (int n; (n = in.read(buffer)) > 0; ) {
			bytes.write(buffer, 0, n);
		}
		String body = new String(bytes.toByteArray(), StandardCharsets.UTF_8).trim();
		if (body.isEmpty()) {
			return new JsonObject();
		}
		try {
			return JsonParser.parseString(body).getAsJsonObject();
		} catch (RuntimeException notAnObject) {
			throw new ApiException("请求格式错误");
		}
	}

	private static JsonObject readData() throws IOException {
		try (Reader reader = new InputStreamReader(ApiServer.class.getResourceAsStream("/server-data.json"), StandardCharsets.UTF_8)) {
			return JsonParser.parseReader(reader).getAsJsonObject();
		}
	}
}
