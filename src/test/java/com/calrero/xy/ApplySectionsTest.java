/*
 * Tests the six list-and-edit sections of the application form, and four of them from the résumé
 * screen. A Section bundles a section's name on the form, its list and edit screens, and a fill
 * step that sets every field a save needs. addEditDelete runs one section through adding from the
 * form, editing from its list and deleting by long press, and checks the form's state text
 * switching between "已完善" and "未完善". Its extra callback is called with "first" on the add pass and
 * "edit" on the edit pass, so each test can add section-specific steps or checks. Pickers are
 * popup windows confirmed by a button id; school and major are typed on EditTextActivity.
 */
package com.calrero.xy;

import static com.calrero.xy.AppTestSupport.answer;
import static com.calrero.xy.AppTestSupport.await;
import static com.calrero.xy.AppTestSupport.clickMenu;
import static com.calrero.xy.AppTestSupport.login;
import static com.calrero.xy.AppTestSupport.next;
import static com.calrero.xy.AppTestSupport.text;
import static com.calrero.xy.AppTestSupport.type;
import static com.calrero.xy.ApplyFormSections.section;
import static com.calrero.xy.ApplyFormSections.sections;
import static com.calrero.xy.ApplyFormSections.state;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.calrero.server.ResumeApi;
import com.calrero.server.Store;
import com.calrero.xy.activity.Apply4NetActivity;
import com.calrero.xy.activity.AppLy4NetActiveActivity;
import com.calrero.xy.activity.AppLy4NetActiveEditActivity;
import com.calrero.xy.activity.AppLy4NetEduActivity;
import com.calrero.xy.activity.AppLy4NetEduEditActivity;
import com.calrero.xy.activity.AppLy4NetProjectActivity;
import com.calrero.xy.activity.AppLy4NetProjectEditActivity;
import com.calrero.xy.activity.AppLy4NetRewardActivity;
import com.calrero.xy.activity.AppLy4NetRewardEditActivity;
import com.calrero.xy.activity.AppLy4NetTitleActivity;
import com.calrero.xy.activity.AppLy4NetTitleEditActivity;
import com.calrero.xy.activity.AppLy4NetWorkActivity;
import com.calrero.xy.activity.AppLy4NetWorkEditActivity;
import com.calrero.xy.activity.ChooseOneNameValActivity;
import com.calrero.xy.activity.EditTextActivity;
import com.calrero.xy.activity.MyResumeActivity;
import com.calrero.xy.util.PrefsUtil;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BiConsumer;

/**
 * The application form's entry sections (education, practice, project, school duty, reward, school
 * activity), opened from the form as the web page's callbackToApply opens it, and the project, duty,
 * reward and activity sections from my résumé.
 */
public class ApplySectionsTest extends AppTestCase {

	private final Application app = RuntimeEnvironment.getApplication();

	/** A section: its name on the form, its list and edit screens, and how its editor is filled, text going to a field its list row shows. */
	private static final class Section<E extends Activity> {
		/**
		 * The section's label on the form, without the required marker, as
		 * ApplyFormSections.section matches it.
		 */
		final String name;
		/**
		 * The screen a section opens once it has entries; an empty section opens the editor
		 * directly.
		 */
		final Class<? extends Activity> list;
		final Class<E> editor;
		/**
		 * Fills every field the editor needs for a save; the text argument goes into a field the
		 * list row shows, so rowText can find it afterwards.
		 */
		final BiConsumer<E, String> fill;

		Section(String name, Class<? extends Activity> list, Class<E> editor, BiConsumer<E, String> fill) {
			this.name = name;
			this.list = list;
			this.editor = editor;
			this.fill = fill;
		}
	}

