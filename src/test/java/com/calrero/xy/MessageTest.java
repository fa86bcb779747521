/*
 * Robolectric tests drive the messages tab, the message centre and the application records against
 * the server returned by AppTestSupport.server(). They fill that server's store for each case.
 * login saves the user's token as the session key, and apply adds application records whose
 * progress steps decide their status and the work messages derived from them. The helpers read the
 * list under message_work_listview through its unwrapped adapter. count returns -1 while that list
 * is absent, so awaits can tell "not loaded yet" from "empty".
 */
package com.calrero.xy;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.calrero.server.Store;
import com.calrero.swift.net.SessionStore;
import com.calrero.xy.activity.CommonWebCanBackViewActivity;
import com.calrero.xy.activity.HomeActivity;
import com.calrero.xy.activity.LoginActivity;
import com.calrero.xy.activity.MessageCenterActivity;
import com.calrero.xy.activity.RecordsActivity;
import com.calrero.xy.activity.RecordsCompanyActivity;
import com.calrero.xy.activity.WalletActicity;
import com.calrero.xy.activity.WorkMessageActivity;
import com.calrero.xy.pulltorefresh.PullToRefreshListView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The messages tab and centre (work and system messages, unread badges, links) and the application records. */
public class MessageTest extends AppTestCase {

	private Store.User user;
	/**
	 * JUnit builds a new instance for each test, so record ids start at 1 in every test. A test
	 * can rebuild the last id as nextId - 1.
	 */
	private long nextId = 1;

	private void login(String phone) {
		user = AppTestSupport.server().store().addUser(phone, "pw");
		SessionStore.saveSessionKey(RuntimeEnvironment.getApplication(), user.token);
	}

	/** An application as the apply areas record it, with the times of its steps (applied, HR checked, passed). */
	private void apply(long compId, String company, String job, String... steps) {
		JsonObject record = new JsonObject();
		record.addProperty("projobId", nextId++);
		record.addProperty("xycompId", compId);
		record.addProperty("xycomp_name", company);
		record.addProperty("xyjob_title", job);
		record.addProperty("xyjob_url", "http://jobs.example/" + record.get("projobId"));
		// One step gives "已投递" and any other count "已查看". Steps fill the time fields in order, so
		// two steps set the applied and HR-checked times; a fourth step would run past the three
		// fields and throw.
		record.addProperty("apply_status", steps.length == 1 ? "已投递" : "已查看");
		String[] fields = { "aplly_success_time", "hr_check_time", "pass_frist_time" };
		for (int i = 0; i < steps.length; i++) {
			record.addProperty(fields[i], steps[i]);
		}
		// Locked as JobsTest.employer locks it, so the add doesn't interleave with other code
		// holding the same list.
		synchronized (user.applications) {
			user.applications.add(record);
		}
	}

	private static <T extends Activity> T start(Class<T> screen, Intent intent) {
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** The rows of the screen's list (without its load-more footer). */
	private static ListAdapter rows(View root) {
		// The cast assumes the list wraps its adapter for header or footer rows; the unwrapped
		// adapter leaves out the load-more footer.
		return ((HeaderViewListAdapter) ((PullToRefreshListView) root.findViewById(R.id.message_work_listview)).getRefreshableView().getAdapter()).getWrappedAdapter();
	}

	/** The number of rows, -1 while the list isn't there. */
	static int count(View root) {
		// Pages the pager hasn't created yet come in as null, and a logged-out tab has no list;
		// both give -1.
		return root == null || root.findViewById(R.id.message_work_listview) == null ? -1 : rows(root).getCount();
	}

	/** The i-th row of the list as its adapter binds it. */
	private static View row(View root, int i) {
		return rows(root).getView(i, null, (ViewGroup) root.findViewById(R.id.message_work_listview));
	}

	/** The view of the i-th page of the pager under root. */
	static View page(View root, int i) {
		// getChildAt gives null for a page not created yet, which count then reports as -1.
		return ((ViewGroup) root.findViewById(R.id.pager)).getChildAt(i);
	}

	/** The visible texts under view. */
	private static List<String> texts(View view) {
		List<String> texts = new ArrayList<String>();
		if (view.getVisibility() != View.VISIBLE) {
			return texts;
		}
		if (view instanceof TextView) {
			texts.add(((TextView) view).getText().toString());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
			}
		}
		return texts;
	}

	static List<String> tabs(View root) {
		return texts(root.findViewById(R.id.tabs));
	}

