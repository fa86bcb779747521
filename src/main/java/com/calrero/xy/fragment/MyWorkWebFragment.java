/*
 * Hosts a WebView that loads a fixed mobile page and exposes this fragment to the page's script as
 * the object "youhuo". Calls from the page arrive off the main thread, so most of them hand a
 * Runnable task such as OpenWebViewTask or OpenApplyTask to runOnUiThread. Callbacks that need an
 * answer store the name of the page's script function. Later, after an activity result or an
 * event-bus event, they call it through loadUrl with a "javascript:" URL. A loading dialog shown
 * in initUI closes when page progress reaches 100, or at once when there is no network.
 */
package com.calrero.xy.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.calrero.swift.event.EventBus;
import com.calrero.swift.net.NetworkUtils;
import com.calrero.xy.BaseFragment;
import com.calrero.xy.LPApplication;
import com.calrero.xy.R;
import com.calrero.xy.activity.CaptureActivity;
import com.calrero.xy.activity.HomeActivity;
import com.calrero.xy.activity.VerifyNameActivity;
import com.calrero.xy.config.SessionHelper;
import com.calrero.xy.model.EnabledFlag;
import com.calrero.xy.model.LongValue;
import com.calrero.xy.model.VisibleFlag;
import com.calrero.xy.util.ActivityTransitionUtils;
import com.calrero.xy.util.AppUtil;
import com.calrero.xy.util.CommonUtils;
import com.calrero.xy.util.LoadingDialogFactory;
import com.calrero.xy.util.LogUtils;

public class MyWorkWebFragment extends BaseFragment {

	public static final String TAG = MyWorkWebFragment.class.getName();

	private WebView webView;// wv_content
	private String loginCallback;
	private String scanCallback;// 扫一扫回调
	private String realNameCallback;// 实名认证回调
	private Dialog loadingDialog;
	/**
	 * Set by a positive LongValue event and used up on the next online onResume, which asks the
	 * page to refresh itself.
	 */
	private boolean needsRefresh = false;

	@Override
	public View initUI(LayoutInflater inflater, ViewGroup container) {
		
		EventBus.getDefault().register(this);
		mView = inflater.inflate(R.layout.activity_webview, container, false);

		webView = (WebView) mView.findViewById(R.id.wv_content);
		webView.setWebViewClient(new MyWorkWebViewClient());

		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebChromeClient(new MyWorkChromeClient());
		
		webView.getSettings().setDomStorageEnabled(true);
		webView.getSettings().setDatabaseEnabled(true);
	
		webView.getSettings().setBuiltInZoomControls(false);

		// Each public @JavascriptInterface method below becomes callable from page script as a
		// method of youhuo.
		webView.addJavascriptInterface(this, "youhuo");

		AppUtil.syncCookies(getActivity());

		// 展现正在加载的对话框
		loadingDialog = LoadingDialogFactory.createLoadingDialog(getActivity());
		loadingDialog.show();

		loadHomePage();

		return mView;
	}

