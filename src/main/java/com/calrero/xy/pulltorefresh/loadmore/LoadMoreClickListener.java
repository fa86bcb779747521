/*
 * Click listener that asks its container to load more; the tracing engine's enter and exit calls
 * bracket the load so the click is recorded around it.
 */
package com.calrero.xy.pulltorefresh.loadmore;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class LoadMoreClickListener implements View.OnClickListener {

    final LoadMoreContainerBase container;

    LoadMoreClickListener(LoadMoreContainerBase container) {
        this.container = container;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        container.loadMore();
        NBSEventTraceEngine.onClickEventExit();
    }
}