	/**
	 * School and major are typed on EditTextActivity; level and both dates are chosen from popups
	 * with the "click" button.
	 */
	private final Section<AppLy4NetEduEditActivity> edu = new Section<>("教育经历", AppLy4NetEduActivity.class, AppLy4NetEduEditActivity.class, (e, text) -> {
		typeIn(e, R.id.school, text);
		typeIn(e, R.id.edu_special, "计算机科学与技术");
		pick(e.findViewById(R.id.edu_education), R.id.click);
		pick(e.findViewById(R.id.tv_start_time), R.id.click);
		pick(e.findViewById(R.id.tv_end_time), R.id.click);
	});
	/**
	 * The end date is confirmed with "currenttime", which the editor later shows as "至今".
	 */
	private final Section<AppLy4NetWorkEditActivity> work = new Section<>("实践经历", AppLy4NetWorkActivity.class, AppLy4NetWorkEditActivity.class, (e, text) -> {
		type(e, R.id.entry_name, text);
		type(e, R.id.work_title, "运营助理");
		pick(e.findViewById(R.id.work_job_title), R.id.click);
		pick(e.findViewById(R.id.tv_start_time), R.id.click);
		pick(e.findViewById(R.id.tv_end_time), R.id.currenttime);
	});
	private final Section<AppLy4NetProjectEditActivity> project = new Section<>("项目经历", AppLy4NetProjectActivity.class, AppLy4NetProjectEditActivity.class, (e, text) -> {
		type(e, R.id.entry_name, text);
		pick(e.findViewById(R.id.project_dimension), R.id.click);
		pick(e.findViewById(R.id.tv_start_time), R.id.click);
		pick(e.findViewById(R.id.tv_end_time), R.id.currenttime);
	});
	/**
	 * Job name and school are both popup picks; the given text goes into the description, which
	 * the list row shows.
	 */
	private final Section<AppLy4NetTitleEditActivity> duty = new Section<>("在校职务", AppLy4NetTitleActivity.class, AppLy4NetTitleEditActivity.class, (e, text) -> {
		pick(e.findViewById(R.id.job_name), R.id.click);
		pick(e.findViewById(R.id.school), R.id.click);
		pick(e.findViewById(R.id.tv_start_time), R.id.click);
		pick(e.findViewById(R.id.tv_end_time), R.id.currenttime);
		type(e, R.id.entry_desc, text);
	});
	private final Section<AppLy4NetRewardEditActivity> reward = new Section<>("在校奖励", AppLy4NetRewardActivity.class, AppLy4NetRewardEditActivity.class, (e, text) -> {
		type(e, R.id.entry_name, text);
		pick(e.findViewById(R.id.reward_rank), R.id.click);
		pick(e.findViewById(R.id.school), R.id.click);
		pick(e.findViewById(R.id.reward_time), R.id.click);
	});
	private final Section<AppLy4NetActiveEditActivity> active = new Section<>("在校活动", AppLy4NetActiveActivity.class, AppLy4NetActiveEditActivity.class, (e, text) -> {
		type(e, R.id.entry_name, text);
		pick(e.findViewById(R.id.school), R.id.click);
		pick(e.findViewById(R.id.tv_start_time), R.id.click);
		pick(e.findViewById(R.id.tv_end_time), R.id.currenttime);
	});

	/** The entry screen as ApplyRunnable starts it, once its form and the pickers' caches have arrived. */
	private Apply4NetActivity openForm(long jobId) {
		Intent intent = new Intent(app, Apply4NetActivity.class).putExtra("jobId", jobId);
		Apply4NetActivity form = Robolectric.buildActivity(Apply4NetActivity.class, intent).setup().get();
		// The fill steps pick from popups whose choices come from these two cached lists, so the
		// form is handed back only once both are stored.
		await(() -> sections(form).getChildCount() > 0 && !PrefsUtil.getString("getEducations", "").isEmpty()
				&& !PrefsUtil.getString("getDectionary", "").isEmpty());
		return form;
	}

	private static ViewGroup entries(Activity list) {
		return (ViewGroup) list.findViewById(R.id.entry_list);
	}

	private static String rowText(Activity list, int position) {
		View row = entries(list).getChildAt(position);
		// Title, time and detail are joined with "|" so a single contains check finds the text
		// whichever of the three fields shows it.
		return text(row, R.id.entry_title) + "|" + text(row, R.id.entry_time) + "|" + text(row, R.id.entry_detail);
	}

	/** Taps a picked field and confirms its popup (a date or a list window) with the given button. */
	private void pick(View field, int button) {
		field.performClick();
		// The popup opened by the tap is the latest one; "click" confirms the choice shown,
		// "currenttime" sets an open end date.
		shadowOf(app).getLatestPopupWindow().getContentView().findViewById(button).performClick();
	}

	/** Types a school or major in EditTextActivity, opened by the field, and hands the text back. */
	private void typeIn(Activity editor, int field, String text) {
		editor.findViewById(field).performClick();
		EditTextActivity input = next(EditTextActivity.class);
		((EditText) input.findViewById(R.id.edittext)).setText(text);
		clickMenu(input);
		// The typed text reaches the editor only as the result of EditTextActivity, so it is
		// handed back explicitly.
		answer(editor, input);
	}

