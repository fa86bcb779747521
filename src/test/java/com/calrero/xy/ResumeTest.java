/*
 * Drives the résumé screens under Robolectric against a user logged in on the in-process server
 * store: it fills forms, confirms popup pickers and round-trips picker activities, then checks the
 * screens and the stored résumé or profile. field reads a private field reflectively, so a test
 * can wait on activity state that no view exposes. confirmPicker presses the click view of the
 * most recent popup window. pick takes the next activity started for a result, builds it from that
 * intent, lets the test act on it and feeds its result code and intent back to the caller. Every
 * test logs in with its own phone number before it builds any activity.
 */
package com.calrero.xy;

import static com.calrero.xy.AppTestSupport.await;
import static com.calrero.xy.AppTestSupport.clickMenu;
import static com.calrero.xy.AppTestSupport.login;
import static com.calrero.xy.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.calrero.server.ResumeApi;
import com.calrero.server.Store;
import com.calrero.xy.activity.ChooseCityActivity;
import com.calrero.xy.activity.EditTextActivity;
import com.calrero.xy.activity.EdusListActivity;
import com.calrero.xy.activity.HomeActivity;
import com.calrero.xy.activity.JobInentActivity;
import com.calrero.xy.activity.JobIntentionListActivity;
import com.calrero.xy.activity.MyJobInentActivity;
import com.calrero.xy.activity.MyResumeActivity;
import com.calrero.xy.activity.PrefectPersionInforActivity;
import com.calrero.xy.activity.ResumeBaseEditActivity;
import com.calrero.xy.activity.ResumeEduDetailActivity;
import com.calrero.xy.activity.ResumeSelfActivity;
import com.calrero.xy.user.UserInfoUtil;
import com.calrero.xy.util.PrefsUtil;
import com.calrero.xy.widget.wheel.WheelView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.function.Consumer;

/** The résumé overview, basic info, self-evaluation, job intention and the profile completion after registering. */
public class ResumeTest extends AppTestCase {

