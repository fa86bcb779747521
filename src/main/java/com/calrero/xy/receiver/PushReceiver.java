/*
 * Broadcast receiver for push SDK messages. Action 10001 carries a payload, which is acknowledged,
 * parsed from JSON with Gson and shown as a system notification that opens HomeActivity. Action
 * 10002 carries the client id, which is checked, URL-encoded, saved in preferences, and sent to
 * the server once a device serial exists. The latest broadcast's context is kept in a field
 * because requestPushToken and PushHandler read it later. Each notification also sends a local
 * broadcast and posts EventBus events.
 */
package com.calrero.xy.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.igexin.sdk.PushManager;
import com.calrero.swift.event.EventBus;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.xy.R;
import com.calrero.xy.activity.HomeActivity;
import com.calrero.xy.config.ApiEndpoints;
import com.calrero.xy.model.FlaggedText;
import com.calrero.xy.model.TextValue;
import com.calrero.xy.request.param.PushTokenParam;
import com.calrero.xy.request.result.LoginResult;
import com.calrero.xy.request.result.PushMsg;
import com.calrero.xy.session.SessionStore;
import com.calrero.xy.util.LogUtils;
import com.calrero.xy.util.PrefsUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.regex.Pattern;

public class PushReceiver extends BroadcastReceiver {

    /**
     * Looked up on the first notification and reused afterwards.
     */
    private NotificationManager notificationManager;
    /**
     * Created on the first message and reused.
     */
    private Gson gson;

    /**
     * Set on every onReceive before any other work, so later calls use the context of the most
     * recent broadcast.
     */
    Context context;

    //延时操作
    Handler handler = new PushHandler(PushReceiver.this);

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtils.debug("PushReceiver PushReceiver onReceive");
        Bundle bundle = intent.getExtras();
        LogUtils.debug("PushReceiver onReceive() action=" + bundle.getInt("action"));
        this.context = context;
        // The action int chooses the branch; any other value is ignored.
        switch (bundle.getInt("action")) {
            case 10001:
                // 获取透传数据
                byte[] payload = bundle.getByteArray("payload");

                String taskid = bundle.getString("taskid");
                String messageid = bundle.getString("messageid");

                // 第三方回执调用接口
                boolean result = PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, 90001);

                // The receipt above is sent even when payload is null; only a non-null payload is
                // decoded and processed.
                if (payload != null) {
                    // Decodes with the platform default charset.
                    String data = new String(payload);
                    LogUtils.debug("PushReceiver 第三方回执接口调用：" + (result ? "成功" : "失败") + ",messageid=" + messageid + ",data=" + data);

                    processPushMessage(data, context);
                }

                break;

            case 10002:
                // 获取ClientID(CID)
                String cid = bundle.getString("clientid");

                // An invalid id (empty, or with a character other than an ASCII letter or digit)
                // is not saved but is still logged below.
                if (isValidClientId(cid)) {
                    try {
                        // URL-encoding a purely alphanumeric id leaves it unchanged; e.g. abc123
                        // stays abc123.
                        cid = URLEncoder.encode(cid, "utf-8");
                        PrefsUtil.saveString("getui_cid", cid);
                        // The id is sent only when a device serial is already stored; otherwise
                        // the saved id waits for a later requestPushToken call.
                        if (!TextUtils.isEmpty(SessionStore.getDeviceSn(context))) {
                            requestPushToken();
                        }
                    } catch (UnsupportedEncodingException e1) {
                        e1.printStackTrace();
                    }
                }

                LogUtils.info("PushReceiver clientid:" + cid);

                break;

