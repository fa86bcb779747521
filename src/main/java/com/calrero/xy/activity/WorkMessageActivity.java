/*
 * Shows a job application's messages page by page, keeping one param object and one request for
 * every call. The value in param.lastId drives paging. onRefresh sets it to -1, and onLoadMore
 * sets it to the last shown message's msgId. onResponse treats an answer to a -1 request as a
 * first page and replaces the rows; any other answer is appended.
 */
package com.calrero.xy.activity;

import android.os.Bundle;

import com.calrero.swift.adapter.CommonAdapter;
import com.calrero.swift.adapter.ViewHolder;
import com.calrero.swift.httpclient.bean.annotation.FieldMarker;
import com.calrero.swift.httpclient.error.HttpException;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.swift.net.DateUtils;
import com.calrero.xy.BaseActivity;
import com.calrero.xy.R;
import com.calrero.xy.config.ApiEndpoints;
import com.calrero.xy.pulltorefresh.PtrFrameLayout;
import com.calrero.xy.pulltorefresh.PullToRefreshListView;
import com.calrero.xy.pulltorefresh.loadmore.LoadMoreTarget;
import com.calrero.xy.request.param.CommonMessageParam;
import com.calrero.xy.request.result.CommonMessageResult;
import com.calrero.xy.request.result.CommonMessageResult.CommonMessageResultData;
import com.calrero.xy.util.ActionBarHelper;
import com.calrero.xy.util.AppUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 职位消息: the work messages of one application (extra "id", its projobId), under the job's title
 * (extra "title"), newest first, page by page.
 */
public class WorkMessageActivity extends BaseActivity implements PullToRefreshListView.OnPullRefreshListener,
        NetOperate.SimpleRequestCallBack<CommonMessageResult> {

    /** The work messages of one application. */
    public static class WorkMessageParam extends CommonMessageParam {
        @FieldMarker
        public long projobId;
    }

    /**
     * Shared by all requests; its lastId is the only paging state.
     */
    private final WorkMessageParam param = new WorkMessageParam();
    /**
     * Given to the adapter at creation, so the rows shown follow this list.
     */
    private final List<CommonMessageResultData> items = new ArrayList<CommonMessageResultData>();
    private NetOperate<WorkMessageParam, CommonMessageResult> request;
    private PullToRefreshListView listView;
    private CommonAdapter<CommonMessageResultData> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_work_message);
        // 0 when the caller passes no "id".
        param.projobId = getIntent().getLongExtra("id", 0);
        listView = (PullToRefreshListView) findViewById(R.id.message_work_listview);
        listView.setOnPullRefrshLister(this);
        adapter = new CommonAdapter<CommonMessageResultData>(this, R.layout.fragment_work_message_list_item, items) {
            @Override
            protected void convert(ViewHolder holder, CommonMessageResultData item) {
                holder.setText(R.id.work_message_title, item.title);
                holder.setText(R.id.work_message_content, item.msg);
                // createtime is shown with minute precision through DateUtils.
                holder.setText(R.id.work_message_time, DateUtils.formatDate(item.createtime, DateUtils.minuteFormat));
            }
        };
        listView.setAdapter(adapter);
        request = new NetOperate<WorkMessageParam, CommonMessageResult>(this).url(ApiEndpoints.getUserMessagesUrl)
                .param(param).callBack(this, CommonMessageResult.class);
        request.locker(this);
        // The first load goes through onRefresh, which does not use its frame, so null is passed.
        onRefresh(null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ActionBarHelper.setupActionBar(this, getActionBar(), getIntent().getStringExtra("title"), "", null, true,
                false, R.layout.actionbar_default_layout);
    }

    @Override
    public void onRefresh(PtrFrameLayout frame) {
        // -1 asks for the first page and marks the coming answer as a replacement.
        param.lastId = -1;
        request.doRequest();
    }

    @Override
    public void onLoadMore(LoadMoreTarget target) {
        if (items.size() > 0) {
            // The last message's msgId, cast to int, becomes lastId: rows ending with msgId 57
            // send lastId 57.
            param.lastId = (int) items.get(items.size() - 1).msgId;
            request.doRequest();
        }
    }

    @Override
    public void onResponse(CommonMessageResult result) {
        if (AppUtil.checkResponse(this, result)) {
            // lastId still holds the value sent, so rows are cleared only for a first-page answer.
            if (param.lastId == -1) {
                items.clear();
            }
            // An answer with no datas appends nothing but still updates the list and the more
            // flag.
            if (result.data.datas != null) {
                items.addAll(result.data.datas);
            }
            adapter.setData(items);
            if (items.isEmpty()) {
                // Shown only when, after this answer, there are no rows at all.
                listView.showEmptyView("暂时没有消息", -1);
            }
            // The server's hasNext decides whether load-more stays available.
            listView.setHasMore(result.data.hasNext);
        }
        // Runs whether or not checkResponse accepts the answer, so the refresh indicator always
        // stops.
        listView.refreshComplete();
    }

    @Override
    public void onErrorResponse(HttpException error) {
        // A failed request stops the indicator and shows the error view.
        listView.refreshComplete();
        listView.showErrorView();
    }
}
