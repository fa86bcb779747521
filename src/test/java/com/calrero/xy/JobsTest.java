/*
 * Robolectric tests drive the older home screens and their job screens against the server returned
 * by AppTestSupport.server(). The helpers also write straight into that server's store. login adds
 * a user to the store and puts its token and id into SessionStore, so the app's later requests
 * carry them. apply sends a real apply request through NetOperate, while employer edits the stored
 * records in place without any request. The view helpers read lists through their unwrapped
 * adapters and collect visible texts, so assertions compare job names, tab labels and dialog texts
 * rather than view objects.
 */
package com.calrero.xy;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.calrero.server.Store;
import com.calrero.swift.httpclient.bean.result.BaseResult;
import com.calrero.swift.httpclient.error.HttpException;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.xy.activity.CollarWagesActivity;
import com.calrero.xy.activity.CompanyActivity;
import com.calrero.xy.activity.HomeActivityBackup;
import com.calrero.xy.activity.HomeActivityViewPager;
import com.calrero.xy.activity.JobDetailFragmentActivity;
import com.calrero.xy.activity.LoginActivity;
import com.calrero.xy.activity.SearchJobActivity;
import com.calrero.xy.config.ApiEndpoints;
import com.calrero.xy.pulltorefresh.PullToRefreshListView;
import com.calrero.xy.request.param.ApplyJobDetailParam;
import com.calrero.xy.request.result.ApplyJobResult;
import com.calrero.xy.request.result.SearchJobResult;
import com.calrero.xy.session.SessionStore;
import com.calrero.xy.util.ObjectFileStore;
import com.calrero.xy.widget.autoscrollview.Banner;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static com.calrero.xy.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The earlier homes' job screens: the job list and its filters, search, job detail and applying, company, my applications. */
public class JobsTest extends AppTestCase {

	/**
	 * The shared application context: it builds the intents, holds the session values, and through
	 * shadowOf gives the started activities and the latest popup window.
	 */
	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * Set by login and null until then; apply and employer dereference it, so a test must log in
	 * before calling either.
	 */
	private Store.User user;

	/**
	 * The store's user token goes in as the device serial, and its long id is narrowed to int for
	 * SessionStore.
	 */
	private void login(String phone) {
		user = AppTestSupport.server().store().addUser(phone, "pw");
		SessionStore.setDeviceSn(app, user.token);
		SessionStore.setUserId(app, (int) user.id);
	}

	/** Applies for a job through the app's network code, as the job detail does. */
	private void apply(long jobId, long ecompId) {
		// A one-element array gives the anonymous callback a slot it can write, since it can only
		// capture effectively final locals. Either callback fills the slot, so the await ends on
		// an error as well as on success. The answer is not inspected; tests assert on
		// user.applications instead.
		final Object[] answer = new Object[1];
		new NetOperate<ApplyJobDetailParam, BaseResult>(app).url(ApiEndpoints.applyJobUrl)
				.param(new ApplyJobDetailParam(user.id, jobId, ecompId))
				.callBack(new NetOperate.SimpleRequestCallBack<BaseResult>() {
					public void onResponse(BaseResult result) {
						answer[0] = result;
					}

					public void onErrorResponse(HttpException error) {
						answer[0] = error;
					}
				}, BaseResult.class).doRequest();
		AppTestSupport.await(() -> answer[0] != null);
	}

	/** The employer moves the application on (hires, signs out, settles the pay): no request of this app. */
	private void employer(long jobId, int status) {
		// Holds the list's monitor while editing it, as MessageTest.apply does when adding, so
		// these edits don't interleave with other code that locks the same list.
		synchronized (user.applications) {
			// Every record with the job id is changed, duplicates included, and nothing changes
			// when none matches. The wage and sign-out time are written whatever the status.
			for (JsonObject record : user.applications) {
				if (record.get("job_id").getAsLong() == jobId) {
					record.addProperty("applyStatus", status);
					record.addProperty("wage", 12000);
					record.addProperty("signOutTime", 1720000000000L);
				}
			}
		}
	}

