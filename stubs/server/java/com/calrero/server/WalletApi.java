package com.calrero.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Wallet endpoints of the API server replacement: balances and income records, Alipay binding, withdrawal with an
 * SMS code, and the wage claim of a finished shift. Money is kept in fen and answered in yuan under the names of
 * WalletResult, IncomeResult, WithdrawPreviewResult and SingleInfoCollarWagesResult. A claimed wage waits for the
 * employer's confirmation (confirmWage), which credits it with its date: it can't be withdrawn until it is
 * WITHDRAW_AFTER old (preWithdraw_money), then it is available. A withdrawal takes the whole available money,
 * which is "withdrawing" until it is paid out (payOut), then "withdrawed".
 * The wage claim reads the user's application records (Store.User.applications, keyed by "job_id"): "applyStatus"
 * holds the state codes of ApplyJobResult.ApplyDto (20 shift finished, 22 claim refused: a wage may be claimed;
 * 21 claimed), "wage" the pay in fen settled for the shift, "salaryUnit", "signOutTime", "xyjob_title" and
 * "xycomp_name" the job's unit, end of shift, title and company. The employer's side (sign-in, sign-out, settling
 * the pay, confirming a claim, paying a withdrawal out) is no request of this app: tests call confirmWage and payOut.
 */
public final class WalletApi {

	static final int PAGE_SIZE = 10;
	/** 10 yuan: the wallet screen's minimum for a withdrawal. */
	static final long MIN_WITHDRAW = 1000;
	/** 3 days: how long credited wages wait before they can be withdrawn. */
	static final long WITHDRAW_AFTER = 3 * 24 * 3600 * 1000L;

	/** The wallet of one user; the handlers hold the WalletApi's lock while they read or change one. */
	static final class Wallet {
		/** The confirmed wages: the time each was credited (ms) and its amount. */
		final List<long[]> credits = new ArrayList<long[]>();
		long withdrawing;
		long withdrawn;
		/** Job id -> the income row of a wage claimed and not yet confirmed. */
		final Map<Long, JsonObject> claims = new HashMap<Long, JsonObject>();
		String account;
		String name;
		/** Newest first, with the fields of IncomeResult.IncomingDto. */
		final List<JsonObject> incomes = new ArrayList<JsonObject>();
	}

	private final Map<Long, Wallet> wallets = new ConcurrentHashMap<Long, Wallet>();
	private final AtomicLong incomeIds = new AtomicLong();
	private Sms sms;

	public void register(ApiServer server) {
		sms = server.sms();
		server.route("/asset/myAsset.json", this::myAsset);
		server.route("/asset/myIncomingList.json", this::incomingList);
		server.route("/asset/bindAlipay.json", this::bindAlipay);
		server.route("/asset/getWithdrawInfo.json", this::withdrawInfo);
		server.route("/user/requestMyVerifyCode.json", this::requestMyVerifyCode);
		server.route("/asset/withdraw.json", this::withdraw);
		server.route("/apply/single.json", this::single);
		server.route("/apply/applySalary.json", this::applySalary);
	}

	private Wallet wallet(Store.User user) {
		return wallets.computeIfAbsent(user.id, id -> new Wallet());
	}

	private static double yuan(long fen) {
		return fen / 100.0;
	}

	/** The wages credited before now less WITHDRAW_AFTER (old) or since then, in fen. */
	private static long credited(Wallet wallet, boolean old) {
		long total = 0;
		for (long[] credit : wallet.credits) {
			total += credit[0] <= System.currentTimeMillis() - WITHDRAW_AFTER == old ? credit[1] : 0;
		}
		return total;
	}

	/** Old enough wages less all that is being or has been withdrawn. */
	private static long available(Wallet wallet) {
		return credited(wallet, true) - wallet.withdrawing - wallet.withdrawn;
	}

	private synchronized Object myAsset(Call call) {
		Store.User user = call.requireUser();
		Wallet wallet = wallet(user);
		JsonObject data = new JsonObject();
		data.addProperty("id", user.id);
		data.addProperty("userj_id", user.id);
		data.addProperty("available_money", yuan(available(wallet)));
		data.addProperty("preWithdraw_money", yuan(credited(wallet, false)));
		data.addProperty("withdrawing_money", yuan(wallet.withdrawing));
		data.addProperty("withdrawed_money", yuan(wallet.withdrawn));
		data.addProperty("withdraw_account", wallet.account);
		data.addProperty("name", wallet.name);
		return data;
	}

	/** Pages of PAGE_SIZE records, newest first; cur_page counts from 0. */
	private synchronized Object incomingList(Call call) {
		Wallet wallet = wallet(call.requireUser());
		int from = Math.max(0, call.integer("cur_page", 0)) * PAGE_SIZE;
		int to = Math.min(wallet.incomes.size(), from + PAGE_SIZE);
		JsonObject data = new JsonObject();
		data.add("datas", call.server.gson().toJsonTree(from < to ? wallet.incomes.subList(from, to) : new ArrayList<JsonObject>()));
		data.addProperty("hasNext", to < wallet.incomes.size());
		return data;
	}

	/** The login password is checked as the app sends it (the form it logs in with). */
	private synchronized Object bindAlipay(Call call) {
		Store.User user = call.requireUser();
		if (call.str("password") == null || !call.str("password").equals(user.password)) {
			throw new ApiException("登录密码错误");
		}
		if (isBlank(call.str("alipay"))) {
			throw new ApiException("请输入支付宝账号");
		}
		if (isBlank(call.str("name"))) {
			throw new ApiException("请输入真实姓名");
		}
		Wallet wallet = wallet(user);
		wallet.account = call.str("alipay");
		wallet.name = call.str("name");
		return null;
	}

