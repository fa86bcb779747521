/*
 * Hosts the web home page in a WebView and links it to native screens. initUI registers on the
 * event bus, turns on JavaScript and DOM/database storage, exposes this fragment as "youhuo",
 * syncs cookies and loads the home page; onDestroyView unregisters from the bus and destroys the
 * WebView. Page calls arrive on the @JavascriptInterface methods, which either act directly or
 * hand work to this package's runnables through mainHandler or runOnUiThread. Results go back to
 * the page by loading "javascript:" URLs. Bus events store unread counts, run the callback saved
 * before login or registration, and mark the page for a refresh on the next onResume.
 */
package com.calrero.xy.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.calrero.swift.event.EventBus;
import com.calrero.swift.net.NetworkUtils;
import com.calrero.xy.LPApplication;
import com.calrero.xy.BaseFragment;
import com.calrero.xy.R;
import com.calrero.xy.activity.CaptureActivity;
import com.calrero.xy.activity.HomeActivity;
import com.calrero.xy.activity.VerifyNameActivity;
import com.calrero.xy.config.SessionHelper;
import com.calrero.xy.model.EnabledFlag;
import com.calrero.xy.model.ExitEvent;
import com.calrero.xy.model.LongValue;
import com.calrero.xy.model.TextValue;
import com.calrero.xy.model.VisibleFlag;
import com.calrero.xy.util.ActivityTransitionUtils;
import com.calrero.xy.util.AppUtil;
import com.calrero.xy.util.AssetResourceInterceptor;
import com.calrero.xy.util.CommonUtils;
import com.calrero.xy.util.LoadingDialogFactory;
import com.calrero.xy.util.LogUtils;
import com.calrero.xy.util.PrefsUtil;

import java.util.Locale;

public class WebViewFragment extends BaseFragment
{


	public static final String TAG = WebViewFragment.class.getName();
	/**
	 * Unread counts written by the ExitEvent handler and read by MessageCenterRunnable; both are 0
	 * until the first event.
	 */
	int userMessageCount;
	int sysMessageCount;
	/**
	 * Created in the constructor, so it posts to the looper of the thread that built the fragment;
	 * page callbacks use it to get onto that thread.
	 */
	private Handler mainHandler;
	/**
	 * Set by a positive LongValue event and used up in onResume, which asks the page to refresh
	 * once.
	 */
	private boolean needRefresh = false;
	private WebView webView;
	private Dialog loadingDialog;
	/**
	 * JavaScript function name saved by callbackToLogin or callbackToRegister. When an enabled
	 * EnabledFlag arrives while a token is cached, it is called with no arguments and then
	 * cleared.
	 */
	private String pendingCallback;
	/**
	 * JavaScript function name that onActivityResult calls with the scanned text.
	 */
	private String scanCallback;

	public WebViewFragment()
	{
		mainHandler = new Handler();
	}

	@Override
	public View initUI(LayoutInflater inflater, ViewGroup container)
	{
		// Stays registered until onDestroyView: the home makes the view again on each return to
		// its tab. The onEventMainThread methods below receive the events.
		EventBus.getDefault().register(this);
		mView = inflater.inflate(R.layout.activity_webview, container, false);
		webView = (WebView) mView.findViewById(R.id.wv_content);

		this.webView.setWebViewClient(new WebViewClientImpl());
		this.webView.getSettings().setJavaScriptEnabled(true);
		this.webView.setWebChromeClient(new WebChromeClientImpl());
		this.webView.getSettings().setDomStorageEnabled(true);
		this.webView.getSettings().setDatabaseEnabled(true);
		this.webView.getSettings().setBuiltInZoomControls(false);
		// Makes the @JavascriptInterface methods of this fragment callable from the page as
		// window.youhuo.
		this.webView.addJavascriptInterface(this, "youhuo");
		// Done before loadHomePage, so the first request goes out after the cookie sync.
		AppUtil.syncCookies(getActivity());
		loadHomePage();
		return mView;
	}

