/*
 * Carries out one share request from the back-navigable web page. The URL is percent-decoded
 * first. Types "1", "2" and "3" each start the share entry activity with title, content, decoded
 * link, icon and the matching int type. Type "4" copies the text to the clipboard and shows a
 * toast. When sourcePage is dynamic_fragment, each type also logs its own trace event. Any other
 * type does nothing.
 */
package com.calrero.xy.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.Toast;

import com.calrero.xy.tlog.TLogManager;
import com.calrero.xy.util.LogUtils;
import com.calrero.xy.wxapi.WXEntryActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

class ShareTextRunnable implements Runnable {
    
    final CommonWebCanBackViewActivity activity;
    
    final String url;
    
    final String type;
    
    final String title;
    
    final String content;
    
    final String iconUrl;
    
    ShareTextRunnable(CommonWebCanBackViewActivity activity, String url, String type, String title, String content, String iconUrl) {
        this.activity = activity;
        this.url = url;
        this.type = type;
        this.title = title;
        this.content = content;
        this.iconUrl = iconUrl;
    }
    
    @Override
    public void run() {
        // If url is null or holds a bad escape such as a lone %, the exception is caught and
        // urlDecode stays empty, so the share goes ahead with no link; "a%20b" decodes to "a b".
        String urlDecode = "";
        try {
            urlDecode = URLDecoder.decode(url, "utf-8");
        } catch (UnsupportedEncodingException e) {
            LogUtils.error("UnsupportedEncodingException=" + e.getMessage());
        } catch (IllegalArgumentException | NullPointerException e) {
            LogUtils.error("URL decode failed=" + e.getMessage());
        }
        // The trace payload is always {"id":""}. It is built once before branching and reused by
        // whichever type logs.
        Map<String, String> map = new HashMap<String, String>();
        map.put("id", "");
        String json = new com.google.gson.Gson().toJson(map);
        if ("1".equals(type)) {
            Intent intent = new Intent(activity, WXEntryActivity.class);
            intent.putExtra("title", title);
            intent.putExtra("content", content);
            intent.putExtra("url", urlDecode);
            // The trace is logged only for dynamic_fragment pages and before the activity starts;
            // other source pages share without logging.
            if ("dynamic_fragment".equals(activity.sourcePage)) {
                TLogManager.logRequestWithTrace(activity, "c", "C000001035", json);
            }
            intent.putExtra("iconUrl", iconUrl);
            intent.putExtra("type", 1);
            activity.startActivity(intent);
            
        } else if ("2".equals(type)) {
            Intent intent = new Intent(activity, WXEntryActivity.class);
            intent.putExtra("title", title);
            intent.putExtra("content", content);
            intent.putExtra("url", urlDecode);
            intent.putExtra("iconUrl", iconUrl);
            if ("dynamic_fragment".equals(activity.sourcePage)) {
                TLogManager.logRequestWithTrace(activity, "c", "C000001036", json);
            }
            intent.putExtra("type", 2);
            activity.startActivity(intent);
            
        } else if ("3".equals(type)) {
            Intent intent = new Intent(activity, WXEntryActivity.class);
            intent.putExtra("title", title);
            intent.putExtra("content", content);
            intent.putExtra("url", urlDecode);
            intent.putExtra("iconUrl", iconUrl);
            if ("dynamic_fragment".equals(activity.sourcePage)) {
                TLogManager.logRequestWithTrace(activity, "c", "C000001037", json);
            }
            intent.putExtra("type", 3);
            activity.startActivity(intent);
            
        } else if ("4".equals(type)) {
            if ("dynamic_fragment".equals(activity.sourcePage)) {
                TLogManager.logRequestWithTrace(activity, "c", "C000001038", json);
            }
            Toast.makeText(activity, "内容已经为您复制到剪贴板", Toast.LENGTH_LONG).show();
            // The parts are joined with single spaces; for example, title Job, content Apply now
            // and link L give "Job Apply now L", and a null part appears as the word null.
            String message = title + " " + content + " " + urlDecode;
            // After Honeycomb the content ClipboardManager with ClipData is used; on older
            // versions the text ClipboardManager's setText is used. The string exampleapp is only
            // the clip label.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
                ClipboardManager cmb = (ClipboardManager)activity.getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText("exampleapp", message));
            } else {
                android.text.ClipboardManager cmb = (android.text.ClipboardManager)activity.getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(message);
            }
        }
    }
    
}
