/*
 * Opens the navigation screen from the back-navigable web page and passes the destination string
 * des unchanged as the des extra. As a Runnable, it can be posted to the UI thread.
 */
package com.calrero.xy.activity;

import android.content.Intent;

import com.calrero.xy.util.LogUtils;

class MapNavigationRunnable implements Runnable {
    
    final CommonWebCanBackViewActivity activity;
    
    final String des;
    
    MapNavigationRunnable(CommonWebCanBackViewActivity activity, String des) {
        this.activity = activity;
        this.des = des;
    }
    
    @Override
    public void run() {
        LogUtils.error("callbackToBaiduMap des=" + des);
        Intent intent = new Intent(activity, NavigationActivity.class);
        String json = des;
        intent.putExtra("des", json);
        activity.startActivity(intent);
    }
    
}
