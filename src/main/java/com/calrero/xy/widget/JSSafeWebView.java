/*
 * Encrypts login data inside a WebView by running a script fetched from the server. getSafeResult
 * stores the login string and callback, clears the run flag and loads a bundled asset page. When
 * that page finishes, getJSContent downloads the script and its version, appends a getEncryptData
 * wrapper, injects it and calls it with the quoted login. The wrapper returns its JSON result
 * through the "tongdao" bridge to callbackFromH5, which reports each key and value with the script
 * version. The callback, login string and version are fields shared by these asynchronous steps,
 * so a new getSafeResult call replaces those of a run still in flight.
 */
package com.calrero.xy.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.calrero.swift.httpclient.error.HttpException;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.swift.net.ToastUtils;
import com.calrero.xy.R;
import com.calrero.xy.request.result.PassPortGdjTdResult;
import com.calrero.xy.util.LogUtils;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.util.Iterator;

import org.json.JSONObject;

public class JSSafeWebView extends WebView {

    public Context mContext;
    /**
     * Receives results and failures; every report is skipped while this is null.
     */
    SafeJSCallback safeJSCallback;
    /**
     * Login text passed to getEncryptData; set by getSafeResult and read when the script response
     * arrives.
     */
    String userLogin;
    /**
     * Uppercase hex digits, indexed by nibble value in encode.
     */
    final String digits = "0123456789ABCDEF";
    /**
     * Version of the last fetched script, attached to each onSuccess report.
     */
    String jsVersion;

    public JSSafeWebView(Context context) {
        super(context);
        init(context);
    }

    public JSSafeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public JSSafeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Shared by all three constructors. JavaScript must be enabled for the injected script and the
     * javascript: calls to run, the view registers itself as the "tongdao" object that the wrapper
     * calls, and the client set here starts getJSContent whenever a page finishes.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void init(Context context) {
        mContext = context;
        getSettings().setJavaScriptEnabled(true); // 设置支持javascript脚本  
        getSettings().setDomStorageEnabled(true);//dom cache
        setWebChromeClient(new WebChromeClient());
        getSettings().setPluginState(WebSettings.PluginState.ON);
        getSettings().setSupportZoom(false);
        getSettings().setBuiltInZoomControls(false);
        getSettings().setJavaScriptCanOpenWindowsAutomatically(true);//允许js执行window.open
        setWebViewClient(new MyBridgeWebView());
        addJavascriptInterface(this, "tongdao");
        getSettings().setDefaultTextEncodingName("UTF-8");
    }

