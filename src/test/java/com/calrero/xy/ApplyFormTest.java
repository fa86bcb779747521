/*
 * Drives the online application form end to end against the API server replacement: each test logs
 * in a new user, builds Apply4NetActivity for a job id, opens section screens from it, fills them,
 * hands their results back with answer and waits for the section's state text to change. Replies
 * come from background threads, so every check that depends on the server goes through await
 * rather than a plain assertion. Assertions look both at what the screens show and at what the
 * server's Store holds for the user, such as the saved profile photo and the recorded
 * applications.
 */
package com.calrero.xy;

import static com.calrero.xy.AppTestSupport.answer;
import static com.calrero.xy.AppTestSupport.await;
import static com.calrero.xy.AppTestSupport.clickMenu;
import static com.calrero.xy.AppTestSupport.login;
import static com.calrero.xy.AppTestSupport.next;
import static com.calrero.xy.AppTestSupport.server;
import static com.calrero.xy.AppTestSupport.text;
import static com.calrero.xy.ApplyFormSections.openSection;
import static com.calrero.xy.ApplyFormSections.section;
import static com.calrero.xy.ApplyFormSections.sections;
import static com.calrero.xy.ApplyFormSections.state;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import com.calrero.server.Store;
import com.calrero.swift.event.EventBus;
import com.calrero.swift.httpclient.bean.result.BaseResult;
import com.calrero.swift.httpclient.error.HttpException;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.xy.activity.Apply4NetActivity;
import com.calrero.xy.activity.Apply4NetFindWishActivity;
import com.calrero.xy.activity.Apply4NetMyWishActivity;
import com.calrero.xy.activity.AppLy4NetDetailActivity;
import com.calrero.xy.activity.AppLy4NetOtherActivity;
import com.calrero.xy.activity.AppLy4NetSuccesActivity;
import com.calrero.xy.activity.ChooseMoreNameValActivity;
import com.calrero.xy.activity.ChooseOneCodeValFromTreeActivity;
import com.calrero.xy.activity.ChooseOneNameValActivity;
import com.calrero.xy.activity.EditTextActivity;
import com.calrero.xy.config.ApiEndpoints;
import com.calrero.xy.model.LongValue;
import com.calrero.xy.request.param.Apply4NetDetailParam;
import com.calrero.xy.util.PrefsUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The online application form, opened as the web home's callbackToApply opens it: the sections, basic
 * details with photo and custom columns, wishes, other info and self-assessment, submit.
 */
public class ApplyFormTest extends AppTestCase {

	/**
	 * The Robolectric application of the running test; JUnit builds a new test instance for each
	 * test method, so this is read again for every test.
	 */
	private final Application app = RuntimeEnvironment.getApplication();

	/** The entry screen as ApplyRunnable starts it, once its form has arrived. */
	private Apply4NetActivity openForm(long jobId) {
		// The job id goes in as a long extra, the same type the entry screen is started with
		// elsewhere.
		Intent intent = new Intent(app, Apply4NetActivity.class).putExtra("jobId", jobId);
		Apply4NetActivity form = Robolectric.buildActivity(Apply4NetActivity.class, intent).setup().get();
		// The section rows are drawn only once the form request has been answered; without this
		// wait, section() would throw "no section" on an empty container.
		await(() -> sections(form).getChildCount() > 0);
		return form;
	}

	/** The row a list shows at position, as drawn by its adapter. */
	private static View row(Activity activity, int listId, int position) {
		ListView list = (ListView) activity.findViewById(listId);
		// Asks the adapter for a new row with no recycled view, so the test does not depend on the
		// ListView having laid out any children; the click reaches whatever listener the adapter
		// puts on that row.
		return list.getAdapter().getView(position, null, list);
	}