            default:
                break;
        }

    }

    /**
     * PushHandler also calls this package-private method. It reads the saved client id and, if
     * there is one, posts it as pushToken to the registration endpoint; TokenCallback only logs
     * the reply. Nothing is sent when no id is saved.
     */
    final void requestPushToken() {
        if (TextUtils.isEmpty(PrefsUtil.getString4("getui_cid", ""))) {
            //cid不存在
        } else {
            PushTokenParam param = new PushTokenParam();
            param.pushToken = PrefsUtil.getString4("getui_cid", "");
            // Uses the context field, so onReceive must have run on this instance first.
            NetOperate operate = new NetOperate(context)
                    .url(ApiEndpoints.registPushTokenUrl)
                    .callBack(new TokenCallback(this), LoginResult.class);
            operate.param(param);
            operate.doRequest();
        }
    }

    /**
     * Returns true only for a non-empty string of ASCII letters and digits; e.g. ab12 passes,
     * while ab-12 and null fail.
     */
    public Boolean isValidClientId(String cid) {

        if (TextUtils.isEmpty(cid)) {
            return false; //非法场景1:为空
        }

        Pattern pattern = Pattern.compile("^[0-9a-zA-Z]+$");
        if (!pattern.matcher(cid).matches()) {
            return false;//非法场景2：存在非法字符
        }

        return true;
    }

    /**
     * 推送消息处理
     */
    private void processPushMessage(String pushmsg, Context context) {
        LogUtils.error("pushmessage processReceive message :: " + pushmsg);
        if (gson == null) {
            gson = new Gson();
        }
        PushMsg pushMsg = null;
        try {
            // If parsing throws JsonSyntaxException, it is printed and no notification is shown.
            pushMsg = gson.fromJson(pushmsg, PushMsg.class);
            // Gson yields null for empty input; a notification is shown only when the message and
            // its cb part both exist, with cb.mt used as the notification id.
            if (pushMsg != null) {
                LogUtils.error("pushmessage processReceive message :: " + pushMsg.toString());
                if (pushMsg != null && pushMsg.cb != null) {
                    showNotification(pushMsg, pushMsg.cb.mt, null, context);
                }
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

    /**
     * 通知栏跳转首页代码民方法
     */
    private Intent createHomeIntent(PushMsg pushMsg, Context context) {
        // Marks the launch as coming from push, and adds jid only when it is positive, so no jid
        // extra is set for 0 or below.
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra("from", "push");
        if (pushMsg != null && pushMsg.cb != null && pushMsg.cb.jid > 0) {
            intent.putExtra("jid", pushMsg.cb.jid);
        }
        return intent;
    }

    /**
     * 显示通知栏消息
     *
     * @param pushMsg            push消息体
     * @param notificationId     通知栏ID
     * @param notificationNotice 通知栏实体
     * @param context            上下文
     */
    @SuppressWarnings("deprecation")
    private void showNotification(PushMsg pushMsg, int notificationId, Notification notificationNotice, Context context) {
        // Looked up on first use and cached for later notifications.
        if (notificationManager == null) {
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        LogUtils.info("pushmessage getNetBitmap pushMsg :: " + pushMsg.toString() + ",notificationId :: " + notificationId);

        Notification notification = null;

        // A null notificationNotice means a new notification is built from the message;
        // processPushMessage always passes null.
        if (notificationNotice == null) {
            notification = buildNotification(pushMsg, context);
        } else {
            notification = notificationNotice;
        }
        LogUtils.info("pushmessage getNetBitmap notification :: " + notification + ",notice :: " + notificationNotice);

        if (notification != null) {
            // The broadcast gets an action only for ids 1 and 2; for any other id it is still
            // sent, without an action.
            Intent intent = new Intent();
            Intent homeIntent = createHomeIntent(pushMsg, context);
            switch (notificationId) {

                case 1:
                    LogUtils.info("pushmessage 1 WORK_MESSAGE");
                    intent.setAction("WORK_MESSAGE");
                    homeIntent.putExtra("push_flag", "WORK_MESSAGE");
                    break;
                case 2:
                    LogUtils.info("pushmessage 2 DYNAIC_MESSAGE");
                    intent.setAction("DYNAIC_MESSAGE");
                    homeIntent.putExtra("push_flag", "DYNAIC_MESSAGE");
                    EventBus.getDefault().post(new FlaggedText(true, pushMsg.mc));
                    break;
            }

            // Offsets the id, e.g. type 1 is posted as 251 and type 2 as 252; the same value
            // serves as the PendingIntent request code.
            notificationId += 250;

            context.sendBroadcast(intent);

            homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // With FLAG_UPDATE_CURRENT and a per-type request code, a later message of the same
            // type updates the extras of the earlier pending intent instead of adding another.
            final PendingIntent pendingIntent = PendingIntent.getActivity(context, notificationId, homeIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            notification.contentIntent = pendingIntent;
            // Each type keeps one slot: any notification already shown with this id is cancelled,
            // then replaced.
            notificationManager.cancel(notificationId);
            notificationManager.notify(notificationId, notification);

            EventBus.getDefault().post(new TextValue("home_page"));
        }
    }

    /**
     * 定义notice
     *
     * @param pushMsg 被点击的message
     */
    private Notification buildNotification(PushMsg pushMsg, Context context) {
        // Title and text come from tl and mc; the large icon is the sender avatar or the app icon,
        // rounded.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.setContentTitle(pushMsg.tl)
                .setContentText(pushMsg.mc)
                .setLargeIcon(loadNotificationIcon(pushMsg, context))
                .setWhen(System.currentTimeMillis())
                .setPriority(Notification.PRIORITY_DEFAULT)
                .setOngoing(false)

                .setDefaults(Notification.DEFAULT_VIBRATE);

        builder.setSmallIcon(R.drawable.icon_scmall);
        Notification notification = builder.build();
        // Assigning the icon field after build overwrites the small icon chosen on the builder.
        notification.icon = R.drawable.icon;
        // Auto-cancel removes the notification once it is tapped.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        if (PrefsUtil.getBoolean2("", true)) {
            notification.defaults |= Notification.DEFAULT_SOUND;
        }
        return notification;
    }

    /**
     * 将头像转化为圆角
     */
    private Bitmap toRoundedBitmap(Bitmap bitmap) {
        try {
            // Draws a black rounded rect on a transparent ARGB_8888 canvas of the same size, then
            // draws the source with SRC_IN, so only source pixels inside the rounded shape are
            // kept.
            Bitmap output = Bitmap.createBitmap(bitmap.getWidth(),
                    bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(output);
            Paint paint = new Paint();
            final Rect src = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
            final RectF dstF = new RectF(new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()));
            paint.setAntiAlias(true);
            // Fully transparent background, so the corners outside the shape stay empty.
            canvas.drawARGB(0, 0, 0, 0);
            paint.setColor(Color.BLACK);
            canvas.drawRoundRect(dstF, 8.0f, 8.0f, paint);//这里把圆角设置为8.0f
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), src, paint);
            bitmap = output;
        } catch (Exception e) {
            // 处理失败时返回原图
        }
        return bitmap;
    }

    /**
     * 加载push icon
     */
    @SuppressWarnings("deprecation")
    private Bitmap loadNotificationIcon(PushMsg pushMsg, Context context) {
        Bitmap bitmap = null;
        try {
            // With no cb or an empty icon URL, the app icon is drawn into a bitmap. Otherwise the
            // avatar is loaded synchronously, blocking the calling thread until the image arrives
            // or fails.
            String avatarUrl = pushMsg.cb == null ? null : pushMsg.cb.icon;
            if (TextUtils.isEmpty(avatarUrl)) {
                Drawable d = context.getResources().getDrawable(R.drawable.icon);
                // ARGB_8888 keeps transparency for non-opaque drawables, while opaque ones use the
                // smaller RGB_565.
                bitmap = Bitmap.createBitmap(d.getIntrinsicWidth(), d.getIntrinsicHeight(),
                        d.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
                Canvas canvas = new Canvas(bitmap);
                d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                d.draw(canvas);
            } else {
                LogUtils.error("pushmessage getNetBitmap uk :: " + Integer.parseInt(pushMsg.cb.uk));
                bitmap = ImageLoader.getInstance().loadImageSync(avatarUrl);
                LogUtils.error("pushmessage getNetBitmap url :: " + avatarUrl);
            }
        } catch (Exception e) {
            // Any exception leaves bitmap null, so the default icon below is used.
            e.printStackTrace();
        }
        // Also covers loadImageSync returning null when loading fails.
        if (bitmap == null) {
            Drawable d = context.getResources().getDrawable(R.drawable.icon);
            bitmap = Bitmap.createBitmap(d.getIntrinsicWidth(), d.getIntrinsicHeight(),
                    d.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            d.draw(canvas);
        }
        // Either path ends with a bitmap here, which is then rounded.
        if (bitmap != null) {
            bitmap = toRoundedBitmap(bitmap);
        }
        return bitmap;
    }

}
