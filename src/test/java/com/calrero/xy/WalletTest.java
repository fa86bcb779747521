/*
 * Runs the wallet screens against the in-process server and puts money in a wallet only the way a
 * claimed and confirmed wage would. login stores the user with the password in the form the app
 * sends and saves the session token; the user field it sets is shared by every helper, so each
 * test calls login first. earnWage seeds a finished shift, claims its wage through the app's own
 * network code via send, then has the server confirm it at a chosen credit time. send waits for
 * the request's callback and casts the answer, so an error response ends in a ClassCastException
 * instead of a result.
 */
package com.calrero.xy;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.calrero.server.Store;
import com.calrero.swift.httpclient.bean.annotation.BaseBean;
import com.calrero.swift.httpclient.bean.result.BaseResult;
import com.calrero.swift.httpclient.error.HttpException;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.swift.net.SessionStore;
import com.calrero.xy.activity.BindAlipayActivity;
import com.calrero.xy.activity.CollarWagesActivity;
import com.calrero.xy.activity.WalletActicity;
import com.calrero.xy.activity.WithdrawalsActivity;
import com.calrero.xy.config.ApiEndpoints;
import com.calrero.xy.pulltorefresh.PtrFrameLayout;
import com.calrero.xy.pulltorefresh.PullToRefreshListView;
import com.calrero.xy.request.param.BindAlipayParam;
import com.calrero.xy.request.param.CollarWagesParam;
import com.calrero.xy.request.param.IncomeParam;
import com.calrero.xy.request.result.ApplyJobResult;
import com.calrero.xy.request.result.IncomeResult;
import com.calrero.xy.request.result.WalletResult;
import com.calrero.xy.util.DesEncryptor;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The wallet: balances and income pages, binding Alipay, withdrawing with an SMS code, claiming a wage. */
public class WalletTest extends AppTestCase {

	/**
	 * The plain password. The server keeps the DesEncryptor form, and bind requests send that same
	 * form.
	 */
	private static final String PASSWORD = "pw123456";

	private Store.User user;

	private static Context app() {
		return RuntimeEnvironment.getApplication();
	}

	/** A logged-in user whose password is stored as the app sends it. */
	private void login(String phone) throws Exception {
		user = AppTestSupport.server().store().addUser(phone, DesEncryptor.getInstance().encrypt(PASSWORD));
		SessionStore.saveSessionKey(app(), user.token);
	}

	/**
	 * The employer signs the user out of a shift and settles its pay (fen): the employer's side is no request of
	 * this app, so the test puts the application record in place.
	 */
	private JsonObject finishedShift(long jobId, int wage) {
		// Seeds the record the claim screen and the claim endpoint read. Wage is in fen, so 15000
		// appears as 150元/天.
		JsonObject shift = new JsonObject();
		shift.addProperty("job_id", jobId);
		shift.addProperty("xyjob_title", "促销员");
		shift.addProperty("xycomp_name", "星光超市");
		shift.addProperty("applyStatus", 20);
		shift.addProperty("wage", wage);
		shift.addProperty("salaryUnit", "/天");
		shift.addProperty("signOutTime", 1475485367000L);
		// The add is made under the list's own lock, matching any access elsewhere that
		// synchronizes on it.
		synchronized (user.applications) {
			user.applications.add(shift);
		}
		return shift;
	}

	/** Sends a request through the app's network code and waits for its answer. */
	private static <R extends BaseResult> R send(String url, BaseBean param, Class<R> resultClass) {
		// A one-slot array lets the anonymous callback hand its answer to this thread; null means
		// no answer yet.
		final Object[] answer = new Object[1];
		NetOperate<BaseBean, R> request = new NetOperate<BaseBean, R>(app()).url(url);
		if (param != null) {
			request.param(param);
		}
		request.callBack(new NetOperate.SimpleRequestCallBack<R>() {
			public void onResponse(R result) {
				answer[0] = result;
			}

			public void onErrorResponse(HttpException error) {
				answer[0] = error;
			}
		}, resultClass).doRequest();
		// Waits for either callback. If an HttpException landed in the slot, the cast below
		// throws.
		AppTestSupport.await(() -> answer[0] != null);
		return resultClass.cast(answer[0]);
	}

	/** Credited 3 days ago: old enough to be withdrawn. */
	private static final long WITHDRAWABLE = System.currentTimeMillis() - 3 * 24 * 3600 * 1000L;