	private static View columnRow(Activity activity, int containerId, String name) {
		ViewGroup columns = (ViewGroup) activity.findViewById(containerId);
		for (int i = 0; i < columns.getChildCount(); i++) {
			// Matches the label exactly, unlike ApplyFormSections.section, which drops the
			// required marker "*"; the first matching row wins.
			if (text(columns.getChildAt(i), R.id.column_name).equals(name)) {
				return columns.getChildAt(i);
			}
		}
		// Reached when no custom column carries the name, for example when the server's form for
		// the job has no such column.
		throw new AssertionError("no column " + name);
	}

	@Test
	public void formOpensWithItsSectionsAndCachesTheDictionary() {
		// Each test uses its own phone number, because the server replacement and its store live
		// for the whole JVM and are not reset between tests.
		login("13900001201");
		Apply4NetActivity form = openForm(7001);
		assertEquals("产品运营实习生", text(form.getWindow().getDecorView(), R.id.apply_job_title));
		assertEquals("云帆科技", text(form.getWindow().getDecorView(), R.id.apply_job_company));
		// Job 7001 as served by the server replacement has 15 sections.
		assertEquals(15, sections(form).getChildCount());
		// Required sections show a leading "*" in their label; the lookup strips it, the label
		// keeps it.
		assertEquals("*基本信息", text(section(form, "基本信息"), R.id.section_name));
		assertEquals("未完善", state(form, "基本信息"));
		assertEquals("教育经历", text(section(form, "教育经历"), R.id.section_name));
		// The dictionary reaches the preferences under "getDectionary" by its own request after
		// the form is drawn, so this waits instead of asserting once.
		await(() -> PrefsUtil.getString("getDectionary", "").contains("infoSources"));
	}

	/** Basic details: a photo from the gallery, a single-choice and a tree column, saved; the section is done and shows what was saved. */
	@Test
	public void basicDetailsWithPhotoAreSaved() throws Exception {
		Store.User user = login("13900001202");
		Apply4NetActivity form = openForm(7001);
		AppLy4NetDetailActivity detail = openSection(form, "基本信息", AppLy4NetDetailActivity.class);
		((EditText) detail.findViewById(R.id.detail_name)).setText("李明");
		((EditText) detail.findViewById(R.id.detail_tel)).setText("13900001202");

		// Saving with the single-choice column still empty is refused with a toast naming that
		// column, and the screen stays open.
		clickMenu(detail);
		assertEquals("请填写政治面貌", ShadowToast.getTextOfLatestToast());
		columnRow(detail, R.id.detail_columns, "政治面貌").performClick();
		ChooseOneNameValActivity single = next(ChooseOneNameValActivity.class);
		// Row 2 of the choices is the one that later reads "中共党员" when the section is reopened.
		row(single, R.id.check_listview, 2).performClick();
		answer(detail, single);
		columnRow(detail, R.id.detail_columns, "籍贯").performClick();
		ChooseOneCodeValFromTreeActivity tree = next(ChooseOneCodeValFromTreeActivity.class);
		((ListView) tree.findViewById(R.id.listview)).performItemClick(null, 0, 0);
		((ListView) tree.findViewById(R.id.check_listview)).performItemClick(null, 1, 1);
		answer(detail, tree);
		assertEquals("深圳", text(columnRow(detail, R.id.detail_columns, "籍贯"), R.id.column_value));

		detail.findViewById(R.id.detail_photo_layout).performClick();
		// Item 1 of the photo dialog is the choice that starts a gallery pick; the started intent
		// is kept so the result below is matched to that request.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		Intent pick = shadowOf(app).getNextStartedActivity();
		Uri photo = Uri.parse("content://media/external/images/media/1202");
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		// A real 4×4 PNG is registered under the content URI so the app can open and decode it
		// through the content resolver before uploading.
		Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
		shadowOf(app.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(png.toByteArray()));
		shadowOf(detail).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
		// The upload is a separate request; saving before its toast arrives could send the form
		// without the photo.
		await(() -> "头像上传成功".equals(ShadowToast.getTextOfLatestToast()));

		clickMenu(detail);
		await(() -> state(form, "基本信息").equals("已完善"));
		// A successful save closes the detail screen by itself.
		assertTrue(detail.isFinishing());
		// Reopening loads the section from the server again, so these checks prove the values were
		// stored and not just kept on screen.
		AppLy4NetDetailActivity again = openSection(form, "基本信息", AppLy4NetDetailActivity.class);
		assertEquals("李明", text(again.getWindow().getDecorView(), R.id.detail_name));
		assertEquals("中共党员", text(columnRow(again, R.id.detail_columns, "政治面貌"), R.id.column_value));
		assertEquals("深圳", text(columnRow(again, R.id.detail_columns, "籍贯"), R.id.column_value));
		assertTrue(user.profile.get("photo").getAsString().endsWith(".jpg"));
	}

