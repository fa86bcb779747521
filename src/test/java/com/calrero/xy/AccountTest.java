/*
 * Robolectric tests that drive the account screens against the server object from AppTestSupport,
 * whose SMS outbox and user store the tests seed and read. Each test builds activities, types and
 * clicks through the helpers, and waits with await for the asynchronous answers. It then checks
 * toasts, started activities, SessionStore values and the server's records. Each test uses its own
 * phone number, so no test sees another's users.
 */
package com.calrero.xy;

import static com.calrero.xy.AppTestSupport.await;
import static com.calrero.xy.AppTestSupport.server;
import static com.calrero.xy.AppTestSupport.text;
import static com.calrero.xy.AppTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;

import com.calrero.server.Store;
import com.calrero.xy.activity.FindPwdPhoneActivity;
import com.calrero.xy.activity.GuideActivity;
import com.calrero.xy.activity.HomeActivity;
import com.calrero.xy.activity.LoginActivity;
import com.calrero.xy.activity.PrefectPersionInforActivity;
import com.calrero.xy.activity.SplashActivity;
import com.calrero.xy.activity.UserRegisterActivity;
import com.calrero.xy.activity.VerifyNameActivity;
import com.calrero.xy.session.SessionStore;
import com.calrero.xy.util.DesEncryptor;
import com.calrero.xy.util.PrefsUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Account: guide buttons, register, log in, auto-login, reset password, real-name check, log out. */
public class AccountTest extends AppTestCase {

	private final Application app = RuntimeEnvironment.getApplication();

	/**
	 * Each call pops the next recorded start from the application's shadow. With none recorded,
	 * getNextStartedActivity gives null and this throws a NullPointerException.
	 */
	private String nextStarted() {
		return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
	}

	private static String wrong(String code) {
		// Returns a six-digit code other than the real one: 111111 for 000000, and 000000 for
		// anything else.
		return code.equals("000000") ? "111111" : "000000";
	}

	@Test
	public void guideButtonsOpenRegisterLoginAndHome() {
		GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
		guide.findViewById(R.id.guid_register).performClick();
		assertEquals(UserRegisterActivity.class.getName(), nextStarted());
		guide.findViewById(R.id.guid_login).performClick();
		assertEquals(LoginActivity.class.getName(), nextStarted());
		guide.findViewById(R.id.guid_look).performClick();
		assertEquals(HomeActivity.class.getName(), nextStarted());
		// After the three clicks, the guide screen is finishing.
		assertTrue(guide.isFinishing());
	}

	/** Register with an SMS code: the empty phone and a wrong code are refused, then the account is made. */
	@Test
	public void registerWithSmsCode() throws Exception {
		String phone = "13900000302";
		// Seeds the push client id that registration is expected to upload to the profile as
		// pushToken.
		PrefsUtil.saveString("getui_cid", "cid-302");
		Intent fromGuide = new Intent(app, UserRegisterActivity.class).putExtra("register", true);
		UserRegisterActivity register = Robolectric.buildActivity(UserRegisterActivity.class, fromGuide).setup().get();
		register.findViewById(R.id.register_get_validate_code).performClick();
		assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());

		type(register, R.id.phone, phone);
		register.findViewById(R.id.register_get_validate_code).performClick();
		// The code request runs asynchronously, so the test waits until the server has recorded an
		// SMS for this phone.
		await(() -> server().sms().lastCode(phone) != null);
		assertEquals("60秒", text(register, R.id.register_get_validate_code));
		// Advancing the main looper by one second ticks the countdown from 60 to 59 without real
		// waiting.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals("59秒", text(register, R.id.register_get_validate_code));

		String code = server().sms().lastCode(phone);
		type(register, R.id.password, "abc123");
		type(register, R.id.validate_code_et, wrong(code));
		register.findViewById(R.id.btn_register).performClick();
		await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(register.isFinishing());

		type(register, R.id.validate_code_et, code);
		register.findViewById(R.id.btn_register).performClick();
		await(register::isFinishing);
		Store.User user = server().store().byPhone(phone);
		// The server keeps the app's DES encryption of the password, so the test compares against
		// the same encryption.
		assertEquals(DesEncryptor.getInstance().encrypt("abc123"), user.password);
		assertEquals(user.token, SessionStore.getDeviceSn(app));
		assertEquals(user.id, SessionStore.getUserId(app));
		Intent next = shadowOf(app).getNextStartedActivity();
		assertEquals(PrefectPersionInforActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("2", next.getStringExtra("fromtype"));
		// The push token is awaited on its own, since it may arrive after the screen has closed.
		await(() -> user.profile.has("pushToken"));
		assertEquals("cid-302", user.profile.get("pushToken").getAsString());
	}

