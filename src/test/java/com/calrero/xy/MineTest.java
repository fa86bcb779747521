/*
 * Drives the "mine" tab and the screens reached from it in Robolectric, against the in-process
 * server that AppTestSupport starts. Each test seeds the server through server().store(), usually
 * logging a user in by copying the user's token and phone into SessionStore. It then builds
 * activities, clicks their views, and answers the screens they start with
 * shadowOf(...).receiveResult. Answers from the server arrive asynchronously, so the tests wait
 * with await before checking both the views and what the store recorded.
 */
package com.calrero.xy;

import static com.calrero.xy.AppTestSupport.await;
import static com.calrero.xy.AppTestSupport.next;
import static com.calrero.xy.AppTestSupport.server;
import static com.calrero.xy.AppTestSupport.text;
import static com.calrero.xy.AppTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.calrero.server.Store;
import com.calrero.xy.activity.AboutUsActivity;
import com.calrero.xy.activity.CaptureActivity;
import com.calrero.xy.activity.ChangePasswordActivity;
import com.calrero.xy.activity.CollectionsActivity;
import com.calrero.xy.activity.CommonWebCanBackViewActivity;
import com.calrero.xy.activity.CommonWebViewActivity;
import com.calrero.xy.activity.EditTextActivity;
import com.calrero.xy.activity.FeedBackActivity;
import com.calrero.xy.activity.HomeActivity;
import com.calrero.xy.activity.LoginActivity;
import com.calrero.xy.activity.MyJobInentActivity;
import com.calrero.xy.activity.MyResumeActivity;
import com.calrero.xy.activity.PersonalInformationActivity;
import com.calrero.xy.activity.PersonalInformationEditActivity;
import com.calrero.xy.activity.RecordsCompanyActivity;
import com.calrero.xy.activity.SetttingMoreActivity;
import com.calrero.xy.pulltorefresh.PullToRefreshListView;
import com.calrero.xy.session.SessionStore;
import com.calrero.xy.util.DesEncryptor;
import com.calrero.xy.widget.WheelView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The "mine" tab, personal information, settings and collections. */
public class MineTest extends AppTestCase {

	/**
	 * Robolectric's single application; SessionStore writes and the shadowOf(app) lookups of
	 * started activities and popups all go through it.
	 */
	private final Application app = RuntimeEnvironment.getApplication();

	/** A user of the server, logged in on the phone. */
	private Store.User login(String phone) {
		// The server keeps this user's token, so writing it into SessionStore makes the app count
		// as logged in without passing through the login screen; the password is "pwd-" plus the
		// phone.
		Store.User user = server().store().addUser(phone, "pwd-" + phone);
		SessionStore.setDeviceSn(app, user.token);
		SessionStore.setPhone(app, phone);
		return user;
	}

	/**
	 * setup() runs create, start and resume, so the activity is live before the third tab's button
	 * is clicked.
	 */
	private static HomeActivity mineTab() {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		home.findViewById(R.id.rb_third).performClick();
		// Runs the work the tab click posted, so callers can look up the tab's views at once.
		AppTestSupport.idle();
		return home;
	}

	/** Logged out the tab offers log in and register; logged in it shows the server's name, school and the count of records with news. */
	@Test
	public void mineTabShowsLoginStateAndSummary() {
		HomeActivity home = mineTab();
		home.findViewById(R.id.rb_first).performClick();
		AppTestSupport.idle();
		home.findViewById(R.id.rb_third).performClick(); // the tab's view is made again
		AppTestSupport.idle();
		// No session is stored yet, so the log in / register block shows and the name is hidden.
		assertEquals(View.VISIBLE, home.findViewById(R.id.login_LL).getVisibility());
		assertEquals(View.GONE, home.findViewById(R.id.user_name).getVisibility());

		// The login comes after the first home screen was built, which is why a fresh one is made
		// below to load with the session.
		Store.User user = login("13900000701");
		// These fields are set on the store's user after addUser; the server's answers read them
		// when the tab asks.
		user.name = "张三";
		user.profile.addProperty("degree", "本科");
		user.profile.addProperty("school", "北京大学");
		JsonObject application = new JsonObject();
		application.addProperty("xycompId", 701);
		application.addProperty("xyjob_title", "产品运营实习生");
		application.addProperty("aplly_success_time", "2024-06-01 10:00");
		// One application with news is seeded, which is why the record count below is "1".
		user.applications.add(application);
		HomeActivity mine = mineTab();
		// The name shows only once the server's answer is applied, so the test waits for it before
		// checking the other fields.
		await(() -> "张三".equals(text(mine, R.id.user_name)));
		assertEquals(View.GONE, mine.findViewById(R.id.login_LL).getVisibility());
		// Degree and school are joined with " | ".
		assertEquals("本科 | 北京大学", text(mine, R.id.user_content));
		assertEquals("1", text(mine, R.id.tv_recode_count));
		assertEquals(View.VISIBLE, mine.findViewById(R.id.tv_recode_count).getVisibility());
	}