	/** Wishes: the job applied to comes first and can't be removed; two of the company's jobs are added, one removed, the list saved. */
	@Test
	public void wishesArePickedSavedAndOneRemoved() {
		login("13900001203");
		Apply4NetActivity form = openForm(7001);
		Apply4NetMyWishActivity wishes = openSection(form, "求职意向", Apply4NetMyWishActivity.class);
		// The job applied to is always the first wish; the row text is the wish number, "|  ",
		// then the job title.
		assertEquals("第1志愿|  产品运营实习生", text(row(wishes, R.id.wish_list, 0), R.id.drag_item_title_tv));
		assertEquals(View.GONE, row(wishes, R.id.wish_list, 0).findViewById(R.id.delete).getVisibility());
		for (int added = 0; added < 2; added++) {
			wishes.findViewById(R.id.wish_add).performClick();
			Apply4NetFindWishActivity find = next(Apply4NetFindWishActivity.class);
			await(() -> ((ListView) find.findViewById(R.id.find_wish_list)).getAdapter() != null);
			// The list of the company's jobs to add shrinks as wishes are added: 2 on the first
			// pass (added = 0), 1 on the second (added = 1).
			assertEquals(2 - added, ((ListView) find.findViewById(R.id.find_wish_list)).getAdapter().getCount());
			row(find, R.id.find_wish_list, 0).performClick();
			answer(wishes, find);
		}
		assertEquals("第2志愿|  市场推广实习生", text(row(wishes, R.id.wish_list, 1), R.id.drag_item_title_tv));
		// Removing the second wish moves the third up and renumbers it, so "数据分析实习生" becomes
		// "第2志愿".
		row(wishes, R.id.wish_list, 1).findViewById(R.id.delete).performClick();
		assertEquals("第2志愿|  数据分析实习生", text(row(wishes, R.id.wish_list, 1), R.id.drag_item_title_tv));
		clickMenu(wishes);
		await(() -> state(form, "求职意向").equals("已完善"));

		Apply4NetMyWishActivity saved = openSection(form, "求职意向", Apply4NetMyWishActivity.class);
		// Two wishes remain after the save: the job applied to and the one not removed.
		assertEquals(2, ((ListView) saved.findViewById(R.id.wish_list)).getAdapter().getCount());
		assertEquals("第2志愿|  数据分析实习生", text(row(saved, R.id.wish_list, 1), R.id.drag_item_title_tv));
	}