	private static void confirmDelete(Activity list, int position) {
		// A long press opens a confirmation dialog; its right button confirms the delete.
		entries(list).getChildAt(position).performLongClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.right_bt).performClick();
	}

	/**
	 * Adds an entry from the form (the section is then done), sees it in the section's list, edits it
	 * there and deletes it with a long press (the section is missing again).
	 */
	private <E extends Activity> void addEditDelete(Apply4NetActivity form, Section<E> section, BiConsumer<E, String> extra) {
		section(form, section.name).performClick();
		E added = next(section.editor);
		// The extra step runs before the fill on both passes, so a required custom column is set
		// before the menu save.
		extra.accept(added, "first");
		section.fill.accept(added, section.name + "一");
		clickMenu(added);
		await(() -> state(form, section.name).equals("已完善"));
		assertTrue(added.isFinishing());

		section(form, section.name).performClick();
		// The section now has one entry, so tapping it opens the list screen instead of the
		// editor.
		Activity list = next(section.list);
		await(() -> entries(list).getChildCount() == 1);
		assertTrue(rowText(list, 0), rowText(list, 0).contains(section.name + "一"));
		entries(list).getChildAt(0).performClick();
		E edited = next(section.editor);
		extra.accept(edited, "edit");
		section.fill.accept(edited, section.name + "二");
		clickMenu(edited);
		await(edited::isFinishing);
		// The list reloads its entries when it gets the editor's result; without this hand-back
		// the row would keep the first text.
		answer(list, edited);
		await(() -> rowText(list, 0).contains(section.name + "二"));
		assertEquals(1, entries(list).getChildCount());

		confirmDelete(list, 0);
		await(() -> entries(list).getChildCount() == 0);
		// Deleting the only entry makes the section incomplete again on the form.
		await(() -> state(form, section.name).equals("未完善"));
	}

	private static View columnRow(Activity activity, String name) {
		// Same lookup as the form's columnRow, but inside the entry editors' column container.
		ViewGroup columns = (ViewGroup) activity.findViewById(R.id.entry_columns);
		for (int i = 0; i < columns.getChildCount(); i++) {
			if (text(columns.getChildAt(i), R.id.column_name).equals(name)) {
				return columns.getChildAt(i);
			}
		}
		throw new AssertionError("no column " + name);
	}

	/** Education with a custom column picked and shown again when edited; practice with an open end; project with its required text column. */
	@Test
	public void educationPracticeAndProjectAreAddedEditedAndDeleted() {
		login("13900001301");
		Apply4NetActivity form = openForm(7001);
		addEditDelete(form, edu, (e, step) -> {
			if (step.equals("first")) {
				columnRow(e, "在校排名").performClick();
				ChooseOneNameValActivity single = next(ChooseOneNameValActivity.class);
				((ListView) single.findViewById(R.id.check_listview)).getAdapter().getView(0, null, null).performClick();
				answer(e, single);
			} else {
				assertEquals("前10%", text(columnRow(e, "在校排名"), R.id.column_value));
			}
		});
		// The end date is empty before the first pick and reads "至今" when the entry is reopened.
		addEditDelete(form, work, (e, step) -> assertEquals(step.equals("first") ? "" : "至今", text(e.getWindow().getDecorView(), R.id.tv_end_time)));
		// The project scale column is required, so it is filled on both passes.
		addEditDelete(form, project, (e, step) -> ((EditText) columnRow(e, "项目规模").findViewById(R.id.column_edit)).setText("10人"));
	}

	/** The school sections pick the school from the education entered first. */
	@Test
	public void schoolDutyRewardAndActivityAreAddedEditedAndDeleted() {
		login("13900001302");
		Apply4NetActivity form = openForm(7001);
		// The school sections can only be opened once an education exists, so one with school
		// "北京大学" is saved first.
		section(form, "教育经历").performClick();
		AppLy4NetEduEditActivity education = next(AppLy4NetEduEditActivity.class);
		edu.fill.accept(education, "北京大学");
		clickMenu(education);
		await(() -> state(form, "教育经历").equals("已完善"));
		// On the add pass the school field is still empty; when editing it shows the only school
		// entered, "北京大学".
		BiConsumer<Activity, String> school = (e, step) -> assertEquals(step.equals("first") ? "" : "北京大学", text(e.getWindow().getDecorView(), R.id.school));
		// The method reference adapts the Activity-typed check to each section's own editor type.
		addEditDelete(form, duty, school::accept);
		addEditDelete(form, reward, school::accept);
		addEditDelete(form, active, school::accept);
	}

	private static ViewGroup card(Activity resume, int id) {
		return (ViewGroup) resume.findViewById(id);
	}

	private static int cardItems(Activity resume, int id) {
		// Counts the entries drawn inside a résumé card.
		return ((ViewGroup) card(resume, id).findViewById(R.id.card_layout_contain)).getChildCount();
	}

	/** From my résumé each of the four sections is added to and deleted from the résumé; the job's form stays empty. */
	@Test
	public void resumeSectionsAreAddedAndDeletedInTheResume() {
		Store.User user = login("13900001303");
		JsonObject education = new JsonObject();
		education.addProperty("xyedu_school", "清华大学");
		education.addProperty("xyedu_special", "自动化");
		education.addProperty("xyedu_start", "201509");
		education.addProperty("xyedu_end", "201907");
		education.addProperty("xyedu_education_name", "本科");
		// The education is written straight into the store, so the résumé shows one education card
		// and the school popups have a school to offer.
		ResumeApi.of(user).list("xyEduExpDtoList").add(education);
		ActivityController<MyResumeActivity> controller = Robolectric.buildActivity(MyResumeActivity.class).setup();
		MyResumeActivity resume = controller.get();
		await(() -> cardItems(resume, R.id.resume_edu_layout) == 1);

		// Each row holds a card id, its section and the store list that must gain and then lose
		// the entry.
		Object[][] cards = { { R.id.resume_project_layout, project, "xyProjectExpList" }, { R.id.resume_duty_layout, duty, "xySchoolDutyList" },
				{ R.id.resume_reward_layout, reward, "xySchoolRewardList" }, { R.id.resume_active_layout, active, "xySchoolActivityList" } };
		for (Object[] entry : cards) {
			int id = (Integer) entry[0];
			@SuppressWarnings("unchecked")
			Section<Activity> section = (Section<Activity>) entry[1];
			card(resume, id).findViewById(R.id.card_layout_edit).performClick();
			Activity editor = next(section.editor);
			// The editor's pickers read the cached dictionary, so filling waits until it is
			// stored.
			await(() -> !PrefsUtil.getString("getDectionary", "").isEmpty());
			section.fill.accept(editor, "简历" + section.name);
			clickMenu(editor);
			await(editor::isFinishing);
			// Exactly one entry is stored, and it contains the text typed by the fill step.
			assertEquals(1, ResumeApi.of(user).list((String) entry[2]).size());
			assertTrue(ResumeApi.of(user).list((String) entry[2]).toString().contains("简历" + section.name));
			// The card is only redrawn after a pause and resume, which makes the résumé load its
			// entries again.
			controller.pause().resume();
			await(() -> cardItems(resume, id) == 1);

			// With one entry in the card, its edit button opens the section's list rather than the
			// editor.
			card(resume, id).findViewById(R.id.card_layout_edit).performClick();
			Activity list = next(section.list);
			await(() -> entries(list).getChildCount() == 1);
			confirmDelete(list, 0);
			await(() -> entries(list).getChildCount() == 0);
			assertEquals(0, ResumeApi.of(user).list((String) entry[2]).size());
		}
		Apply4NetActivity form = openForm(7001);
		// Entries added and deleted from the résumé leave the job's form with these four sections
		// still incomplete.
		for (String name : new String[] { "项目经历", "在校职务", "在校奖励", "在校活动" }) {
			assertEquals("未完善", state(form, name));
		}
	}

	/** A required field, a required custom column and, for the school sections, the education are checked before anything is sent. */
	@Test
	public void requiredFieldsAreCheckedOnTheEditScreen() {
		login("13900001304");
		Apply4NetActivity form = openForm(7001);
		section(form, "在校职务").performClick();
		// Without an education the school duty section refuses with a toast and starts no screen.
		assertEquals("请先完善教育信息", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(app).getNextStartedActivity());

		section(form, "项目经历").performClick();
		AppLy4NetProjectEditActivity editor = next(AppLy4NetProjectEditActivity.class);
		clickMenu(editor);
		// An empty save stops at the first required field, the project name.
		assertEquals("请填写项目名称", ShadowToast.getTextOfLatestToast());
		project.fill.accept(editor, "校园二手平台");
		clickMenu(editor);
		// The fill step leaves the required project scale column empty, so the next save stops
		// there, the editor stays open and the form's state is unchanged.
		assertEquals("请填写项目规模", ShadowToast.getTextOfLatestToast());
		assertFalse(editor.isFinishing());
		assertEquals("未完善", state(form, "项目经历"));
	}
}
