/*
 * Returns the tapped entry to whoever started EdusListActivity. The adapter's item at the clicked
 * position supplies its name as "text" and its val as "code" in the result Intent, and then the
 * screen finishes.
 */
package com.calrero.xy.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.calrero.xy.request.result.AutoTextResult;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class EdusItemClickListener implements AdapterView.OnItemClickListener {
    final EdusListActivity activity;

    EdusItemClickListener(EdusListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        AutoTextResult.AutoText autoText = activity.adapter.getAutoText(position);
        Intent intent = new Intent();
        intent.putExtra("text", autoText.name);
        intent.putExtra("code", autoText.val);
        // The result code is RESULT_CANCELED, so the caller must read these extras under that code
        // rather than RESULT_OK.
        activity.setResult(Activity.RESULT_CANCELED, intent);
        activity.finishActivity(activity);
        NBSEventTraceEngine.onItemClickExit();
    }
}
