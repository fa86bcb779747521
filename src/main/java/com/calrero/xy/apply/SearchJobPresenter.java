/*
 * Runs the job search screen. setupViews builds one NetOperate request and one SearchJobParam and
 * wires the list, filter popup and history view, and each later search reuses that pair by
 * changing fields on searchParam and calling doRequest. firstPage and pageNo form the paging state
 * that SearchJobCallback reads: a new key, type filter, sort or pull-to-refresh resets to page 0,
 * and load-more moves to the next page. Tapping an item hands a copy of the whole list and the
 * position to the detail activity.
 */
package com.calrero.xy.apply;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.xy.activity.JobDetailFragmentActivity;
import com.calrero.xy.adapter.SearchJobAdapter;
import com.calrero.xy.config.ApiEndpoints;
import com.calrero.xy.mvp.view.ListPageView;
import com.calrero.xy.pulltorefresh.PtrFrameLayout;
import com.calrero.xy.pulltorefresh.PullToRefreshListView;
import com.calrero.xy.pulltorefresh.loadmore.LoadMoreTarget;
import com.calrero.xy.request.param.SearchJobParam;
import com.calrero.xy.request.result.SearchJobResult;
import com.calrero.xy.util.LoadingDialogFactory;
import com.calrero.xy.util.PrefsUtil;
import com.calrero.xy.widget.ShowPopuView;
import com.calrero.xy.widget.ShowSearchJobHistoryView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SearchJobPresenter extends BaseCompanyFragment implements AdapterView.OnItemClickListener, ActivityResultHandler,
        PullToRefreshListView.OnPullRefreshListener, ShowPopuView.OnSelectListener, ShowSearchJobHistoryView.ISearchJobListener {
    SearchJobAdapter adapter;
    boolean firstPage = true;
    Dialog loadingDialog;
    ListPageView view;
    Context context;
    private ShowSearchJobHistoryView historyView;

    private NetOperate<SearchJobParam, SearchJobResult> searchRequest;
    /**
     * Created when the object is built, so it exists before requestJobs attaches it to the
     * request.
     */
    NetOperate.SimpleRequestCallBack<SearchJobResult> searchCallback = new SearchJobCallback(this);

    /**
     * Shared with SearchJobCallback, which clears it and appends to it; onItemClick sends a copy.
     */
    List<SearchJobResult.SearchJobResultData> jobs = new ArrayList();
    private ListView listView;
    SearchJobParam searchParam;

    /**
     * The context is cast to Activity for the loading dialog, so the view must belong to an
     * Activity when this runs.
     */
    public SearchJobPresenter(ListPageView view) {
        this.view = view;
        context = getActivity(view);
        loadingDialog = LoadingDialogFactory.createLoadingDialog((Activity) context);
    }

    /**
     * Only builds and configures the request; nothing is sent until a search, filter, refresh or
     * load-more calls doRequest. Without a context, searchRequest and searchParam are not created,
     * and those later calls need both. The city code falls back to a fixed code when none is
     * stored, and gis falls back to an empty string.
     */
    public void requestJobs() {
        if (context != null) {
            searchRequest = new NetOperate(context);
            searchRequest.url(ApiEndpoints.searchPageUrl);
            searchRequest.callBack(searchCallback, SearchJobResult.class);
            searchParam = new SearchJobParam();
            searchParam.pageNo = 0;
            String cityCode = PrefsUtil.getCityCode(context);
            if (!TextUtils.isEmpty(cityCode)) {
                searchParam.cityCode = cityCode;
            } else {
                searchParam.cityCode = "010";
            }

            String gis = PrefsUtil.getString4("location", "");
            if (!TextUtils.isEmpty(gis)) {
                searchParam.gis = gis;
            } else
                searchParam.gis = "";
            searchRequest.param(searchParam);
            searchRequest.locker(context);
        }

    }

    public void setupViews() {
        // This runs first so that searchParam and searchRequest exist before any listener wired
        // below can fire.
        requestJobs();
        adapter = new SearchJobAdapter(context);
        view.getPopupView().setOnSelectListener(this);
        view.getRefreshList().setAdapter(adapter);

        // The empty view is cast to ShowSearchJobHistoryView, and the inner list view is given its
        // adapter to show the search history.
        historyView = (ShowSearchJobHistoryView) view.getEmptyView();
        listView = view.getInnerListView();
        historyView.setListener(this);
        view.getRefreshList().setOnPullRefrshLister(this);
        view.getRefreshList().setOnItemClickListener(this);
        listView.setAdapter(historyView.getmAdapter());
        historyView.setListView(listView);
    }

    @Override
    public void initViews() {

    }

    /**
     * A new keyword shows the loading dialog and restarts at page 0 on the same request object.
     */
    @Override
    public void setSearchParam(String key) {
        loadingDialog.show();
        firstPage = true;
        searchParam.key = key;
        searchParam.pageNo = 0;
        searchRequest.doRequest();
    }

    /**
     * Pull-to-refresh keeps the key and filters and restarts at page 0 without the loading dialog.
     */
    @Override
    public void onRefresh(PtrFrameLayout frameLayout) {
        firstPage = true;
        searchParam.pageNo = 0;
        searchRequest.doRequest();
    }

    @Override
    public void onLoadMore(LoadMoreTarget moreTarget) {
        // The page is bumped before sending, and SearchJobCallback steps it back on failure:
        // pageNo 2 becomes 3, and returns to 2 if the request fails.
        firstPage = false;
        searchParam.pageNo++;
        searchRequest.doRequest();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        // The list is copied, so the detail activity gets a snapshot that later appends to jobs do
        // not change.
        List<SearchJobResult.SearchJobResultData> jobCache = new ArrayList();
        jobCache.addAll(jobs);
        Intent intent = new Intent(context, JobDetailFragmentActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("jobs", (Serializable) jobCache);
        context.startActivity(intent);
        NBSEventTraceEngine.onItemClickExit();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    }

    @Override
    public void onShowListener() {

    }

    @Override
    public void onTypeFinishSelected(boolean status, String jobType) {
        // When status is false the search is left alone. When it is true the job type is stored
        // and the search restarts at page 0 with the loading dialog.
        if (status) {
            loadingDialog.show();
            firstPage = true;
            searchParam.jobType = jobType;
            searchParam.pageNo = 0;
            searchRequest.doRequest();
        }
    }

    @Override
    public void onSortFinishSelected(boolean status, int sortType) {
        // Same pattern as the type filter, but it stores the sort type.
        if (status) {
            loadingDialog.show();
            firstPage = true;
            searchParam.sortType = sortType;
            searchParam.pageNo = 0;
            searchRequest.doRequest();
        }
    }

}
