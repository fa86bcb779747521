/*
 * Lists the companies returned by findApplyEcompsListUrl in a pull-to-refresh list. onCreate
 * builds one NetOperate request with a RecordsCompanyCallback on this activity and sends it at
 * once. RecordsCompanyAdapter is built on dataList, the list of rows shown. bindItem fills one
 * company row and attaches its click listener. Pull-to-refresh and load-more both re-send the same
 * request.
 */
package com.calrero.xy.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import com.calrero.swift.adapter.BaseListAdapter;
import com.calrero.swift.adapter.ViewHolder;
import com.calrero.swift.httpclient.bean.annotation.BaseBean;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.xy.BaseActivity;
import com.calrero.xy.R;
import com.calrero.xy.config.ApiEndpoints;
import com.calrero.xy.pulltorefresh.PtrFrameLayout;
import com.calrero.xy.pulltorefresh.PullToRefreshListView;
import com.calrero.xy.pulltorefresh.loadmore.LoadMoreTarget;
import com.calrero.xy.request.result.FindApplyEcompsListResult;
import com.calrero.xy.request.result.FindApplyEcompsListResult.JobApplyEcompForm;
import com.calrero.xy.util.ActionBarHelper;
import com.calrero.xy.util.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 应聘记录: the companies the user applied to; a row opens the applied jobs of that company.
 */
public class RecordsCompanyActivity extends BaseActivity implements PullToRefreshListView.OnPullRefreshListener {

    /**
     * Built once without a param, so every send asks for the same list.
     */
    private NetOperate<BaseBean, FindApplyEcompsListResult> request;
    PullToRefreshListView listView;
    BaseListAdapter<JobApplyEcompForm> adapter;
    /**
     * Given to the adapter at creation, so the rows shown are whatever this list holds.
     */
    List<JobApplyEcompForm> dataList = new ArrayList<>();
    /** -1: the next answer replaces the rows (the list has one page). */
    int currentPage = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_work_message);
        request = new NetOperate<BaseBean, FindApplyEcompsListResult>(this)
                .url(ApiEndpoints.findApplyEcompsListUrl)
                .callBack(new RecordsCompanyCallback(this), FindApplyEcompsListResult.class);
        listView = (PullToRefreshListView) findViewById(R.id.message_work_listview);
        listView.setOnPullRefrshLister(this);
        adapter = new RecordsCompanyAdapter(this, this, R.layout.records_company_item, dataList);
        listView.setAdapter(adapter);
        request.locker(this);
        request.doRequest();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set in onResume rather than onCreate, so the title is applied again each time the screen
        // comes back.
        ActionBarHelper.setupActionBar(this, getActionBar(), "应聘记录", "", null, true, false,
                R.layout.actionbar_default_layout);
    }

    public void bindItem(ViewHolder holder, JobApplyEcompForm item) {
        holder.setText(R.id.tv_company_name, item.xyCompName);
        // The count line is formatted from the apply and read counts, in that order.
        holder.setText(R.id.tv_content, getString(R.string.records_company_count, item.applyNum, item.readNum));
        holder.setVisible(R.id.new_image, item.isNew);
        // A logo is loaded only when the company has one; R.drawable.icon is passed as the
        // fallback image.
        if (!TextUtils.isEmpty(item.xyCompLogo)) {
            ImageLoader.loadBitmap(this, item.xyCompLogo, (ImageView) holder.getView(R.id.iv_pic), R.drawable.icon);
        }
        // A new listener per bind ties the row to the item it shows now.
        holder.getConvertView().setOnClickListener(new RecordsCompanyClickListener(this, holder, item));
    }

    @Override
    public void onRefresh(PtrFrameLayout frame) {
        request.doRequest();
    }

    @Override
    public void onLoadMore(LoadMoreTarget target) {
        // Load-more is only sent once there are rows, and it sends the same request as a refresh.
        if (dataList.size() > 0) {
            request.doRequest();
        }
    }
}