	/** Log in: a wrong password shows the server's message; the right one stores the token and opens home. */
	@Test
	public void logInStoresTokenAndOpensHome() throws Exception {
		String phone = "13900000303";
		server().store().addUser(phone, DesEncryptor.getInstance().encrypt("abc123"));
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		type(login, R.id.username, phone);
		type(login, R.id.password, "abc124");
		login.findViewById(R.id.btn_login).performClick();
		await(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));

		type(login, R.id.password, "abc123");
		login.findViewById(R.id.btn_login).performClick();
		await(login::isFinishing); // the login-state event closes the screen
		Store.User user = server().store().byPhone(phone);
		assertEquals(user.token, SessionStore.getDeviceSn(app));
		assertEquals(user.id, SessionStore.getUserId(app));
		assertEquals(HomeActivity.class.getName(), nextStarted());
	}

	/** A stored token logs in again at start and home opens; a refused token is dropped and still leads home. */
	@Test
	public void autoLoginAtStart() {
		Store.User user = server().store().addUser("13900000304", "x");
		PrefsUtil.saveString("isGuid", "isGuid");
		SessionStore.setDeviceSn(app, user.token);
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// Runs two seconds of main-looper time so that the splash screen's posted work executes.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		await(splash::isFinishing);
		assertEquals(HomeActivity.class.getName(), nextStarted());
		assertEquals(user.id, SessionStore.getUserId(app));

		SessionStore.setDeviceSn(app, "expired-token");
		SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		await(again::isFinishing);
		assertEquals(HomeActivity.class.getName(), nextStarted());
		assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
		assertEquals("", SessionStore.getDeviceSn(app));
	}

	/** Reset from the login screen: back there with the phone filled in, the new password stored as login sends it. */
	@Test
	public void resetPasswordFromLogin() throws Exception {
		String phone = "13900000305";
		server().store().addUser(phone, DesEncryptor.getInstance().encrypt("old123"));
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		login.findViewById(R.id.tv_forget_pwd).performClick();
		// Login starts the reset screen for a result. That intent is used to build the reset
		// screen and then to deliver the result back.
		Intent forgot = shadowOf(login).getNextStartedActivityForResult().intent;
		FindPwdPhoneActivity find = Robolectric.buildActivity(FindPwdPhoneActivity.class, forgot).setup().get();
		type(find, R.id.phone_num, phone);
		find.findViewById(R.id.register_get_validate_code).performClick();
		await(() -> server().sms().lastCode(phone) != null);
		type(find, R.id.validate_code_et, server().sms().lastCode(phone));
		type(find, R.id.password, "new456");
		find.findViewById(R.id.btn_find_pwd).performClick();
		await(find::isFinishing);

		ShadowActivity result = shadowOf(find);
		// The result is handed to login by hand, because separately built activities do not pass
		// results to each other.
		shadowOf(login).receiveResult(forgot, result.getResultCode(), result.getResultIntent());
		assertEquals(phone, text(login, R.id.username));
		assertEquals(DesEncryptor.getInstance().encrypt("new456"), server().store().byPhone(phone).password);
	}

	/** Real-name check: an empty name sends nothing; name and ID are verified, then shown masked. */
	@Test
	public void realNameCheck() {
		Store.User user = server().store().addUser("13900000306", "x");
		SessionStore.setDeviceSn(app, user.token);
		VerifyNameActivity verify = Robolectric.buildActivity(VerifyNameActivity.class).setup().get();
		type(verify, R.id.et_id, "11010119900101123X");
		// This first tap has the name still empty.
		verify.findViewById(R.id.tv_commit).performClick();
		type(verify, R.id.et_name, "张三");
		verify.findViewById(R.id.tv_commit).performClick();
		await(verify::isFinishing);
		assertEquals(1213, shadowOf(verify).getResultCode());
		assertEquals(1, ShadowToast.shownToastCount()); // only "验证成功": the first tap sent nothing
		assertEquals("张三", user.name);

		VerifyNameActivity again = Robolectric.buildActivity(VerifyNameActivity.class).setup().get();
		// The ID comes back masked: the first six and last three characters show, and the nine
		// between are stars.
		assertEquals("110101*********23X", text(again, R.id.et_id));
		assertEquals("已认证", text(again, R.id.tv_commit));
		// A verified user cannot submit again.
		assertFalse(again.findViewById(R.id.tv_commit).isEnabled());
	}

	/** Log out through SessionStore.logout: the app clears its token and the server forgets it. */
	@Test
	public void logOutClearsToken() {
		Store.User user = server().store().addUser("13900000307", "x");
		String token = user.token;
		SessionStore.setDeviceSn(app, token);
		// logout takes an Activity, so a bare one is built only to pass in.
		Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
		SessionStore.logout(screen);
		await(() -> TextUtils.isEmpty(SessionStore.getDeviceSn(app)));
		// byToken returns null once the server has dropped the token.
		assertEquals(null, server().store().byToken(token));
	}
}