	/** Other info with a multiple-choice and a text column, and the self-assessment, are saved. */
	@Test
	public void otherInfoAndSelfAssessmentAreSaved() {
		login("13900001204");
		Apply4NetActivity form = openForm(7001);
		AppLy4NetOtherActivity other = openSection(form, "其他信息", AppLy4NetOtherActivity.class);
		((CheckBox) other.findViewById(R.id.other_deployment)).setChecked(true);
		columnRow(other, R.id.other_columns, "感兴趣的方向").performClick();
		// Rows 0 and 2 are both ticked and confirmed with the menu button; the column then shows
		// them joined by a comma, "产品,市场", in list order.
		ChooseMoreNameValActivity more = next(ChooseMoreNameValActivity.class);
		row(more, R.id.check_listview, 0).performClick();
		row(more, R.id.check_listview, 2).performClick();
		clickMenu(more);
		answer(other, more);
		((EditText) columnRow(other, R.id.other_columns, "期望日薪").findViewById(R.id.column_edit)).setText("200");
		clickMenu(other);
		await(() -> state(form, "其他信息").equals("已完善"));

		// The self-assessment section opens the shared single-text screen, and its menu button
		// saves the text.
		EditTextActivity self = openSection(form, "自我评价", EditTextActivity.class);
		((EditText) self.findViewById(R.id.edittext)).setText("做事认真，善于沟通");
		clickMenu(self);
		await(() -> state(form, "自我评价").equals("已完善"));

		AppLy4NetOtherActivity saved = openSection(form, "其他信息", AppLy4NetOtherActivity.class);
		assertTrue(((CheckBox) saved.findViewById(R.id.other_deployment)).isChecked());
		assertEquals("产品,市场", text(columnRow(saved, R.id.other_columns, "感兴趣的方向"), R.id.column_value));
		assertEquals("200", text(columnRow(saved, R.id.other_columns, "期望日薪"), R.id.column_edit));
		EditTextActivity savedSelf = openSection(form, "自我评价", EditTextActivity.class);
		assertEquals("做事认真，善于沟通", text(savedSelf.getWindow().getDecorView(), R.id.edittext));
	}

	/** Submit with the required basic details empty shows the server's message; once they are saved the application is recorded. */
	@Test
	public void submitIsRefusedUntilRequiredSectionsAreDone() {
		Store.User user = login("13900001205");
		WebTab webTab = new WebTab();
		// Registered with the app's event bus so the job id posted after a successful submit can
		// be checked at the end.
		EventBus.getDefault().register(webTab);
		// Job 7002 requires the basic details section, which this new user has not filled.
		Apply4NetActivity form = openForm(7002);
		submit(form);
		// The refusal comes from the server's answer, so the dialog appears only after the reply
		// is delivered on the main looper.
		await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
		assertEquals("请先完善以下必填信息：基本信息", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.dialog_message));
		assertEquals("去完善", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.right_bt));
		assertTrue(user.applications.isEmpty());

		// The basic details are saved straight through NetOperate with only a name set, which is
		// enough for the server to count the required section as done.
		Apply4NetDetailParam detail = new Apply4NetDetailParam();
		detail.jobId = 7002;
		detail.xyc_name = "王芳";
		List<BaseResult> saved = new ArrayList<BaseResult>();
		new NetOperate<Apply4NetDetailParam, BaseResult>(app).url(ApiEndpoints.saveDetailUrl).param(detail)
				.callBack(new NetOperate.SimpleRequestCallBack<BaseResult>() {
					public void onResponse(BaseResult response) {
						saved.add(response);
					}

					public void onErrorResponse(HttpException error) {
					}
				}, BaseResult.class).doRequest();
		// The save must be answered before the second submit, or the server would still see the
		// section as empty.
		await(() -> !saved.isEmpty());
		submit(form);
		await(() -> form.isFinishing());
		// On success the form finishes and starts the success screen, passing the company's link
		// given by the server.
		Intent success = shadowOf(app).getNextStartedActivity();
		assertEquals(AppLy4NetSuccesActivity.class.getName(), success.getComponent().getClassName());
		assertEquals("https://app.campus.example/company?ecompId=701", success.getStringExtra("urlLookUpEcomp"));
		assertEquals(1, user.applications.size());
		assertEquals(7002, user.applications.get(0).get("job_id").getAsLong());
		// The posted event carries the job id just applied to.
		assertEquals(7002L, (long) webTab.refreshed.get(0));
	}

	/** Listens as the web tabs do for the job applied to. */
	public static class WebTab {
		/**
		 * Job ids received from the event bus, in arrival order.
		 */
		final List<Long> refreshed = new ArrayList<Long>();

		public void onEventMainThread(LongValue applied) {
			refreshed.add(applied.value);
		}
	}

	private static void submit(Apply4NetActivity form) {
		form.findViewById(R.id.apply_submit).performClick();
		// Tapping submit first shows a confirmation alert; only its positive button sends the
		// request.
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
	}
}
