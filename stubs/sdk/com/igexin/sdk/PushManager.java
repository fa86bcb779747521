package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;

import java.util.UUID;

/**
 * Stand-in for the Getui push SDK (no registry serves it; the push service is not rebuilt): the
 * members the app calls. As the SDK does once it is connected, initialize hands the app its client
 * id in a broadcast (bundle "action" 10002, "clientid") with ACTION, the action of the push
 * receiver's intent filter; a push message would come the same way (10001 with "payload",
 * "taskid", "messageid"). Nothing else is sent: there is no push service behind it.
 */
public class PushManager {

    /** The broadcast action the app's push receiver listens for. */
    public static final String ACTION = "com.igexin.sdk.action.YOUR_GETUI_APP_ID";

    private static final PushManager INSTANCE = new PushManager();

    /** This device's client id, made on the first initialize. */
    private String clientId;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public synchronized void initialize(Context context) {
        if (clientId == null) {
            clientId = UUID.randomUUID().toString().replace("-", "");
        }
        Intent intent = new Intent(ACTION);
        intent.setPackage(context.getPackageName());
        intent.putExtra("action", 10002);
        intent.putExtra("clientid", clientId);
        context.sendBroadcast(intent);
    }

    /** The receipt of a delivered message; with no service to tell, it is taken as sent. */
    public boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
        return true;
    }
}
