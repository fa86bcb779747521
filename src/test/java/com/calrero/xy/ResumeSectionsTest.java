/*
 * Runs the résumé's education, internship, language and skill editors against the in-process
 * server and checks the lists, the overview cards and the stored data. openFromResume loads the
 * résumé overview, taps a card's edit control and uses follow to build the screen that starts.
 * Other screens are driven for real: type runs EditTextActivity and deleteByMenu runs
 * DelMenuActivity, each passing their result back to the caller. Detail screens reload after a
 * pause, stop, restart, start and resume cycle, and ResumeApi.of(user) reads what the server
 * stored.
 */
package com.calrero.xy;

import static com.calrero.xy.AppTestSupport.await;
import static com.calrero.xy.AppTestSupport.clickMenu;
import static com.calrero.xy.AppTestSupport.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import com.calrero.xy.activity.DelMenuActivity;
import com.calrero.xy.activity.EditTextActivity;
import com.calrero.xy.activity.MyResumeActivity;
import com.calrero.xy.activity.ResumeEduDetailActivity;
import com.calrero.xy.activity.ResumeEduEditActivity;
import com.calrero.xy.activity.ResumeInternshipDetailActivity;
import com.calrero.xy.activity.ResumeLanDetailActivity;
import com.calrero.xy.activity.ResumeSkillActivity;
import com.calrero.xy.activity.ResumeinternshipEditActivity;
import com.calrero.xy.util.PrefsUtil;
import com.calrero.xy.widget.DateView;
import com.calrero.xy.widget.wheel.WheelView;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The résumé's sections: education, internships, languages and skills, from the résumé overview. */
public class ResumeSectionsTest extends AppTestCase {

	/** The overview, loaded; its card of the given id is tapped and the screen it opens is run. */
	private static <T extends Activity> ActivityController<T> openFromResume(int card, Class<T> screen) {
		// A new overview is built on each call, so it loads the server's current data.
		MyResumeActivity resume = Robolectric.buildActivity(MyResumeActivity.class).setup().get();
		loaded(resume);
		// The edit control sits inside the card, so it is looked up within the card's view.
		resume.findViewById(card).findViewById(R.id.card_layout_edit).performClick();
		return follow(resume, screen);
	}

	/** Both the résumé and its completeness have arrived. */
	private static void loaded(MyResumeActivity resume) {
		// Both texts are empty until their answers arrive; requiring both means the overview and
		// its completeness have both loaded.
		await(() -> !((TextView) resume.findViewById(R.id.integrity_percent)).getText().toString().isEmpty()
				&& !((TextView) resume.findViewById(R.id.card_layout_phone)).getText().toString().isEmpty());
	}

	private static <T extends Activity> ActivityController<T> follow(Activity from, Class<T> screen) {
		Intent started = shadowOf(from).getNextStartedActivity();
		// Asserts that the started intent targets the expected screen, then builds that screen
		// from it so its extras arrive.
		assertEquals(screen.getName(), started.getComponent().getClassName());
		return Robolectric.buildActivity(screen, started).setup();
	}

	/** The texts of the overview card's entries. */
	private static String card(int card, int textId) {
		MyResumeActivity resume = Robolectric.buildActivity(MyResumeActivity.class).setup().get();
		// entries is looked up before the wait; once the load finishes, its children are the
		// card's entries.
		LinearLayout entries = resume.findViewById(card).findViewById(R.id.card_layout_contain);
		loaded(resume);
		StringBuilder texts = new StringBuilder();
		for (int i = 0; i < entries.getChildCount(); i++) {
			// Each entry's text is trimmed and followed by ';', so two entries "A" and "B" give
			// "A;B;".
			texts.append(((TextView) entries.getChildAt(i).findViewById(textId)).getText().toString().trim()).append(';');
		}
		return texts.toString();
	}

	private static String rows(ListView list, int textId) {
		StringBuilder texts = new StringBuilder();
		// The list's adapter counts the header and footer rows too, so they are left out and
		// positions are shifted by the header count; a count of 4 with one header and one footer
		// gives data rows at positions 1 and 2.
		for (int i = 0; i < list.getAdapter().getCount() - list.getFooterViewsCount() - list.getHeaderViewsCount(); i++) {
			View row = list.getAdapter().getView(i + list.getHeaderViewsCount(), null, list);
			texts.append(((TextView) row.findViewById(textId)).getText().toString().trim()).append(';');
		}
		return texts.toString();
	}

	private static View popup() {
		// The picker just shown is the latest popup window; its content view holds the wheels and
		// buttons.
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
	}

