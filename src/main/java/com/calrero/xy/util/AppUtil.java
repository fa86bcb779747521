package com.calrero.xy.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.calrero.swift.httpclient.bean.result.BaseResult;
import com.calrero.swift.net.ToastUtils;
import com.calrero.xy.activity.LoginActivity;
import com.calrero.xy.activity.UserRegisterActivity;
import com.calrero.xy.config.ApiEndpoints;
import com.calrero.xy.session.SessionStore;

import java.util.regex.Pattern;

/**
 * Helpers the screens share: answer check, sizes, keyboard, picker date text, phone calls, the
 * web pages' session cookie and the login / register pages.
 */
public class AppUtil {

    private static final Pattern PASSWORD_PATTERN = Pattern.compile("^[0-9a-zA-Z]{4,16}$");

    private static long lastClickTime;

    /**
     * True for an answer with flag 1; any other answer shows its msg and gives false.
     */
    public static boolean checkResponse(Context context, BaseResult result) {
        if (result == null) {
            return false;
        }
        if (result.flag == 1) {
            return true;
        }
        if (!TextUtils.isEmpty(result.msg)) {
            ToastUtils.showToast(context, result.msg);
        }
        return false;
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static void hideKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /**
     * Picker text to the shown form: "2015.03月" and "2015年03月" become "2015.03",
     * "2015.03.05日" becomes "2015.03.05".
     */
    public static String normalizeDateText(String text) {
        if (text == null) {
            return "";
        }
        String date = text.replace("年", ".").replace("月", ".").replace("日", "");
        while (date.endsWith(".")) {
            date = date.substring(0, date.length() - 1);
        }
        return date;
    }

    /**
     * Compares two dates by their digits ("2015.03" as 201503; "至今" is "999999"): true when
     * first comes after second.
     */
    public static boolean isAfter(String first, String second) {
        String a = first == null ? "" : first.contains("至今") ? "999999" : first.replaceAll("[^0-9]", "");
        String b = second == null ? "" : second.contains("至今") ? "999999" : second.replaceAll("[^0-9]", "");
        if (a.length() == 0 || b.length() == 0) {
            return false;
        }
        return Long.parseLong(a) > Long.parseLong(b);
    }

    /**
     * 4 to 16 letters or digits, the rule the register and password pages tell the user.
     */
    public static boolean isValidPassword(String password) {
        return password != null && PASSWORD_PATTERN.matcher(password).matches();
    }

    /**
     * True for a second tap within 800 ms of the last one that went through.
     */
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long interval = time - lastClickTime;
        if (interval > 0 && interval < 800) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * Asks before calling: message, then the number, with cancel and call buttons.
     */
    public static void showCallDialog(final Context context, String message, final String phone) {
        new CommonDialog.CommonDialogBuilder(context)
                .setMessage((message == null ? "" : message) + phone)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("呼叫", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        dialPhone(context, phone);
                    }
                }).show2();
    }

    public static void dialPhone(Context context, String phone) {
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    /**
     * Hands the session token to the web pages as the user_token cookie of the API host; an
     * empty token (after logout) clears it.
     */
    public static void syncCookies(Context context) {
        CookieSyncManager.createInstance(context);
        String token = SessionStore.getDeviceSn(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setCookie(ApiEndpoints.baseUrl, "user_token=" + (token == null ? "" : token));
        CookieSyncManager.getInstance().sync();
    }

    public static void startLoginActivity(Activity activity) {
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra("subpage", true);
        activity.startActivity(intent);
        ActivityTransitionUtils.transitionNext(activity);
    }

    public static void startRegisterActivity(Activity activity) {
        Intent intent = new Intent(activity, UserRegisterActivity.class);
        intent.putExtra("subpage", true);
        activity.startActivity(intent);
        ActivityTransitionUtils.transitionNext(activity);
    }

    public static String getMacAddress(Context context) {
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi.getConnectionInfo();
        return info == null ? "" : info.getMacAddress();
    }
}
