/*
 * Returns the tapped child code to the caller. It builds an Intent holding the child's val and
 * name, the current parent's val and name as val0 and name0, and the activity's fromType, oldVal
 * and oldName, then sets it as an OK result and finishes.
 */
package com.calrero.xy.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.calrero.xy.util.LogUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class MoreCodeResultListener implements android.widget.AdapterView.OnItemClickListener {
    final ChooseMoreCodeValFromActivity activity;

    MoreCodeResultListener(ChooseMoreCodeValFromActivity choosemorecodevalfromactivity) {
        activity = choosemorecodevalfromactivity;
    }

    @Override
    public void onItemClick(AdapterView adapterview, View view, int i, long l) {
        NBSEventTraceEngine.onItemClickEnter(view, i, this);
        // currentParent must already be set by a parent-row tap, since it is dereferenced here and
        // in the extras below.
        LogUtils.error("checkAdapter.getItem=" + activity.childAdapter.getItemAt(i).toString() + ",currNameVal=" + activity.currentParent.toString());
        Intent intent = new Intent();
        intent.putExtra("val", activity.childAdapter.getItemAt(i).val);
        intent.putExtra("name", activity.childAdapter.getItemAt(i).name);
        intent.putExtra("val0", activity.currentParent.val);
        intent.putExtra("name0", activity.currentParent.name);
        intent.putExtra("fromType", activity.fromType);
        intent.putExtra("oldval", activity.oldVal);
        intent.putExtra("oldname", activity.oldName);
        // setResult comes before finish so the caller receives this Intent.
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
        NBSEventTraceEngine.onItemClickExit();
    }
}
