/*
 * Hosts a web page in a WebView and exposes this activity to the page's scripts as the JavaScript
 * object "youhuo", so the page can ask for native sharing, calls, scanning, real-name
 * verification, map navigation or closing. Intent extras supply the URL, the title, the entry
 * point and the share data. The title bar follows the entry point and falls back to the page
 * title. The page reports its position through callbackToCurrentPage, after which the back key
 * goes to the page's Proxy.goBack() instead of closing the activity. Scan and verification store a
 * JavaScript callback name, start another activity for a result, and call that function when the
 * result returns.
 */
package com.calrero.xy.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.calrero.swift.net.NetworkUtils;
import com.calrero.xy.BaseActivity;
import com.calrero.xy.LPApplication;
import com.calrero.xy.R;
import com.calrero.xy.util.ActionBarHelper;
import com.calrero.xy.util.ActivityTransitionUtils;
import com.calrero.xy.util.AppUtil;
import com.calrero.xy.util.LogUtils;
import com.calrero.xy.util.CommonUtils;

import org.json.JSONObject;

/**
 * 可以回退的webview，返回键交给网页处理
 */
public class CommonWebCanBackViewActivity extends BaseActivity {

	private WebView webView;
	String url;
	String urlTitle = "";
	String sourcePage;
	String shareContent;
	String shareIconUrl;
	/**
	 * Holds the last value the page sent; null, empty or "1" means the back key keeps its normal
	 * behaviour.
	 */
	private String currentPage;
	/**
	 * Set before the scanner starts, so onActivityResult for request 1212 knows which page
	 * function receives the result.
	 */
	private String scanCallback;
	private String auditCallback;
	private boolean backEnabled = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_webview);

		url = getIntent().getStringExtra("url");
		urlTitle = getIntent().getStringExtra("url_title");
		// 是通过什么入口打开的webview
		sourcePage = getIntent().getStringExtra("from");
		shareContent = getIntent().getStringExtra("content");
		shareIconUrl = getIntent().getStringExtra("logoUrl");

		setActionBarTitle(urlTitle);

		initData();
		initWebView();

	}

	private void setActionBarTitle(String urlTitle) {

		// No title bar is set up when the entry point is "invite". Only "dynamic_fragment" gets a
		// share action, and its listener receives whichever title is passed in here.
		if (!"invite".equals(sourcePage)) {
			// Articles of the dynamic feed can be shared from the bar.
			boolean share = "dynamic_fragment".equals(sourcePage);
		    ActionBarHelper.initActionBar(this, getActionBar(), urlTitle, share ? "分享" : "", share ? new SharePopClickListener(this, urlTitle) : null, true, false,
					R.layout.actionbar_default_layout);
		}
	}

	private void initData() {

	}

	@SuppressLint("SetJavaScriptEnabled")
	private void initWebView() {

		webView = (WebView) findViewById(R.id.wv_content);
		webView.setWebViewClient(new BackWebViewClient());
		// JavaScript must be on for the "youhuo" bridge and for the javascript: URLs used for back
		// handling and callbacks.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebChromeClient(new BackWebChromeClient());

		// 启用localStorage and sessionStorage
		webView.getSettings().setDomStorageEnabled(true);
		webView.getSettings().setDatabaseEnabled(true);

		// JS桥
		webView.addJavascriptInterface(this, "youhuo");

		loadPage();

	}

	/**
	 * 原生分享
	 * 
	 * @param title
	 * @param content
	 * @param imageUrl
	 * @param targetUrl
	 * @param callback
	 */
	@JavascriptInterface
	public void callbackToShare(String title, String content, String imageUrl,
			String targetUrl, String callback) {

		LogUtils.debug("callbackToShare" + " title=" + title + ",context" + content
				+ ",logoUrl=" + imageUrl + ",linkUrl=" + targetUrl
				+ ",shareType=" + callback);
		// JavascriptInterface methods run on a WebView thread rather than the main thread, so the
		// share UI is posted with runOnUiThread.
		runOnUiThread(new ShareTextRunnable(this,  targetUrl,
				 callback,  title,  content,  imageUrl));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// For example, a currentPage of "2" makes back call the page's Proxy.goBack() and consumes
		// the key, while null, "" or "1" falls through to the normal back handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && !TextUtils.isEmpty(currentPage) && !"1".equals(currentPage)) {
			LogUtils.debug("mCallback" + " -- " + currentPage + "  " + " goBack");

			// 交给网页回退
			webView.loadUrl("javascript:Proxy.goBack()");

			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 关闭当前页面
	 */
	@JavascriptInterface
	public void callbackToMsgList() {

		LogUtils.debug("callbackToMsgList" + " goBack");

		finish();
		
	}

	/**
	 * 在主线程处理简历回调
	 */
	@JavascriptInterface
	public void callbackToResume() {

		LogUtils.debug("callbackToResume" + " ------------ ");

		runOnUiThread(new OpenResumeRunnable(this));
	}

	/**
	 * 在主线程打开网申页面
	 */
	@JavascriptInterface
	public void callbackToApply(String jobId) {
		runOnUiThread(new OpenApplyRunnable(this, jobId));
	}

	/**
	 * 打开扫码页面
	 * 
	 * @param callback
	 *            扫码结果的JS回调名
	 */
	@JavascriptInterface
	public void callbackToScan(final String callback) {
		scanCallback = callback;
		Intent it = new Intent(this, CaptureActivity.class);
		it.putExtra("from", "callbackToScan");
		startActivityForResult(it, 1212);
		ActivityTransitionUtils.transitionNext(this);
	}

	/**
	 * 只记录日志
	 * 
	 * @param callback
	 */
	@JavascriptInterface
	public void callbackToHideBar(String callback) {
		LogUtils.debug("mCallback" + " callbackToHideBar -- " + currentPage);
		LogUtils.debug("callbackToHideBar ------------ callback=" + callback);
	}

	/**
	 * 在主线程处理地图回调
	 * 
	 * @param callback
	 */
	@JavascriptInterface
	public void callbackToBaiduMap(final String callback) {
		runOnUiThread(new MapNavigationRunnable(this,callback));

	}
	
    /**
     * 1.记录当前页面 --- 为回退做准备
     * 
     * @param currentPage
     */
    @JavascriptInterface
    public void callbackToCurrentPage(String currentPage) {
        // 当前页赋值
        this.currentPage = currentPage;
        LogUtils.debug("mCallback" + " callbackToCurrentPage -- " + this.currentPage);
    }

	private final class BackWebViewClient extends WebViewClient {

		
		
		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
		}

		@Override
		public boolean shouldOverrideUrlLoading(final WebView view,
				final String url) {

			// Every link loads inside this same WebView, whatever its scheme or host; returning
			// true stops WebView's default handling.
			view.loadUrl(url);
			return true;
		}
	}

	final class BackWebChromeClient extends WebChromeClient {

		@Override
		public boolean onJsAlert(WebView view, String url, String message,
				JsResult result) {

			// Returning false leaves alerts to the WebView's default behaviour.
			return false;
		}

		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			super.onProgressChanged(view, newProgress);
			// The WebView is made visible on any progress event, so a layout that starts it hidden
			// reveals it as soon as loading begins.
			view.setVisibility(View.VISIBLE);
		}

		@Override
		public void onReceivedTitle(WebView view, String title) {
			super.onReceivedTitle(view, title);

			// urlTitle is null or empty when the intent had no "url_title". Only then does the
			// page's title replace the bar title, which also rebuilds any share action with that
			// title.
			if (TextUtils.isEmpty(urlTitle)) {

				setActionBarTitle(title);
			}

		}
	}

	/**
	 * 用户拨打电话
	 * 
	 * @param phone
	 * @param callback
	 */
	@JavascriptInterface
	public void callbackToPhone(String phone, String callback) {

		String cstr = "";
		// For example, a callback of "office" makes the dialog text end in "\n office ", and an
		// empty callback adds only a line break after the confirm text.
		if (!TextUtils.isEmpty(callback)) {
			cstr = "\n " + callback + " ";
		} else {
			cstr = "\n";
		}

		AppUtil.showCallDialog(this, getString(R.string.make_sure_to_call) + cstr,
				phone);

	}

	/**
	 * 实名认证
	 * 
	 * @param callback
	 *            认证成功后的JS回调名
	 */
	@JavascriptInterface
	public void callbackToRealNameAudit(String callback) {
		auditCallback = callback;
		Intent it = new Intent(this, VerifyNameActivity.class);
		startActivityForResult(it, 1213);
		ActivityTransitionUtils.transitionNext(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		webView.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The network is checked on every resume, but the page itself is loaded only once, from
		// initWebView.
		if (!NetworkUtils.isNetworkAvailable(LPApplication.getInstance())) {
			showNoNetwork();
		} else {
			hideView();
		}
		webView.onResume();
	}

	private void loadPage() {
		// Nothing loads when offline or without a URL, and within this class loadPage is not
		// called again.
		if (CommonUtils.isNetworkConnected(this) && !TextUtils.isEmpty(url)) {
			webView.loadUrl(url);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		webView.destroy();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		// JSONObject.quote wraps the scanned text in quotes and escapes it, so a " inside the text
		// cannot end the argument early. The verification callback runs only when
		// VerifyNameActivity returns result code 1213; any other result code leaves the page
		// uncalled.
		if (1212 == requestCode) {
			// 扫描返回
			if (data != null) {
				String content = data.getStringExtra("url");
				if (!TextUtils.isEmpty(content)) {
					// 调用扫描回调，内容转成JS字符串
					webView.loadUrl("javascript:" + scanCallback + "("
							+ JSONObject.quote(content) + ")");
				}
			}
		} else if (1213 == requestCode) {
			// 实名认证返回
			if (1213 == resultCode) {
				// 调用实名认证回调
				webView.loadUrl("javascript:" + auditCallback + "()");
			}
		}

		super.onActivityResult(requestCode, resultCode, data);
	}
}
