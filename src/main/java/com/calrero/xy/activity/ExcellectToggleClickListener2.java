/*
 * Click handler that hides one captured view and shows the other, switching which of the two the
 * user sees in AppLy4NetExcellectActivity.
 */
package com.calrero.xy.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class ExcellectToggleClickListener2 implements View.OnClickListener
{
	final AppLy4NetExcellectActivity activity;
	final View hideView;
	final View showView;
	
	ExcellectToggleClickListener2(AppLy4NetExcellectActivity activity, View hideView, View showView) 
	{
		this.activity = activity;
		this.hideView = hideView;
		this.showView = showView;
	}
	
	@Override
	public void onClick(View v) 
	{
		NBSEventTraceEngine.onClickEventEnter(v, this);
		// GONE, not INVISIBLE, so the hidden view also gives up its layout space.
		hideView.setVisibility(View.GONE);
		showView.setVisibility(View.VISIBLE);
		NBSEventTraceEngine.onClickEventExit();
	}
}