	private static void selectTab(View root, int i) {
		((ViewGroup) ((ViewGroup) root.findViewById(R.id.tabs)).getChildAt(0)).getChildAt(i).performClick();
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	private static Intent nextStarted() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/**
	 * The home's message tab lists both kinds of message page by page; back on the home, its tab badges show the
	 * server's unread counts, which fall as the messages are listed (read).
	 */
	@Test
	public void messagesTabListsPagesAndBadgesFallWhenRead() {
		login("13606060001");
		for (int i = 0; i < 11; i++) {
			// The 11 records are one more than the first page shows; i % 9 + 1 keeps the day
			// within one to nine.
			apply(1, "星光超市", "促销员" + i, "2024-06-0" + (i % 9 + 1) + " 10:00");
		}
		ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)).setup();
		controller.get().findViewById(R.id.rb_second2).performClick();
		AppTestSupport.await(() -> controller.get().getSupportFragmentManager().findFragmentByTag("1") != null);
		View home = controller.get().getSupportFragmentManager().findFragmentByTag("1").getView();
		// The first work page shows 10 rows, and the system page the server's three messages.
		AppTestSupport.await(() -> count(page(home, 0)) == 10 && count(page(home, 1)) == 3);
		assertEquals("欢迎加入", text(row(page(home, 1), 2), R.id.work_message_title));

