/*
 * Exercises the home screen under Robolectric: its four-button tab bar and the tab each button
 * selects, the start-up requests, and the version check with its apk download. It also covers push
 * messages, the batched behaviour log, the article feed and the back key. Tests log in through a
 * local helper that adds a user to the test server's store and writes its token and id into
 * SessionStore. They then build HomeActivity through home and read the current tab from the
 * TabHost. Dialogs, toasts, notifications and started activities are read back through Robolectric
 * shadows.
 */
package com.calrero.xy;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.RadioButton;
import android.widget.TabHost;
import android.widget.TextView;

import com.calrero.server.HomeApi;
import com.calrero.server.Store;
import com.calrero.swift.httpclient.inters.RequestSigner;
import com.calrero.swift.net.SharedPrefs;
import com.calrero.xy.activity.CommonWebCanBackViewActivity;
import com.calrero.xy.activity.HomeActivity;
import com.calrero.xy.activity.LoginActivity;
import com.calrero.xy.receiver.PushReceiver;
import com.calrero.xy.session.SessionStore;
import com.calrero.xy.tlog.TLogManager;
import com.calrero.xy.update.UpdateManager;
import com.calrero.xy.util.CommonDialog;
import com.calrero.xy.util.PrefsUtil;
import com.calrero.xy.widget.XListView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home: its tabs, start-up requests, version check, push, behaviour log, article feed and back key. */
public class HomeTest extends AppTestCase {

	private final Application app = RuntimeEnvironment.getApplication();

	/**
	 * Logs in without the login screen. The new user's token is stored as the device serial, and
	 * its id, narrowed to int, as the user id.
	 */
	private Store.User login(String phone) {
		Store.User user = AppTestSupport.server().store().addUser(phone, "pw");
		SessionStore.setDeviceSn(app, user.token);
		SessionStore.setUserId(app, (int) user.id);
		return user;
	}

	private static ActivityController<HomeActivity> home(Intent intent) {
		return Robolectric.buildActivity(HomeActivity.class, intent).setup();
	}

	private static int tab(HomeActivity home) {
		return ((TabHost) home.findViewById(android.R.id.tabhost)).getCurrentTab();
	}

	/**
	 * Compares the resource the view's background was created from; this is how a tab's red-dot
	 * selector is detected.
	 */
	private static boolean shows(View view, int drawable) {
		return shadowOf(view.getBackground()).getCreatedFromResId() == drawable;
	}

