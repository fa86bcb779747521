/*
 * Runs on the UI thread when the page asks for the message centre. Without a cached session token
 * it opens the login screen flagged as a subpage; otherwise it opens the message centre with the
 * unread counts that the fragment's ExitEvent handler last stored. Both paths play the forward
 * transition.
 */
package com.calrero.xy.fragment;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.calrero.xy.activity.LoginActivity;
import com.calrero.xy.activity.MessageCenterActivity;
import com.calrero.xy.config.SessionHelper;
import com.calrero.xy.util.ActivityTransitionUtils;

class MessageCenterRunnable implements Runnable
{
    final WebViewFragment fragment ;
    MessageCenterRunnable(WebViewFragment fragment){
        this.fragment = fragment ;
    }
    @Override
    public void run() {
        FragmentActivity activity = fragment.getActivity() ;

        if(!SessionHelper.hasCachedToken()) {
            Intent intent = new Intent(activity, LoginActivity.class);
            intent.putExtra("subpage",true);
            activity.startActivity(intent);
            ActivityTransitionUtils.transitionNext(activity);
            return;
        }
        // Both counts stay 0 until an ExitEvent has arrived.
        Intent intent = new Intent(activity, MessageCenterActivity.class);
        intent.putExtra("sysCount",fragment.sysMessageCount);
        intent.putExtra("userCount", fragment.userMessageCount);
        activity.startActivity(intent);
        ActivityTransitionUtils.transitionNext(activity);
    }
}
