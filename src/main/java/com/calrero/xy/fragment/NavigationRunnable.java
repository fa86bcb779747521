/*
 * Posted to the UI thread by callbackToBaiduMap, and opens the navigation screen with the page's
 * destination text passed unchanged under "des". Unlike the other runnables here, it plays no
 * transition.
 */
package com.calrero.xy.fragment;

import android.content.Intent;

import com.calrero.xy.activity.NavigationActivity;
import com.calrero.xy.util.LogUtils;

class NavigationRunnable implements Runnable{
    final WebViewFragment fragment;
    final String destination;

    NavigationRunnable(WebViewFragment fragment, String destination){
        this.fragment = fragment;
        this.destination = destination;
    }

    @Override
    public void run(){
        LogUtils.error("callbackToBaiduMap des=" + destination);
        Intent intent = new Intent(fragment.getActivity(), NavigationActivity.class);
        intent.putExtra("des", destination);
        fragment.startActivity(intent);
    }
}
