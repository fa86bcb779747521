/*
 * Shows a company's details as a header above a pull-to-refresh job list; a CompanyDetailFragment
 * presenter fills both through the ResultListView methods. Header views are looked up by id inside
 * the header layout, and the presenter handles taps on the header's description row and show-more
 * control. Each resume rechecks the network and, when online, asks the presenter to reload before
 * running the base refresh.
 */
package com.calrero.xy.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calrero.swift.net.NetworkUtils;
import com.calrero.xy.BaseActivity;
import com.calrero.xy.LPApplication;
import com.calrero.xy.R;
import com.calrero.xy.adapter.SearchJobAdapter;
import com.calrero.xy.apply.CompanyDetailFragment;
import com.calrero.xy.mvp.view.ResultListView;
import com.calrero.xy.pulltorefresh.PullToRefreshListView;
import com.calrero.xy.widget.view.RoundedImageView;

/**
 * 公司详情页，头部视图加在列表上
 */
public class CompanyActivity extends BaseActivity implements ResultListView {

    private PullToRefreshListView listView;
    private View headerView;
    private CompanyDetailFragment presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_company_detail_layout);
        if (presenter == null) {
            presenter = new CompanyDetailFragment(this);
        }
        initPresenter(presenter);
        listView = (PullToRefreshListView) findViewById(R.id.listview);
        headerView = View.inflate(this, R.layout.activity_company_detail_head_layout, null);
        // The header is added before any adapter is set, which older Android versions require
        // because addHeaderView after setAdapter throws there. The adapter arrives later through
        // setResultData.
        listView.getRefreshableView().addHeaderView(headerView);
        headerView.findViewById(R.id.desc_rl).setOnClickListener(presenter);
        headerView.findViewById(R.id.show_more).setOnClickListener(presenter);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setTextAt(int id, String text) {
        getTextViewAt(id).setText(text);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, including the first one after onCreate, so the initial data
        // also comes from here.
        refreshData();
    }

    public void refreshData() {
        if (!NetworkUtils.isNetworkAvailable(LPApplication.getInstance())) {
            showNoNetwork();
        } else {
            hideView();
            refresh();
        }
    }

    @Override
    protected void refresh() {
        if (presenter != null) {
            presenter.refreshOnNetwork();
        }
        super.refresh();
    }

    @Override
    public PullToRefreshListView getListView() {
        return listView;
    }

    @Override
    public TextView getTextViewAt(int id) {
        // Only the header is searched, so an id outside it yields null, and setTextAt would then
        // throw NullPointerException.
        return (TextView) headerView.findViewById(id);
    }

    @Override
    public ImageView getImageViewAt(int id) {
        return (ImageView) headerView.findViewById(id);
    }

    @Override
    public RoundedImageView getAvatarAt(int id) {
        return (RoundedImageView) headerView.findViewById(id);
    }

    @Override
    public void setResultData(SearchJobAdapter adapter) {
        listView.setAdapter(adapter);
    }

    @Override
    public void onRefreshDone() {
        showError();
    }
}
