/*
 * Shows applied-job records for the company given by the xyCompId extra in a pull-to-refresh list.
 * One request is built in onCreate with its URL, callback and parameter. It is fired from
 * initList, on pull-to-refresh and on load-more, and RecordsCallback receives the
 * ApplyRecordsResult. RecordsAdapter is given dataList and this activity. bindItem fills one row's
 * ViewHolder from a Record, including a three-dot progress track drawn from the record's
 * timestamps and the click handlers for its status and detail views.
 */
package com.calrero.xy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.calrero.swift.adapter.ViewHolder;
import com.calrero.swift.adapter.BaseListAdapter;
import com.calrero.swift.httpclient.bean.annotation.BaseBean;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.xy.BaseActivity;
import com.calrero.xy.R;
import com.calrero.xy.config.ApiEndpoints;
import com.calrero.xy.pulltorefresh.PtrFrameLayout;
import com.calrero.xy.pulltorefresh.PullToRefreshListView;
import com.calrero.xy.pulltorefresh.PullToRefreshListView.OnPullRefreshListener;
import com.calrero.xy.pulltorefresh.loadmore.LoadMoreTarget;
import com.calrero.xy.request.param.FindApplyJobsListParam;
import com.calrero.xy.request.result.ApplyRecordsResult;
import com.calrero.xy.request.result.ApplyRecordsResult.Record;
import com.calrero.xy.util.ActionBarHelper;
import com.calrero.xy.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 已申请的职位记录
 */
public class RecordsActivity extends BaseActivity implements
        View.OnClickListener, OnPullRefreshListener {

    /**
     * Built once in onCreate and reused for every load. Refresh and load-more fire it again with
     * the same parameter object.
     */
    private NetOperate<BaseBean, ApplyRecordsResult> request;
    private NetOperate.SimpleRequestCallBack<ApplyRecordsResult> callBack = new RecordsCallback(this);
    PullToRefreshListView listView;
    BaseListAdapter<Record> adapter;
    List<Record> dataList = new ArrayList<>();
    int currentPage = -1;
    int selectedPosition = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_work_message);

        request = new NetOperate(this)
                .url(ApiEndpoints.findApplyJobsListUrl)
                .callBack(callBack, ApplyRecordsResult.class);
        FindApplyJobsListParam param = new FindApplyJobsListParam();
        // When the extra is missing, xyCompId is 0.
        param.xyCompId = getIntent().getLongExtra("xyCompId", 0);
        request.param(param);

        initList();
    }

    // 职位列表
    public void initList() {
        listView = (PullToRefreshListView) findViewById(R.id.message_work_listview);
        listView.getRefreshableView().setBackgroundResource(R.color.white);
        listView.setOnPullRefrshLister(this);
        adapter = new RecordsAdapter(this, this, R.layout.apply_record_item, dataList);
        listView.setAdapter(adapter);
        request.locker(this);
        request.doRequest();
    }

    /**
     * 报名记录列表展示
     */
    public void bindItem(final ViewHolder holder, final ApplyRecordsResult.Record item) {

        // Every text field is set on each bind, even when its value is empty, so nothing from a
        // previous bind of this holder remains.
        LogUtils.info("setQuickView ApplyRecordsResult Record=" + item.toString());
        holder.setText(R.id.tv_title, item.xyjob_title);
        holder.setText(R.id.tv_content, item.xycomp_name);
        holder.setText(R.id.tv_salary, item.salary);
        holder.setText(R.id.tv_address, item.xyjob_dq);
        holder.setText(R.id.tv_time, item.apply_date);
        holder.setText(R.id.tv_status, item.apply_status);

        // The first and second progress rows, and their dots, are shown only when the matching
        // timestamp is non-empty.
        holder.setVisible(R.id.record_ll_1, !TextUtils.isEmpty(item.pass_frist_time));
        holder.setVisible(R.id.record_ll_2, !TextUtils.isEmpty(item.hr_check_time));
        holder.setVisible(R.id.iv1, !TextUtils.isEmpty(item.pass_frist_time));
        holder.setVisible(R.id.iv2, !TextUtils.isEmpty(item.hr_check_time));

        LogUtils.info("setQuickView ApplyRecordsResult 1");
        // All three dots are reset to gray before any highlight, so each bind starts from the same
        // state whatever the holder showed before.
        holder.setImageResource(R.id.iv1, R.drawable.product_image_graydot_shape);
        holder.setImageResource(R.id.iv2, R.drawable.product_image_graydot_shape);
        holder.setImageResource(R.id.iv3, R.drawable.product_image_graydot_shape);
        // At most one dot is highlighted. Neither timestamp gives iv3, only hr_check_time gives
        // iv2, and both give iv1. With only pass_frist_time set, no branch matches and all dots
        // stay gray.
        if (TextUtils.isEmpty(item.pass_frist_time) && TextUtils.isEmpty(item.hr_check_time))
        {
            holder.setImageResource(R.id.iv3, R.drawable.record_status);
        }

        LogUtils.info("setQuickView ApplyRecordsResult 2");
        if (TextUtils.isEmpty(item.pass_frist_time) && !TextUtils.isEmpty(item.hr_check_time))
        {
            holder.setImageResource(R.id.iv2, R.drawable.record_status);
        }

        LogUtils.info("setQuickView ApplyRecordsResult 3");
        if (!TextUtils.isEmpty(item.pass_frist_time) && !TextUtils.isEmpty(item.hr_check_time))
        {
            holder.setImageResource(R.id.iv1, R.drawable.record_status);
        }
        holder.setText(R.id.tv2, item.pass_frist_time);
        holder.setText(R.id.tv4, item.hr_check_time);
        holder.setText(R.id.tv6, item.aplly_success_time);
        LogUtils.info("R.id.tv6  " +item.aplly_success_time);

        // The badge is hidden explicitly when xyjobStatus is empty, so no earlier badge text stays
        // visible on this holder.
        if (!TextUtils.isEmpty(item.xyjobStatus)) {
            holder.setVisible(R.id.iv_status, true);
            holder.setText(R.id.iv_status, item.xyjobStatus);
        } else {
            holder.setVisible(R.id.iv_status, false);
        }

        // 进度
        holder.setOnClickListener(R.id.tv_status, new RecordsFavoriteClickListener(this, holder));

        // The detail button opens WorkMessageActivity with the record's projobId as id and its
        // title as title.
        holder.setOnClickListener(R.id.btn_detail, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RecordsActivity.this, WorkMessageActivity.class);
                intent.putExtra("id", item.projobId);
                intent.putExtra("title", item.xyjob_title);

                openActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        ActionBarHelper.setupActionBar(this, this.getActionBar(),
                "应聘记录", "",
                null, true, false, R.layout.actionbar_default_layout);
    }

    /**
     * Clicks on row views go to the listeners set in bindItem; this method does nothing.
     */
    @Override
    public void onClick(View v) {

    }

    /**
     * Pull-to-refresh fires the request built in onCreate again.
     */
    @Override
    public void onRefresh(PtrFrameLayout ptrFrameLayout) {
        request.doRequest();
    }

    @Override
    public void onLoadMore(LoadMoreTarget loadMoreListener) {
        // Load-more fires a request only when dataList holds at least one record; with an empty
        // list it does nothing.
        if (dataList.size() > 0)
            request.doRequest();
    }
}
