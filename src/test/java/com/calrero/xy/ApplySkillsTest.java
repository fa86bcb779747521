/*
 * Drives the application form's skill sections end to end under Robolectric. Each test logs a user
 * in, opens the form for one job through openForm, and opens a section by its title. It then edits
 * the section through tree pickers, wheel popups and long-press delete dialogs, and saves through
 * the menu. Finally it checks the section's state label on the form and the rows shown when the
 * section is reopened. The last test saves all fifteen sections by direct requests before opening
 * the form, then submits it and checks the stored application.
 */
package com.calrero.xy;

import static com.calrero.xy.AppTestSupport.answer;
import static com.calrero.xy.AppTestSupport.await;
import static com.calrero.xy.AppTestSupport.clickMenu;
import static com.calrero.xy.AppTestSupport.login;
import static com.calrero.xy.AppTestSupport.next;
import static com.calrero.xy.AppTestSupport.text;
import static com.calrero.xy.ApplyFormSections.openSection;
import static com.calrero.xy.ApplyFormSections.sections;
import static com.calrero.xy.ApplyFormSections.state;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.calrero.server.ResumeApi;
import com.calrero.server.Store;
import com.calrero.swift.httpclient.bean.annotation.BaseBean;
import com.calrero.swift.httpclient.bean.result.BaseResult;
import com.calrero.swift.httpclient.error.HttpException;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.xy.activity.Apply4NetActivity;
import com.calrero.xy.activity.AppLy4NetCerificateActivity;
import com.calrero.xy.activity.AppLy4NetExcellectActivity;
import com.calrero.xy.activity.AppLy4NetFamilyActivity;
import com.calrero.xy.activity.AppLy4NetFamilyEditActivity;
import com.calrero.xy.activity.AppLy4NetLanguageActivity;
import com.calrero.xy.activity.AppLy4NetLanguageEditActivity;
import com.calrero.xy.activity.AppLy4NetSkillActivity;
import com.calrero.xy.activity.AppLy4NetSuccesActivity;
import com.calrero.xy.activity.ChooseOneCodeValFromTreeActivity;
import com.calrero.xy.activity.ChooseOneNameValActivity;
import com.calrero.xy.activity.MyResumeActivity;
import com.calrero.xy.config.ApiEndpoints;
import com.calrero.xy.request.param.*;
import com.calrero.xy.util.PrefsUtil;
import com.calrero.xy.widget.wheel.WheelView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The application form's certificates, languages, family, IT skills and strong skills, opened from the
 * form as the web page's callbackToApply opens it (certificates also from my résumé), and the submit of
 * a form with every section filled in.
 */
public class ApplySkillsTest extends AppTestCase {

	/** The job whose form requires every section. */
	private static final long JOB = 7201;

	/**
	 * Context for the shadow lookups of started screens and popup windows, and for the requests
	 * sent in completeFormSubmits.
	 */
	private final Application app = RuntimeEnvironment.getApplication();

	/** The entry screen as ApplyRunnable starts it, once its form and the pickers' caches have arrived. */
	private Apply4NetActivity openForm() {
		// The jobId extra is a long equal to JOB, the job whose form lists every section.
		Intent intent = new Intent(app, Apply4NetActivity.class).putExtra("jobId", JOB);
		Apply4NetActivity form = Robolectric.buildActivity(Apply4NetActivity.class, intent).setup().get();
		// Returning before the section list has rows and both cached dictionaries are stored would
		// let a following openSection or picker work on an empty form or an empty choice list.
		await(() -> sections(form).getChildCount() > 0 && !PrefsUtil.getString("getDectionary", "").isEmpty()
				&& !PrefsUtil.getString("GET_LANGUAGE", "").isEmpty());
		return form;
	}

	/** Picks child of parent in the tree picker that the tap on field opened, and hands it back. */
	private void pickTree(Activity screen, View field, int parent, int child) {
		field.performClick();
		// The tap on field is expected to start the tree picker; next fetches that started screen
		// so its two lists can be clicked.
		ChooseOneCodeValFromTreeActivity tree = next(ChooseOneCodeValFromTreeActivity.class);
		((ListView) tree.findViewById(R.id.listview)).performItemClick(null, parent, parent);
		((ListView) tree.findViewById(R.id.check_listview)).performItemClick(null, child, child);
		// answer passes the picker's result back to screen, so the section sees the pick. Example:
		// parent 1, child 0 picks the first item of the second group.
		answer(screen, tree);
	}

