package com.calrero.xy.activity;

import android.view.View;

import com.calrero.xy.util.LogUtils;
import com.calrero.xy.widget.SharePopWindow;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * Builds a new share popup on every click and shows it under the clicked view.
 */
class SharePopClickListener implements View.OnClickListener {
    
    final CommonWebCanBackViewActivity activity;
    
    final String title;
    
    SharePopClickListener(CommonWebCanBackViewActivity activity, String title) {
        this.activity = activity;
        this.title = title;
    }
    
    @Override
    public void onClick(View anchor) {
        NBSEventTraceEngine.onClickEventEnter(anchor, this);
        // The title is fixed when the listener is created. Content, link and icon are read from
        // the activity at click time.
        new SharePopWindow(activity, title, activity.shareContent, activity.url, activity.shareIconUrl).showAsDropDown(anchor);
        LogUtils.error("DynamicFragment dynamic_fragment sharePopWindow.showAsDropDown");
        NBSEventTraceEngine.onClickEventExit();
    }
    
}
