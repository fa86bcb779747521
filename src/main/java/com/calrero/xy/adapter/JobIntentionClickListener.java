/*
 * Click handler for one job-intention row that toggles its item's isCheck flag and recolors the
 * row's name and check icon in place. Unchecking always proceeds. Checking is refused with a toast
 * when the owning adapter's hasReachedLimit reports five checked items.
 */
package com.calrero.xy.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.calrero.xy.request.result.AutoTextResult.AutoText;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class JobIntentionClickListener implements OnClickListener {

	final JobIntentionAdapter owner;
	final AutoText item;
	final TextView tv_name;
	final ImageView iv_pic;

	JobIntentionClickListener(JobIntentionAdapter adapter, AutoText item, TextView tv_name, ImageView iv_pic) {
		this.owner = adapter;
		this.item = item;
		this.tv_name = tv_name;
		this.iv_pic = iv_pic;
	}

	@Override
	public void onClick(View v) {
		// The trace engine's enter call is paired with an exit call on every path, including the
		// early return below.
		NBSEventTraceEngine.onClickEventEnter(v, this);
		if (item.isCheck) {
			item.isCheck = false;
			tv_name.setTextColor(Color.parseColor("#666666"));
			iv_pic.setVisibility(View.GONE);
		} else {
			if (owner.hasReachedLimit()) {
				Toast.makeText(owner.context, "最多能选5项", Toast.LENGTH_LONG).show();
				NBSEventTraceEngine.onClickEventExit();
				return;
			}
			item.isCheck = true;
			tv_name.setTextColor(Color.parseColor("#54cabc"));
			iv_pic.setVisibility(View.VISIBLE);
		}
		NBSEventTraceEngine.onClickEventExit();
	}

}
