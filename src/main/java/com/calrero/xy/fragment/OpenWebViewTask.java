/*
 * Runnable that opens CommonWebViewActivity with a URL and an optional title from the page, run on
 * the UI thread from MyWorkWebFragment.
 */
package com.calrero.xy.fragment;

import android.content.Intent;
import android.text.TextUtils;

import com.calrero.xy.activity.CommonWebViewActivity;
import com.calrero.xy.util.ActivityTransitionUtils;

class OpenWebViewTask implements Runnable{

	final MyWorkWebFragment fragment;
	final String url;
	final String title;
	
	OpenWebViewTask(MyWorkWebFragment fragment,String url,String title){
		super();
		this.fragment = fragment;
		this.url = url;
		this.title = title;
	}
	
	@Override
	public void run() {
		Intent intent = new Intent(fragment.getActivity(),CommonWebViewActivity.class);
		intent.putExtra("url",url);
		// A null or empty title is left out, so the receiving screen finds no url_title extra
		// rather than an empty one.
		if(!TextUtils.isEmpty(title)){
			intent.putExtra("url_title",title);
		}
		fragment.getActivity().startActivity(intent);
		ActivityTransitionUtils.transitionNext(fragment.getActivity());
	}
	
}