    /**
     * Called by the injected wrapper from page script, on a WebView background thread rather than
     * the UI thread, with the JSON-stringified encryption result. Each top-level key yields one
     * onSuccess call carrying the current jsVersion, and an empty object yields no call at all. If
     * parsing or reading a value throws, onFailed runs once, after any onSuccess calls already
     * made for earlier keys.
     */
    @JavascriptInterface
    public void callbackFromH5(String tongdao) {
        try {
            JSONObject json = NBSJSONObjectInstrumentation.init(tongdao);
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                String value = json.getString(key);
                if (safeJSCallback != null) {
                    safeJSCallback.onSuccess(key, value, jsVersion);
                }
            }
        } catch (Exception e) {
            if (safeJSCallback != null) {
                LogUtils.info("PassPort loadJs safeJSCallback.onFailed 94");
                safeJSCallback.onFailed();
            }
        }
    }

    /**
     * 调用本地加载的JS
     *
     * @param webView 承载js容易的WebView 一般如果js隐藏在WebView中的话就传隐藏的那个webView
     * @param data    传递的数据
     */
    public void webViewLoadLocalJs(WebView webView, String data) {
        // Loading a javascript: URL runs the script asynchronously; nothing waits for it or
        // reports its outcome.
        webView.loadUrl("javascript:" + data);
    }

    /**
     * Fetches the encryption script and starts it. Every outcome, whether a missing data block, an
     * HTTP error or the script's own output, reaches the caller only through safeJSCallback.
     */
    public void getJSContent(final WebView innerWebView) {
        // onPageFinished can fire more than once. The tag limits the fetch to one run per getSafeResult call.
        // It is set before the request, so a failed request is not repeated by later page
        // finishes.
        Object object = innerWebView.getTag(R.id.js_safe_getcontent);
        if (object != null && object instanceof String) {
            String _temp = String.valueOf(object);
            if ("true".equals(_temp)) {//说明已经走过流程
                return;
            }
        }
        innerWebView.setTag(R.id.js_safe_getcontent, "true");
        new NetOperate(mContext)
                .url("https://passport.jobsite.example/appxyc/gdj-td.json")
                .callBack(new NetOperate.SimpleRequestCallBack<PassPortGdjTdResult>() {
                    @Override
                    public void onResponse(PassPortGdjTdResult data) {
                        LogUtils.info("PassPort loadJs getJSContent  result = " + (data == null ? "null" : data.toString()));
                        // A null response, or one without a data block, counts as a failure.
                        if (data == null || data.data == null) {
                            if (safeJSCallback != null) {
                                safeJSCallback.onFailed();
                            }
                            return;
                        }
                        // Stored before injection so that callbackFromH5 can tag each result with
                        // this script's version.
                        jsVersion = data.data.v;
                        String _content = new String(data.data.c);
                        // Appends a wrapper that calls the fetched script's encryptData,
                        // serializes the result to JSON and hands it to the bridge, which is how
                        // results come back through callbackFromH5.
                        _content += "function getEncryptData(param) {\n" +
                                "    var result = encryptData(param);\n" +
                                "    result = JSON.stringify(result);\n" +
                                "    window.tongdao.callbackFromH5(result);\n" +
                                "}";
                        // On API levels above 18 the script text is percent-encoded before it goes
                        // into a javascript: URL; older levels receive it unencoded.
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
                            _content = encode(_content);
                        }
                        LogUtils.info("PassPort  loadJs getJSContent  userLogin = " + userLogin);
                        if (!TextUtils.isEmpty(_content)) {
                            // The script is defined in the page first and the call is issued
                            // afterwards, because getEncryptData must already exist when the call
                            // runs.
                            JSSafeWebView.this.webViewLoadLocalJs(innerWebView, _content);
                            // quote the login data as a JS string literal so quotes in it cannot break out
                            String _call = "getEncryptData(" + JSONObject.quote(userLogin) + ")";
                            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
                                _call = encode(_call);
                            }
                            JSSafeWebView.this.loadUrl("javascript:" + _call);
                        } else {
                            if (safeJSCallback != null) {
                                LogUtils.info("PassPort loadJs safeJSCallback.onFailed 181");
                                safeJSCallback.onFailed();
                            }
                        }
                    }

                    @Override
                    public void onErrorResponse(HttpException error) {
                        // Shows the HTTP error text to the user before reporting the failure.
                        ToastUtils.showToast(mContext, error.getMessage());
                        if (safeJSCallback != null) {
                            LogUtils.info("PassPort loadJs safeJSCallback.onFailed 191");
                            safeJSCallback.onFailed();
                        }
                    }

                    @Override
                    public String toString() {
                        return "$classname{}";
                    }
                }, PassPortGdjTdResult.class)
                .doRequest();
    }

    /**
     * 获取加密后的登录数据
     *
     * @param login            登录所需要的数据
     * @param safeJSCallback 需要的回调
     */
    public void getSafeResult(String login, SafeJSCallback safeJSCallback) {
        // Clearing the tag lets the next page finish start a fresh fetch; without it, a second
        // call would stop at the flag left by the previous run.
        this.safeJSCallback = safeJSCallback;
        this.userLogin = login;
        setTag(R.id.js_safe_getcontent, null);
        // Loading the asset page triggers onPageFinished, which in turn starts getJSContent.
        loadUrl("file:///android_asset/safejs.html");
    }
    /**
     * Percent-encodes every character except ASCII letters, digits and . - * _, writing each byte
     * of the character in the default charset as %XY in uppercase hex. For example, with an
     * ASCII-compatible charset '(' is 0x28: (0x28 & 0xf0) >> 4 = 2 and 0x28 & 0xf = 8, which gives
     * %28.
     */
    public String encode(String s) {

        StringBuilder sb = new StringBuilder(s.length() + 16);
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (((c >= 'a') && (c <= 'z')) || ((c >= 'A') && (c <= 'Z')) || ((c >= '0') && (c <= '9'))
                    || (".-*_".indexOf(c) > -1)) {
                sb.append(c);
            } else {
                //converting a unicode char to its byte encoding
                byte[] utf8;
                utf8 = new String(new char[]{c}).getBytes();
                for (int j = 0; j < utf8.length; j++) {
                    sb.append('%');
                    // Masking with 0xf0 before the shift drops the sign bits of a negative byte,
                    // so the index stays within 0..15.
                    sb.append(digits.charAt((utf8[j] & 0xf0) >> 4));
                    sb.append(digits.charAt(utf8[j] & 0xf));
                }
            }
        }
        return sb.toString();
    }
    /**
     * Starts the script fetch each time a page finishes loading; the tag checked in getJSContent
     * limits this to one fetch per getSafeResult call.
     */
    private final class MyBridgeWebView extends WebViewClient {

        @Override
        public void onPageFinished(WebView webView, String s) {
            super.onPageFinished(webView, s);
            getJSContent(webView);
        }

        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            super.onPageStarted(webView, s, bitmap);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String s) {
            return super.shouldOverrideUrlLoading(webView, s);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any certificate error cancels the load rather than letting it proceed.
            handler.cancel();
        }
    }
}