	/** Entries: logged out they lead to log in; logged in they open résumé, job intention, records and the scanner, whose campus pages open in the web screen while other codes offer a new scan. */
	@Test
	public void entriesOpenTheirScreens() {
		HomeActivity home = mineTab();
		home.findViewById(R.id.rl_my_resume).performClick();
		// With no session, the row starts the login screen for a result instead of the résumé.
		ShadowActivity.IntentForResult toLogin = shadowOf(home).getNextStartedActivityForResult();
		assertEquals(LoginActivity.class.getName(), toLogin.intent.getComponent().getClassName());
		assertEquals(4098, toLogin.requestCode);

		// The same home screen is reused after logging in, so each row reads the session when it
		// is clicked.
		login("13900000707");
		// rows and screens are parallel arrays: the click on rows[i] must start screens[i].
		int[] rows = { R.id.rl_my_resume, R.id.rl_my_intent, R.id.rl_recode };
		Class<?>[] screens = { MyResumeActivity.class, MyJobInentActivity.class, RecordsCompanyActivity.class };
		for (int i = 0; i < rows.length; i++) {
			home.findViewById(rows[i]).performClick();
			// getNextStartedActivity removes the intent from the queue, so each click is checked
			// before the next one.
			assertEquals(screens[i].getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		}
		home.findViewById(R.id.rl_scan).performClick();
		ShadowActivity.IntentForResult scan = shadowOf(home).getNextStartedActivityForResult();
		assertEquals(CaptureActivity.class.getName(), scan.intent.getComponent().getClassName());
		// The scanner's answer is handed back with result code 1213 and a "url" extra; a URL on
		// the campus host is opened in the back-capable web screen with "&form=app" appended.
		shadowOf(home).receiveResult(scan.intent, 1213, new Intent().putExtra("url", "https://m.campus-app.example/index?id=5"));
		Intent web = shadowOf(app).getNextStartedActivity();
		assertEquals(CommonWebCanBackViewActivity.class.getName(), web.getComponent().getClassName());
		assertEquals("https://m.campus-app.example/index?id=5&form=app", web.getStringExtra("url"));

		// The host here only begins with the campus name and belongs to another domain, so it is
		// not opened; a dialog offering a new scan shows instead.
		shadowOf(home).receiveResult(scan.intent, 1213, new Intent().putExtra("url", "https://campus-app.example.other.example/index"));
		Dialog rescan = ShadowDialog.getLatestDialog();
		assertTrue(rescan.isShowing());
		rescan.findViewById(R.id.right_bt).performClick();
		ShadowActivity.IntentForResult again = shadowOf(home).getNextStartedActivityForResult();
		assertEquals(CaptureActivity.class.getName(), again.intent.getComponent().getClassName());
		// The rescan starts the scanner again, this time with request code 1212.
		assertEquals(1212, again.requestCode);
	}

	/** The avatar: a picture picked from the gallery and cropped by the system is uploaded, kept by the server and shown. */
	@Test
	public void avatarIsUploadedAndShown() {
		Store.User user = login("13900000702");
		HomeActivity home = mineTab();
		home.findViewById(R.id.iv_photo).performClick();
		// Item 1 is the second entry of the chooser; it leads to the gallery's ACTION_PICK.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		Intent pick = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		// A gallery result carrying a content URI makes the app start the system crop action.
		shadowOf(home).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
		Intent crop = shadowOf(app).getNextStartedActivity();
		assertEquals("com.android.camera.action.CROP", crop.getAction());
		// The crop result is handed back as a 220x220 bitmap in the "data" extra.
		Bitmap cropped = Bitmap.createBitmap(220, 220, Bitmap.Config.ARGB_8888);
		cropped.eraseColor(Color.RED);
		shadowOf(home).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", cropped));
		// The upload is known to be done once the server's profile has a "photo" entry.
		await(() -> user.profile.has("photo"));
		ImageView avatar = (ImageView) home.findViewById(R.id.iv_photo);
		// A shown bitmap 220 wide means the avatar now displays the cropped picture.
		await(() -> avatar.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) avatar.getDrawable()).getBitmap().getWidth() == 220);
	}

	/** Answers the one-field editor that a row of the edit screen opens, as EditTextActivity does. */
	private void edit(PersonalInformationEditActivity edit, int row, String text) {
		// The click on the row must start EditTextActivity; its answer is given here without
		// running that screen.
		edit.findViewById(row).performClick();
		Intent editor = shadowOf(app).getNextStartedActivity();
		assertEquals(EditTextActivity.class.getName(), editor.getComponent().getClassName());
		// Result code 0 is RESULT_CANCELED's value, yet the edit screen still takes the "text"
		// extra, as the awaits in the test show.
		shadowOf(edit).receiveResult(editor, 0, new Intent().putExtra("text", text));
	}

	/** Turns the wheel that a row of the edit screen opens to item and confirms it. */
	private void pick(PersonalInformationEditActivity edit, int row, int item) {
		edit.findViewById(row).performClick();
		// The row opens a popup window rather than a screen; the latest popup is the one just
		// shown.
		View popup = shadowOf(app).getLatestPopupWindow().getContentView();
		((WheelView) popup.findViewById(R.id.wheel_view)).setSeletion(item);
		// yclick confirms the wheel's current selection.
		popup.findViewById(R.id.yclick).performClick();
	}

	/** Personal information: shown from the server, edited field by field (an empty name is refused), shown again after the editor closes. */
	@Test
	public void personalInfoIsEditedAndShownAgain() {
		Store.User user = login("13900000703");
		user.name = "李四";
		PersonalInformationActivity info = Robolectric.buildActivity(PersonalInformationActivity.class).setup().get();
		await(() -> "李四".equals(text(info, R.id.tv_nick_name)));
		// The phone is masked: the first three and last three of its eleven digits are kept, with
		// five asterisks in between.
		assertEquals("139*****703", text(info, R.id.tv_mobile_number));
		// The edit screen is opened from the right-hand menu text in the action bar's custom view.
		info.getActionBar().getCustomView().findViewById(R.id.tv_menu_right).performClick();
		Intent toEdit = shadowOf(app).getNextStartedActivity();
		// The edit screen is built from the started intent, so it gets whatever the info screen
		// passed in; the name already shows.
		PersonalInformationEditActivity edit = Robolectric.buildActivity(PersonalInformationEditActivity.class, toEdit).setup().get();
		assertEquals("李四", text(edit, R.id.et_name));

		// An empty name is refused with a toast, and the user's name is left unchanged.
		edit(edit, R.id.name_ed_rl, "");
		await(() -> "请填写姓名".equals(ShadowToast.getTextOfLatestToast()));
		edit.findViewById(R.id.tv_commit).performClick();
		// After the refused edit, the commit button is no longer clickable and the click opens no
		// dialog.
		assertFalse(edit.findViewById(R.id.tv_commit).isClickable());
		assertTrue(ShadowDialog.getShownDialogs().isEmpty());

		// Each field is saved to the server as soon as its editor answers, which is why the
		// store's user changes before commit.
		edit(edit, R.id.name_ed_rl, "王五");
		await(() -> "王五".equals(user.name));
		// The test expects gender wheel item 1 to be stored as 2 and shown later as 女.
		pick(edit, R.id.gender_rl, 1);
		await(() -> user.profile.get("gender").getAsInt() == 2);
		// The test expects birth wheel item 4 to store an age of 22, shown as "22岁".
		pick(edit, R.id.tv_born, 4);
		await(() -> user.profile.get("age").getAsInt() == 22);
		pick(edit, R.id.degree_rl, 4);
		await(() -> "本科".equals(user.profile.get("degree").getAsString()));
		edit(edit, R.id.school_ed_rl, "清华大学");
		await(() -> "清华大学".equals(user.profile.get("school").getAsString()));
		edit(edit, R.id.professionals_ed_rl, "计算机");
		await(() -> "计算机".equals(user.profile.get("major").getAsString()));
		edit(edit, R.id.introduction_ed_rl, "认真负责");
		await(() -> "认真负责".equals(user.profile.get("introduction").getAsString()));

		edit.findViewById(R.id.tv_commit).performClick();
		// left_bt of the commit dialog closes the edit screen.
		ShadowDialog.getLatestDialog().findViewById(R.id.left_bt).performClick();
		assertTrue(edit.isFinishing());
		// The info screen gets the edit screen's result code, after which it shows every saved
		// field again.
		shadowOf(info).receiveResult(toEdit, shadowOf(edit).getResultCode(), null);
		await(() -> "王五".equals(text(info, R.id.tv_nick_name)));
		assertEquals("女", text(info, R.id.tv_gender));
		assertEquals("22岁", text(info, R.id.tv_age));
		assertEquals("本科", text(info, R.id.tv_degree));
		assertEquals("清华大学", text(info, R.id.tv_school));
		assertEquals("计算机", text(info, R.id.tv_major));
		assertEquals("认真负责", text(info, R.id.tv_desc));
	}

	/** Change password: a wrong old one shows the server's message; then the user is logged out and logs in with the new one. */
	@Test
	public void changePasswordLogsOutAndNewPasswordWorks() throws Exception {
		Store.User user = login("13900000704");
		// The store holds the old password in the form DesEncryptor produces, so "old124" must be
		// refused and "old123" accepted.
		user.password = DesEncryptor.getInstance().encrypt("old123");
		mineTab().findViewById(R.id.rl_more_setting).performClick();
		// next(...) takes the next started activity, checks it is of the given class and builds
		// it.
		next(SetttingMoreActivity.class).findViewById(R.id.tv_change_password).performClick();
		ChangePasswordActivity change = next(ChangePasswordActivity.class);
		type(change, R.id.et_old_password, "old124");
		type(change, R.id.et_new_password, "new123");
		change.findViewById(R.id.tv_commit).performClick();
		// The toast text is the server's refusal message.
		await(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));

		type(change, R.id.et_old_password, "old123");
		change.findViewById(R.id.tv_commit).performClick();
		// A successful change finishes the screen and starts the login screen.
		await(change::isFinishing);
		LoginActivity loginScreen = next(LoginActivity.class);
		// The bus event empties the token at once; whether the logout's body, built later on Volley's thread,
		// still carries it is a race. Its answer empties the token again, so it must come before the new login.
		await(() -> SessionStore.getDeviceSn(app).isEmpty());
		// Lets the pending requests finish, so the logout's answer cannot empty the token after
		// the new login.
		AppTestSupport.settle();
		type(loginScreen, R.id.username, "13900000704");
		type(loginScreen, R.id.password, "new123");
		loginScreen.findViewById(R.id.btn_login).performClick();
		// The new login succeeds once the app's stored token equals the token the server just gave
		// the user.
		await(() -> user.token != null && user.token.equals(SessionStore.getDeviceSn(app)));
	}

	/** Feedback: blank text cannot be sent; the text sent is kept by the server. */
	@Test
	public void feedbackIsStored() {
		// Feedback needs no login; the settings screen is built directly.
		Robolectric.buildActivity(SetttingMoreActivity.class).setup().get().findViewById(R.id.tv_feed_back).performClick();
		FeedBackActivity feedback = next(FeedBackActivity.class);
		type(feedback, R.id.et_feed, "   ");
		// Text made only of spaces leaves the commit button disabled.
		assertFalse(feedback.findViewById(R.id.tv_commit).isEnabled());
		type(feedback, R.id.et_feed, "希望增加夜班兼职");
		feedback.findViewById(R.id.tv_commit).performClick();
		await(feedback::isFinishing);
		// The latest feedback in the store holds the sent text under "context".
		assertEquals("希望增加夜班兼职", server().store().feedbacks.get(server().store().feedbacks.size() - 1).get("context").getAsString());
	}

	/** Settings shows the version and checks for an update; about shows the version and its privacy link opens the web screen. */
	@Test
	public void versionCheckAndAbout() {
		SetttingMoreActivity settings = Robolectric.buildActivity(SetttingMoreActivity.class).setup().get();
		// Settings shows the app's version as "V1.0.0".
		assertEquals("V1.0.0", text(settings, R.id.tv_check_update));
		settings.findViewById(R.id.ll_check_update).performClick();
		await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
		// The update dialog's title includes the versionName from the server's appVersion data.
		assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_title)).getText().toString()
				.contains(server().data().getAsJsonObject("appVersion").get("versionName").getAsString()));
		settings.findViewById(R.id.tv_about_us).performClick();
		AboutUsActivity about = next(AboutUsActivity.class);
		assertEquals("version 1.0.0", text(about, R.id.tv_version));
		about.findViewById(R.id.tv_protocol).performClick();
		Intent web = shadowOf(app).getNextStartedActivity();
		assertEquals(CommonWebViewActivity.class.getName(), web.getComponent().getClassName());
		assertTrue(web.getStringExtra("url").endsWith("/user/privacyPolicy"));
	}

	/** Log out from settings: the server forgets the token and the mine tab shows log in / register again. */
	@Test
	public void logoutReturnsToLoggedOutMineTab() {
		Store.User user = login("13900000705");
		HomeActivity home = mineTab();
		// Waits until the tab shows the logged-in state, so the later check sees a real change
		// back.
		await(() -> home.findViewById(R.id.login_LL).getVisibility() == View.GONE);
		home.findViewById(R.id.rl_more_setting).performClick();
		Intent toSettings = shadowOf(app).getNextStartedActivity();
		// Settings is built from the intent the tab started, so its result goes back to that
		// request.
		SetttingMoreActivity settings = Robolectric.buildActivity(SetttingMoreActivity.class, toSettings).setup().get();
		settings.findViewById(R.id.btn_logout).performClick();
		await(settings::isFinishing);
		// The server's logout clears the user's token to null.
		assertNull(user.token);
		// Once home gets the settings result, the logged-out state shows at once, with no wait
		// needed.
		shadowOf(home).receiveResult(toSettings, shadowOf(settings).getResultCode(), null);
		assertEquals(View.VISIBLE, home.findViewById(R.id.login_LL).getVisibility());
		assertEquals(View.GONE, home.findViewById(R.id.user_name).getVisibility());
	}

	/** Collections: an empty list shows the empty view; saved jobs are listed and open their web page. */
	@Test
	public void collectionsListSavedJobs() {
		Store.User user = login("13900000706");
		mineTab().findViewById(R.id.tv_collections).performClick();
		Intent toCollections = shadowOf(app).getNextStartedActivity();
		// With no collections in the store, the screen shows the empty message.
		CollectionsActivity empty = Robolectric.buildActivity(CollectionsActivity.class, toCollections).setup().get();
		await(() -> "您暂时没有收藏过职位".equals(text(empty, R.id.tv_message)));

		JsonObject job = new JsonObject();
		job.addProperty("job_id", 7001);
		job.addProperty("xyjob_title", "产品运营实习生");
		job.addProperty("xycomp_name", "云帆科技");
		job.addProperty("salary", "150元/天");
		job.addProperty("xyjob_url", "https://app.campus.example/job?jobId=7001");
		user.collections.add(job);
		// A new screen is built from the same intent so it loads the collection added to the
		// store.
		CollectionsActivity collections = Robolectric.buildActivity(CollectionsActivity.class, toCollections).setup().get();
		ListView list = ((PullToRefreshListView) collections.findViewById(R.id.message_work_listview)).getRefreshableView();
		// The list has footer views, so one saved job shows as a count of one plus the footers.
		await(() -> list.getCount() - list.getFooterViewsCount() == 1);
		// Builds the row view for position 0 straight from the adapter, then reads and clicks it.
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("产品运营实习生", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
		row.findViewById(R.id.rl_item).performClick();
		Intent web = shadowOf(app).getNextStartedActivity();
		assertEquals(CommonWebCanBackViewActivity.class.getName(), web.getComponent().getClassName());
		// A click on the row opens the back-capable web screen at the job's xyjob_url.
		assertEquals("https://app.campus.example/job?jobId=7001", web.getStringExtra("url"));
	}
}
