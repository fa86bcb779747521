/*
 * Shows a web page in a WebView and lets the page's scripts call this activity through the
 * JavaScript object "youhuo" for sharing, phone calls, map navigation, scanning, real-name
 * verification and closing. The URL, title and entry point come from intent extras. The title bar
 * is skipped for the "link" entry; otherwise it uses the intent title, or the page title when none
 * was given. Scan and verification keep the page's callback name, launch another activity for a
 * result, and invoke that function from onActivityResult. Resource requests whose URL contains
 * "icon.png" are answered from the app's assets.
 */
package com.calrero.xy.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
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

import java.io.IOException;

public class CommonWebViewActivity extends BaseActivity {
    private WebView webView;
    private String url;
    private String title = "";
    /**
     * Entry point taken from the "from" extra; the value "link" means no title bar is set up.
     */
    private String from;
    /**
     * Name of the page function that receives the scan result when request 1212 returns.
     */
    private String scanCallback;
    /**
     * Name of the page function called after request 1213 returns result code 1213.
     */
    private String auditCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("url_title");
        from = getIntent().getStringExtra("from");
        setActionBarTitle(title);
        initData();
        initWebView();
    }
    private void setActionBarTitle(String text) {
        LogUtils.info("initActionBar" + " - "+text);
        if(!"link".equals(from)){
            ActionBarHelper.initActionBar(this, getActionBar(), text, "", null, true, false,
                    R.layout.actionbar_default_layout);
        }
    }

    private void initData() {

    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {

        webView = (WebView) findViewById(R.id.wv_content);
        webView.setWebViewClient(new InterceptWebViewClient());
        // JavaScript must be enabled for the bridge and for the javascript: callback URLs built in
        // onActivityResult.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new TitleWebChromeClient());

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
        // Bridge calls arrive on a WebView thread, so the share UI is handed to the main thread.
        runOnUiThread(new ShareWebTextRunnable(this, targetUrl,
                callback, title, content, imageUrl));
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
     * 在主线程处理地图回调
     */
    @JavascriptInterface
    public void callbackToBaiduMap(final String callback) {
        // The map work is posted to the main thread for the same reason as sharing.
        runOnUiThread(new MapNavigationWebRunnable(this, callback));

    }

    private void loadPage() {
        // Nothing is requested when offline or when the "url" extra is missing or empty.
        if (CommonUtils.isNetworkConnected(this) && !TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        webView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The no-network state is refreshed on every resume, but the page is not reloaded here.
        if (!NetworkUtils.isNetworkAvailable(LPApplication.getInstance())) {
            showNoNetwork();
        } else {
            hideView();
        }
        webView.onResume();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        webView.destroy();
    }

    @JavascriptInterface
    public void callbackToScan(final String callback) {
        // Stored first so the result handler for request code 1212 can find it.
        scanCallback = callback;
        Intent it = new Intent(this, CaptureActivity.class);
        it.putExtra("from", "callbackToScan");
        startActivityForResult(it, 1212);
        ActivityTransitionUtils.transitionNext(this);
    }

    /**
     * 实名认证
     *
     * @param callback 认证成功后的JS回调名
     */
    @JavascriptInterface
    public void callbackToRealNameAudit(String callback) {
        auditCallback = callback;
        Intent it = new Intent(this, VerifyNameActivity.class);
        startActivityForResult(it, 1213);
        ActivityTransitionUtils.transitionNext(this);
    }

    /**
     * 用户拨打电话
     *
     * @param phone
     * @param callback
     */
    @JavascriptInterface
    public void callbackToPhone(String phone, String callback) {

        // For example, a callback of "office" yields confirm text ending "\n office ", and an
        // empty callback yields only a line break.
        String cstr = "";
        if (!TextUtils.isEmpty(callback)) {
            cstr = "\n " + callback + " ";
        } else {
            cstr = "\n";
        }

        AppUtil.showCallDialog(this, getString(R.string.make_sure_to_call) + cstr, phone);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // The scanned text is passed through JSONObject.quote so it becomes one quoted, escaped
        // JavaScript string argument. Verification triggers its callback only when the result code
        // equals 1213.
        if (1212 == requestCode) {
            // 扫描返回
            if (data != null) {
                String content = data.getStringExtra("url");
                if (!TextUtils.isEmpty(content)) {
                    // 调用扫描回调，内容转成JS字符串
                    webView.loadUrl("javascript:" + scanCallback + "(" + JSONObject.quote(content) + ")");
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
    private final class InterceptWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {

            // Runs for every resource the page requests, not only for page navigations, and logs
            // each URL.
            Log.e("BaseActivity", "home url =" + url);

            // Starts from the default answer, which lets WebView fetch the resource normally
            // unless replaced below.
            WebResourceResponse webResourceResponse = super.shouldInterceptRequest(view, url);

            // icon.png 从本地assets读取
            if (url.contains("icon.png")) {
                // This is a substring test, so ".../img/icon.png?v=2" and ".../appicon.png" both
                // match and receive assets/icon.png.
                try {
                    webResourceResponse = new WebResourceResponse("image/png", "UTF-8", getAssets().open("icon.png"));
                } catch (IOException e1) {
                    // If the asset cannot be opened, the default response from super is kept.
                    e1.printStackTrace();
                }
            }

            return webResourceResponse;

        }

        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
            // All links stay inside this WebView instead of going to another app; returning true
            // suppresses the default load.
            view.loadUrl(url);
            return true;
        }
    }

    final class TitleWebChromeClient extends WebChromeClient {

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {

            // Returning false lets the WebView apply its default alert handling.
            return false;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // Any progress event makes the WebView visible.
            view.setVisibility(View.VISIBLE);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            LogUtils.info("onReceivedTitle" + " initActionBar - "+title+",mTitle = "+CommonWebViewActivity.this.title);
            // The page title is used only when the "url_title" extra was null or empty.
            if(TextUtils.isEmpty(CommonWebViewActivity.this.title)){
                setActionBarTitle(title);
            }
            
        }
    }
}
