/*
 * Delayed-work handler for the push receiver. Message 1 polls once a second until a device serial
 * is stored, then posts message 0. Message 0 sends the saved push client id to the server.
 */
package com.calrero.xy.receiver;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.calrero.xy.session.SessionStore;

class PushHandler extends Handler {

    final PushReceiver receiver;

    PushHandler(PushReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                receiver.requestPushToken();
                // Clears any further queued 0 messages so duplicates posted meanwhile do not send
                // again.
                receiver.handler.removeMessages(0);
                break;
            case 1:
                // 等待设备号就绪后再上报token
                receiver.handler.removeMessages(1);
                if (TextUtils.isEmpty(SessionStore.getDeviceSn(receiver.context))) {
                    receiver.handler.sendEmptyMessageDelayed(1, 1000L);
                } else {
                    receiver.handler.sendEmptyMessage(0);
                }
                break;
            default:
                break;
        }
    }
}
