/*
 * Runs the main screen: a fragment tab host with four tabs, switched through a bar of radio
 * buttons, plus the work done at startup. onCreate builds the tabs and reselects any saved tab. It
 * also starts push and asks the server for a device id when none is cached. The city and language
 * lists are fetched only while their cached prefs are empty. Unread status is fetched on resume,
 * on a new intent and on events, and the result goes to HomeRedDotCallback. The shared
 * unreadCounts array is written by refreshRedDot and by VisibleFlag events. Back presses, activity
 * results and resume refreshes go to the current tab's fragment, picked by tab index.
 */
package com.calrero.xy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TabHost;

import com.igexin.sdk.PushManager;
import com.calrero.swift.event.EventBus;
import com.calrero.swift.httpclient.bean.annotation.BaseBean;
import com.calrero.swift.httpclient.inters.RequestSigner;
import com.calrero.swift.httpclient.inters.HttpListener;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.swift.net.SharedPrefs;
import com.calrero.xy.BaseActivity;
import com.calrero.xy.R;
import com.calrero.xy.config.ApiEndpoints;
import com.calrero.xy.update.UpdateManager;
import com.calrero.xy.model.VisibleFlag;
import com.calrero.xy.model.TextValue;
import com.calrero.xy.model.FlaggedText;
import com.calrero.xy.fragment.DynamicFragment;
import com.calrero.xy.fragment.WebViewFragment;
import com.calrero.xy.fragment.MessageFragment;
import com.calrero.xy.fragment.UserCenterFragment;
import com.calrero.xy.request.param.GetUuidParam;
import com.calrero.xy.request.result.GetCitysResult;
import com.calrero.xy.request.result.GetUuidResult;
import com.calrero.xy.request.result.HasMessageResult;
import com.calrero.xy.session.SessionStore;
import com.calrero.xy.config.SessionHelper;
import com.calrero.xy.util.DelayUtil;
import com.calrero.xy.util.AppUtil;
import com.calrero.xy.util.DeviceInfoUtils;
import com.calrero.xy.util.LogUtils;
import com.calrero.xy.util.PrefsUtil;
import com.calrero.swift.net.ToastUtils;
import com.calrero.xy.util.CommonUtils;
import com.calrero.xy.util.CommonDialog;
import com.calrero.xy.widget.MyFragmentTabHost;
import com.umeng.analytics.MobclickAgent;