	/** A claimed wage that the employer confirmed, credited at creditedAt, is the only way money enters a wallet. */
	private void earnWage(long jobId, int wage, long creditedAt) {
		finishedShift(jobId, wage);
		// Claims the full wage in fen through the real claim endpoint; flag 1 means the server
		// accepted it.
		assertEquals(1, send(ApiEndpoints.applySalaryUrl, new CollarWagesParam(user.id, jobId, wage), BaseResult.class).flag);
		// creditedAt decides withdrawability: 3 days back (WITHDRAWABLE) can be withdrawn, while
		// the current time counts as pending.
		AppTestSupport.server().wallets().confirmWage(user, jobId, creditedAt);
	}

	private static <T extends Activity> T start(Class<T> screen, Intent intent) {
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	private static WalletActicity openWallet() {
		WalletActicity wallet = start(WalletActicity.class, new Intent(app(), WalletActicity.class));
		// incomeRows stays null until the list holds its header-wrapped adapter, which happens
		// once the first income page is shown.
		AppTestSupport.await(() -> incomeRows(wallet) != null);
		return wallet;
	}

	private static IncomeResult.IncomingDto[] incomeRows(WalletActicity wallet) {
		ListView list = ((PullToRefreshListView) wallet.findViewById(R.id.ptr_listview)).getRefreshableView();
		// Rows are read from the wrapped adapter, so header and footer are not counted.
		if (!(list.getAdapter() instanceof HeaderViewListAdapter)) {
			return null;
		}
		HeaderViewListAdapter adapter = (HeaderViewListAdapter) list.getAdapter();
		IncomeResult.IncomingDto[] rows = new IncomeResult.IncomingDto[adapter.getWrappedAdapter().getCount()];
		for (int i = 0; i < rows.length; i++) {
			rows[i] = (IncomeResult.IncomingDto) adapter.getWrappedAdapter().getItem(i);
		}
		return rows;
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static void awaitToast(String text) {
		AppTestSupport.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	private static Intent nextStarted() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/**
	 * Pulls the list down by hand and lets go. The header's scrolling takes no time here: the looper's clock stands
	 * still while it idles, so a timed scroll would never end.
	 */
	private static void pull(WalletActicity wallet) {
		View view = wallet.findViewById(R.id.ptr_listview);
		// Descends through first children until it reaches the PtrFrameLayout inside the list
		// view.
		while (!(view instanceof PtrFrameLayout)) {
			view = ((android.view.ViewGroup) view).getChildAt(0);
		}
		PtrFrameLayout frame = (PtrFrameLayout) view;
		// Zero durations make the header close and the loading state end in a single step.
		frame.setDurationToClose(0);
		frame.setDurationToCloseHeader(0);
		frame.setLoadingMinTime(0);
		long now = SystemClock.uptimeMillis();
		// A single downward drag of 790 px, all moves at one event time, ending in a release at
		// 800.
		int[] ys = {10, 200, 400, 600, 800};
		frame.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, ys[0], 0));
		for (int y : ys) {
			frame.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 100, y, 0));
		}
		frame.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 100, ys[ys.length - 1], 0));
	}

	/**
	 * Balances and the first income page come from the server, the next page follows at the list's end, a pull
	 * reloads; a wage credited less than 3 days ago can't be withdrawn yet.
	 */
	@Test
	public void walletShowsBalancesAndIncomePagesAndPullReloads() throws Exception {
		login("13900008001");
		// Eleven wages of 1000 fen, all withdrawable, give a balance of 110.00元. The first page
		// shows ten rows, and a click on the footer loads the eleventh.
		for (int job = 1; job <= 11; job++) {
			earnWage(job, 1000, WITHDRAWABLE);
		}
		WalletActicity wallet = openWallet();
		assertEquals("110.00元", text(wallet, R.id.tv_count));
		assertEquals("0.00元", text(wallet, R.id.tv_withdraw_money));
		assertEquals(10, incomeRows(wallet).length);
		assertEquals("促销员", incomeRows(wallet)[0].jobName);

		// The clickable footer is two levels above its text view.
		View footer = (View) wallet.findViewById(R.id.more_default_footer_text_view).getParent().getParent();
		footer.performClick();
		AppTestSupport.await(() -> incomeRows(wallet).length == 11);

		// A 550-fen wage credited now is pending. After the pull it shows 5.50元 as pending, the
		// balance stays 110.00元, and the list restarts at a first page of ten headed by the new
		// 5.5-yuan row.
		earnWage(12, 550, System.currentTimeMillis());
		pull(wallet);
		AppTestSupport.await(() -> "5.50元".equals(text(wallet, R.id.tv_prepaymoney)));
		assertEquals("110.00元", text(wallet, R.id.tv_count));
		AppTestSupport.await(() -> incomeRows(wallet).length == 10 && incomeRows(wallet)[0].money == 5.5);
	}

	/** Under 10 yuan the withdraw button only shows a notice. */
	@Test
	public void withdrawBelowMinimumIsRefusedOnScreen() throws Exception {
		login("13900008002");
		// 950 fen is 9.50元, under the 10-yuan minimum, so only a notice dialog appears and no
		// screen starts.
		earnWage(1, 950, WITHDRAWABLE);
		WalletActicity wallet = openWallet();
		wallet.findViewById(R.id.tv_withdrawals).performClick();
		assertEquals("钱包余额小于10元时无法提现",
				text(ShadowDialog.getLatestDialog(), R.id.dialog_message));
		assertNull(nextStarted());
	}

	private static String text(Dialog dialog, int id) {
		return ((TextView) dialog.findViewById(id)).getText().toString();
	}

	/** Without an account the wallet opens the binding; a wrong login password is refused; the verified name is bound. */
	@Test
	public void bindAlipayChecksPasswordAndBindsVerifiedName() throws Exception {
		login("13900008003");
		earnWage(1, 2000, WITHDRAWABLE);
		// Marks the user verified and stores the name locally; the bind screen shows that name
		// read-only with its verified suffix.
		com.calrero.xy.session.SessionStore.setVerified(app(), true);
		app().getSharedPreferences(com.calrero.xy.session.SessionStore.PREFS_NAME, Context.MODE_PRIVATE).edit()
				.putString("u_name", "张三").commit();
		WalletActicity wallet = openWallet();
		wallet.findViewById(R.id.tv_withdrawals).performClick();
		Intent intent = nextStarted();
		assertEquals(BindAlipayActivity.class.getName(), intent.getComponent().getClassName());

		BindAlipayActivity bind = start(BindAlipayActivity.class, intent);
		EditText name = (EditText) bind.findViewById(R.id.et_alipay_verify_name);
		assertEquals("张三(已实名认证)", name.getText().toString());
		assertFalse(name.isEnabled());
		((EditText) bind.findViewById(R.id.et_alipay_name)).setText("13912345678");
		EditText password = (EditText) bind.findViewById(R.id.et_password);
		password.setText("wrong-pw");
		bind.findViewById(R.id.tv_bind_alipay).performClick();
		awaitToast("登录密码错误");
		// After the refused password, the server still has no withdraw account for the user.
		assertNull(send(ApiEndpoints.myAssetUrl, null, WalletResult.class).data.withdraw_account);

		password.setText(PASSWORD);
		bind.findViewById(R.id.tv_bind_alipay).performClick();
		AppTestSupport.await(bind::isFinishing);
		assertEquals(WithdrawalsActivity.class.getName(), nextStarted().getComponent().getClassName());
		WalletResult.Data asset = send(ApiEndpoints.myAssetUrl, null, WalletResult.class).data;
		assertEquals("13912345678", asset.withdraw_account);
		assertEquals("张三", asset.name);
	}

	/** Preview, code dialog, a wrong code refused, the code button back after 60 s, the right code moves the money. */
	@Test
	public void withdrawWithSmsCodeMovesTheBalance() throws Exception {
		login("13900008004");
		earnWage(1, 5000, WITHDRAWABLE);
		BindAlipayParam account = new BindAlipayParam();
		account.alipay = "zhang@example.com";
		account.password = DesEncryptor.getInstance().encrypt(PASSWORD);
		account.name = "张三";
		// Binds an account directly through the API, so the wallet goes straight to the withdrawal
		// screen.
		assertEquals(1, send(ApiEndpoints.bindAlipayUrl, account, BaseResult.class).flag);
		WalletActicity wallet = openWallet();
		wallet.findViewById(R.id.tv_withdrawals).performClick();
		WithdrawalsActivity withdraw = start(WithdrawalsActivity.class, nextStarted());
		// The 5000-fen balance shows as 50.0.
		AppTestSupport.await(() -> "50.0".equals(text(withdraw, R.id.tv_money_count)));
		assertEquals("zhang@example.com", text(withdraw, R.id.tv_alipay_account));

		withdraw.findViewById(R.id.tv_next).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		TextView getCode = (TextView) dialog.findViewById(R.id.tv_verifycode);
		// Opening the dialog requests a code at once and keeps its button disabled while the
		// countdown runs.
		assertFalse(getCode.isEnabled());
		AppTestSupport.await(() -> AppTestSupport.server().sms().lastCode(user.phone) != null);
		String code = AppTestSupport.server().sms().lastCode(user.phone);
		EditText input = (EditText) dialog.findViewById(R.id.et_input_verifycode);
		// Picks a six-digit code that is sure to differ from the one sent.
		input.setText(code.equals("000000") ? "111111" : "000000");
		dialog.findViewById(R.id.tv_sure).performClick();
		awaitToast("校验码错误");
		// Sixty seconds of looper time run the countdown out, re-enabling the code button.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
		assertTrue(getCode.isEnabled());

		input.setText(code);
		dialog.findViewById(R.id.tv_sure).performClick();
		// The success dialog replaces the code dialog once the right code is accepted.
		AppTestSupport.await(() -> ShadowDialog.getLatestDialog() != dialog);
		Dialog done = ShadowDialog.getLatestDialog();
		assertEquals("提现申请已经提交", text(done, R.id.dialog_title));
		done.findViewById(R.id.right_bt).performClick();
		assertTrue(withdraw.isFinishing());
		// The whole 50.00元 moves from the balance to withdrawing.
		AppTestSupport.await(() -> "0.00元".equals(text(wallet, R.id.tv_count)) && "50.00元".equals(text(wallet, R.id.tv_withdraw_money)));
		// The server completes the payout, moving the 50 yuan from withdrawing to withdrawn.
		AppTestSupport.server().wallets().payOut(user);
		WalletResult.Data asset = send(ApiEndpoints.myAssetUrl, null, WalletResult.class).data;
		assertEquals(0.0, asset.withdrawing_money, 0);
		assertEquals(50.0, asset.withdrawed_money, 0);
	}

	/** A finished shift's wage: more than the pay is refused on the screen, the claim becomes income once the employer confirms it. */
	@Test
	public void claimWageOfFinishedShiftBecomesIncome() throws Exception {
		login("13900008005");
		JsonObject shift = finishedShift(7, 15000);
		ApplyJobResult.ApplyDto dto = new ApplyJobResult.ApplyDto();
		dto.jobId = 7;
		dto.userId = user.id;
		dto.jobName = "促销员";
		dto.applyStatus = 20;
		CollarWagesActivity claim = start(CollarWagesActivity.class,
				new Intent(app(), CollarWagesActivity.class).putExtra("subpage", true).putExtra("applyDto", dto));
		AppTestSupport.await(() -> "150元/天".equals(text(claim, R.id.tv_job_price)));
		assertEquals("星光超市", text(claim, R.id.tv_company));
		EditText wages = (EditText) claim.findViewById(R.id.et_wages);
		View confirm = claim.findViewById(R.id.ib_apply_confirm);
		// Confirm stays disabled until an amount is typed.
		assertFalse(confirm.isEnabled());

		// 200 yuan exceeds the shift's 150 yuan, so a dialog refuses the claim and the shift's
		// status is unchanged.
		wages.setText("200");
		assertTrue(confirm.isEnabled());
		confirm.performClick();
		assertEquals("申领的工资数额不能超过本次工作的薪资", text(ShadowDialog.getLatestDialog(), R.id.dialog_message));
		assertEquals(20, shift.get("applyStatus").getAsInt());

		Thread.sleep(850); // the page takes a second tap within 800 ms for a double tap
		// 120 yuan is within the pay, so the claim goes through.
		wages.setText("120");
		confirm.performClick();
		AppTestSupport.await(() -> "申领成功".equals(text(ShadowDialog.getLatestDialog(), R.id.dialog_title)));
		ShadowDialog.getLatestDialog().findViewById(R.id.right_bt).performClick();
		assertTrue(claim.isFinishing());
		// The claim shows as income at once with a waiting status, but it adds nothing to the
		// pending balance until confirmed.
		IncomeResult.IncomingDto income = send(ApiEndpoints.myIncomingListUrl, new IncomeParam(), IncomeResult.class).data.datas.get(0);
		assertEquals(120.0, income.money, 0);
		assertEquals("促销员", income.jobName);
		assertEquals("等待企业确认", income.status);
		assertEquals(0.0, send(ApiEndpoints.myAssetUrl, null, WalletResult.class).data.preWithdraw_money, 0);

		// Confirmation with a 3-day-old credit time marks the income as received and makes all 120
		// yuan available.
		AppTestSupport.server().wallets().confirmWage(user, 7, WITHDRAWABLE);
		income = send(ApiEndpoints.myIncomingListUrl, new IncomeParam(), IncomeResult.class).data.datas.get(0);
		assertEquals("已到账", income.status);
		assertEquals(120.0, send(ApiEndpoints.myAssetUrl, null, WalletResult.class).data.available_money, 0);
	}
}