	/** The CommonDialog shown last (the web home shows its own loading dialog too). */
	private static Dialog commonDialog() {
		// Keeps the last CommonDialog among all dialogs shown, skipping the others; gives null if
		// none was shown.
		Dialog found = null;
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			found = dialog instanceof CommonDialog ? dialog : found;
		}
		return found;
	}

	@Test
	public void dynamicTabNeedsLoginAndChosenTabSurvivesRestart() {
		// Without a login, the rb_second button is refused with a toast and the login screen is
		// started; the first tab stays checked.
		HomeActivity home = home(null).get();
		assertEquals(4, ((ViewGroup) home.findViewById(R.id.tab_rg_menu)).getChildCount());
		home.findViewById(R.id.rb_second).performClick();
		assertEquals("请您先登录", ShadowToast.getTextOfLatestToast());
		assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		assertTrue(((RadioButton) home.findViewById(R.id.rb_first)).isChecked());
		assertEquals(0, tab(home));

		login("13800040001");
		// Logged in, the buttons are tapped in this order, ending on rb_second2, which selects tab
		// 1, whose fragment has tag "1".
		ActivityController<HomeActivity> controller = home(null);
		for (int id : new int[] { R.id.rb_second2, R.id.rb_third, R.id.rb_second, R.id.rb_first, R.id.rb_second2 }) {
			controller.get().findViewById(id).performClick();
			AppTestSupport.idle();
		}
		assertEquals(1, tab(controller.get()));
		View messages = controller.get().getSupportFragmentManager().findFragmentByTag("1").getView();
		AppTestSupport.await(() -> MessageTest.count(MessageTest.page(messages, 1)) == 3);
		controller.get().findViewById(R.id.rb_first).performClick();
		assertEquals(0, tab(controller.get()));
		// Logged in, rb_second selects tab 2. Recreating the activity must keep tab 2 and its
		// button checked.
		controller.get().findViewById(R.id.rb_second).performClick();
		assertEquals(2, tab(controller.get()));
		controller.recreate();
		assertEquals(2, tab(controller.get()));
		assertTrue(((RadioButton) controller.get().findViewById(R.id.rb_second)).isChecked());
	}

	@Test
	public void startUpStoresUuidOnceCachesCitiesAndShowsRedDots() {
		Store.User user = login("13800040002");
		JsonObject message = new JsonObject();
		message.addProperty("title", "面试通知");
		message.addProperty("msg", "请于周一上午到公司面试");
		user.messages.add(message);
		HomeActivity home = home(null).get();
		// Start-up stores a device UUID and, with an unread message, gives rb_second2 its red-dot
		// selector; rb_second shows its own.
		AppTestSupport.await(() -> !SharedPrefs.getString3(RequestSigner.DEVICE_UUID_KEY, "").isEmpty()
				&& shows(home.findViewById(R.id.rb_second2), R.drawable.activity_tab_my_job_msg_selector));
		assertTrue(shows(home.findViewById(R.id.rb_second), R.drawable.activity_tab_dynamic_msg_selector));
		AppTestSupport.await(() -> PrefsUtil.getString("GET_CITYS", "").contains("深圳")
				&& PrefsUtil.getString("GET_LANGUAGE", "").contains("英语"));

		// With a UUID already stored, a second start must keep it rather than write a new one.
		SharedPrefs.putString3(RequestSigner.DEVICE_UUID_KEY, "uuid-kept");
		HomeActivity again = home(null).get();
		AppTestSupport.await(() -> shows(again.findViewById(R.id.rb_second2), R.drawable.activity_tab_my_job_msg_selector));
		assertEquals("uuid-kept", SharedPrefs.getString3(RequestSigner.DEVICE_UUID_KEY, ""));
	}

	@Test
	public void olderVersionGetsUpdateDialogAndDownloadsTheApk() throws Exception {
		// Mounted storage and the write permission let the download write the apk to external
		// storage.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		home(null);
		AppTestSupport.await(() -> commonDialog() != null);
		Dialog dialog = commonDialog();
		// The title carries the newer server version; the right button starts the download.
		assertEquals("版本更新 1.1.0", ((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString());
		dialog.findViewById(R.id.right_bt).performClick();
		File apk = new File(Environment.getExternalStorageDirectory(), ".exampleapp/apk/xy-1.1.0.apk");
		AppTestSupport.await(() -> shadowOf(app).peekNextStartedActivity() != null);
		// The downloaded file's content is checked; an install intent with the apk MIME type
		// follows.
		assertEquals("校园兼职 xy-1.1.0.apk\n", new String(Files.readAllBytes(apk.toPath()), UTF_8));
		Intent install = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
	}

	@Test
	public void downloadTheServerNoLongerHasClosesTheProgressAndSaysSo() {
		home(null);
		AppTestSupport.await(() -> commonDialog() != null);
		// The changed versionName points the download at an apk the server doesn't have. finally
		// restores it so later tests see the shared data unchanged.
		JsonObject latest = AppTestSupport.server().data().getAsJsonObject("appVersion");
		String versionName = latest.get("versionName").getAsString();
		latest.addProperty("versionName", "1.2.0");
		try {
			commonDialog().findViewById(R.id.right_bt).performClick();
			// The progress dialog is a static field of UpdateManager; its closing marks the end of
			// the failed download.
			AppTestSupport.await(() -> !UpdateManager.progressDialog.isShowing());
		} finally {
			latest.addProperty("versionName", versionName);
		}
		assertEquals("下载失败，请稍后重试", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void newestVersionGetsNoDialogAndTooOldMustUpdateOrQuit() {
		// With the reported version equal to the server's, the check stores -1 in version_update
		// and shows no dialog. The default 9 lets the wait tell an unset key from -1.
		RequestSigner.versionName = "1.1.0";
		home(null);
		AppTestSupport.await(() -> PrefsUtil.getInt("version_update", 9) == -1);
		assertNull(commonDialog());

		// An older version stores 1, which makes the update mandatory: the left button quits by
		// finishing the home.
		RequestSigner.versionName = "0.8.2";
		HomeActivity home = home(null).get();
		AppTestSupport.await(() -> commonDialog() != null);
		assertEquals(1, PrefsUtil.getInt("version_update", 9));
		commonDialog().findViewById(R.id.left_bt).performClick();
		assertTrue(home.isFinishing());
	}

	@Test
	public void pushMessageNotifiesAndItsTapOpensTheNamedTab() {
		Store.User user = login("13800040005");
		// Action 10002 carries the push client id, which is stored and then sent to the server as
		// the user's pushToken.
		Intent clientId = new Intent().putExtra("action", 10002).putExtra("clientid", "cid4711");
		new PushReceiver().onReceive(app, clientId);
		assertEquals("cid4711", PrefsUtil.getString4("getui_cid", ""));
		AppTestSupport.await(() -> user.profile.has("pushToken") && "cid4711".equals(user.profile.get("pushToken").getAsString()));

		// Action 10001 carries a JSON payload whose tl becomes the notification title and whose
		// cb.mt names the tab: here 2, which the tap below opens.
		Intent push = new Intent().putExtra("action", 10001).putExtra("taskid", "t1").putExtra("messageid", "m1")
				.putExtra("payload", "{\"tl\":\"新动态\",\"mc\":\"暑期实习投递攻略\",\"cb\":{\"mt\":2}}".getBytes(UTF_8));
		new PushReceiver().onReceive(app, push);
		Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(252);
		assertEquals("新动态", shadowOf(notification).getContentTitle().toString());

		Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
		HomeActivity home = home(tap).get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
		assertEquals(2, tab(home));
		assertTrue(((RadioButton) home.findViewById(R.id.rb_second)).isChecked());
	}

	@Test
	public void behaviourEventsArePostedInBatchesAndAFailedBatchIsSentAgain() throws Exception {
		// TLogManager keeps a static instance; clearing it by reflection gives this test a fresh
		// logger, whatever earlier tests logged.
		Field instance = TLogManager.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
		ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo online = connectivity.getActiveNetworkInfo();
		// With no active network, each event is kept in the TLOC_C preference instead of being
		// posted.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		for (String page : new String[] { "C100000001", "C100000003" }) {
			TLogManager.logRequest(app, "c", page, "", "");
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
			AppTestSupport.await(() -> PrefsUtil.getString4("TLOC_C", "").contains(page));
		}
		// Splitting with limit -1 gives one more piece than there are matches, so 2 means the
		// first page was stored exactly once.
		assertEquals(2, PrefsUtil.getString4("TLOC_C", "").split("C100000001", -1).length);

		// Back online, the next event's post carries the stored events too, and TLOC_C is emptied.
		shadowOf(connectivity).setActiveNetworkInfo(online);
		TLogManager.logRequest(app, "c", "C100000002", "", "");
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
		AppTestSupport.await(() -> String.join("\n", HomeApi.behaviourLog()).contains("\tC100000002\t"));
		// An empty string rather than the default x means the key is present but empty.
		assertEquals("", PrefsUtil.getString4("TLOC_C", "x"));
		String log = String.join("\n", HomeApi.behaviourLog());
		// Two pieces again: C100000001 reached the server once, not twice.
		assertEquals(2, log.split("\tC100000001\t", -1).length);
		assertTrue(log.contains("\tC100000003\t") && log.contains("\tC100000002\t"));
	}

	/** Logged in, the home's 动态 tab lists the articles: the first row (the oldest), as its adapter binds it. */
	static View firstArticleRow() {
		// Expects a user already logged in. Taps rb_second, waits for at least three articles,
		// then binds row 0 with no view to reuse.
		HomeActivity home = home(null).get();
		home.findViewById(R.id.rb_second).performClick();
		AppTestSupport.idle();
		XListView list = (XListView) home.findViewById(R.id.listview);
		AppTestSupport.await(() -> list.getRefreshableView().getAdapter().getCount() >= 3);
		return list.getRefreshableView().getAdapter().getView(0, null, list.getRefreshableView());
	}

	@Test
	public void dynamicTabListsArticlesAndOpensOne() {
		login("13800040007");
		View oldestFirst = firstArticleRow();
		// Tapping the row opens the article in CommonWebCanBackViewActivity, with its address in
		// the url extra.
		assertEquals("面试前要准备什么", ((TextView) oldestFirst.findViewById(R.id.title)).getText().toString());
		oldestFirst.performClick();
		Intent article = shadowOf(app).getNextStartedActivity();
		assertEquals(CommonWebCanBackViewActivity.class.getName(), article.getComponent().getClassName());
		assertEquals("https://app.campus.example/article?id=101", article.getStringExtra("url"));
	}

	@Test
	public void backSendsHomeToBackgroundUnlessItsBarIsHidden() {
		login("13800040008");
		HomeActivity home = home(null).get();
		home.findViewById(R.id.rb_second).performClick();
		// With the bar hidden, the first back only shows the bar again and starts nothing.
		home.setHideBar(true);
		AppTestSupport.idle();
		assertEquals(View.GONE, home.findViewById(R.id.tab_rg_menu).getVisibility());
		back(home);
		assertEquals(View.VISIBLE, home.findViewById(R.id.tab_rg_menu).getVisibility());
		assertNull(shadowOf(app).getNextStartedActivity());

		// With the bar shown, back starts the launcher's home intent and leaves the activity
		// running.
		back(home);
		assertTrue(shadowOf(app).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
		assertFalse(home.isFinishing());
	}

	private static void back(HomeActivity home) {
		// A back press is a down event followed by an up event; both are sent, then the looper
		// idles so any posted work runs.
		home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		AppTestSupport.idle();
	}
}