	/**
	 * Hands back navigation to the page's Proxy.goBack function rather than to the WebView
	 * history.
	 */
	public void onBack() {
		if (webView != null) {
			LogUtils.info("MyWorkWebViewFragment onBack ------------ onBack javascript:Proxy.goBack()");
			webView.loadUrl("javascript:Proxy.goBack()");
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if(!NetworkUtils.isNetworkAvailable(LPApplication.getInstance())){
			this.showNoNetwork();
		}else{
			hideView();
			webView.onResume();
			// The flag is cleared after use, so later resumes refresh nothing until another
			// positive LongValue arrives.
			if(needsRefresh){
				if(webView!=null){
					webView.loadUrl("javascript:Proxy.pageRefresh()");
				}
				needsRefresh = false;
			}
		}
	}
	
	@Override
	public void onPause() {
		super.onPause();
		webView.onPause();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
		// Setting the field to null lets the null checks in the event handlers skip a destroyed
		// view.
		if (webView != null) {
			webView.destroy();
			webView = null;
		}
	}

	public void refreshData() {
		LogUtils.error("MyWorkWebViewFragment refreshData");
		
		if (CommonUtils.isNetworkConnected(LPApplication.getInstance()) && (!TextUtils.isEmpty("https://m.jobs.example/index?route=dynamic"))) {
			webView.reload();
		}
	}

	private void loadHomePage() {
		if (CommonUtils.isNetworkConnected(LPApplication.getInstance()) && (!TextUtils.isEmpty("https://m.jobs.example/index?route=dynamic"))) {
			webView.loadUrl("https://m.jobs.example/index?route=dynamic");
		} else {
			// With no network there are no progress callbacks to close the dialog, so it is closed
			// here.
			if(loadingDialog!=null){
				loadingDialog.dismiss();
			}
		}
	}

	@JavascriptInterface
	public void callbackToExternal(String url, String title) {
		LogUtils.info("callbackToExternal ------------ url=" + url + ",title=" + title);

		getActivity().runOnUiThread(new OpenWebViewTask(this, url, title));
	}

	@JavascriptInterface
	public void callbackToApply(String jobId) {
		LogUtils.info("callbackToApply openApply jobId =" + jobId);
		
		getActivity().runOnUiThread(new OpenApplyTask(this, jobId));
	}
	
	
	@JavascriptInterface
	public void callbackToResume() {
		LogUtils.info("callbackToResume ------------ ");

		getActivity().runOnUiThread(new OpenResumeTask(this));
	}

	/**
	 * The activity, not the fragment, starts request 1212. Its result reaches onActivityResult
	 * here only if the host activity forwards it. The stored callback name is used there.
	 */
	@JavascriptInterface
	public void callbackToScan(String callback) {
		LogUtils.info("callbackToScan ------------ callback=" + callback);
		this.scanCallback = callback;
		Intent intent = new Intent(getActivity(), CaptureActivity.class);
		intent.putExtra("from", "callbackToScan");
		getActivity().startActivityForResult(intent, 1212);
		ActivityTransitionUtils.transitionNext(getActivity());
	}
	
	@JavascriptInterface
	public void callbackToBaiduMap(String destination) {
		
		getActivity().runOnUiThread(new OpenNavigationTask(this, destination));
	}
	

	@JavascriptInterface
	public void callbackToShare(String title, String context, String logoUrl, String linkUrl, String shareType) {
		LogUtils.info("callbackToShare title=" + title + ",context" + context
				+ ",logoUrl=" + logoUrl + ",linkUrl=" + linkUrl
				+ ",shareType=" + shareType);
		getActivity()
				.runOnUiThread(
						new ShareTask(this, linkUrl,shareType,title,context,logoUrl));
	}
	
	@JavascriptInterface
	public void callbackToHideBar(String callback) {
		// Only the exact string "2" passes true to setHideBar. The cast requires the host to be a
		// HomeActivity.
		LogUtils.info("callbackToHideBar ------------ callback=" + callback);
		((HomeActivity) getActivity()).setHideBar("2".equals(callback));

	}

	/**
	 * The stored callback runs only when the verification screen returns result code 1213 for
	 * request 1213.
	 */
	@JavascriptInterface
	public void callbackToRealNameAudit(String callback) {
		this.realNameCallback = callback;
		Intent intent = new Intent(getActivity(), VerifyNameActivity.class);
		getActivity().startActivityForResult(intent,
				1213);
		ActivityTransitionUtils.transitionNext(getActivity());
	}

	/**
	 * Request 1212 calls scanCallback with the scanned text as one single-quoted argument, but
	 * only when that text is non-empty. Request 1213 calls realNameCallback with no arguments.
	 * Every request code still reaches the superclass.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 扫描二维码/条码回传
		if (1212 == requestCode) {
			if (data != null) {
				String url = data.getStringExtra("url");
				if (!TextUtils.isEmpty(url)) {
					LogUtils.error("11 javascript:"+scanCallback+"('" + url + "')");
					// keep the scanned text inside the JS string literal
					String escapedUrl = url.replace("\\", "\\\\").replace("'", "\\'")
							.replace("\n", "\\n").replace("\r", "\\r");
					// Backslashes are escaped first so that the backslashes added for quotes and
					// line breaks are not doubled. For example, It's becomes It\'s and the call
					// reads cb('It\'s').
					webView.loadUrl("javascript:"+scanCallback+"('" + escapedUrl + "')");
				}
			}

			// 扫描/读图结束
		} else if (1213 == requestCode) {
			if (1213 == resultCode) {
				webView.loadUrl("javascript:"+realNameCallback+"()");
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@JavascriptInterface
	public void callbackToLogin(String callback) {
		// 页面登录回调
		Log.d(TAG, "home callbackToLogin callback=" + callback);
		// Login and register share loginCallback. The EnabledFlag handler calls it after a login
		// succeeds and then clears it.
		this.loginCallback = callback;
		AppUtil.startLoginActivity(getActivity());
	}

	@JavascriptInterface
	public void callbackToRegister(String callback) {
		// 页面注册回调
		Log.d(TAG, "home callbackToRegister callback=" + callback);
		this.loginCallback = callback;
		AppUtil.startRegisterActivity(getActivity());
	}

	@JavascriptInterface
	public void callbackToCurrentPage(String callback) {
		// 页面当前页回调
	}

	@JavascriptInterface
	public void callbackToPhone(String telephone, String name) {
		// The message is the make_sure_to_call text, a newline, and then the name padded with
		// spaces when one is given. For example, the name Desk adds " Desk " after the newline.
		String call = "\n";
		if (!TextUtils.isEmpty(name)) {
			call += " " + name + " ";
		}
		AppUtil.showCallDialog(getActivity(),
				getString(R.string.make_sure_to_call) + call, telephone);
	}

	private final class MyWorkWebViewClient extends WebViewClient {

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			Log.e(TAG, "mywork url =" + url);
			return true;
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
		}

	}

	final class MyWorkChromeClient extends WebChromeClient {

		/**
		 * Returning false leaves alerts to the WebView's default handling.
		 */
		@Override
		public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
			return false;
		}

		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			// Each progress step makes the view visible, but only the final value of 100 closes
			// the loading dialog.
			super.onProgressChanged(view, newProgress);
			view.setVisibility(View.VISIBLE);
			if(newProgress==100){
				if(loadingDialog!=null){
					loadingDialog.dismiss();
				}
			}
		}

		@Override
		public void onReceivedTitle(WebView view, String title) {
			super.onReceivedTitle(view, title);
		}
	}

	// 重新同步 cookie，登录后执行挂起的页面回调并刷新页面
	public void onEventMainThread(EnabledFlag enabledFlag) {
		// Cookies are synced again before the stored callback and the reload, so both run with the
		// new session. The callback fires only when a token is cached, and it is cleared so it
		// runs once.
		if(enabledFlag!=null){
			if (enabledFlag.enabled) {

				AppUtil.syncCookies(getActivity());
				if (webView != null) {
					if (SessionHelper.hasCachedToken() && !TextUtils.isEmpty(loginCallback)) {
						Log.d(TAG, "javascript:" + loginCallback);
						webView.loadUrl("javascript:" + loginCallback + "()");
						loginCallback = null;
					}
					webView.reload();
				}
			}
		}
		
	}


	public void onEventMainThread(LongValue longValue) {
		if (longValue != null) {
			// Zero or negative values leave the refresh flag unchanged.
			if (longValue.value > 0) {
				needsRefresh = true;
			}
		}
	}
	
	public void onEventMainThread(VisibleFlag flag) {
		// A visible flag triggers a cookie sync followed by a full reload, as long as the WebView
		// has not been destroyed.
		if (flag != null&&flag.visible){
			if(webView!=null){
				AppUtil.syncCookies(getActivity());
				
				webView.reload();
			}		
		}	
	}
	
}
