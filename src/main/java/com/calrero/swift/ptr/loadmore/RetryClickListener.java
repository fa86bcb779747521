/*
 * Hands every click to the container's onClickFooterView, with the call wrapped between the
 * tracing engine's enter and exit calls.
 */
package com.calrero.swift.ptr.loadmore;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class RetryClickListener implements View.OnClickListener {

    RetryClickListener(LoadMoreContainerBase container) {
        this.container = container;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        container.onClickFooterView();
        NBSEventTraceEngine.onClickEventExit();
    }

    final LoadMoreContainerBase container;
}
