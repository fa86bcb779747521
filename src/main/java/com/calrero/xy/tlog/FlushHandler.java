/*
 * Calls TLogManager.flushRequests when a message whose what is 15311 arrives, and ignores every
 * other message.
 */
package com.calrero.xy.tlog;

import android.os.Handler;
import android.os.Message;

class FlushHandler extends Handler {

    final TLogManager manager;

    FlushHandler(TLogManager managerReference) {
        manager = managerReference;
    }

    @Override
    public void handleMessage(Message msg) {
        if (15311 == msg.what) {
            manager.flushRequests();
        }
    }
}