	public void onBack()
	{
		if (webView != null)
		{
			LogUtils.info("onBack ------------ onBack javascript:Proxy.goBack()");
			// Back navigation is handed to the page's Proxy.goBack rather than to the WebView
			// history.
			webView.loadUrl("javascript:Proxy.goBack()");
		}
	}

	@JavascriptInterface
	public void callbackToMsgList()
	{
		LogUtils.info("callbackToMsgList goBack");
		// Finishes the whole hosting activity, not just this page.
		getActivity().finish();
	}

	@JavascriptInterface
	public void callbackToApply(String jobId)
	{
		LogUtils.info("callbackToApply openApply jobId =" + jobId);
		// Interface methods run on a WebView background thread, so the screen is opened through
		// mainHandler.
		mainHandler.post(new ApplyRunnable(this, jobId));
	}

	@Override
	public void onResume()
	{
		super.onResume();
		// Without a network the WebView is neither resumed nor refreshed here.
		if (!NetworkUtils.isNetworkAvailable(LPApplication.getInstance()))
		{
			showNoNetwork();
		} else
		{
			hideView();
			webView.onResume();
			// A refresh requested while the fragment was away runs once, and the flag is cleared
			// so a later resume does not repeat it.
			if (needRefresh)
			{
				if (webView != null)
				{
					webView.loadUrl("javascript:Proxy.pageRefresh()");
				}
				needRefresh = false;
			}
			// Asks for fresh unread counts on each resume, but only when logged in.
			handleMessageThread();
		}

	}

