/*
 * Runnable, run on the UI thread from the page's map callback, that opens NavigationActivity with
 * the destination text passed unchanged as the "des" extra.
 */
package com.calrero.xy.fragment;

import android.content.Intent;

import com.calrero.xy.activity.NavigationActivity;
import com.calrero.xy.util.LogUtils;

class OpenNavigationTask implements Runnable{

	final MyWorkWebFragment fragment;
	final String destination;
	
	OpenNavigationTask(MyWorkWebFragment fragment,String destination){
		super();
		this.fragment = fragment;
		this.destination = destination;
	}
	
	@Override
	public void run() {
		LogUtils.error("callbackToBaiduMap des="+destination);
		Intent intent = new Intent(fragment.getActivity(), NavigationActivity.class);
		intent.putExtra("des", destination);
		// Started through the fragment rather than its activity, and with no transition animation.
		fragment.startActivity(intent);
	}
	
}