	/** Taps a field and confirms the item at position of the list window it opened. */
	private void pickItem(View field, int position) {
		field.performClick();
		// The popup just opened by the tap is taken to be the latest one the shadow application
		// recorded.
		PopupWindow popup = shadowOf(app).getLatestPopupWindow();
		((WheelView) popup.getContentView().findViewById(R.id.wheel_view)).setCurrentItem(position);
		// Setting the wheel only moves the selection; the click view confirms it. So position 2 on
		// the exam field picks the third exam in its list.
		popup.getContentView().findViewById(R.id.click).performClick();
	}

	/**
	 * Deletes through the long-press dialog: long-clicking row shows the dialog, and its right
	 * button confirms the delete.
	 */
	private static void confirmDelete(View row) {
		row.performLongClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.right_bt).performClick();
	}

	/**
	 * One text per child of the list view listId, in child order, so assertions see exactly what
	 * the list shows; a list with no rows gives an empty list.
	 */
	private static List<String> rows(Activity screen, int listId, int textId) {
		ViewGroup list = (ViewGroup) screen.findViewById(listId);
		List<String> texts = new ArrayList<String>();
		for (int i = 0; i < list.getChildCount(); i++) {
			texts.add(text(list.getChildAt(i), textId));
		}
		return texts;
	}

	/**
	 * Flattens each row into title|time|detail. An empty field keeps its place, so a family row
	 * without a phone reads name||detail.
	 */
	private static List<String> entries(Activity list) {
		ViewGroup entries = (ViewGroup) list.findViewById(R.id.entry_list);
		List<String> texts = new ArrayList<String>();
		for (int i = 0; i < entries.getChildCount(); i++) {
			View row = entries.getChildAt(i);
			texts.add(text(row, R.id.entry_title) + "|" + text(row, R.id.entry_time) + "|" + text(row, R.id.entry_detail));
		}
		return texts;
	}

	/**
	 * Two certificates added and one removed on the form; then from my résumé two saved, loaded again and one
	 * removed; a résumé that fails to load keeps its certificates.
	 */
	@Test
	public void certificatesAreAddedAndOneRemovedAlsoFromMyResume() throws Exception {
		// The user is kept so the résumé stored on the server can be read back at the end.
		Store.User user = login("13900001401");
		Apply4NetActivity form = openForm();
		AppLy4NetCerificateActivity certificates = openSection(form, "技能证书", AppLy4NetCerificateActivity.class);
		pickTree(certificates, certificates.findViewById(R.id.certificate_add), 0, 0);
		pickTree(certificates, certificates.findViewById(R.id.certificate_add), 1, 0);
		// The third pick repeats the first certificate; the screen refuses it with a toast and
		// still shows two rows.
		pickTree(certificates, certificates.findViewById(R.id.certificate_add), 0, 0);
		assertEquals("已添加该证书", ShadowToast.getTextOfLatestToast());
		assertEquals(Arrays.asList("英语四级", "计算机二级"), rows(certificates, R.id.certificate_list, R.id.title));
		// Removes the first row, so only the second certificate is saved.
		confirmDelete(((ViewGroup) certificates.findViewById(R.id.certificate_list)).getChildAt(0));
		clickMenu(certificates);
		// The form's label turning to 已完善 shows the save reached the form; the certificate screen
		// has finished by then.
		await(() -> state(form, "技能证书").equals("已完善"));
		assertTrue(certificates.isFinishing());
		// Reopening loads the saved list, proving the deletion was stored and not only shown.
		AppLy4NetCerificateActivity saved = openSection(form, "技能证书", AppLy4NetCerificateActivity.class);
		assertEquals(Arrays.asList("计算机二级"), rows(saved, R.id.certificate_list, R.id.title));

		// The controller is kept so the résumé can later be paused and resumed, which refreshes
		// its cards.
		ActivityController<MyResumeActivity> controller = Robolectric.buildActivity(MyResumeActivity.class).setup();
		MyResumeActivity resume = controller.get();
		View card = resume.findViewById(R.id.resume_certificate_layout);
		// The card showing the logged-in phone number means the résumé has loaded, so its edit
		// links are ready.
		await(() -> text(resume, R.id.card_layout_phone).contains("13900001401"));
		// Round 0 adds two certificates from the résumé. Round 1 waits for both to load, deletes
		// the first and saves.
		for (int round = 0; round < 2; round++) {
			card.findViewById(R.id.card_layout_edit).performClick();
			AppLy4NetCerificateActivity fromResume = next(AppLy4NetCerificateActivity.class);
			if (round == 0) {
				pickTree(fromResume, fromResume.findViewById(R.id.certificate_add), 0, 1);
				pickTree(fromResume, fromResume.findViewById(R.id.certificate_add), 0, 0);
			} else {
				await(() -> rows(fromResume, R.id.certificate_list, R.id.title).size() == 2);
				confirmDelete(((ViewGroup) fromResume.findViewById(R.id.certificate_list)).getChildAt(0));
			}
			clickMenu(fromResume);
			await(fromResume::isFinishing);
			// Pause and resume make the résumé show the latest certificates, so the card's row
			// count can be checked after each round.
			controller.pause().resume();
			// Two rows after round 0, one after round 1.
			int shown = 2 - round;
			await(() -> ((ViewGroup) card.findViewById(R.id.card_layout_contain)).getChildCount() == shown);
		}
		// The certificate left after round 1, in the JSON form the server stores it.
		String stored = "[{\"name\":\"英语四级\",\"val\":\"301\"}]";
		assertEquals(stored, ResumeApi.of(user).sections.getAsJsonObject("xySkillCerificate").get("xyro_certificate").toString());

		// A résumé that fails to load tells why, and a save then leaves the stored certificates alone.
		AppTestSupport.refusing("/resume/findResume.json", "系统繁忙", () -> {
			card.findViewById(R.id.card_layout_edit).performClick();
			AppLy4NetCerificateActivity failed = next(AppLy4NetCerificateActivity.class);
			await(() -> "系统繁忙".equals(ShadowToast.getTextOfLatestToast()));
			// Saving after the failed load must not replace the stored list with what the failed
			// screen holds.
			clickMenu(failed);
			AppTestSupport.settle();
		});
		// Same string as before the failure, so the stored certificates were left alone.
		assertEquals(stored, ResumeApi.of(user).sections.getAsJsonObject("xySkillCerificate").get("xyro_certificate").toString());
	}

	/** A language with levels, an exam with its score and a custom column; edited in the list, then deleted. */
	@Test
	public void languagesAreAddedWithLevelsEditedAndDeleted() {
		login("13900001402");
		Apply4NetActivity form = openForm();
		AppLy4NetLanguageEditActivity added = openSection(form, "语言能力", AppLy4NetLanguageEditActivity.class);
		// Saving before a language is chosen is refused with a toast naming the missing choice.
		clickMenu(added);
		assertEquals("请选择语种", ShadowToast.getTextOfLatestToast());
		pickItem(added.findViewById(R.id.language_name), 0);
		pickItem(added.findViewById(R.id.language_listen), 1);
		pickItem(added.findViewById(R.id.language_write), 0);
		pickItem(added.findViewById(R.id.language_exam), 0);
		// Exam choice 0 has no score, so its field stays hidden; choice 2 takes a score, so the
		// field appears.
		assertEquals(View.GONE, added.findViewById(R.id.language_score_layout).getVisibility());
		pickItem(added.findViewById(R.id.language_exam), 2);
		assertEquals(View.VISIBLE, added.findViewById(R.id.language_score_layout).getVisibility());
		((EditText) added.findViewById(R.id.language_score)).setText("560");
		// Adds the chosen exam with the typed score to the entry; the list row later shows them as
		// 大学英语六级 560.
		added.findViewById(R.id.language_exam_add).performClick();
		((ViewGroup) added.findViewById(R.id.entry_columns)).getChildAt(0).performClick();
		// Tapping the first custom column opens a single-choice list. The second item is clicked
		// and the result handed back to the edit screen.
		ChooseOneNameValActivity single = next(ChooseOneNameValActivity.class);
		((ListView) single.findViewById(R.id.check_listview)).getAdapter().getView(1, null, null).performClick();
		answer(added, single);
		clickMenu(added);
		await(() -> state(form, "语言能力").equals("已完善"));

		AppLy4NetLanguageActivity list = openSection(form, "语言能力", AppLy4NetLanguageActivity.class);
		await(() -> entries(list).size() == 1);
		// Row layout: language; then the listening/speaking and reading/writing levels joined by "
		// | "; then exam and score.
		assertEquals("英语|听说良好 | 读写一般|大学英语六级 560", entries(list).get(0));
		((ViewGroup) list.findViewById(R.id.entry_list)).getChildAt(0).performClick();
		// Tapping the row edits the same entry, with its custom column value restored.
		AppLy4NetLanguageEditActivity edited = next(AppLy4NetLanguageEditActivity.class);
		assertEquals("商务谈判", text(edited, R.id.column_value));
		pickItem(edited.findViewById(R.id.language_write), 3);
		clickMenu(edited);
		await(edited::isFinishing);
		// The edit screen's result goes to the list, which then shows reading/writing changed to
		// choice 3.
		answer(list, edited);
		await(() -> entries(list).get(0).equals("英语|听说良好 | 读写精通|大学英语六级 560"));

		list.findViewById(R.id.entry_add).performClick();
		// A new entry starts with the custom column's name. The following delete acts on the list
		// screen, not on this new edit screen.
		assertEquals("使用场景", text(next(AppLy4NetLanguageEditActivity.class), R.id.column_name));
		confirmDelete(((ViewGroup) list.findViewById(R.id.entry_list)).getChildAt(0));
		// Deleting the only entry empties the list and sets the form's label back to 未完善.
		await(() -> entries(list).isEmpty() && state(form, "语言能力").equals("未完善"));
	}

	/** A family member added, edited in the list and deleted. */
	@Test
	public void familyMembersAreAddedEditedAndDeleted() {
		login("13900001403");
		Apply4NetActivity form = openForm();
		AppLy4NetFamilyEditActivity added = openSection(form, "家庭成员", AppLy4NetFamilyEditActivity.class);
		((EditText) added.findViewById(R.id.entry_name)).setText("张伟");
		// With only a name filled in, saving is refused until a relation is picked.
		clickMenu(added);
		assertEquals("请选择关系", ShadowToast.getTextOfLatestToast());
		pickItem(added.findViewById(R.id.family_relation), 1);
		((EditText) added.findViewById(R.id.family_workcomp)).setText("市第一医院");
		((EditText) added.findViewById(R.id.family_duty)).setText("护士");
		clickMenu(added);
		await(() -> state(form, "家庭成员").equals("已完善"));

		AppLy4NetFamilyActivity list = openSection(form, "家庭成员", AppLy4NetFamilyActivity.class);
		await(() -> entries(list).size() == 1);
		// Row layout: name with the relation in full-width brackets; an empty middle field, as no
		// phone is set; then workplace and duty.
		assertEquals("张伟（母亲）||市第一医院 | 护士", entries(list).get(0));
		((ViewGroup) list.findViewById(R.id.entry_list)).getChildAt(0).performClick();
		AppLy4NetFamilyEditActivity edited = next(AppLy4NetFamilyEditActivity.class);
		// The edit screen restores the relation as text. The phone typed next fills the row's
		// middle field.
		assertEquals("母亲", text(edited, R.id.family_relation));
		((EditText) edited.findViewById(R.id.family_tel)).setText("13800000000");
		clickMenu(edited);
		await(edited::isFinishing);
		answer(list, edited);
		await(() -> entries(list).get(0).equals("张伟（母亲）|13800000000|市第一医院 | 护士"));
		confirmDelete(((ViewGroup) list.findViewById(R.id.entry_list)).getChildAt(0));
		// As with languages, deleting the last member resets the section to 未完善.
		await(() -> entries(list).isEmpty() && state(form, "家庭成员").equals("未完善"));
	}

	/**
	 * IT skills in both levels, one removed, and all removed again; strong skills with their degrees,
	 * at most five, one removed, a nameless one refused.
	 */
	@Test
	public void itAndStrongSkillsAreAddedWithLevelsAndOneRemoved() {
		login("13900001404");
		Apply4NetActivity form = openForm();
		AppLy4NetSkillActivity it = openSection(form, "IT技能", AppLy4NetSkillActivity.class);
		// Two master skills and one conversant skill are added. Deleting the first master row
		// leaves the second one, shown as Python on reload.
		pickTree(it, it.findViewById(R.id.skill_master_add), 0, 0);
		pickTree(it, it.findViewById(R.id.skill_conversant_add), 1, 0);
		pickTree(it, it.findViewById(R.id.skill_master_add), 0, 1);
		confirmDelete(((ViewGroup) it.findViewById(R.id.skill_master_list)).getChildAt(0));
		clickMenu(it);
		await(() -> state(form, "IT技能").equals("已完善"));
		AppLy4NetSkillActivity saved = openSection(form, "IT技能", AppLy4NetSkillActivity.class);
		assertEquals(Arrays.asList("Python"), rows(saved, R.id.skill_master_list, R.id.title));
		assertEquals(Arrays.asList("Excel"), rows(saved, R.id.skill_conversant_list, R.id.title));
		// Emptying both lists and saving sets the section back to 未完善.
		confirmDelete(((ViewGroup) saved.findViewById(R.id.skill_master_list)).getChildAt(0));
		confirmDelete(((ViewGroup) saved.findViewById(R.id.skill_conversant_list)).getChildAt(0));
		clickMenu(saved);
		await(() -> state(form, "IT技能").equals("未完善"));

		AppLy4NetExcellectActivity strong = openSection(form, "专业技能", AppLy4NetExcellectActivity.class);
		ViewGroup skills = (ViewGroup) strong.findViewById(R.id.skill_list);
		// Five rows: two named with their degrees, and three nameless at the lowest degree.
		// Reaching five hides the add button.
		String[][] typed = { { "视频剪辑", "熟练" }, { "文案写作", "精通" }, { "", "了解" }, { "", "了解" }, { "", "了解" } };
		for (String[] skill : typed) {
			strong.findViewById(R.id.skill_add).performClick();
			// Each added row is appended last, so the last child is the one just added.
			View row = skills.getChildAt(skills.getChildCount() - 1);
			((EditText) row.findViewById(R.id.skill_name_edit)).setText(skill[0]);
			// The degree comes from the tapped rating star: third for 熟练, fourth for 精通, first for
			// 了解. skill_done then shows the degree's name in the row.
			row.findViewById(skill[1].equals("熟练") ? R.id.ratting_img3 : skill[1].equals("精通") ? R.id.ratting_img4 : R.id.ratting_img1).performClick();
			row.findViewById(R.id.skill_done).performClick();
			assertEquals(skill[1], text(row, R.id.skill_degree));
		}
		assertEquals(View.GONE, strong.findViewById(R.id.skill_add).getVisibility());
		clickMenu(strong);
		// Any nameless row blocks the save with this toast.
		assertEquals("请填写技能名称", ShadowToast.getTextOfLatestToast());
		for (int blank = 0; blank < 3; blank++) {
			// After each delete the next blank row moves up to index 2. So three deletes there
			// remove the three blank rows and keep the two named ones.
			confirmDelete(skills.getChildAt(2));
		}
		// Below five rows the add button shows again.
		assertEquals(View.VISIBLE, strong.findViewById(R.id.skill_add).getVisibility());
		clickMenu(strong);
		await(() -> state(form, "专业技能").equals("已完善"));
		AppLy4NetExcellectActivity again = openSection(form, "专业技能", AppLy4NetExcellectActivity.class);
		assertEquals(Arrays.asList("视频剪辑", "文案写作"), rows(again, R.id.skill_list, R.id.skill_show));
		assertEquals(Arrays.asList("熟练", "精通"), rows(again, R.id.skill_list, R.id.skill_degree));
	}

	/** Strong skills saved while the phone is offline: the user is told so, and the screen stays open. */
	@Test
	public void strongSkillsSavedOfflineTellTheUser() throws Exception {
		login("13900001406");
		Apply4NetActivity form = openForm();
		AppLy4NetExcellectActivity strong = openSection(form, "专业技能", AppLy4NetExcellectActivity.class);
		// While offline, the save is refused with a toast and the screen stays open.
		AppTestSupport.offline(() -> {
			clickMenu(strong);
			assertEquals("请连接网络！", ShadowToast.getTextOfLatestToast());
			assertFalse(strong.isFinishing());
		});
	}

	/** Every section saved (through the app's requests): the form shows each done, and the submit succeeds. */
	@Test
	public void completeFormSubmits() throws Exception {
		Store.User user = login("13900001405");
		// Only the sections whose check needs content get filled; the rest are sent as empty
		// parameter objects.
		Apply4NetMyWhisParam wish = new Apply4NetMyWhisParam();
		wish.xyWishForms = Arrays.asList(new Apply4NetMyWhisParam.MyWhis(JOB, 1L, "新媒体编辑实习生", "1"));
		Apply4NetContextFassessParam self = new Apply4NetContextFassessParam();
		self.xyContextSelfassess = "认真负责";
		Apply4NetValName value = new Apply4NetValName();
		value.val = "401";
		value.name = "计算机二级";
		Apply4NetCerifivateParam certificate = new Apply4NetCerifivateParam();
		// The same name/value pair serves both the certificate list and the IT master list.
		certificate.xyro_certificate = Arrays.asList(value);
		Apply4NetItSkillParam it = new Apply4NetItSkillParam();
		it.xyro_it_master = Arrays.asList(value);
		Apply4NetSkillParam strong = new Apply4NetSkillParam();
		strong.xySkillItemForms = Arrays.asList(new Apply4NetSkillParam.NameCode());
		// Endpoint and request body for each section, fifteen in all, matching the row count
		// asserted on the form below.
		Object[][] saves = { { ApiEndpoints.saveWishUrl, wish }, { ApiEndpoints.saveDetailUrl, new Apply4NetDetailParam() },
				{ ApiEndpoints.saveEduUrl, new Apply4NetEduParam() }, { ApiEndpoints.savePracticeExpUrl, new Apply4NetWorkParam() },
				{ ApiEndpoints.saveLanguageAbilityUrl, new Apply4NetLAnguageParam() }, { ApiEndpoints.saveItSkillUrl, it },
				{ ApiEndpoints.saveSkillUrl, strong }, { ApiEndpoints.saveProjectExpUrl, new Apply4NetProjectParam() },
				{ ApiEndpoints.saveSchoolDutyUrl, new Apply4NetTitleParam() }, { ApiEndpoints.saveSchoolRewardUrl, new Apply4NetRewardParam() },
				{ ApiEndpoints.saveSchoolActivityUrl, new Apply4NetActiveParam() }, { ApiEndpoints.saveSkillCerificateUrl, certificate },
				{ ApiEndpoints.saveContextSelfassessUrl, self }, { ApiEndpoints.saveFamilyUrl, new Apply4NetFamilyParam() },
				{ ApiEndpoints.saveOtherDetailUrl, new Apply4NetOtherParam() } };
		for (Object[] save : saves) {
			// Every parameter class is given JOB through its public jobId field by reflection; a
			// class without that field would throw NoSuchFieldException.
			save[1].getClass().getField("jobId").set(save[1], JOB);
			List<BaseResult> answers = new ArrayList<BaseResult>();
			// Sent the way the app sends its requests. The callback only collects responses, so an
			// error adds nothing to answers.
			new NetOperate<BaseBean, BaseResult>(app).url((String) save[0]).param((BaseBean) save[1])
					.callBack(new NetOperate.SimpleRequestCallBack<BaseResult>() {
						public void onResponse(BaseResult result) {
							answers.add(result);
						}

						public void onErrorResponse(HttpException error) {
						}
					}, BaseResult.class).doRequest();
			await(() -> answers.size() == 1);
			// A flag of 1 marks a successful save. The endpoint is the assertion message, so a
			// failing section is named.
			assertEquals(save[0].toString(), 1, answers.get(0).flag);
		}
		Apply4NetActivity form = openForm();
		for (int i = 0; i < sections(form).getChildCount(); i++) {
			assertEquals("已完善", text(sections(form).getChildAt(i), R.id.section_state));
		}
		assertEquals(15, sections(form).getChildCount());
		// Submitting asks for confirmation; the positive button sends the application.
		form.findViewById(R.id.apply_submit).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		await(form::isFinishing);
		// On success the form finishes and the success screen is the next started activity.
		assertEquals(AppLy4NetSuccesActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		// The server's user now holds an application whose job_id is JOB.
		assertEquals(JOB, user.applications.get(0).get("job_id").getAsLong());
	}
}
