/*
 * Keeps per-user session values in the token_store SharedPreferences file, and each write is
 * committed synchronously. The session key itself lives in the library's own SessionStore, and
 * this class only passes it through. Getters return a default when a key is absent: false, 0, -1
 * or an empty string. logout sends the current key to the logout endpoint, lets LogoutCallback
 * clear local state once a response arrives, and posts a VisibleFlag event straight away.
 */
package com.calrero.xy.session;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.calrero.swift.application.SwiftApplication;
import com.calrero.swift.event.EventBus;
import com.calrero.swift.httpclient.bean.result.BaseResult;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.xy.config.ApiEndpoints;
import com.calrero.xy.model.VisibleFlag;
import com.calrero.xy.request.param.LogoutParam;
import com.calrero.xy.util.LogUtils;

public class SessionStore {

    /**
     * Public and not final, so reassigning it sends every accessor in this class to another
     * preferences file.
     */
    public static String PREFS_NAME = "token_store";

    public static void setVerified(Context context,boolean verify){
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("u_verify",verify);
        editor.commit();
    }

    public static boolean isVerified(Context context){
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, context.MODE_PRIVATE);
        boolean havaPin = prefs.getBoolean("u_verify", false);
        return havaPin;
    }


    public static void setUserId(Context context,int userId){
        // Zero or negative ids are ignored, so this method can overwrite a stored id only with a
        // positive one and never clears it.
        if(userId > 0){
            LogUtils.info("setUserId setUserId 0 userId="+userId);
            SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("userid", userId);
            editor.commit();
            // This log line reads the id back through com.calrero.swift.net.SessionStore with the
            // application instance, not through getUserId in this class.
            LogUtils.info("setUserId setUserId 1 userId="+ com.calrero.swift.net.SessionStore.getUserId(SwiftApplication.getInstance()));
        }
    }

    public static int getUserId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, context.MODE_PRIVATE);
        int str = prefs.getInt("userid", 0);
        return str;
    }

    public static void setDeviceSn(Context context , String value) {
        // The key goes to the library SessionStore, not into token_store; LogoutCallback blanks it
        // by passing an empty string.
        com.calrero.swift.net.SessionStore.saveSessionKey(context,value);
    }

    /**
     * Reads the same userid entry, with the same default of 0, as getUserId.
     */
    public static int getUserId1(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, context.MODE_PRIVATE);
        int str = prefs.getInt("userid",0);
        return str;
    }

    public static String getDeviceSn(Context context) {
        return com.calrero.swift.net.SessionStore.getSessionKey(context);
    }

    /**
     * getToken and getUserToken both return the session key that getDeviceSn reads.
     */
    public static String getToken(Context context) {
        return getDeviceSn(context);
    }

    public static String getUserToken(Context context) {
        return getDeviceSn(context);
    }

    public static String getRealName(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME,
                context.MODE_PRIVATE);
        String str = prefs.getString("u_name", "");
        return str;
    }

    public static String getUserName(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME,
                context.MODE_PRIVATE);
        String str = prefs.getString("username", "");
        return str;
    }

    public static int getUserKind(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME,
                context.MODE_PRIVATE);
        // A missing entry gives -1, which sets it apart from a stored value of 0.
        int userKind = prefs.getInt("userkind", -1);
        return userKind;
    }

    /**
     * The request uses cat(true) and a LogoutCallback; pushToken gets the session key here, before
     * the callback can blank it.
     */
    public static void logout(final Activity context){
        System.out.println("URL_LOGOUT ------- 1");
        NetOperate<LogoutParam, BaseResult> request = new NetOperate<LogoutParam, BaseResult>(context).url(ApiEndpoints.logoutUrl).cat(true).callBack(new LogoutCallback(),BaseResult.class);
        if (request!=null) {
            LogoutParam t=new LogoutParam();
            t.pushToken = SessionStore.getDeviceSn(context);
            request.param(t);
            request.doRequest();
        }
        // Posted once doRequest returns, whether or not the logout succeeds.
        EventBus.getDefault().post(new VisibleFlag(true));
    }

    /**
     * Whatever value is passed overwrites the phone entry, since there is no null or empty check.
     */
    public static void setPhone(Context context,String value){
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("phone",value);
        editor.commit();
    }

    public static String getPhone(Context context){
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, context.MODE_PRIVATE);
        String name = prefs.getString("phone", "");
        return name;
    }


}
