/*
 * Listens for connectivity broadcasts for the home work list. When an active network is available,
 * it turns pull-to-refresh back on and asks the list presenter to reload banners and ads.
 * HomeWorkFragment registers it in initData and unregisters it in onDestroy, and it reads that
 * fragment's presenter and listView fields directly.
 */
package com.calrero.xy.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.calrero.xy.apply.JobListFragment;

class ConnectivityReceiver extends BroadcastReceiver {
 
    final HomeWorkFragment fragment;
 
    ConnectivityReceiver(HomeWorkFragment fragment) {
    	super();
        this.fragment = fragment;
    }
 
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Any other action delivered to this receiver is ignored.
        if (!action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
            return;
        }
        NetworkInfo mNetworkInfo = ((ConnectivityManager) fragment.getActivity().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (mNetworkInfo != null && mNetworkInfo.isAvailable()) {
             // The cast relies on the presenter being the JobListFragment created in onAttach;
             // while it is still null the reload is skipped.
             JobListFragment restorePresenter = (JobListFragment)fragment.presenter;
             if(restorePresenter != null){            	
            	 fragment.listView.setCanPullToRefresh(true);
                 restorePresenter.loadBanners();
                 restorePresenter.loadAdsDelayed();
            	
            }
        }
    }
}
