/*
 * Finishes the tree chooser with an OK result for the tapped child. The Intent carries the child's
 * val and name, the parent's val and name as val0 and name0, and fromType, oldval, oldname and
 * from_code copied from the activity.
 */
package com.calrero.xy.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.calrero.xy.util.LogUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class TreeResultListener implements android.widget.AdapterView.OnItemClickListener {
    final ChooseOneCodeValFromTreeActivity activity;

    TreeResultListener(ChooseOneCodeValFromTreeActivity chooseonecodevalfromtreeactivity) {
        activity = chooseonecodevalfromtreeactivity;
    }

    @Override
    public void onItemClick(AdapterView adapterview, View view, int i, long l) {
        NBSEventTraceEngine.onItemClickEnter(view, i, this);
        // Needs currentParent to be set by an earlier parent-row tap, since it is dereferenced
        // here and below.
        LogUtils.error("checkAdapter.getItem=" + activity.childAdapter.getNameVal(i).toString() + ",currNameVal=" + activity.currentParent.toString());
        Intent intent = new Intent();
        intent.putExtra("val", activity.childAdapter.getNameVal(i).val);
        intent.putExtra("name", activity.childAdapter.getNameVal(i).name);
        intent.putExtra("val0", activity.currentParent.val);
        intent.putExtra("name0", activity.currentParent.name);
        intent.putExtra("fromType", activity.fromType);
        intent.putExtra("oldval", activity.oldVal);
        intent.putExtra("oldname", activity.oldName);
        // from_code is the one extra this result adds beyond the set built by the MoreCode result
        // listener.
        intent.putExtra("from_code", activity.fromCode);
        // The result is set before finish so it reaches the caller.
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
        NBSEventTraceEngine.onItemClickExit();
    }
}
