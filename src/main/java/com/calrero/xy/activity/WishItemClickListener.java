/*
 * Row click handler in the wish list that returns the row's val, name and position to the caller
 * as an OK result and then finishes the hosting activity.
 */
package com.calrero.xy.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class WishItemClickListener implements android.view.View.OnClickListener {
    final Apply4NetFindWishActivity.WishAdapter adapter;
    final int position;

    WishItemClickListener(Apply4NetFindWishActivity.WishAdapter wishadapter, int i) {
        adapter = wishadapter;
        position = i;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        Intent intent = new Intent();
        intent.putExtra("val", adapter.getWish(position).val);
        intent.putExtra("name", adapter.getWish(position).name);
        // adapter.context must be an Activity, since it is cast below for setResult and finish.
        intent.putExtra("position", position);
        ((Activity) adapter.context).setResult(Activity.RESULT_OK, intent);
        ((Activity) adapter.context).finish();
        NBSEventTraceEngine.onClickEventExit();
    }
}
