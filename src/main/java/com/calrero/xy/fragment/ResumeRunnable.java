/*
 * Posted to the main thread by callbackToResume; opens the user's resume screen and plays the
 * forward transition on the fragment's activity.
 */
package com.calrero.xy.fragment;

import android.content.Intent;

import com.calrero.xy.activity.MyResumeActivity;
import com.calrero.xy.util.ActivityTransitionUtils;

class ResumeRunnable implements Runnable
{
	final WebViewFragment fragment;
	ResumeRunnable(WebViewFragment fragment){
		this.fragment = fragment;
	}
	@Override
	public void run()
	{
		Intent intent = new Intent(fragment.getActivity(), MyResumeActivity.class);
		fragment.getActivity().startActivity(intent);
		ActivityTransitionUtils.transitionNext(fragment.getActivity());
	}
}
