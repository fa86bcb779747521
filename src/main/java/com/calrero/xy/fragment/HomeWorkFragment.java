/*
 * Hosts the home job list: a pull-to-refresh list whose setup and loading are driven by a
 * JobListFragment presenter created in onAttach. A grid popup serves as both the action bar custom
 * view and the empty view. initData registers a ConnectivityReceiver, builds the popup, finds the
 * list and inflates the header, and only then calls presenter.initViews(). onDestroy unregisters
 * the receiver, and activity results are forwarded to the presenter.
 */
package com.calrero.xy.fragment;

import android.app.ActionBar;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.calrero.xy.R;
import com.calrero.xy.BaseFragment;
import com.calrero.xy.apply.ActivityResultHandler;
import com.calrero.xy.apply.JobListFragment;
import com.calrero.xy.mvp.view.ListPageView;
import com.calrero.xy.pulltorefresh.PullToRefreshListView;
import com.calrero.xy.util.ActionBarHelper;
import com.calrero.xy.widget.ShowHomeGridPopuView;
import com.calrero.xy.widget.ShowPopuView;

public class HomeWorkFragment extends BaseFragment implements ListPageView {

    PullToRefreshListView listView;
    private View headerView;
    /**
     * Declared as ActivityResultHandler but set to the JobListFragment made in onAttach;
     * ConnectivityReceiver casts it back to that type.
     */
    ActivityResultHandler presenter;
    private ShowHomeGridPopuView popupView;
    /**
     * Built with this fragment so that, when a broadcast arrives, it can reach listView and
     * presenter.
     */
    private BroadcastReceiver receiver = new ConnectivityReceiver(this);

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        presenter = new JobListFragment(this);
        setPresenter((JobListFragment) presenter);
    }


    @Override
    public View initUI(LayoutInflater inflater, ViewGroup container) {
        mView = inflater.inflate(R.layout.fragment_homework,container,false);
        return mView;
    }

    @Override
    public void initData() {
        // Paired with the unregisterReceiver call in onDestroy.
        registerNetworkReceiver();
        popupView = new ShowHomeGridPopuView(getActivity());
        popupView.setmFragment(this);
        listView = (PullToRefreshListView) mView.findViewById(R.id.home_work_listview);
        listView.getRefreshableView().setBackgroundResource(R.color.white);
        headerView = View.inflate(getActivity(), R.layout.fragment_homework_listview_header, null);
        // Called last, once the list and header views returned by getRefreshList and getHeaderView
        // are in place.
        presenter.initViews();
    }

    @Override
    public View getHeaderView() {
        return headerView;
    }

    @Override
    public PullToRefreshListView getRefreshList() {
        return listView;
    }

    public ActionBar getActionBarCompat()
    {
        return getActionBar();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The popup is set as the action bar custom view again on every resume, then told to
        // handle messages.
        ActionBarHelper.applyCustomView(getActivity(),getActionBarCompat(),popupView);
        popupView.handleMessageThread();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(receiver);
    }

    @Override
    public View getEmptyView() {
        return popupView;
    }
    @Override
    public ListView getInnerListView() {
        // Returns null; the list is reached through getRefreshList instead.
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        presenter.onActivityResult(requestCode,resultCode,data);
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public ShowPopuView getPopupView() {
        return null;
    }

    public void registerNetworkReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        getActivity().registerReceiver(this.receiver, filter);
    }
    public void scrollToTop() {
        // Scrolls smoothly to position 0 of the inner ListView.
        listView.getRefreshableView().smoothScrollToPosition(0);
    }
}