	/** Turns the wheel of the picker shown to the item and confirms. */
	private static void confirm(int wheel, int item) {
		((WheelView) popup().findViewById(wheel)).setCurrentItem(item);
		// click confirms the wheel's current item.
		popup().findViewById(R.id.click).performClick();
	}

	private static void chooseMonth(Activity activity, int field, String year, String month) {
		activity.findViewById(field).performClick();
		((DateView) popup().findViewById(R.id.date_view)).setDate(year, month, "01", "00");
		popup().findViewById(R.id.click).performClick();
	}

	/** Types the text into the one-field editor the field opens, saves it and hands the result back. */
	private static void type(Activity activity, int field, String text) {
		activity.findViewById(field).performClick();
		// The field starts the editor for a result; it is built from that intent, so it gets
		// whatever the field passed in.
		ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
		EditTextActivity editor = Robolectric.buildActivity(EditTextActivity.class, started.intent).setup().get();
		((EditText) editor.findViewById(R.id.edittext)).setText(text);
		clickMenu(editor);
		// The editor's own result code and intent go back to the caller, as a finished editor's
		// would.
		shadowOf(activity).receiveResult(started.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
	}

	/** The long press on a row opens the delete menu; it is answered with delete (or back). */
	private static void deleteByMenu(Activity activity, Runnable longPress, boolean delete) {
		longPress.run();
		ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
		// The long press starts DelMenuActivity for a result; the caller acts on the result code
		// it hands back.
		ActivityController<DelMenuActivity> menu = Robolectric.buildActivity(DelMenuActivity.class, started.intent).setup();
		if (delete) {
			menu.get().findViewById(R.id.del_menu_delete).performClick();
		} else {
			menu.get().onBackPressed();
		}
		shadowOf(activity).receiveResult(started.intent, shadowOf(menu.get()).getResultCode(), null);
	}

	private static void longPressRow(ListView list, int row) {
		// Calls the listener directly with no view and id 0; row counts the header, so 1 is the
		// first entry.
		list.getOnItemLongClickListener().onItemLongClick(list, null, row, 0);
	}

	private static void fillEdu(ResumeEduEditActivity edit, String school, String major, String start, String end) {
		type(edit, R.id.base_edit_name, school);
		type(edit, R.id.base_edit_zy, major);
		edit.findViewById(R.id.base_edit_xl).performClick();
		// Degree wheel item 1; the rows later show it as 本科.
		confirm(R.id.wheel_view, 1);
		// Dates are given as yyyyMM and split there, so "201909" becomes year "2019" and month
		// "09".
		chooseMonth(edit, R.id.base_edit_rx, start.substring(0, 4), start.substring(4));
		chooseMonth(edit, R.id.base_edit_by, end.substring(0, 4), end.substring(4));
		clickMenu(edit);
	}

	@Test
	public void educationEntriesAreAddedEditedAndDeletedAndAnEndBeforeTheStartIsCaught() {
		login("13910110001");
		ResumeEduEditActivity first = openFromResume(R.id.resume_edu_layout, ResumeEduEditActivity.class).get();
		// Waits until a non-empty value is stored under "getEducations" before the pickers are
		// used.
		await(() -> !PrefsUtil.getString("getEducations", "").isEmpty());
		// The end month is earlier than the start, so the save is refused with the toast checked
		// below.
		fillEdu(first, "北京大学", "软件工程", "201909", "201607");
		assertEquals("毕业时间应大于入学时间", ShadowToast.getTextOfLatestToast());
		// Only the end changes; the fields entered before are kept, so the second save succeeds.
		chooseMonth(first, R.id.base_edit_by, "2023", "07");
		clickMenu(first);
		await(first::isFinishing);

		ActivityController<ResumeEduDetailActivity> detail = openFromResume(R.id.resume_edu_layout, ResumeEduDetailActivity.class);
		ListView list = detail.get().findViewById(R.id.edu_detail_listview);
		await(() -> rows(list, R.id.edu_detail_item_content).equals("本科 | 北京大学 | 软件工程;"));
		// Months show without a leading zero: "201909" appears as "2019.9".
		assertEquals("2019.9 - 2023.7;", rows(list, R.id.edu_detail_item_time));
		// The view at the last adapter position opens a new, empty edit screen.
		list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list).performClick();
		ResumeEduEditActivity second = follow(detail.get(), ResumeEduEditActivity.class).get();
		fillEdu(second, "清华大学", "数学", "202309", "202607");
		await(second::isFinishing);

		// The lifecycle cycle makes the detail screen load again; 4 positions are the two entries
		// plus the header and footer that rows() skips.
		detail.pause().stop().restart().start().resume();
		await(() -> list.getAdapter().getCount() == 4);
		// Position 2 is the second entry, the one just added.
		list.getAdapter().getView(2, null, list).findViewById(R.id.edu_detail_item_edit).performClick();
		ResumeEduEditActivity edit = follow(detail.get(), ResumeEduEditActivity.class).get();
		assertEquals("清华大学", ((TextView) edit.findViewById(R.id.base_edit_name)).getText().toString());
		type(edit, R.id.base_edit_zy, "统计学");
		clickMenu(edit);
		await(edit::isFinishing);
		detail.pause().stop().restart().start().resume();
		await(() -> rows(list, R.id.edu_detail_item_content).equals("本科 | 北京大学 | 软件工程;本科 | 清华大学 | 统计学;"));

		// Long-pressing position 1 deletes the first entry; the overview card then lists only the
		// one left.
		deleteByMenu(detail.get(), () -> longPressRow(list, 1), true);
		await(() -> rows(list, R.id.edu_detail_item_content).equals("本科 | 清华大学 | 统计学;"));
		assertEquals("本科 | 清华大学 | 统计学;", card(R.id.resume_edu_layout, R.id.card_layout_edu_item_content));
	}