	/**
	 * setup() drives the activity through create, start and resume, so its views and any loads
	 * started there already exist when it is returned.
	 */
	private static <T extends Activity> T start(Class<T> screen, Intent intent) {
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** The job detail as a list row opens it: the row's job within the list. */
	private JobDetailFragmentActivity openDetail(int jobId, int ecompId) {
		// Only jobId and ecompId are set on the row, so the detail must fetch the rest itself;
		// that is why openDetail waits for a non-empty title.
		SearchJobResult.SearchJobResultData row = new SearchJobResult.SearchJobResultData();
		row.jobId = jobId;
		row.ecompId = ecompId;
		ArrayList<SearchJobResult.SearchJobResultData> jobs = new ArrayList<SearchJobResult.SearchJobResultData>();
		jobs.add(row);
		// The "position" extra indexes the "jobs" list, here its only row at 0, in the same shape
		// as the list screens send.
		JobDetailFragmentActivity detail = start(JobDetailFragmentActivity.class,
				new Intent(app, JobDetailFragmentActivity.class).putExtra("position", 0).putExtra("jobs", jobs));
		AppTestSupport.await(() -> !text(detail, R.id.job_title_tv).isEmpty());
		return detail;
	}

	/** The names of the job rows of a list (filter and empty rows left out). */
	private static List<String> jobs(PullToRefreshListView list) {
		List<String> names = new ArrayList<String>();
		for (Object item : items(list.getRefreshableView())) {
			// Only rows with itemType 0 count as jobs; rows of other item types, such as the
			// filter row, and items of other classes are skipped.
			if (item instanceof SearchJobResult.SearchJobResultData && ((SearchJobResult.SearchJobResultData) item).itemType == 0) {
				names.add(((SearchJobResult.SearchJobResultData) item).jobName);
			}
		}
		return names;
	}

	private static List<Object> items(ListView list) {
		// A ListView with headers or footers wraps its adapter in HeaderViewListAdapter.
		// Unwrapping drops those rows, so indices match the app's own adapter. A null adapter
		// gives an empty list.
		Adapter adapter = list.getAdapter() instanceof HeaderViewListAdapter
				? ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter() : list.getAdapter();
		List<Object> items = new ArrayList<Object>();
		for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
			items.add(adapter.getItem(i));
		}
		return items;
	}

