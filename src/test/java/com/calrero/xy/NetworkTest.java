package com.calrero.xy;

import com.calrero.server.Store;
import com.calrero.swift.httpclient.bean.annotation.BaseBean;
import com.calrero.swift.httpclient.bean.result.BaseResult;
import com.calrero.swift.httpclient.error.HttpException;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.swift.net.SessionStore;
import com.calrero.xy.config.ApiEndpoints;
import com.calrero.xy.request.param.AutoLoginParam;
import com.calrero.xy.request.param.GetUuidParam;
import com.calrero.xy.request.result.GetUuidResult;
import com.calrero.xy.request.result.LoginResult;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.util.Base64;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** The network path every job uses: NetOperate -> RequestSigner's envelope -> the server replacement -> the callback. */
public class NetworkTest extends AppTestCase {

	/** What reached the callback. */
	static class Received<T extends BaseResult> implements NetOperate.SimpleRequestCallBack<T> {
		T result;
		HttpException error;

		public void onResponse(T response) {
			result = response;
		}

		public void onErrorResponse(HttpException httpError) {
			error = httpError;
		}
	}

	private static <P extends BaseBean, R extends BaseResult> Received<R> send(String url, P param, Class<R> resultClass) {
		Received<R> received = new Received<R>();
		new NetOperate<P, R>(RuntimeEnvironment.getApplication()).url(url).param(param).callBack(received, resultClass).doRequest();
		AppTestSupport.await(() -> received.result != null || received.error != null);
		return received;
	}

	private static Received<LoginResult> autoLogin(String url, String token) {
		SessionStore.saveSessionKey(RuntimeEnvironment.getApplication(), token);
		return send(url, new AutoLoginParam(), LoginResult.class);
	}

	/**
	 * String values go out as Base64 of their UTF-8 text: the server keys a device uuid by the decoded values, so the
	 * app's request and one that carries the same values encoded by the protocol get the same uuid.
	 */
	@Test
	public void stringValuesAreSentAsBase64OfUtf8() throws Exception {
		AppTestSupport.server();
		String mac = "abcd1234", imei = "网卡01";
		Received<GetUuidResult> received = send(ApiEndpoints.generateDeviceUuidUrl, new GetUuidParam(mac, imei, null), GetUuidResult.class);

		HttpURLConnection direct = (HttpURLConnection) new URL(ApiEndpoints.generateDeviceUuidUrl).openConnection();
		direct.setDoOutput(true);
		direct.getOutputStream().write(("{\"data\":{\"wlanMac\":\"" + base64(mac) + "\",\"imei\":\"" + base64(imei) + "\"}}").getBytes(UTF_8));
		GetUuidResult expected = new Gson().fromJson(new InputStreamReader(direct.getInputStream(), UTF_8), GetUuidResult.class);

		assertEquals(1, received.result.flag);
		assertEquals(expected.getData().uuid, received.result.getData().uuid);
	}

	private static String base64(String text) {
		return Base64.getEncoder().encodeToString(text.getBytes(UTF_8));
	}

	/** The token in the envelope logs its user in; the answer arrives as LoginResult. */
	@Test
	public void answerComesBackAsResultClass() {
		Store.User user = AppTestSupport.server().store().addUser("13900000101", "pw");
		Received<LoginResult> received = autoLogin(ApiEndpoints.autoLoginUrl, user.token);
		assertNull(received.error);
		assertEquals(1, received.result.flag);
		assertEquals(user.token, received.result.data.token);
		assertEquals(user.id, received.result.data.userId);
	}

	/** A refusal (flag 0) reaches onResponse with the server's message. */
	@Test
	public void refusalReachesCallbackWithMsg() {
		AppTestSupport.server();
		Received<LoginResult> received = autoLogin(ApiEndpoints.autoLoginUrl, "unknown-token");
		assertEquals(0, received.result.flag);
		assertEquals("登录已失效，请重新登录", received.result.msg);
	}

	/** With nothing listening, the error callback runs. */
	@Test
	public void serverDownRunsErrorCallback() throws Exception {
		int port;
		try (ServerSocket socket = new ServerSocket(0)) {
			port = socket.getLocalPort();
		}
		Received<LoginResult> received = autoLogin("http://127.0.0.1:" + port + "/user/autoLogin.json", "t");
		assertNull(received.result);
		assertNotNull(received.error);
	}
}