	@Test
	public void internshipsAreAddedEditedAndDeletedWithTheirMonths() {
		Store.User user = login("13910110002");
		ResumeinternshipEditActivity first = openFromResume(R.id.resume_sx_layout, ResumeinternshipEditActivity.class).get();
		((EditText) first.findViewById(R.id.base_edit_name)).setText("产品助理");
		((EditText) first.findViewById(R.id.base_edit_zy)).setText("某科技公司");
		chooseMonth(first, R.id.base_edit_rx, "2024", "07");
		first.findViewById(R.id.base_edit_by).performClick();
		// "currenttime" marks the internship as ongoing; it is stored as "999999" and shown as 至今.
		popup().findViewById(R.id.currenttime).performClick();
		((EditText) first.findViewById(R.id.resume_sx_content)).setText("需求整理");
		// The counter shows the content's length against 200; the four characters typed give
		// "4/200".
		assertEquals("4/200", ((TextView) first.findViewById(R.id.resume_sx_num)).getText().toString());
		clickMenu(first);
		await(first::isFinishing);
		JsonArray stored = ResumeApi.of(user).list("xyPracticeExpList");
		assertEquals("202407", stored.get(0).getAsJsonObject().get("xypra_start").getAsString());
		// The start month is stored as yyyyMM.
		assertEquals("999999", stored.get(0).getAsJsonObject().get("xypra_end").getAsString());

		ActivityController<ResumeInternshipDetailActivity> detail = openFromResume(R.id.resume_sx_layout, ResumeInternshipDetailActivity.class);
		ListView list = detail.get().findViewById(R.id.edu_detail_listview);
		await(() -> rows(list, R.id.sx_detail_item_time).equals("2024.7 - 至今;"));
		// Position 1 is the first entry; its edit control opens that internship for editing.
		list.getAdapter().getView(1, null, list).findViewById(R.id.edu_detail_item_edit).performClick();
		ResumeinternshipEditActivity edit = follow(detail.get(), ResumeinternshipEditActivity.class).get();
		// Setting an end month replaces the ongoing end.
		chooseMonth(edit, R.id.base_edit_by, "2024", "09");
		clickMenu(edit);
		await(edit::isFinishing);
		list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list).performClick();
		ResumeinternshipEditActivity second = follow(detail.get(), ResumeinternshipEditActivity.class).get();
		((EditText) second.findViewById(R.id.base_edit_name)).setText("运营实习生");
		((EditText) second.findViewById(R.id.base_edit_zy)).setText("某传媒公司");
		chooseMonth(second, R.id.base_edit_rx, "2025", "01");
		chooseMonth(second, R.id.base_edit_by, "2025", "03");
		((EditText) second.findViewById(R.id.resume_sx_content)).setText("内容运营");
		clickMenu(second);
		await(second::isFinishing);