	/** The whole available balance is withdrawn; no fee is charged. */
	private synchronized Object withdrawInfo(Call call) {
		Wallet wallet = wallet(call.requireUser());
		JsonObject data = new JsonObject();
		data.addProperty("withdrawAccount", wallet.account);
		data.addProperty("amount", yuan(available(wallet)));
		data.addProperty("realAmount", yuan(available(wallet)));
		data.addProperty("charge", 0.0);
		data.addProperty("info", "每次提现全部可用余额");
		data.addProperty("withdrawInfo", "提现金额将在1-3个工作日内转入支付宝账号" + (wallet.account == null ? "" : wallet.account));
		return data;
	}

	/** Sends a code to the logged-in user's own phone. */
	private Object requestMyVerifyCode(Call call) {
		sms.send(call.requireUser().phone);
		return new JsonObject();
	}

	private synchronized Object withdraw(Call call) {
		Store.User user = call.requireUser();
		String code = sms.lastCode(user.phone);
		if (code == null || !code.equals(call.str("verifyCode"))) {
			throw new ApiException("校验码错误");
		}
		Wallet wallet = wallet(user);
		if (wallet.account == null) {
			throw new ApiException("请先绑定支付宝账号");
		}
		long amount = available(wallet);
		if (amount < MIN_WITHDRAW) {
			throw new ApiException("钱包余额小于10元时无法提现");
		}
		wallet.incomes.add(0, income(14, "提现到支付宝", null, null, amount, "提现中"));
		wallet.withdrawing += amount;
		return null;
	}

	/** The payment service pays the user's withdrawals out: what was "withdrawing" is withdrawn. */
	public synchronized void payOut(Store.User user) {
		Wallet wallet = wallet(user);
		wallet.withdrawn += wallet.withdrawing;
		wallet.withdrawing = 0;
		for (JsonObject income : wallet.incomes) {
			if ("提现中".equals(income.get("status").getAsString())) {
				income.addProperty("status", "已提现");
			}
		}
	}

	private synchronized Object single(Call call) {
		Store.User user = call.requireUser();
		JsonObject application = claimable(user, call.lng("jobId", -1));
		JsonObject data = new JsonObject();
		data.addProperty("userId", user.id);
		data.addProperty("jobId", application.get("job_id").getAsLong());
		data.addProperty("salary", application.get("wage").getAsInt());
		data.add("salaryUnit", application.get("salaryUnit"));
		data.add("jobName", application.get("xyjob_title"));
		data.add("ecompName", application.get("xycomp_name"));
		data.add("signOutTime", application.get("signOutTime"));
		data.add("applyStatus", application.get("applyStatus"));
		return data;
	}

	/** money is in fen, at most the pay settled for the shift; the claim waits for the employer's confirmation. */
	private synchronized Object applySalary(Call call) {
		Store.User user = call.requireUser();
		long money = call.lng("money", 0);
		synchronized (user.applications) {
			JsonObject application = claimable(user, call.lng("jobId", -1));
			if (money <= 0) {
				throw new ApiException("请输入申领的工资数额");
			}
			if (money > application.get("wage").getAsLong()) {
				throw new ApiException("申领的工资数额不能超过本次工作的薪资");
			}
			application.addProperty("applyStatus", 21);
			application.addProperty("apply_status", "21");
			JsonObject income = income(13, "兼职工资", application.get("xyjob_title").getAsString(),
					application.get("xycomp_name").getAsString(), money, "等待企业确认");
			wallet(user).claims.put(application.get("job_id").getAsLong(), income);
			wallet(user).incomes.add(0, income);
		}
		return null;
	}

	/** The employer confirms the user's wage claim for the job: the money is credited at creditedAt (ms). */
	public synchronized void confirmWage(Store.User user, long jobId, long creditedAt) {
		JsonObject income = wallet(user).claims.remove(jobId);
		income.addProperty("status", "已到账");
		income.addProperty("time", ApiServer.timeFormat("yyyy-MM-dd HH:mm:ss").format(new Date(creditedAt)));
		wallet(user).credits.add(new long[] { creditedAt, Math.round(income.get("money").getAsDouble() * 100) });
	}

	/** The user's application for the job, when its shift is finished and a wage may be claimed for it. */
	private static JsonObject claimable(Store.User user, long jobId) {
		synchronized (user.applications) {
			for (JsonObject application : user.applications) {
				if (application.has("job_id") && application.get("job_id").getAsLong() == jobId) {
					int status = application.has("applyStatus") ? application.get("applyStatus").getAsInt() : 0;
					if (status != 20 && status != 22 || !application.has("wage")) {
						throw new ApiException("该工作现在不能申领工资");
					}
					return application;
				}
			}
		}
		throw new ApiException("没有找到这份工作");
	}

	private JsonObject income(int type, String title, String jobName, String compName, long fen, String status) {
		JsonObject income = new JsonObject();
		income.addProperty("id", incomeIds.incrementAndGet());
		income.addProperty("type", type);
		income.addProperty("title", title);
		income.addProperty("jobName", jobName);
		income.addProperty("compName", compName);
		income.addProperty("money", yuan(fen));
		income.addProperty("change", 0.0);
		income.addProperty("status", status);
		income.addProperty("time", ApiServer.timeFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
		return income;
	}

	private static boolean isBlank(String text) {
		return text == null || text.trim().isEmpty();
	}
}