		// Pausing and resuming makes the home fetch the unread counts again. After the first page,
		// one work message is still unread.
		controller.pause().resume();
		AppTestSupport.await(() -> tabs(home).equals(List.of("工作消息 1", "系统消息")));
		// Lets pending work finish before the footer is clicked, so the load-more isn't overtaken
		// by the refresh.
		AppTestSupport.settle();
		((View) page(home, 0).findViewById(R.id.more_default_footer_text_view).getParent().getParent()).performClick();
		// Listing the 11th message marks it read, so the next resume drops the badge number from
		// the work tab.
		AppTestSupport.await(() -> count(page(home, 0)) == 11);
		controller.pause().resume();
		AppTestSupport.await(() -> tabs(home).equals(List.of("工作消息", "系统消息")));
	}

	/** Logged out, the message tab asks to log in instead of listing, and its button opens the login screen. */
	@Test
	public void loggedOutMessagesTabAsksToLogIn() {
		HomeActivity home = start(HomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
		home.findViewById(R.id.rb_second2).performClick();
		AppTestSupport.await(() -> home.getSupportFragmentManager().findFragmentByTag("1") != null);
		View tab = home.getSupportFragmentManager().findFragmentByTag("1").getView();
		assertEquals(View.VISIBLE, tab.findViewById(R.id.check_login).getVisibility());
		assertEquals(-1, count(page(tab, 0)));
		tab.findViewById(R.id.bt_left).performClick();
		Intent login = nextStarted();
		assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
		assertTrue(login.getBooleanExtra("subpage", false));
	}

	/** A work message's link opens its target: "my_asset" the wallet, any other the web screen. */
	@Test
	public void messageLinkOpensItsTarget() {
		login("13606060002");
		apply(2, "云途科技", "实习生", "2024-06-01 09:00");
		JsonObject wage = new JsonObject();
		wage.addProperty("title", "工资到账");
		wage.addProperty("msg", "您的工资已到账");
		wage.addProperty("link", "my_asset");
		// The message's link is "my_asset", so its row must open the wallet; the application's row
		// carries its job URL instead.
		wage.addProperty("createtime", System.currentTimeMillis());
		synchronized (user.messages) {
			user.messages.add(wage);
		}
		View centre = start(MessageCenterActivity.class, new Intent(RuntimeEnvironment.getApplication(), MessageCenterActivity.class)).getWindow().getDecorView();
		// The two rows are the one application and the one added message; row 0 is the wage
		// message.
		AppTestSupport.await(() -> count(page(centre, 0)) == 2);
		View work = page(centre, 0);

		row(work, 0).findViewById(R.id.click_txt).performClick();
		assertEquals(WalletActicity.class.getName(), nextStarted().getComponent().getClassName());
		row(work, 1).findViewById(R.id.click_txt).performClick();
		Intent web = nextStarted();
		assertEquals(CommonWebCanBackViewActivity.class.getName(), web.getComponent().getClassName());
		// The web screen gets the job URL of the only record added, whose id is nextId - 1, along
		// with the "from" extra set to "message".
		assertEquals("http://jobs.example/" + (nextId - 1), web.getStringExtra("url"));
		assertEquals("message", web.getStringExtra("from"));
	}

	/** The message centre, opened from the web home with the counts it had, shows them on its two tabs. */
	@Test
	public void messageCentreShowsTheCountsItWasGiven() {
		login("13606060003");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageCenterActivity.class);
		intent.putExtra("sysCount", 3);
		intent.putExtra("userCount", 2);
		View centre = start(MessageCenterActivity.class, intent).getWindow().getDecorView();
		// The extras are shown as the tab badges before anything loads from the server.
		assertEquals(List.of("工作消息 2", "系统消息 3"), tabs(centre));
		AppTestSupport.await(() -> count(page(centre, 1)) == 3);

		selectTab(centre, 1);
		// Selecting the system tab clears its own badge and leaves the work tab's count as it was.
		assertEquals(List.of("工作消息 2", "系统消息"), tabs(centre));
	}

	/** Records: the companies applied to, one company's jobs with their progress steps, a job's detail messages. */
	@Test
	public void recordsLeadFromCompaniesToJobsToTheirMessages() {
		login("13606060004");
		// Company 7 gets two jobs, one of them HR-checked, and company 8 one job, so the companies
		// list has two rows.
		apply(7, "云途科技", "前端实习生", "2024-06-01 09:00", "2024-06-02 10:00");
		apply(7, "云途科技", "测试实习生", "2024-06-03 09:00");
		apply(8, "星光超市", "促销员", "2024-06-04 09:00");
		RecordsCompanyActivity companies = start(RecordsCompanyActivity.class, new Intent(RuntimeEnvironment.getApplication(), RecordsCompanyActivity.class).putExtra("subpage", true));
		View root = companies.getWindow().getDecorView();
		AppTestSupport.await(() -> count(root) == 2);
		View company = row(root, 1);
		assertEquals("云途科技", text(company, R.id.tv_company_name));
		assertEquals("已投递2个职位，1个已查看", text(company, R.id.tv_content));
		// The mark is visible until the row is clicked; the click hides it and starts that
		// company's RecordsActivity.
		assertEquals(View.VISIBLE, company.findViewById(R.id.new_image).getVisibility());
		company.performClick();
		assertEquals(View.GONE, company.findViewById(R.id.new_image).getVisibility());

		RecordsActivity records = start(RecordsActivity.class, nextStarted());
		View list = records.getWindow().getDecorView();
		AppTestSupport.await(() -> count(list) == 2);
		View job = row(list, 1);
		assertEquals("前端实习生", text(job, R.id.tv_title));
		// For this two-step job, tv4 shows the HR-checked time, the first step block is gone and
		// the second is shown.
		assertEquals("2024-06-02 10:00", text(job, R.id.tv4));
		assertEquals(View.GONE, job.findViewById(R.id.record_ll_1).getVisibility());
		assertEquals(View.VISIBLE, job.findViewById(R.id.record_ll_2).getVisibility());
		// Clicking the status expands status_rl for the row.
		job.findViewById(R.id.tv_status).performClick();
		assertEquals(View.VISIBLE, job.findViewById(R.id.status_rl).getVisibility());

		job.findViewById(R.id.btn_detail).performClick();
		WorkMessageActivity detail = start(WorkMessageActivity.class, nextStarted());
		View messages = detail.getWindow().getDecorView();
		AppTestSupport.await(() -> count(messages) == 2);
		// The detail has one message per step, and row 0 is the HR check with its time.
		assertEquals("HR已查看您投递的「前端实习生」", text(row(messages, 0), R.id.work_message_content));
		assertEquals("2024-06-02 10:00", text(row(messages, 0), R.id.work_message_time));

		// Reopened without the subpage extra, the company still shows no mark, so the seen state
		// outlives the first activity.
		companies = start(RecordsCompanyActivity.class, new Intent(RuntimeEnvironment.getApplication(), RecordsCompanyActivity.class));
		View again = companies.getWindow().getDecorView();
		AppTestSupport.await(() -> count(again) == 2);
		assertEquals(View.GONE, row(again, 1).findViewById(R.id.new_image).getVisibility());
	}

	/** A user without applications sees the empty view. */
	@Test
	public void noRecordsShowTheEmptyView() {
		login("13606060005");
		RecordsCompanyActivity companies = start(RecordsCompanyActivity.class, new Intent(RuntimeEnvironment.getApplication(), RecordsCompanyActivity.class));
		View root = companies.getWindow().getDecorView();
		// The expected message ends with a space, and texts matches whole strings, so the space
		// must stay.
		AppTestSupport.await(() -> texts(root).contains("您暂时没有已经应聘的职位 "));
	}
}
