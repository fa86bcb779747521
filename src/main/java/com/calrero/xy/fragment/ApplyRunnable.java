/*
 * Runs on the main thread after the page asks to apply for a job, and opens the apply screen with
 * the job id sent as a long extra.
 */
package com.calrero.xy.fragment;

import android.content.Intent;

import com.calrero.xy.activity.Apply4NetActivity;
import com.calrero.xy.util.ActivityTransitionUtils;

class ApplyRunnable implements Runnable
{
	final String jobId;
	final WebViewFragment fragment;
	ApplyRunnable(WebViewFragment fragment,String jobId){
		this.fragment = fragment;
		this.jobId = jobId;
	}
	@Override
	public void run()
	{
		long jobIdValue = 0;
		try
		{
			jobIdValue = Long.parseLong(jobId);
		}catch(Exception e){}
		// A parse failure on null, empty or non-numeric text leaves 0, so only ids above 0 open
		// the screen; "-3" or "abc" do nothing.
		if (jobIdValue > 0)
		{
			Intent intent = new Intent(fragment.getActivity(), Apply4NetActivity.class);
			intent.putExtra("jobId", jobIdValue);
			fragment.getActivity().startActivity(intent);
			ActivityTransitionUtils.transitionNext(fragment.getActivity());
		}
	}
}