	/** The visible texts under view. */
	private static List<String> texts(View view) {
		List<String> texts = new ArrayList<String>();
		// An invisible view hides its whole subtree, since the recursion never enters it. Buttons
		// and radio buttons are TextViews, so tab labels are collected too; other leaf views add
		// nothing.
		if (view.getVisibility() == View.VISIBLE && view instanceof TextView) {
			texts.add(((TextView) view).getText().toString());
		} else if (view.getVisibility() == View.VISIBLE && view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
			}
		}
		return texts;
	}

	private static String dialog(int id) {
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Gives "" before any dialog has been shown. Otherwise the latest dialog must hold a
		// TextView with that id, or this line throws.
		return dialog == null ? "" : ((TextView) dialog.findViewById(id)).getText().toString();
	}

	private static void confirm() {
		// Presses the right-hand button of the most recent dialog, the one that accepts the
		// question it asks.
		ShadowDialog.getLatestDialog().findViewById(R.id.right_bt).performClick();
	}

	/**
	 * The footer's text view sits two levels below the footer layout that takes the click, so the
	 * click goes to its grandparent.
	 */
	private static void loadMore(PullToRefreshListView list) {
		((View) list.findViewById(R.id.more_default_footer_text_view).getParent().getParent()).performClick();
	}

	private Intent nextStarted() {
		// Each call takes the next intent off the application's started-activity queue, and gives
		// null once the queue is empty.
		return shadowOf(app).getNextStartedActivity();
	}

	/**
	 * The earlier home shows its three tabs; on connectivity the job list loads the banner and, once located, the
	 * first page of the city's jobs, then the next page, also after a failed try; a city from the full list shows
	 * its jobs, and an area picked in the city popup's grid narrows them.
	 */
	@Test
	public void earlierHomeListsJobsWithBannerPagesAndCityFilters() throws Exception {
		// LocationClient reads this property for its position, so the list's city is fixed. The
		// finally block clears it so later tests don't inherit the position.
		System.setProperty(LocationClient.POSITION_PROPERTY, "39.9087,116.3975,北京市,北京市");
		try {
			HomeActivityBackup home = start(HomeActivityBackup.class, new Intent(app, HomeActivityBackup.class));
			assertEquals(List.of("首页", "进展", "我的"), texts(home.findViewById(R.id.tab_rg_menu)));
			// The connectivity broadcast is what starts the banner and job loads; without it the
			// list stays empty.
			app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
			PullToRefreshListView list = (PullToRefreshListView) home.findViewById(R.id.home_work_listview);
			Banner banner = (Banner) home.findViewById(R.id.home_banner);
			AppTestSupport.await(() -> jobs(list).size() == 5 && banner.getAdapter() != null);
			assertEquals(1, banner.getAdapter().getCount());
			TextView city = (TextView) home.getActionBar().getCustomView().findViewById(R.id.home_city_tv);
			assertEquals("北京市", city.getText().toString());
			// The load-more tried while offline fails. The next one still brings the sixth job,
			// which shows a failed try does not end paging.
			AppTestSupport.offline(() -> loadMore(list));
			loadMore(list);
			AppTestSupport.await(() -> jobs(list).size() == 6);

			city.performClick();
			// The popup has to show before getLatestPopupWindow can return it.
			AppTestSupport.settle();
			PopupWindow popup = shadowOf(app).getLatestPopupWindow();
			popup.getContentView().findViewById(R.id.home_show_rlayout).performClick();
			// The "show all" row starts the city list for a result. The test answers it with
			// result code 20 and the city extras, and the home then reloads the list for that
			// city.
			ShadowActivity.IntentForResult cities = shadowOf(home).getNextStartedActivityForResult();
			shadowOf(home).receiveResult(cities.intent, 20, new Intent().putExtra("cityCode", "440").putExtra("cityName", "广东"));
			AppTestSupport.await(() -> jobs(list).equals(List.of("初中数学家教", "餐厅服务员", "英语口语陪练")));
			// A second tap on the city shows the same popup again, so the grid is read from the
			// popup already held.
			city.performClick();
			GridView areas = (GridView) popup.getContentView().findViewById(R.id.gv_home);
			assertEquals("深圳", texts(areas.getAdapter().getView(1, null, areas)).get(0));
			// Position 1 is the grid cell asserted just above, so picking it both narrows the list
			// and renames the city label.
			areas.performItemClick(null, 1, 1);
			AppTestSupport.await(() -> jobs(list).equals(List.of("餐厅服务员", "英语口语陪练")));
			assertEquals("深圳", city.getText().toString());
		} finally {
			System.clearProperty(LocationClient.POSITION_PROPERTY);
		}
	}

	/**
	 * A refused banner falls back to an empty one when its store holds something else; a tap on the job list's
	 * banner or filter row opens no job.
	 */
	@Test
	public void jobListHeaderRowsOpenNoJob() throws Exception {
		System.setProperty(LocationClient.POSITION_PROPERTY, "39.9087,116.3975,北京市,北京市");
		// Puts a String into the banner's file store. When the ad request is refused, that stored
		// object is what the home finds instead of ad data, and the banner still ends up with one
		// item.
		ObjectFileStore.saveObject(new File("banner.png"), "adconfig");
		try {
			HomeActivityBackup home = start(HomeActivityBackup.class, new Intent(app, HomeActivityBackup.class));
			PullToRefreshListView list = (PullToRefreshListView) home.findViewById(R.id.home_work_listview);
			Banner banner = (Banner) home.findViewById(R.id.home_banner);
			// The await runs inside the refusing block, so the whole load happens while the ad
			// endpoint answers with the error message.
			AppTestSupport.refusing("/comm/jobAd.json", "系统繁忙", () -> {
				app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
				AppTestSupport.await(() -> jobs(list).size() == 5 && banner.getAdapter() != null);
			});
			assertEquals(1, banner.getAdapter().getCount());
			// Drops starts queued by the setup, so only the two clicks below could leave an
			// intent.
			shadowOf(app).clearNextStartedActivities();
			// Positions 0 and 1 are the banner and filter rows at the top of the list; neither may
			// start the job detail.
			list.getRefreshableView().performItemClick(null, 0, 0);
			list.getRefreshableView().performItemClick(null, 1, 1);
			assertNull(nextStarted());
		} finally {
			System.clearProperty(LocationClient.POSITION_PROPERTY);
		}
	}

	/** The other earlier home keeps its three tabs and their pages in step. */
	@Test
	public void viewPagerHomeKeepsTabsAndPagesInStep() {
		HomeActivityViewPager home = start(HomeActivityViewPager.class, new Intent(app, HomeActivityViewPager.class));
		assertEquals(List.of("首页", "进展", "我的"), texts(home.findViewById(R.id.tab_rg_menu)));
		// Checking the third radio button must move the pager to index 2.
		home.findViewById(R.id.rb_third).performClick();
		assertEquals(2, ((ViewPager) home.findViewById(R.id.pager)).getCurrentItem());
	}

	/** A keyword lists the matching jobs and stays in the history; a keyword without a match shows the empty view. */
	@Test
	public void searchListsMatchesRemembersKeywordsAndShowsNoMatch() {
		SearchJobActivity search = start(SearchJobActivity.class, new Intent(app, SearchJobActivity.class));
		View bar = search.getActionBar().getCustomView();
		PullToRefreshListView list = (PullToRefreshListView) search.findViewById(R.id.search_job_listview);
		((EditText) bar.findViewById(R.id.search_edit)).setText("家教");
		bar.findViewById(R.id.search_ck_icon).performClick();
		AppTestSupport.await(() -> jobs(list).equals(List.of("高中物理家教")));
		// After a search with matches, the result view is shown instead of the history.
		assertTrue(search.findViewById(R.id.search_job_popuview).isShown());

		((EditText) bar.findViewById(R.id.search_edit)).setText("潜水");
		bar.findViewById(R.id.search_ck_icon).performClick();
		// A keyword with no match shows the list's status view, and the test then reads that
		// view's message.
		AppTestSupport.await(() -> list.findViewById(R.id.rl_status_view_layout).isShown());
		assertEquals("抱歉没有搜索到相关的结果", ((TextView) list.findViewById(R.id.tv_message)).getText().toString());
		bar.findViewById(R.id.search_back_icon).performClick();
		assertTrue(search.isFinishing());

		// A new activity has to read the history back from storage; the newest keyword comes
		// first, and the clear row follows the entries.
		SearchJobActivity again = start(SearchJobActivity.class, new Intent(app, SearchJobActivity.class));
		ListView history = (ListView) again.findViewById(R.id.search_job_history_view);
		assertTrue(history.isShown());
		assertEquals(List.of("潜水", "家教", "清空历史搜索"), items(history));
	}

	/** A keyword searched on an empty history is its only entry, without the clear row; tapping it searches it again. */
	@Test
	public void aFirstKeywordInTheHistoryIsSearchedAgainWhenTapped() {
		SearchJobActivity search = start(SearchJobActivity.class, new Intent(app, SearchJobActivity.class));
		EditText edit = (EditText) search.getActionBar().getCustomView().findViewById(R.id.search_edit);
		ListView history = (ListView) search.findViewById(R.id.search_job_history_view);
		edit.setText("家教");
		search.getActionBar().getCustomView().findViewById(R.id.search_ck_icon).performClick();
		// Emptying the field brings the history back with the one keyword and no clear row, unlike
		// the two-keyword history in the test above.
		edit.setText("");
		assertEquals(List.of("家教"), items(history));
		history.performItemClick(null, 0, 0);
		assertEquals("家教", edit.getText().toString());
		assertFalse(history.isShown());
	}

	/**
	 * The job detail shows the job, also once the system has recreated it; applying asks a logged-out user to
	 * log in; a logged-in user's application is recorded, the button then says so and the recruiter's phone can
	 * be called; applying again is refused.
	 */
	@Test
	public void jobDetailAppliesAfterLoginAndThenGivesThePhone() {
		JobDetailFragmentActivity detail = openDetail(9005, 902);
		assertEquals("高中物理家教", text(detail, R.id.job_title_tv));
		assertEquals("120元/时", text(detail, R.id.job_saraly_tv));
		// recreate() destroys the activity and builds it again, as a configuration change would.
		// The new instance has to reload the job from the same intent.
		ActivityController<JobDetailFragmentActivity> recreated = Robolectric.buildActivity(JobDetailFragmentActivity.class, detail.getIntent()).setup().recreate();
		AppTestSupport.await(() -> "高中物理家教".equals(text(recreated.get(), R.id.job_title_tv)));
		detail.findViewById(R.id.apply_btn).performClick();
		// Logged out, the apply button only asks to log in; confirming that dialog starts
		// LoginActivity as a subpage.
		assertEquals("您需要先登录哦", dialog(R.id.dialog_message));
		confirm();
		Intent login = nextStarted();
		assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
		assertTrue(login.getBooleanExtra("subpage", false));

		login("13900000901");
		detail.findViewById(R.id.apply_btn).performClick();
		AppTestSupport.await(() -> "已报名".equals(text(detail, R.id.apply_btn)));
		assertEquals("报名成功", dialog(R.id.dialog_title));
		// After a successful apply, the button stops being clickable and the applicant count reads
		// one.
		assertFalse(detail.findViewById(R.id.apply_btn).isClickable());
		assertEquals("报名人数：1人", text(detail, R.id.num_apply_tv));
		detail.findViewById(R.id.call_btn).performClick();
		assertEquals("确认拨打电话\n02038881234", dialog(R.id.dialog_message));

		// performClick still runs the listener on a view that isn't clickable, so the request goes
		// out again. The server's refusal leaves the store with the one record.
		detail.findViewById(R.id.apply_btn).performClick();
		AppTestSupport.await(() -> "您已经报名过这个职位了".equals(dialog(R.id.dialog_message)));
		assertEquals(1, user.applications.size());
	}

	/** The company page, opened from a job, shows the company and its jobs; a job opens its detail within them. */
	@Test
	public void companyPageShowsTheCompanyAndOpensItsJobs() {
		JobDetailFragmentActivity detail = openDetail(9005, 902);
		detail.findViewById(R.id.company_rl).performClick();
		// The company intent is taken off the started queue and really launched, so
		// CompanyActivity gets exactly the extras the detail sent.
		CompanyActivity company = start(CompanyActivity.class, nextStarted());
		PullToRefreshListView list = (PullToRefreshListView) company.findViewById(R.id.listview);
		AppTestSupport.await(() -> jobs(list).size() == 3 && "启航教育".equals(text(company, R.id.company_tv_name)));
		assertEquals("广州市天河区体育西路12号", text(company, R.id.desc_title));
		assertEquals(List.of("高中物理家教", "初中数学家教", "英语口语陪练"), jobs(list));

		// The list has one header row, so list position 2 is job index 1; hence the "position"
		// extra of 1 and job 9007 at index 1 of the "jobs" list passed along.
		list.getRefreshableView().performItemClick(null, 2, 2);
		Intent job = nextStarted();
		assertEquals(JobDetailFragmentActivity.class.getName(), job.getComponent().getClassName());
		assertEquals(1, job.getIntExtra("position", -1));
		assertEquals(9007, ((List<SearchJobResult.SearchJobResultData>) job.getSerializableExtra("jobs")).get(1).jobId);
	}

	/**
	 * The progress tab shows the unread counts of its three lists; a waiting application can be cancelled, a hired
	 * one refused (it then is finished), and a finished shift opens the wage claim.
	 */
	@Test
	public void myApplicationsCancelRefuseAndClaimWages() {
		login("13900000902");
		apply(9001, 901);
		apply(9002, 901);
		apply(9003, 901);
		// 9002 and 9003 are moved to statuses 10 and 20, while 9001 keeps the status the server
		// gave it on applying.
		employer(9002, 10);
		employer(9003, 20);
		HomeActivityBackup home = start(HomeActivityBackup.class, new Intent(app, HomeActivityBackup.class));
		// The home's second tab count becomes 2 once it has loaded the two applications that were
		// moved on.
		AppTestSupport.await(() -> home.getTabCounts()[1] == 2);
		home.findViewById(R.id.rb_second).performClick();
		AppTestSupport.await(() -> home.findViewById(R.id.tabs) != null);
		// The pager is looked up next to the progress tabs, so the pager found is the one that
		// belongs to those tabs.
		ViewGroup pager = (ViewGroup) ((View) home.findViewById(R.id.tabs).getParent()).findViewById(R.id.pager);
		// Page 0 holds the one waiting application and page 1 the two moved on; the third page
		// isn't created yet, so the child count is 2.
		AppTestSupport.await(() -> pager.getChildCount() == 2 && items(list(pager, 0)).size() == 1 && items(list(pager, 1)).size() == 2);
		assertEquals(List.of("待录取", "进行中 2", "已结束"), texts(home.findViewById(R.id.tabs)));

		ListView waiting = list(pager, 0);
		row(waiting, 0).findViewById(R.id.ib_cancel).performClick();
		confirm();
		AppTestSupport.await(() -> items(waiting).isEmpty());
		ListView working = list(pager, 1);
		// The status-20 application is first in the working list, so the hired one with the refuse
		// button is row 1.
		assertEquals(20, ((ApplyJobResult.ApplyDto) items(working).get(0)).applyStatus);
		View hired = row(working, 1);
		assertEquals("去不了了", ((TextView) hired.findViewById(R.id.ib_left)).getText().toString());
		hired.findViewById(R.id.ib_left).performClick();
		confirm();
		AppTestSupport.await(() -> items(working).size() == 1);
		// The cancel removed 9001 from the store. The refused 9002 stays with status 30, and the
		// refusal takes it off the working list.
		assertEquals(List.of(9002L, 9003L), user.applications.stream().map(r -> r.get("job_id").getAsLong()).toList());
		assertEquals(30, user.applications.get(0).get("applyStatus").getAsInt());

		// On the status-20 row the same left button starts the wage claim and passes the
		// application along as "applyDto".
		row(working, 0).findViewById(R.id.ib_left).performClick();
		Intent claim = nextStarted();
		assertEquals(CollarWagesActivity.class.getName(), claim.getComponent().getClassName());
		assertEquals(9003, ((ApplyJobResult.ApplyDto) claim.getSerializableExtra("applyDto")).jobId);
	}

	private static ListView list(ViewGroup pager, int page) {
		// Each pager page holds its own pull-to-refresh list under the same id, so the lookup is
		// scoped to that page's view.
		return ((PullToRefreshListView) pager.getChildAt(page).findViewById(R.id.ptr_listview)).getRefreshableView();
	}

	private static View row(ListView list, int i) {
		// The cast assumes the list has header or footer rows wrapped around its adapter. A null
		// convertView makes the adapter bind a fresh row, which the test can read and click.
		Adapter adapter = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
		return adapter.getView(i, null, list);
	}
}