		detail.pause().stop().restart().start().resume();
		await(() -> rows(list, R.id.sx_detail_item_time).equals("2024.7 - 2024.9;2025.1 - 2025.3;"));
		// Deleting position 1 leaves only the second internship, both in the list and on the
		// overview card.
		deleteByMenu(detail.get(), () -> longPressRow(list, 1), true);
		await(() -> rows(list, R.id.sx_detail_item_name1).equals("运营实习生;"));
		assertEquals("运营实习生;", card(R.id.resume_sx_layout, R.id.card_layout_sx_item_name1));
	}

	@Test
	public void languagesAreAddedWithTheirLevelsEditedAndDeleted() {
		Store.User user = login("13910110003");
		// A language with two exam levels is seeded straight into the server's list, so it shows
		// on the first load.
		ResumeApi.of(user).list("xyLanguageAbilityFormList").add(JsonParser.parseString("{\"xyla_id\":7,\"xyla_language\":\"1\",\"xyla_language_name\":\"英语\","
				+ "\"xylaDegreeexamList\":[{\"degree_exam\":\"11\",\"degree_exam_name\":\"大学英语四级\"},{\"degree_exam\":\"12\",\"degree_exam_name\":\"大学英语六级\"}]}"));
		ActivityController<ResumeLanDetailActivity> detail = openFromResume(R.id.resume_lan_layout, ResumeLanDetailActivity.class);
		ListView list = detail.get().findViewById(R.id.lan_detail_listview);
		await(() -> rows(list, R.id.lan_item_content).equals("英语 | 大学英语四级 | 大学英语六级;"));
		// Waits until a non-empty value is stored under "GET_LANGUAGE" before the add picker is
		// used.
		await(() -> !PrefsUtil.getString("GET_LANGUAGE", "").isEmpty());

		// The last position is the add row; confirming first-wheel item 1 adds a language the test
		// expects to show as "日语 | N2".
		list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list).performClick();
		confirm(R.id.wv_first, 1);
		await(() -> rows(list, R.id.lan_item_content).endsWith(";日语 | N2;"));

		// A click on the first entry opens its levels in a popup; picking the second level and
		// wheel item 2 replaces that level with 专业八级.
		list.performItemClick(null, 1, 0);
		ListView levels = popup().findViewById(R.id.lan_edit_list);
		levels.performItemClick(null, 1, 0);
		confirm(R.id.wheel_view, 2);
		await(() -> rows(list, R.id.lan_item_content).equals("英语 | 大学英语四级 | 专业八级;日语 | N2;"));

		// Position 2 is the second entry, the language added above.
		deleteByMenu(detail.get(), () -> longPressRow(list, 2), true);
		await(() -> rows(list, R.id.lan_item_content).equals("英语 | 大学英语四级 | 专业八级;"));
		assertEquals("英语 | 大学英语四级 | 专业八级;", card(R.id.resume_lan_layout, R.id.card_layout_lan_item_content));
	}

	@Test
	public void skillsAreAddedWithARatingAndOneIsRemovedButNotOnBack() {
		Store.User user = login("13910110004");
		ResumeSkillActivity skills = openFromResume(R.id.resume_skill_layout, ResumeSkillActivity.class).get();
		LinearLayout rows = skills.findViewById(R.id.skill_contain);
		// The screen starts with two rows; the first is filled in here.
		await(() -> rows.getChildCount() == 2);
		((EditText) rows.getChildAt(0).findViewById(R.id.skill_item_edit)).setText("Java");
		// Tapping the fourth rating image rates the skill, which shows later as 精通.
		rows.getChildAt(0).findViewById(R.id.ratting_img4).performClick();
		// Clicking the second row makes it editable as well, so a second skill can be entered.
		rows.getChildAt(1).performClick();
		((EditText) rows.getChildAt(1).findViewById(R.id.skill_item_edit)).setText("Excel");
		rows.getChildAt(1).findViewById(R.id.ratting_img2).performClick();
		// The second rating image gives the level 掌握.
		assertEquals("掌握", ((TextView) rows.getChildAt(1).findViewById(R.id.skill_item_cd)).getText().toString());
		clickMenu(skills);
		await(skills::isFinishing);
		// Both skills are stored on the server.
		assertEquals(2, ResumeApi.of(user).list("xyExcelsSkillsFormList").size());

		ResumeSkillActivity again = openFromResume(R.id.resume_skill_layout, ResumeSkillActivity.class).get();
		LinearLayout saved = again.findViewById(R.id.skill_contain);
		// The reopened screen has three rows: the two saved skills followed by one more.
		await(() -> saved.getChildCount() == 3);
		assertEquals("掌握程度: 精通", ((TextView) saved.getChildAt(0).findViewById(R.id.skill_item_content2)).getText().toString());
		// Leaving the delete menu with back removes nothing and shows no dialog.
		deleteByMenu(again, () -> saved.getChildAt(0).performLongClick(), false);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		deleteByMenu(again, () -> saved.getChildAt(0).performLongClick(), true);
		await(() -> saved.getChildCount() == 2);
		assertEquals("技能: Excel", ((TextView) saved.getChildAt(0).findViewById(R.id.skill_item_content)).getText().toString());
		assertEquals("Excel | 掌握;", card(R.id.resume_skill_layout, R.id.card_layout_lan_item_content));
		// The delete reaches the server, which keeps one skill.
		assertEquals(1, ResumeApi.of(user).list("xyExcelsSkillsFormList").size());
	}
}
