/*
 * Runnable that opens MyResumeActivity from MyWorkWebFragment's host activity on the UI thread,
 * followed by the app's forward transition.
 */
package com.calrero.xy.fragment;

import android.content.Intent;

import com.calrero.xy.activity.MyResumeActivity;
import com.calrero.xy.util.ActivityTransitionUtils;

class OpenResumeTask implements Runnable{

	final MyWorkWebFragment fragment;
	
	OpenResumeTask(MyWorkWebFragment fragment){
		super();
		this.fragment = fragment;
	}
	
	@Override
	public void run() {
		Intent intent = new Intent(fragment.getActivity(), MyResumeActivity.class);
		fragment.getActivity().startActivity(intent);
		ActivityTransitionUtils.transitionNext(fragment.getActivity());
	}
	
}