	@Override
	public void onPause()
	{
		super.onPause();
		webView.onPause();
	}

	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
		// Pairs with the register call in initUI.
		EventBus.getDefault().unregister(this);
		webView.destroy();
	}

	private void loadHomePage()
	{
		// The page loads and the loading dialog shows only when connected; otherwise any dialog
		// still showing is dismissed. onProgressChanged closes the dialog once progress reaches
		// 100.
		if (CommonUtils.isNetworkConnected(LPApplication.getInstance()) && !TextUtils.isEmpty("https://app.campus.example/index?route=home"))
		{
			webView.loadUrl("https://app.campus.example/index?route=home");
			loadingDialog = LoadingDialogFactory.createLoadingDialog(getActivity());
			loadingDialog.show();
		} else
		{
			if (loadingDialog != null)
			{
				loadingDialog.dismiss();
			}
		}
	}

	@JavascriptInterface
	public void callbackToHideBar(String callback)
	{
		LogUtils.info("callbackToHideBar ------------ callback=" + callback);
		((HomeActivity)getActivity()).setHideBar("2".equals(callback));
	}

	@JavascriptInterface
	public void callbackToCurrentPage(String callback)
	{
		LogUtils.info("callbackToScan ------------ CurrentPage=" + callback);
		// Same effect as callbackToHideBar, but posted to the main thread.
		mainHandler.post(new SwitchTabRunnable(this, callback));
	}
	@JavascriptInterface
	public void callbackToResume()
	{
		LogUtils.info("callbackToResume ------------ ");
		mainHandler.post(new ResumeRunnable(this));
	}
	@JavascriptInterface
	public void callbackToScan(String callback)
	{
		LogUtils.info("callbackToScan ------------ callback=" + callback);
		// Remembered so onActivityResult knows which page function gets the result; a later scan
		// request overwrites it.
		scanCallback = callback;
		Intent intent = new Intent(getActivity(), CaptureActivity.class);
		intent.putExtra("from", "callbackToScan");
		// 1212 is the request code that onActivityResult matches.
		getActivity().startActivityForResult(intent, 1212);
		ActivityTransitionUtils.transitionNext(getActivity());
	}
	
	@JavascriptInterface
	public void callbackToRealNameAudit(){
		Intent intent = new Intent(getActivity(), VerifyNameActivity.class);
		getActivity().startActivity(intent);
		ActivityTransitionUtils.transitionNext(getActivity());
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Only scan results that carry data are handled; resultCode is not checked.
		if (1212 == requestCode && data != null)
		{
			String code = data.getStringExtra("url");
			if (!TextUtils.isEmpty(code))
			{
				// keep the scanned text inside the quoted script argument
				String escapedCode = escapeJsString(code);
				LogUtils.info("callbackToScan ------------ javascript:" + scanCallback + "('" + code + "')");
				// For callback onScan and code abc this loads javascript:onScan('abc').
				webView.loadUrl("javascript:" + scanCallback + "('" + escapedCode + "')");
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@JavascriptInterface
	public void callbackToShare(String title, String content, String iconUrl, String linkUrl, String shareType)
	{

		LogUtils.info("callbackToShare title=" + title + ",context" + content + ",logoUrl=" + iconUrl + ",linkUrl=" + linkUrl + ",shareType=" + shareType);
		// Runs on the UI thread through the activity; note that the runnable takes linkUrl right
		// after the fragment, which is a different argument order from this method's.
		getActivity().runOnUiThread(new ShareRunnable(this,linkUrl,shareType,title,content,iconUrl));
	}

	@JavascriptInterface
	public void callbackToLogin(String callback)
	{
		Log.d(TAG, "Work callbackToLogin callback=" + callback);
		// Saved before the login screen opens, and run by the EnabledFlag handler.
		pendingCallback = callback;
		AppUtil.startLoginActivity(getActivity());
	}

    @JavascriptInterface
    public void callbackToMessage(){
		getActivity().runOnUiThread(new MessageCenterRunnable(this));
    }

	@JavascriptInterface
	public void callbackToBaiduMap(String destination)
	{
		getActivity().runOnUiThread(new NavigationRunnable(this, destination));
	}

	@JavascriptInterface
	public void callbackToRegister(String callback)
	{
		Log.d(TAG, "Work callbackToRegister callback=" + callback);
		pendingCallback = callback;
		AppUtil.startRegisterActivity(getActivity());
	}

	@JavascriptInterface
	public void callbackToPhone(String phone, String hrName)
	{
		// An empty name adds only a newline; a name X adds "\n X " after the confirmation text.
		String hrTip = TextUtils.isEmpty(hrName) ? "\n" : "\n " + hrName + " ";
		AppUtil.showCallDialog(getActivity(), getString(R.string.make_sure_to_call) + hrTip, phone);
	}

	private final class WebViewClientImpl extends WebViewClient
	{

		@Override
		public void onPageFinished(WebView view, String url)
		{
			super.onPageFinished(view, url);
			// The stored location is sent to the page after every page finish; with no stored
			// location, the city falls back to "010".
			String location = PrefsUtil.getString("location", "");
			String locationCity = PrefsUtil.getString("locationCity", "");
			LogUtils.info("1 javascript:Proxy.getLoction('" + location + "'," + "'" + locationCity + "')");
			if (TextUtils.isEmpty(location))
			{
				location = "";
				locationCity = "010";
			}
			LogUtils.info("2 javascript:Proxy.getLoction('" + location + "'," + "'" + locationCity + "')");
			// Both values are escaped so that quotes or line breaks in them cannot end the
			// script's string arguments.
			webView.loadUrl("javascript:Proxy.getLoction('" + escapeJsString(location) + "'," + "'" + escapeJsString(locationCity) + "')");
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon)
		{
			super.onPageStarted(view, url, favicon);
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url)
		{
			Log.e(TAG, "home url =" + url);
			// Returns true for every URL, so the WebView never follows links from inside the page;
			// only loadUrl calls navigate.
			return true;
		}

		@Override
		public WebResourceResponse shouldInterceptRequest(WebView view, String url)
		{
			Log.e(TAG, "shouldInterceptRequest = " + url);
			WebResourceResponse response = null;
			try
			{
				// A local asset response takes priority; a null result or an exception falls back
				// to the default load.
				response = AssetResourceInterceptor.getInstance().interceptRequest(url);
				if (response != null)
				{
					Log.e(TAG, "shouldInterceptRequest 1");
					return response;
				}
			} catch (Exception e)
			{
				Log.e("TAG", "shouldInterceptRequest " + e.getMessage());
			}
			Log.e(TAG, "shouldInterceptRequest 2");
			return super.shouldInterceptRequest(view, url);
		}
	}

	final class WebChromeClientImpl extends WebChromeClient
	{

		@Override
		public boolean onJsAlert(WebView view, String url, String message, JsResult result)
		{

			// Returning false leaves the alert to the WebView's default handling.
			return false;
		}

		@Override
		public void onProgressChanged(WebView view, int newProgress)
		{
			super.onProgressChanged(view, newProgress);
			// The view is made visible at any progress; the loading dialog closes only at 100.
			view.setVisibility(View.VISIBLE);
			if (newProgress == 100)
			{
				if (loadingDialog != null)
				{
					loadingDialog.dismiss();
				}
			}
		}

		@Override
		public void onReceivedTitle(WebView view, String title)
		{ // 网页标题
			super.onReceivedTitle(view, title);

		}

	}

	public void handleMessageThread(){
		if(SessionHelper.hasCachedToken()) {
			// The home requests the unread counts and posts them as an ExitEvent.
			EventBus.getDefault().post(new TextValue("home_page"));
		}
	}

	/** The unread counts that the message centre is opened with. */
	public void onEventMainThread(ExitEvent event)
	{
		// serviceCount becomes the system count handed to the message centre.
		userMessageCount = event.userCount;
		sysMessageCount = event.serviceCount;
	}

	public void onEventMainThread(EnabledFlag flag)
	{
		// An enabled flag re-syncs cookies; when a token and a WebView are present, it then sends
		// the page a message refresh of 1 and runs the saved callback once.
		if (flag != null && flag.enabled)
		{
			AppUtil.syncCookies(getActivity());
			if (webView != null && SessionHelper.hasCachedToken())
			{
				refreshMessageCount(1);
				if (!TextUtils.isEmpty(pendingCallback))
				{
					Log.d(TAG, "javascript:" + pendingCallback);
					// pendingCallback onLogin becomes javascript:onLogin(); it is then cleared so
					// it cannot run twice.
					webView.loadUrl("javascript:" + pendingCallback + "()");
					pendingCallback = null;
				}
			}
		}
	}

	public void onEventMainThread(LongValue longValue)
	{
		// Only values above 0 mark a refresh; 0 and negative values are ignored.
		if (longValue != null && longValue.value > 0)
		{
			needRefresh = true;
		}
	}

	public void onEventMainThread(VisibleFlag flag)
	{
		if (flag != null && flag.visible && webView != null)
		{

			// Tells the page 0 and then reloads it.
			refreshMessageCount(0);
			webView.reload();
		}
	}

	private static String escapeJsString(String value)
	{
		if (value == null)
		{
			return "";
		}
		StringBuilder sb = new StringBuilder(value.length());
		for (int i = 0; i < value.length(); i++)
		{
			char c = value.charAt(i);
			if (c == '\\' || c == '\'' || c == '"' || c == '%' || c == '<' || c == '>' || c < 0x20 || c == 0x2028 || c == 0x2029)
			{
				// Written as four lower-case hex digits; Locale.US keeps the digits ASCII whatever
				// the device locale.
				sb.append(String.format(Locale.US, "\\u%04x", (int) c));
			} else
			{
				sb.append(c);
			}
		}
		return sb.toString();
	}

	private void refreshMessageCount(int count)
	{
		if (webView != null)
		{
			// The count is sent as a quoted string, for example refreshMessage('1').
			webView.loadUrl("javascript:Proxy.appCommunicate.refreshMessage('" + count + "')");
		}
	}
}