public class HomeActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Order matters here: index 0 is the web tab and 2 the dynamic tab. hideTabBar, onResume and
	 * onKeyDown test these indexes and cast the current fragment to match.
	 */
	private final Class[] tabFragments = new Class[] { WebViewFragment.class, MessageFragment.class, DynamicFragment.class, UserCenterFragment.class };
	MyFragmentTabHost tabHost;
	boolean tabsEnabled = true;
	/**
	 * Set through setHideBar. While true, back on tab 0 or 2 goes to that fragment's onBack
	 * instead of leaving the screen.
	 */
	boolean isHideBar = false;
	int resumeCount = 0;
	RadioGroup tabMenuGroup;
	/** The bar of tab buttons, which a web page may hide (HomeBarVisibilityRunnable). */
	View bottomBar;
	/** Unread dynamic messages from the last count; cleared when another tab is chosen. */
	int dynamicCount;
	boolean ignoreCheckChange;
	private RadioButton homeRadio, jobRadio, dynamicRadio;
	/**
	 * Two counts, at index 0 and 1. refreshRedDot writes them and a visible VisibleFlag event
	 * zeroes them. getUnreadCounts returns this same array, so holders of it see later writes.
	 */
	private final Integer[] unreadCounts = { 0, 0 };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// A window feature must be requested before content is added, so this comes before
		// super.onCreate and setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setSwipeBackEnable(false);
		setContentView(R.layout.activity_main);
		initViews();
		initAnalytics();
		// The tag saved under "tab" in onSaveInstanceState is the tab index as text, as built in
		// initViews.
		if (null != savedInstanceState) {
			String tab = savedInstanceState.getString("tab");
			tabHost.setCurrentTabByTag(tab);
		}
		PushManager.getInstance().initialize(this.getApplicationContext());
		initUuid();
		// Registering is what delivers TextValue and VisibleFlag events to the onEventMainThread
		// methods. It is undone in onDestroy.
		EventBus.getDefault().register(this);
		handlePushIntent(getIntent());

		requestCitys();
		requestLanguages();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		handlePushIntent(intent);
		requestMessageStatus();
	}

	private void handlePushIntent(Intent data) {
		// Only intents whose extra "from" equals "push" are acted on.
		String mPushData = data.getStringExtra("from");
		LogUtils.debug("pushmessage  handlePush from=" + mPushData);
		if (!TextUtils.isEmpty(mPushData) && "push".equals(mPushData)) {
			// 1.work 2.dynamic
			String pushFlag = data.getStringExtra("push_flag");
			LogUtils.debug("pushmessage  handlePush pushFlag=" + pushFlag);
			if (!TextUtils.isEmpty(pushFlag)) {
				// The flag values are compared exactly as spelled. Each case first calls
				// hideTabBar(false), which shows the bar only on tab 0 or 2. It then posts the tab
				// switch to run 20 ms later instead of at once.
				if ("WORK_MESSAGE".equals(pushFlag)) {
					new Handler().postDelayed(new HomeSecondTabRunnable(this), 20);
					hideTabBar(false);
				} else if ("DYNAIC_MESSAGE".equals(pushFlag)) {
					hideTabBar(false);
					new Handler().postDelayed(new HomeDynamicTabRunnable(this), 20);
				}
			}

		}
	}

	private void initAnalytics() {
		MobclickAgent.onError(this);
		UpdateManager.checkVersion(this, false);
	}

	private void hideTabBar(final boolean hide) {
		// Only tabs 0 and 2 may hide or show the bar; on other tabs the call does nothing.
		// runOnUiThread lets callers that are off the UI thread use it.
		if (tabHost.getCurrentTab() == 0 || tabHost.getCurrentTab() == 2) {
			runOnUiThread(new HomeBarVisibilityRunnable(this, hide));
		}
	}

	public void setHideBar(boolean isHide) {
		// The flag is recorded even when the current tab ignores it, so onKeyDown still sees it.
		isHideBar = isHide;
		LogUtils.debug("callbackToHideBar ------------ isHide=" + isHide);
		hideTabBar(isHideBar);
	}

	private void initViews() {
		homeRadio = (RadioButton) this.findViewById(R.id.rb_first);
		jobRadio = (RadioButton) findViewById(R.id.rb_second2);
		dynamicRadio = (RadioButton) findViewById(R.id.rb_second);

		homeRadio.setOnClickListener(this);
		tabHost = (MyFragmentTabHost) findViewById(android.R.id.tabhost);
		tabHost.setup(this, getSupportFragmentManager());
		// This second setup call names R.id.realtabcontent as the container that the tab fragments
		// are placed in.
		tabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
		tabMenuGroup = (RadioGroup) findViewById(R.id.tab_rg_menu);
		bottomBar = tabMenuGroup;

		tabMenuGroup.setVisibility(View.VISIBLE);
		int size = tabFragments.length;
		for (int i = 0; i < size; i++) {
			// Each tab's tag is its index as text, "0" to "3". onSaveInstanceState stores this tag
			// and onCreate restores it.
			TabHost.TabSpec tabSpec = tabHost.newTabSpec(i + "").setIndicator(i + "");
			tabHost.addTab(tabSpec, tabFragments[i], null);
		}
		tabMenuGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// 登录判断
				if (!SessionHelper.hasCachedToken() && (checkedId == R.id.rb_second)) {
					((RadioButton) group.getChildAt(0)).setChecked(true);
					ToastUtils.showToast(HomeActivity.this, "请您先登录");
					openActivity(LoginActivity.class);
					return;
				}

				// Every other change is handed to a new HomeTabCheckListener built for this one
				// event.
				new HomeTabCheckListener(HomeActivity.this).onCheckedChanged(group, checkedId);
			}
		});
	}

	@Override
	protected void onResume() {
		// Message status is requested again on every resume, on every new intent, and on a
		// "home_page" TextValue event.
		requestMessageStatus();
		// The dynamic tab is refreshed only when resumeCount is above zero. Any failure, such as
		// the cast or the refresh throwing, is caught and only printed.
		if (tabHost.getCurrentTab() == 2) {
			if (resumeCount > 0) {
				try {
					((DynamicFragment) tabHost.getCurrentFragment()).refreshData();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		super.onResume();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The result is passed on to whichever tab fragment is current when it arrives.
		Fragment curFragment = tabHost.getCurrentFragment();
		curFragment.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saving the tag lets onCreate reselect the same tab after the activity is recreated.
		outState.putString("tab", tabHost.getCurrentTabTag());
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			LogUtils.debug("onBack ------------ onKeyDown KEYCODE_BACK isHideBar=" + isHideBar);
			// While the bar is hidden, back on tab 0 or 2 goes to that fragment and is consumed.
			// In all other cases it falls through to the home-screen branch below.
			if (isHideBar) {
				if (tabHost.getCurrentTab() == 0) {
					WebViewFragment homeFragment = (WebViewFragment) tabHost.getCurrentFragment();
					if (null != homeFragment && isHideBar) {
						homeFragment.onBack();
						return true;
					}
				} else if (tabHost.getCurrentTab() == 2) {
					DynamicFragment dynamicFragment = (DynamicFragment) tabHost.getCurrentFragment();
					if (null != dynamicFragment) {
						dynamicFragment.onBack();
						return true;
					}
				}
			}
		}
		/*
		 * 主页点返回，不销毁此页面，转入后台运行
		 */
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Starting the home intent moves the task to the background; the key goes no further,
			// so the default back handling does not finish this page.
			Intent i = new Intent(Intent.ACTION_MAIN);
			i.addCategory(Intent.CATEGORY_HOME);
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
			startActivity(i);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Delayed work is cancelled and the event subscription is ended when the activity is
		// destroyed.
		DelayUtil.cancelAll();
		EventBus.getDefault().unregister(this);
	}

	/**
	 * 生成uuid
	 */
	private void initUuid() {
		// SharedPrefs is set up with this context before the static getString3 reads.
		SharedPrefs.getInstance(this);
		// A non-empty cached device id ends the method, so the request goes out only while none is
		// stored.
		if (!TextUtils.isEmpty(SharedPrefs.getString3(RequestSigner.DEVICE_UUID_KEY, ""))) {
			LogUtils.info("initUUID", "initUUID :: " + SharedPrefs.getString3(RequestSigner.DEVICE_UUID_KEY, ""));
			return;
		}
		String wlanMac = AppUtil.getMacAddress(this);
		String imei = DeviceInfoUtils.getDeviceId3();
		String id = "";
		// With neither a MAC address nor a device id, a fallback id is built. It joins the time in
		// milliseconds and the user id (or a random value below 1000) with "_", then hex-encodes
		// the result as UTF-8. For example, time 123 and user 42 give the hex of "123_42".
		// Otherwise id stays "".
		if (TextUtils.isEmpty(wlanMac) && TextUtils.isEmpty(imei)) {
			if (SessionStore.getUserId(this) != 0) {
				id = CommonUtils.toHexUtf8(System.currentTimeMillis() + "_" + SessionStore.getUserId(this));
			} else {
				id = CommonUtils.toHexUtf8(System.currentTimeMillis() + "_" + Math.random() * 1000);
			}
		}
		GetUuidParam param = new GetUuidParam();
		param.additionalId = id;
		param.imei = imei;
		param.wlanMac = wlanMac;
		// Success is handed to HomeUuidCallback; a failure is ignored.
		NetOperate request = new NetOperate<GetUuidParam, GetUuidResult>(HomeActivity.this).url(ApiEndpoints.generateDeviceUuidUrl).callBack(new HttpListener<GetUuidResult>() {
			@Override
			public void onStart() {
			}

			@Override
			public void onSucc(GetUuidResult model) {
				new HomeUuidCallback(HomeActivity.this).handleUuid(model);
			}

			@Override
			public void onFail(GetUuidResult model) {
			}
		}, GetUuidResult.class);
		request.param(param);
		request.doRequest();
	}

	@Override
	public void onClick(View v) {
		v.getId();
	}

	/**
	 * 刷新红点显示
	 */
	public void refreshRedDot(int u, int s) {
		// Both counts are stored, then the job tab shows its red dot when either is non-zero. For
		// example, (0, 3) gives true and (0, 0) gives false.
		boolean flag = false;

		unreadCounts[0] = u;
		unreadCounts[1] = s;

		for (int i = 0; i < unreadCounts.length; i++) {
			if (!unreadCounts[i].equals(new Integer(0))) {
				flag = true;
				break;
			}
		}

		LogUtils.info("refreshHomeRedDotView u_count=" + u + ",s_count=" + s + ",flag=" + flag);
		setJobRedDot(flag);
	}

	public void setJobRedDot(boolean showRedDot) {
		// Swaps the job tab's background between the selector with a dot and the plain one.
		if (showRedDot) {
			jobRadio.setBackgroundResource(R.drawable.activity_tab_my_job_msg_selector);
		} else {
			jobRadio.setBackgroundResource(R.drawable.activity_tab_msg_selector);
		}
	}

	public void setDynamicRedDot(boolean showRedDot) {
		// Does the same for the dynamic tab, and is independent of unreadCounts.
		if (showRedDot) {
			dynamicRadio.setBackgroundResource(R.drawable.activity_tab_dynamic_msg_selector);
		} else {
			dynamicRadio.setBackgroundResource(R.drawable.activity_tab_my_job_selector);
		}
	}

	public void onEventMainThread(TextValue event) {
		// Only a TextValue of "home_page" triggers a new unread-status request; other values are
		// ignored.
		if (event != null && "home_page".equals(event.value)) {
			requestMessageStatus();
		}
	}

	public void onEventMainThread(VisibleFlag event) {
		// Only the stored counts are zeroed. The tab backgrounds keep their state until
		// refreshRedDot or a red-dot setter runs.
		if (event != null && event.visible) {
			unreadCounts[0] = 0;
			unreadCounts[1] = 0;
		}
	}

	/**
	 * A dynamic message pushed while the home runs: a dialog offers to open the dynamic tab.
	 */
	public void onEventMainThread(FlaggedText event) {
		if (event != null && event.flag) {
			// Each of the two buttons gets a listener built with this activity.
			new CommonDialog.CommonDialogBuilder(this).setMessage(event.text)
					.setPositiveButton("查看", new HomeTabDialogListener(this))
					.setNegativeButton("取消", new HomeDismissDialogListener(this)).show();
		}
	}

	public Integer[] getUnreadCounts() {
		return unreadCounts;
	}

	private void requestMessageStatus() {
		// The request sends an empty parameter bean. Its result goes to HomeRedDotCallback, and a
		// failure leaves the dots as they are.
		NetOperate<BaseBean, HasMessageResult> request = new NetOperate<BaseBean, HasMessageResult>(HomeActivity.this)
		.callBack(new HttpListener<HasMessageResult>() {
			@Override
			public void onStart() {
			}

			@Override
			public void onSucc(HasMessageResult model) {
				new HomeRedDotCallback(HomeActivity.this).handleMessageCount(model);
			}

			@Override
			public void onFail(HasMessageResult model) {
			}
		}, HasMessageResult.class);
		request.param(new BaseBean() {
		}).url(ApiEndpoints.unreadCountUrl);
		request.doRequest();
	}

	private void requestCitys() {
		// Cities are fetched only while the cached "GET_CITYS" string is empty; HomeCitysCallback
		// handles the result.
		if (!TextUtils.isEmpty(PrefsUtil.getString("GET_CITYS", ""))) {
			LogUtils.debug("doMessageThread getCitys =" + PrefsUtil.getString("GET_CITYS", ""));
			return;
		}
		NetOperate<BaseBean, GetCitysResult> request = new NetOperate<BaseBean, GetCitysResult>(HomeActivity.this)
		.callBack(new HttpListener<GetCitysResult>() {
			@Override
			public void onStart() {
			}

			@Override
			public void onSucc(GetCitysResult model) {
				new HomeCitysCallback(HomeActivity.this).handleCitys(model);
			}

			@Override
			public void onFail(GetCitysResult model) {
			}
		}, GetCitysResult.class);
		request.param(new BaseBean() {
		}).url(ApiEndpoints.getCitiesUrl);
		request.doRequest();
	}

	private void requestLanguages() {
		// Like the cities: fetched until a non-empty "GET_LANGUAGE" is cached.
		if (!TextUtils.isEmpty(PrefsUtil.getString("GET_LANGUAGE", ""))) {
			return;
		}
		// The language list is parsed as a GetCitysResult and handled by HomeLanguageCallback,
		// with HomeRequestHelper as the request parameter.
		NetOperate<BaseBean, GetCitysResult> request = new NetOperate<BaseBean, GetCitysResult>(HomeActivity.this)
				.callBack(new HomeLanguageCallback(this), GetCitysResult.class);
		request.param(new HomeRequestHelper(this)).url(ApiEndpoints.getLanguagesUrl);
		request.doRequest();
	}
}
