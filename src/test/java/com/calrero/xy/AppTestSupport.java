package com.calrero.xy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.calrero.server.ApiException;
import com.calrero.server.ApiServer;
import com.calrero.server.Store;
import com.calrero.swift.net.NetworkUtils;
import com.calrero.swift.net.VolleyManager;
import com.calrero.xy.session.SessionStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

/**
 * Test harness: the API server replacement, waiting for Volley's answers, which come from background
 * threads and are delivered through the main looper, and the screen steps that the tests share.
 */
public final class AppTestSupport {

	private AppTestSupport() {
	}

	/** The API server replacement, started once per JVM. */
	public static ApiServer server() {
		return ApiServer.ensureStarted();
	}

	/** Idles the main looper until condition holds; fails after 10 s. */
	public static void await(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			idle();
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				fail("condition not met within 10 s");
			}
			try {
				Thread.sleep(5);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** The app's queued requests that have not yet been answered and handed to their callbacks. */
	private static final Set<Request<?>> inFlight = ConcurrentHashMap.newKeySet();
	private static RequestQueue watched;

	/**
	 * Starts a test's run: what the previous test left on the app's request queue is cancelled and
	 * forgotten, and the queue's requests are followed from then on.
	 */
	static void newRun() {
		RequestQueue queue = VolleyManager.getInstance(RuntimeEnvironment.getApplication()).getQueue();
		if (queue != watched) {
			watched = queue;
			queue.addRequestEventListener((request, event) -> {
				if (event == RequestQueue.RequestEvent.REQUEST_QUEUED) {
					inFlight.add(request);
				} else if (event == RequestQueue.RequestEvent.REQUEST_FINISHED) {
					inFlight.remove(request);
				}
			});
		}
		queue.cancelAll(request -> true);
		inFlight.clear();
	}

	/** Idles the main looper until every request the app has sent is answered. */
	public static void settle() {
		await(inFlight::isEmpty);
	}

	/**
	 * Runs steps with the phone offline as the app's network check (NetworkUtils, which keeps the first
	 * connectivity manager it was given) sees it, and online again afterwards.
	 */
	public static void offline(Runnable steps) throws Exception {
		NetworkUtils.isNetworkAvailable(RuntimeEnvironment.getApplication());
		Field cached = NetworkUtils.class.getDeclaredField("connectivityManager");
		cached.setAccessible(true);
		ConnectivityManager network = (ConnectivityManager) cached.get(null);
		NetworkInfo wifi = network.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		NetworkInfo mobile = network.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		Shadows.shadowOf(network).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
		Shadows.shadowOf(network).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
		try {
			steps.run();
		} finally {
			Shadows.shadowOf(network).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
			Shadows.shadowOf(network).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, mobile);
		}
	}

	/** Runs steps while the API server replacement refuses path with message, and answers it as before afterwards. */
	@SuppressWarnings("unchecked")
	public static void refusing(String path, String message, Runnable steps) throws Exception {
		Field routes = ApiServer.class.getDeclaredField("routes");
		routes.setAccessible(true);
		ApiServer.Handler handler = ((Map<String, ApiServer.Handler>) routes.get(server())).get(path);
		server().route(path, call -> {
			throw new ApiException(message);
		});
		try {
			steps.run();
		} finally {
			server().route(path, handler);
		}
	}

	/** Runs what is due on the main looper now. */
	public static void idle() {
		Shadows.shadowOf(Looper.getMainLooper()).idle();
	}

	/** A new account on the server whose token the app holds, as after logging in. */
	public static Store.User login(String phone) {
		Store.User user = server().store().addUser(phone, "pw");
		SessionStore.setDeviceSn(RuntimeEnvironment.getApplication(), user.token);
		return user;
	}

	public static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	public static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	public static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	/** Taps the action bar's right text ("保存", "完成", "提交"). */
	public static void clickMenu(Activity activity) {
		activity.getActionBar().getCustomView().findViewById(R.id.tv_menu_right).performClick();
	}

	/** Builds the screen that the app started last, with the intent it was given. */
	public static <T extends Activity> T next(Class<T> screen) {
		android.content.Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(screen.getName(), started.getComponent().getClassName());
		return Robolectric.buildActivity(screen, started).setup().get();
	}

	/** Hands a started screen's result back to the screen that started it. */
	public static void answer(Activity starter, Activity started) {
		Shadows.shadowOf(starter).receiveResult(started.getIntent(), Shadows.shadowOf(started).getResultCode(),
				Shadows.shadowOf(started).getResultIntent());
	}
}
