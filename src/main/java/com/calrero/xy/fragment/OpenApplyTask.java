/*
 * Runnable that opens Apply4NetActivity for a job id the web page passes as text, run on the UI
 * thread from MyWorkWebFragment.
 */
package com.calrero.xy.fragment;

import android.content.Intent;

import com.calrero.xy.activity.Apply4NetActivity;
import com.calrero.xy.util.ActivityTransitionUtils;

class OpenApplyTask implements Runnable{

	final MyWorkWebFragment fragment;
	final String jobId;
	
	OpenApplyTask(MyWorkWebFragment fragment,String jobId){
		super();
		this.fragment = fragment;
		this.jobId = jobId;
	}
	
	@Override
	public void run() {
		long id = 0;
		// A null, non-numeric or out-of-range id leaves id at 0, and ids of zero or less open
		// nothing. For example, "12" opens the screen with the long 12 as jobId.
		try{
			id = Long.parseLong(jobId);
		}catch(Exception ex){
			
		}
		if(id>0){
			Intent intent = new Intent(fragment.getActivity(),Apply4NetActivity.class);
			intent.putExtra("jobId",id);
			fragment.getActivity().startActivity(intent);
			ActivityTransitionUtils.transitionNext(fragment.getActivity());
		}
	}
	
}