	/**
	 * Only the runtime class's own declared fields are searched, so an inherited field is not
	 * found. Any reflective failure becomes an AssertionError, which fails the test without the
	 * caller declaring checked exceptions.
	 */
	private static Object field(Object owner, String name) {
		try {
			Field field = owner.getClass().getDeclaredField(name);
			field.setAccessible(true);
			return field.get(owner);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/** Confirms the picker window shown last (a wheel's first item, a date window's date). */
	private static void confirmPicker() {
		// Acts on whichever popup the application shadow recorded last, so it must run right after
		// the click that opened the picker. R.id.click accepts the picker's current position
		// unchanged.
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.click).performClick();
	}

	/** Runs the picker screen the activity started for a result and hands its result back. */
	private static <T extends Activity> void pick(Activity activity, Class<T> picker, Consumer<T> choose) {
		// Consumes the next start-for-result recorded on the caller, so pick calls must follow the
		// same order as the clicks that started the pickers. The class check fails fast if the
		// click opened a different screen.
		ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(picker.getName(), started.intent.getComponent().getClassName());
		// The picker is built from the exact intent the caller sent, so it sees the same extras it
		// would get in the app.
		T screen = Robolectric.buildActivity(picker, started.intent).setup().get();
		choose.accept(screen);
		// receiveResult matches started.intent to its request code and runs the caller's
		// onActivityResult with the picker's recorded result code and data.
		shadowOf(activity).receiveResult(started.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
	}

	@Test
	public void myResumeShowsTheStoredSectionsAndCompleteness() {
		Store.User user = login("13910100001");
		// The controller is kept so that the screen can later be paused and resumed to make it
		// fetch again.
		ActivityController<MyResumeActivity> controller = Robolectric.buildActivity(MyResumeActivity.class).setup();
		MyResumeActivity activity = controller.get();
		View eduCard = activity.findViewById(R.id.resume_edu_layout);
		// A fresh user has no résumé data: completeness reads 0%, the phone comes from the login,
		// and the education card shows its hint instead of entries.
		await(() -> text(activity, R.id.integrity_percent).equals("0%") && text(activity, R.id.card_layout_phone).equals("手机: 13910100001"));
		assertEquals(View.VISIBLE, eduCard.findViewById(R.id.card_layout_hint).getVisibility());

		// The edits below go straight into the server's stored résumé, not through the app, so the
		// screen only sees them after it requests its data again.
		ResumeApi.Resume resume = ResumeApi.of(user);
		JsonObject edu = new JsonObject();
		edu.addProperty("xyedu_start", "201509");
		edu.addProperty("xyedu_end", "201907");
		edu.addProperty("xyedu_school", "北京大学");
		edu.addProperty("xyedu_special", "软件工程");
		edu.addProperty("xyedu_education_name", "本科");
		resume.list("xyEduExpDtoList").add(edu);
		resume.evaluation = "踏实肯干";
		// Cycling through pause and resume makes the screen reload. With one education entry and
		// an evaluation added, the completeness becomes 33%.
		controller.pause().resume();
		LinearLayout edus = eduCard.findViewById(R.id.card_layout_contain);
		// The résumé and its completeness come from two requests that may end in either order.
		await(() -> text(activity, R.id.integrity_percent).equals("33%") && edus.getChildCount() > 0);
		// The education row joins degree, school and major with " | ".
		assertEquals("本科 | 北京大学 | 软件工程", ((TextView) edus.getChildAt(0).findViewById(R.id.card_layout_edu_item_content)).getText().toString());
		TextView evaluation = activity.findViewById(R.id.resume_sug_layout).findViewById(R.id.card_layout_lan_item_content);
		assertEquals("踏实肯干", evaluation.getText().toString());

		// The card's edit button opens the education detail for the server-assigned résumé,
		// passing its id as res_id; the default of 0 would fail the check if the extra were
		// missing.
		eduCard.findViewById(R.id.card_layout_edit).performClick();
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(ResumeEduDetailActivity.class.getName(), started.getComponent().getClassName());
		assertEquals(resume.resId, started.getLongExtra("res_id", 0));
	}

	@Test
	public void basicInfoIsSavedAndShownAndABadEmailOrPhoneIsCaught() {
		login("13910100002");
		// Caches a dictionary with one province and one city under GET_CITYS, so confirming the
		// address picker unchanged selects 广州, which the résumé later shows as the residence.
		PrefsUtil.saveString("GET_CITYS", "{\"flag\":1,\"data\":{\"values\":[{\"name\":\"广东\",\"val\":\"440\",\"children\":[{\"name\":\"广州\",\"val\":\"020\"}]}]}}");
		ResumeBaseEditActivity activity = Robolectric.buildActivity(ResumeBaseEditActivity.class).setup().get();
		EditText phone = activity.findViewById(R.id.base_edit_phone);
		EditText email = activity.findViewById(R.id.base_edit_email);
		// Waits for the stored résumé to fill the phone field before editing, so a late load
		// cannot overwrite the test's input.
		await(() -> phone.getText().toString().equals("13910100002"));
		((EditText) activity.findViewById(R.id.base_edit_name)).setText("张三");
		// Sex, birth date and address each open a popup picker that confirmPicker accepts at its
		// current position.
		activity.findViewById(R.id.base_edit_sex).performClick();
		confirmPicker();
		activity.findViewById(R.id.base_edit_birth).performClick();
		confirmPicker();
		activity.findViewById(R.id.base_edit_address).performClick();
		confirmPicker();
		String birth = text(activity, R.id.base_edit_birth);
		// The year is not pinned, so the check accepts any four digits, and the exact text is
		// reused below for the résumé comparison.
		assertTrue(birth.matches("\\d{4}年01月01日"));

		// Validation reports the malformed email first. Once the email is fixed, the empty phone
		// is reported next.
		email.setText("zhangsan@");
		clickMenu(activity);
		assertEquals("邮箱格式不正确", ShadowToast.getTextOfLatestToast());
		phone.setText("");
		email.setText("zs@example.com");
		clickMenu(activity);
		assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
		// With both fields valid, the save request runs and the screen finishes only after it
		// succeeds.
		phone.setText("13800000000");
		clickMenu(activity);
		await(activity::isFinishing);

		// A new résumé screen loads from the server, so these checks prove what was saved, not
		// just what the edit screen still holds.
		MyResumeActivity resume = Robolectric.buildActivity(MyResumeActivity.class).setup().get();
		await(() -> text(resume, R.id.card_layout_name).equals("张三"));
		assertEquals("出生日期: " + birth, text(resume, R.id.card_layout_birthday));
		assertEquals("目前居住地: 广州", text(resume, R.id.card_layout_address));
		assertEquals("手机: 13800000000", text(resume, R.id.card_layout_phone));
		assertEquals("邮箱: zs@example.com", text(resume, R.id.card_layout_email));
	}

	/** The birth date picker turned to a leap year offers 29 February. */
	@Test
	public void birthDateCanBeTheLeapDay() {
		login("13910100007");
		ResumeBaseEditActivity activity = Robolectric.buildActivity(ResumeBaseEditActivity.class).setup().get();
		activity.findViewById(R.id.base_edit_birth).performClick();
		// The popup's three wheels are set by index directly, without scrolling.
		View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		((WheelView) popup.findViewById(R.id.wv_birth_year)).setCurrentItem(Calendar.getInstance().get(Calendar.YEAR) - 2000);
		((WheelView) popup.findViewById(R.id.wv_birth_month)).setCurrentItem(1);
		((WheelView) popup.findViewById(R.id.wv_birth_day)).setCurrentItem(28);
		// Year index = current year − 2000 lands on 2000, so the year wheel counts down from the
		// current year (in 2025 that is index 25). Month index 1 is February and day index 28 is
		// the 29th, which must exist because 2000 is a leap year.
		confirmPicker();
		assertEquals("2000年02月29日", text(activity, R.id.base_edit_birth));
	}

	@Test
	public void selfEvaluationIsSavedWithinItsLimit() {
		Store.User user = login("13910100003");
		// The evaluation extra pre-fills the editor, so a two-character text starts the counter at
		// 2/200.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResumeSelfActivity.class).putExtra("evaluation", "认真");
		ResumeSelfActivity activity = Robolectric.buildActivity(ResumeSelfActivity.class, intent).setup().get();
		EditText content = activity.findViewById(R.id.resume_self_content);
		assertEquals("2/200", text(activity, R.id.resume_self_num));
		// An empty evaluation is refused with a toast, and the screen stays open.
		content.setText("");
		clickMenu(activity);
		assertEquals("请填写自我评价", ShadowToast.getTextOfLatestToast());

		// 250 characters are typed but the field keeps 200, so the counter reads 200/200 and
		// exactly 200 characters reach the server.
		content.setText(new String(new char[250]).replace('\0', '勤'));
		assertEquals("200/200", text(activity, R.id.resume_self_num));
		clickMenu(activity);
		await(activity::isFinishing);
		assertEquals(new String(new char[200]).replace('\0', '勤'), ResumeApi.of(user).evaluation);
	}

	@Test
	public void jobIntentionIsSavedAndShownAgain() {
		login("13910100004");
		MyJobInentActivity activity = Robolectric.buildActivity(MyJobInentActivity.class).setup().get();
		// the saved intention (none yet) has been shown and the recommend dictionary is cached
		await(() -> field(activity, "selectedCities") != null && !PrefsUtil.getString("GET_RECOMENT_DICTIONARY", "").isEmpty());
		// Row 1 of the city chooser is picked; the reloaded screen shows 上海 for it. A null view
		// still makes performItemClick run the list's item listener with that position and id.
		activity.findViewById(R.id.address).performClick();
		pick(activity, ChooseCityActivity.class, cities -> {
			ListView list = cities.findViewById(R.id.listview);
			await(() -> list.getAdapter() != null);
			list.performItemClick(null, 1, 1);
			clickMenu(cities);
		});
		activity.findViewById(R.id.type).performClick();
		pick(activity, JobIntentionListActivity.class, types -> {
			ListView list = types.findViewById(R.id.lv_data);
			await(() -> list.getAdapter() != null);
			// The third type row is tapped through the view the adapter builds for it; the
			// reloaded screen shows 家教 for it.
			list.getAdapter().getView(2, null, list).performClick();
			clickMenu(types);
		});
		((EditText) activity.findViewById(R.id.salary)).setText("150");
		// The contact type popup is accepted as it opens; it reads back as 电话.
		activity.findViewById(R.id.contact_type).performClick();
		confirmPicker();
		clickMenu(activity);
		await(activity::isFinishing);

		// A second screen loads from the server, proving the intention was stored rather than only
		// shown.
		MyJobInentActivity again = Robolectric.buildActivity(MyJobInentActivity.class).setup().get();
		await(() -> text(again, R.id.address).equals("上海"));
		assertEquals("家教", text(again, R.id.type));
		// The salary comes back as a floating-point number, so the 150 that was entered reads
		// 150.0.
		assertEquals("150.0", text(again, R.id.salary));
		assertEquals("电话", text(again, R.id.contact_type));
	}

	/** Offline, the city chooser has no cities to show; its save keeps the screen open and changes nothing. */
	@Test
	public void cityChooserSavesNothingBeforeTheCitiesHaveArrived() throws Exception {
		login("13910100006");
		MyJobInentActivity activity = Robolectric.buildActivity(MyJobInentActivity.class).setup().get();
		AppTestSupport.offline(() -> {
			activity.findViewById(R.id.address).performClick();
			pick(activity, ChooseCityActivity.class, cities -> {
				assertNull(((ListView) cities.findViewById(R.id.listview)).getAdapter());
				clickMenu(cities);
				assertFalse(cities.isFinishing());
			});
		});
		// With no city chosen, the address view stays empty after the picker's result is handed
		// back.
		assertEquals("", text(activity, R.id.address));
	}

	@Test
	public void profileCompletionLeadsToTheIntentionAndThenHome() {
		Store.User user = login("13910100005");
		PrefectPersionInforActivity activity = Robolectric.buildActivity(PrefectPersionInforActivity.class).setup().get();
		// The city dictionary must be cached before the address picker is used, or that picker
		// would have nothing to confirm.
		await(() -> !PrefsUtil.getString("GET_CITYS", "").isEmpty());
		((EditText) activity.findViewById(R.id.et_name)).setText("李四");
		activity.findViewById(R.id.gender_female).performClick();
		// Birth date, address and graduation date are popup pickers, each accepted at its initial
		// position.
		for (int id : new int[] { R.id.et_birth, R.id.et_address, R.id.et_date }) {
			activity.findViewById(id).performClick();
			confirmPicker();
		}
		activity.findViewById(R.id.et_school).performClick();
		// Typing 北京 narrows the school suggestions to one. Picking and saving it fills 北京大学, whose
		// code 10001 is later found in the profile.
		pick(activity, EditTextActivity.class, editor -> {
			ListView suggestions = editor.findViewById(R.id.listview);
			((EditText) editor.findViewById(R.id.edittext)).setText("北京");
			await(() -> suggestions.getAdapter().getCount() == 1);
			suggestions.performItemClick(null, 0, 0);
			clickMenu(editor);
		});
		activity.findViewById(R.id.et_degree).performClick();
		pick(activity, EdusListActivity.class, edus -> {
			ListView degrees = edus.findViewById(R.id.lv_data);
			await(() -> degrees.getAdapter() != null);
			// Tapping degree row 1 (stored as 本科) returns at once, with no save menu.
			degrees.performItemClick(null, 1, 1);
		});
		((EditText) activity.findViewById(R.id.et_email)).setText("ls@example.com");
		assertEquals("北京大学", text(activity, R.id.et_school));
		assertEquals("2016年07月", text(activity, R.id.et_date));
		// One save writes the profile (school, degree, graduation) and the résumé basics (birth
		// date, sex), then finishes and starts the job intention screen.
		clickMenu(activity);
		await(activity::isFinishing);
		assertEquals(JobInentActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertEquals("10001", user.profile.get("school_code").getAsString());
		assertEquals("本科", user.profile.get("degree").getAsString());
		// The graduation month is stored as yyyyMM, so 2016年07月 becomes 201607.
		assertEquals("201607", user.profile.get("graduate_date").getAsString());
		// The birth date is stored as the shown text with every non-digit removed, e.g.
		// 2000年01月01日 becomes 20000101.
		assertEquals(text(activity, R.id.et_birth).replaceAll("\\D", ""), ResumeApi.of(user).basic.get("user_birth_date").getAsString());
		assertEquals("女", ResumeApi.of(user).basic.get("user_sex").getAsString());

		JobInentActivity intention = Robolectric.buildActivity(JobInentActivity.class).setup().get();
		intention.findViewById(R.id.address).performClick();
		// Row 3 of the city chooser is saved as province code 440 in the local user info and reads
		// back as 广东.
		pick(intention, ChooseCityActivity.class, cities -> {
			((ListView) cities.findViewById(R.id.listview)).performItemClick(null, 3, 3);
			clickMenu(cities);
		});
		clickMenu(intention);
		await(() -> "440".equals(UserInfoUtil.getUserInfo(intention).city_ids));
		MyJobInentActivity saved = Robolectric.buildActivity(MyJobInentActivity.class).setup().get();
		// A fresh my-intention screen shows 广东, confirming that the server holds the choice too.
		await(() -> text(saved, R.id.address).equals("广东"));
		// Next leaves the intention flow for the home screen.
		intention.findViewById(R.id.next).performClick();
		assertEquals(HomeActivity.class.getName(), shadowOf(intention).getNextStartedActivity().getComponent().getClassName());
	}
}
