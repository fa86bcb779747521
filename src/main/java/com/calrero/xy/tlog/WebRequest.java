/*
 * Holds one logged request as public, mutable fields filled by two constructors. The longer
 * constructor chains to the shorter one and then sets user2, so user2 keeps its initial empty
 * string unless the longer one is used.
 */
package com.calrero.xy.tlog;

/**
 * One behaviour log entry buffered by TLogManager. Only timestamp, method, url, param,
 * networkType, userId, loginState, user1 and user2 go into the uploaded line; the device fields
 * travel once per post in its header.
 */
public class WebRequest {

    public long timestamp;
    public String method;
    public String url;
    public String param;
    public String screenSize;
    public String deviceId;
    public String installTime;
    public String os;
    public String model;
    public String networkType;
    public String versionName;
    public String userId;
    public String loginState;
    public String user1;
    /**
     * Starts as an empty string, so an entry built with the 14-argument constructor carries ""
     * here rather than null; the 15-argument constructor replaces it with whatever is passed, null
     * included.
     */
    public String user2 = "";

    public WebRequest(long timestamp, String method, String url, String param, String screenSize, String deviceId,
            String installTime, String os, String model, String networkType, String versionName, String userId,
            String loginState, String user1) {
        this.timestamp = timestamp;
        this.method = method;
        this.url = url;
        this.param = param;
        this.screenSize = screenSize;
        this.deviceId = deviceId;
        this.installTime = installTime;
        this.os = os;
        this.model = model;
        this.networkType = networkType;
        this.versionName = versionName;
        this.userId = userId;
        this.loginState = loginState;
        this.user1 = user1;
    }

    public WebRequest(long timestamp, String method, String url, String param, String screenSize, String deviceId,
            String installTime, String os, String model, String networkType, String versionName, String userId,
            String loginState, String user1, String user2) {
        // Delegates every shared field to the shorter constructor, so an added field needs setting
        // only there; the default for user2 is then overwritten below.
        this(timestamp, method, url, param, screenSize, deviceId, installTime, os, model, networkType, versionName,
                userId, loginState, user1);
        this.user2 = user2;
    }

    @Override
    public String toString() {
        // Leaves out screenSize, deviceId, installTime, os, model and versionName, so the text
        // shows only the per-entry fields and is not a full dump of the object.
        return "WebRequest [timestamp=" + timestamp + ", method=" + method + ", url=" + url + ", param=" + param
                + ", networkType=" + networkType + ", userId=" + userId + ", loginState=" + loginState
                + ", user1=" + user1 + ", user2=" + user2 + "]";
    }
}
