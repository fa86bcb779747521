/*
 * Posted to the main thread by callbackToCurrentPage; hides the home activity's bar when the page
 * reports tab "2" and shows it for any other value, including null.
 */
package com.calrero.xy.fragment;

import com.calrero.xy.activity.HomeActivity;

class SwitchTabRunnable implements Runnable
{
	final String tab;
	final WebViewFragment fragment;
	SwitchTabRunnable(WebViewFragment fragment,String tab){
		this.fragment = fragment;
		this.tab = tab;
	}
	@Override
	public void run()
	{
		((HomeActivity)fragment.getActivity()).setHideBar("2".equals(tab));
	}
}
