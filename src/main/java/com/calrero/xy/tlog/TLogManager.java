/*
 * Buffers request-log records in memory and uploads them as tab-separated lines. Records come in
 * through addRequest or addRequestWithTrace, directly or through the static log helpers. The
 * buffer flushes once it holds 10 records, or when FlushHandler receives message 15311, a timer
 * that flushRequests sets again 15 seconds ahead on each flush. sendPost merges in lines that an
 * earlier failed send saved under TLOC_C and posts at most 10 lines per request through
 * sendByVolley, whose error listener saves a failed batch back to TLOC_C.
 */
package com.calrero.xy.tlog;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.calrero.swift.httpclient.inters.RequestSigner;
import com.calrero.swift.net.CodecUtil;
import com.calrero.swift.net.NetworkUtils;
import com.calrero.xy.BaseActivity;
import com.calrero.xy.LPApplication;
import com.calrero.xy.config.SessionHelper;
import com.calrero.xy.session.SessionStore;
import com.calrero.xy.util.ActivityStack;
import com.calrero.xy.util.DeviceInfoUtils;
import com.calrero.xy.util.LogUtils;
import com.calrero.xy.util.PrefsUtil;
import com.calrero.xy.util.VolleyTools;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TLogManager {

    /**
     * Volatile, so that the double-checked locking in getInstance publishes a fully built
     * instance.
     */
    private static volatile TLogManager instance;

    /**
     * logRequest fills this once as width*height in pixels, and addRequestWithTrace and sendPost
     * read it; it stays empty until logRequest has run.
     */
    private static String screenSize = "";
    /**
     * Encoded device summary, built by sendPost and sent as the h field of every upload.
     */
    private static String deviceInfoHash = "";

    private List<WebRequest> pendingRequests = new ArrayList<WebRequest>();

    /**
     * The no-argument Handler constructor binds to the Looper of the thread that first calls
     * getInstance, so that thread must have a Looper.
     */
    Handler handler = new FlushHandler(this);

    public static boolean DEBUG_ENABLED = true;
    private TLogManager() {
        pendingRequests.clear();
        // pending requests are flushed every 15 seconds
        handler.removeMessages(15311);
        handler.sendEmptyMessageDelayed(15311, 15000L);
    }

    /**
     * The outer null check skips the lock once the instance exists, and the inner check stops two
     * racing threads from both constructing one.
     */
    public static TLogManager getInstance() {
        if (null == instance) {
            synchronized (TLogManager.class) {
                if (null == instance) {
                    instance = new TLogManager();
                }
            }
        }
        return instance;
    }

    /**
     * Builds a record from the caller's method, url, param and user1, plus screen size, device and
     * install data, OS version, model, network type, app version, the stored user id and a login
     * marker, then buffers it.
     */
    public void addRequest(Context mContext,String method,String url,String param,String user1) {
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        int w = dm.widthPixels;
        int h = dm.heightPixels;
        // login is 0 only when a positive user id is stored; with no stored id, getUserId returns
        // 0 and login becomes -1.
        int login = 0;
        if(SessionStore.getUserId(mContext)<=0){
            login = -1;
        }
        WebRequest wr=new WebRequest(
                System.currentTimeMillis(),
                method,
                url,
                param,
                "" + w + "*" + h,
                DeviceInfoUtils.getDeviceId3(),
                PrefsUtil.getString4(PrefsUtil.installTimeKey, ""),
                "ANDROID" + android.os.Build.VERSION.RELEASE,
                android.os.Build.MODEL,
                "" + NetworkUtils
                        .getNetworkType(mContext), RequestSigner.getVersionName(mContext),""+SessionStore.getUserId(mContext
        ),""+login,user1);
        if (wr != null) {
            // The timestamp is set to the current time after construction, and this value becomes
            // the first column of the uploaded line.
            wr.timestamp = System.currentTimeMillis();
            if (DEBUG_ENABLED) {
                LogUtils.logInfo("TLogManager", "TLogManager addWebRequest webRequest :: "
                        + wr.toString ());
            }
            pendingRequests.add(wr);
            // The 10th record triggers an upload of all 10 at once; flushRequests also pushes the
            // timed flush back to 15 seconds from now, and after that the size logged below is 0.
            if (pendingRequests.size() >= 10) {
                flushRequests();
            }
            if (DEBUG_ENABLED) {
                LogUtils.logInfo("TLogManager", "TLogManager addWebRequest list.size() :: " + pendingRequests.size ());
            }
        }
    }

    /**
     * Buffers records the same way as addRequest, but takes the cached screenSize and passes
     * SessionHelper's cached code and state where addRequest passes the user id and login marker,
     * plus a fifth string, user2.
     */
    public void addRequestWithTrace(Context mContext,String method,String url,String param,String user1,String user2) {
        WebRequest wr=new WebRequest(
                System.currentTimeMillis(),
                method,
                url,
                param,
                screenSize,
                DeviceInfoUtils.getDeviceId3(),
                PrefsUtil.getString4(PrefsUtil.installTimeKey, ""),
                "ANDROID" + android.os.Build.VERSION.RELEASE,
                android.os.Build.MODEL,
                "" + NetworkUtils
                        .getNetworkType(mContext), RequestSigner.getVersionName(mContext),""+
                SessionHelper.getCachedCode(),""+ SessionHelper.getCachedState(),user1,user2);
        if (wr != null) {
            wr.timestamp = System.currentTimeMillis();
            if (DEBUG_ENABLED) {
                LogUtils.logInfo("TLogManager", "TLogManager addWebRequest webRequest :: "
                        + wr.toString ());
            }
            pendingRequests.add(wr);
            if (pendingRequests.size() >= 10) {
                flushRequests();
            }
            if (DEBUG_ENABLED) {
                LogUtils.logInfo("TLogManager", "TLogManager addWebRequest list.size() :: " + pendingRequests.size ());
            }
        }
    }

    /**
     * Caches the screen size once from this context's display metrics, for example 1080*1920, then
     * adds a record through the singleton.
     */
    public static void logRequest(Context mContext,String method,String url,String param,String user1){
        if(TextUtils.isEmpty(screenSize)){
            DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
            int w = dm.widthPixels;
            int h = dm.heightPixels;
            screenSize =  w + "*" + h;
        }
        TLogManager logger = TLogManager.getInstance();
        logger.addRequest(mContext, method, url, param, user1);
    }

    /**
     * The top activity's trace code goes in as user1, and the previous activity's code, or an
     * empty string when there is none, goes in as param. An exception, for example when the top
     * activity is not a BaseActivity, is logged and the record is dropped.
     */
    public static void logTraceRequest(Context mContext,String method,String url){
        try {
            BaseActivity c=(BaseActivity) ActivityStack.getInstance().getTopActivity();
            String trace = c.getTraceCode();
            Activity p = ActivityStack.getInstance().getPreviousActivity();
            String ptrace = "";
            if(p!=null){
                ptrace = ((BaseActivity)p).getTraceCode();
            }
            TLogManager logger = TLogManager.getInstance();
            logger.addRequest(mContext, method, url, ptrace, trace);
        } catch (Exception e) {
            LogUtils.error("Exception:" + e.getMessage());
        }
    }

    /**
     * Uses the same trace lookup, but calls addRequestWithTrace with the previous code as param,
     * the top code as user1 and the caller's param as user2.
     */
    public static void logRequestWithTrace(Context mContext,String method,String url,String param){
        try {
            BaseActivity c=(BaseActivity) ActivityStack.getInstance().getTopActivity();
            String trace = c.getTraceCode();
            Activity p = ActivityStack.getInstance().getPreviousActivity();
            String ptrace = "";
            if(p!=null){
                ptrace = ((BaseActivity)p).getTraceCode();
            }
            TLogManager logger = TLogManager.getInstance();
            logger.addRequestWithTrace(mContext, method, url, ptrace, trace, param);
        } catch (Exception e) {
            LogUtils.error("Exception:" + e.getMessage());
        }
    }


    /**
     * Every flush, timed or size-triggered, first sets the next timed flush 15 seconds ahead; the
     * buffer is cleared only after uploadPendingRequests has turned its records into strings.
     */
    final void flushRequests() {
        handler.removeMessages(15311);
        handler.sendEmptyMessageDelayed(15311, 15000L);
        uploadPendingRequests();
        pendingRequests.clear();
    }

    /**
     * 上传Web请求结果
     */
    private void uploadPendingRequests() {
        if (DEBUG_ENABLED) {
            LogUtils.logError("TLogManager", "TLogManager  上传Web请求结果 list.size :: " + pendingRequests.size () + ",time :: " + new Date ());
        }
        // With an empty buffer sendPost is skipped, so lines saved under TLOC_C wait until a flush
        // finds at least one record.
        if (!pendingRequests.isEmpty()) {
            List<String> l = new ArrayList<String>();
            String bodyLog = "";
            for (WebRequest webRequest : pendingRequests) {
                bodyLog = "";
                StringBuilder builder = new StringBuilder();
                // Each line holds timestamp, method, url, param, networkType, userId, loginState,
                // user1 and user2, separated by tabs; screen and device fields go only into the h
                // hash.
                builder.append(webRequest.timestamp+"").append("\t")
                        .append(webRequest.method)
                        .append("\t").append(webRequest.url).append("\t")
                        .append(webRequest.param).append("\t")
                        .append(webRequest.networkType).append("\t")
                        .append(webRequest.userId).append("\t")
                        .append(webRequest.loginState).append("\t").append(webRequest.user1).append
                                ("\t").append(webRequest.user2);
                bodyLog = builder.toString();
                l.add(bodyLog);
            }
            sendPost(l);
        }
    }

    /**
     * Posts one batch as JSON with keys v, b, h and c, where c holds the lines; the error listener
     * gets the same copy, so a failed batch can be saved to TLOC_C.
     */
    private static void sendByVolley(List<String> l){
        final HashMap<String, Object> map = new HashMap<String, Object>();
        // the caller clears its list right after this call, so the request keeps its own copy
        List<String> logs = new ArrayList<String>(l);
        map.put("v", "10");
        map.put("b", "YOUR_TLOG_APP_KEY");
        map.put("h", deviceInfoHash);
        map.put("c", logs);
        Gson gson = new Gson();
        LogUtils.logInfo("TLogManager", "TLogManager sendByVolley  c = " + gson.toJson(map));
        VolleyTools.postJson(System.getProperty("api.baseUrl", "http://statistic.example") + "/statisticPlatform/appTLog.json", map, new VolleyResponseListener(), new VolleyErrorListener(logs));
    }



    /**
     * Changes the caller's list in place: it adds the saved TLOC_C lines, posts the whole list in
     * batches, and empties it at the end.
     */
    public static void sendPost(List<String> l) {
        LogUtils.logInfo("TLogManager", "TLogManager sendPost  :: " + l.size());
        // The hash is built on the first call and cached, so if screenSize is still empty at that
        // moment, it stays out of the hash.
        if(TextUtils.isEmpty(deviceInfoHash)){
            StringBuilder builder = new StringBuilder();
            builder.append(screenSize)
                    .append("\t")
                    .append(DeviceInfoUtils.getDeviceId3())
                    .append("\t")
                    .append(PrefsUtil.getString4(PrefsUtil.installTimeKey, ""))
                    .append("\t")
                    .append("ANDROID"
                            + android.os.Build.VERSION.RELEASE).append("\t")
                    .append(android.os.Build.MODEL).append("\t")
                    .append(RequestSigner.getVersionName(LPApplication.getInstance()));
            deviceInfoHash = CodecUtil.encode(builder.toString());
        }
        Gson gson = new Gson();
        String sps = PrefsUtil.getString4("TLOC_C", "");
        LogUtils.logInfo("TLogManager", "TLogManager sendByVolley sps=" + sps);
        // The saved lines move from TLOC_C into this send; a failed batch appends them again.
        if (!TextUtils.isEmpty(sps)) {
            l.addAll((List<String>) gson.fromJson(sps, new StringListType().getType()));
            PrefsUtil.saveString("TLOC_C", "");
        }
        List<String> subList = null;
        // For example, 3 new lines plus 20 saved ones make 23, which go out as posts of 10, 10 and
        // 3; a list of 10 or fewer goes out as one post.
        if(l.size()>10){
            subList = new ArrayList<String>();
            int size = l.size();
            for(int index=0;index<size;index++){
                subList.add(l.get(index));
                if (subList.size() == 10 || index == size - 1) {

                    sendByVolley(subList);
                    subList.clear();
                }
            }
        }else{
            sendByVolley(l);
        }
        // For uploadPendingRequests this clears its temporary list; pendingRequests itself is
        // cleared in flushRequests.
        l.clear();
    }


}
