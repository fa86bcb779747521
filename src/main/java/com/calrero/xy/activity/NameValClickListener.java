/*
 * Returns a picked name/value pair from the single-choice list. The item's val and name and the
 * activity's fromCode go into a result intent, the result is set to RESULT_OK, and the host
 * activity finishes.
 */
package com.calrero.xy.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class NameValClickListener implements View.OnClickListener {
    
    final ChooseOneNameValActivity.NameValAdapter adapter;
    
    final int position;
    
    NameValClickListener(ChooseOneNameValActivity.NameValAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
    
    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // The intent carries only the result, and setResult must run before finish for the caller
        // to receive it.
        Intent intent = new Intent();
        intent.putExtra("val", adapter.getItem(position).val);
        intent.putExtra("name", adapter.getItem(position).name);
        intent.putExtra("from_code", adapter.activity.fromCode);
        ((Activity)adapter.context).setResult(Activity.RESULT_OK, intent);
        ((Activity)adapter.context).finish();
        NBSEventTraceEngine.onClickEventExit();
    }
    
}
