/*
 * Works as the pending counterpart of the history list. It fetches application records page by
 * page from the apply-list endpoint and shows them through a WorkingAdapter with pull-to-refresh
 * and load-more. setupListView wires the adapter, the listeners and one reusable request, then
 * loads the first page. loadPage sets the paging parameters and handleApplyResult applies the
 * reply, and both share pageIndex and isRefreshing. Bus events can reload the list, empty it, or
 * change one job's row in place without a network call.
 */
package com.calrero.xy.apply;

import android.database.DataSetObserver;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import com.calrero.swift.event.EventBus;
import com.calrero.swift.httpclient.bean.result.BaseResult;
import com.calrero.swift.httpclient.error.HttpException;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.xy.R;
import com.calrero.xy.adapter.WorkingAdapter;
import com.calrero.xy.config.ApiEndpoints;
import com.calrero.xy.config.SessionHelper;
import com.calrero.xy.model.IndexValue;
import com.calrero.xy.model.TimeValue;
import com.calrero.xy.model.VisibleFlag;
import com.calrero.xy.mvp.view.SecondItemListView;
import com.calrero.xy.pulltorefresh.PullToRefreshListView;
import com.calrero.xy.request.param.ApplyJobParam;
import com.calrero.xy.request.result.ApplyJobResult;

import java.util.List;

public class ApplyPendingFragment extends BaseCompanyFragment implements NetOperate.SimpleRequestCallBack{

    SecondItemListView view;

    private static final String TAG = ApplyPendingFragment.class.getName();

    WorkingAdapter adapter;

    /**
     * Index of the last page applied, where -1 means none, so requests ask for pageIndex + 1.
     * Example: after a refresh the request asks for page 0. Once that page is applied, load more
     * asks for page 1.
     */
    private long pageIndex = -1;
    /**
     * Tells handleApplyResult whether to replace the rows (refresh) or append them (load more).
     */
    private boolean isRefreshing = true;

    private PullToRefreshListView.OnPullRefreshListener refreshListener = new ApplyPendingRefreshListener(this);

    private AdapterView.OnItemClickListener itemClickListener = new ApplyPendingItemClickListener(this);

    private NetOperate<ApplyJobParam, ApplyJobResult> request;

    private DataSetObserver dataObserver = new ApplyPendingDataObserver(this);

    /**
     * Synchronized on the fragment, so concurrent callers cannot interleave the flag, index and
     * parameter updates. request must already exist, which setupListView ensures.
     */
    synchronized void loadPage(boolean isLoadMore) {
        if (!isLoadMore) {
            isRefreshing = true;
            view.getListView().setHasMore(true);
            pageIndex = -1;
        } else {
            isRefreshing = false;
        }
        // The second argument, 2, distinguishes this list from the history list, which passes 3.
        request.param(new ApplyJobParam(SessionHelper.getCachedCode(), 2, 20, pageIndex + 1));
        request.doRequest();
    }

    public ApplyPendingFragment(SecondItemListView view) {
        this.view = view;
    }


    @Override
    public void onPause() {
        super.onPause();
        // The list and request are created here in onPause, ending with the first page request.
        setupListView();
    }

        @Override
        public void onStart() {
            super.onStart();
            // Registers the IndexValue, TimeValue and VisibleFlag handlers below until onDestroy
            // unregisters them.
            EventBus.getDefault().register(this);
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            EventBus.getDefault().unregister(this);

            if(adapter != null) {
                // This adapter is released here, whereas the history list only clears its rows.
                adapter.release();
            }
        }

    private void setupListView() {
        View headerView = new View(getContext(view));
        AbsListView.LayoutParams headerParams = new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT,
                getContext(view).getResources().getDimensionPixelSize(R.dimen.y20));
        headerView.setLayoutParams(headerParams);
        view.getListView().getRefreshableView().addHeaderView(headerView);
        // The adapter receives the fragment itself as well as the activity.
        adapter = new WorkingAdapter(getActivity2(view), this);
        // The observer is registered before the adapter is attached, so it sees every later
        // change.
        adapter.registerDataSetObserver(dataObserver);
        view.setItems(adapter);
        view.setOnRefreshListener(refreshListener);
        view.setOnItemClickListener(itemClickListener);
        request = new NetOperate<ApplyJobParam, ApplyJobResult>(getContext(view))
                .url(ApiEndpoints.getApplyListUrl)
                .callBack(this, ApplyJobResult.class)
                .locker(getActivity2(view));
        loadPage(false);
    }

    public void handleApplyResult(ApplyJobResult result){
        // A failed check only shows the error view. The refreshComplete call below runs for both
        // outcomes.
        if(checkResult(view, result)) {
            view.getListView().setCanPullToRefresh(true);
            view.getListView().onLoadSuccess();
            List<ApplyJobResult.ApplyDto> datas = result.data.datas;
            if (datas == null || datas.size() == 0) {
                // 如果服务器返回为空并且本地没有数据,直接显示空页面,否则刷新控件还原
                if (adapter.getCount() == 0) {
                    view.hideLoading();
                    view.getListView().refreshComplete();
                    return;
                }
            }
            // Reached with an empty page only when rows already exist. A refresh clears them,
            // while load more keeps them.
            if(isRefreshing) {
                adapter.clearDtos();
            }
            adapter.addDtos(datas);
            adapter.notifyDataSetChanged();
            view.getListView().setHasMore(result.data.hasNext);
            // Advances only after a page has been applied.
            pageIndex++;
        } else {
            view.showError();
        }
        // Stops the spinner after success or a failed check. The early empty return calls it
        // itself.
        view.getListView().refreshComplete();
    }

    @Override
    public void onErrorResponse(HttpException exception) {
        view.getListView().refreshComplete();
        view.showError();
    }

    /**
     * Finds the first row with this job id, sets its status to 21 and its description to the
     * R.string.working_contact_wait_confim text, then redraws. A jobId of -1 is skipped, and no
     * match leaves the list unchanged.
     */
    private void updateApplyStatus(long jobId) {
        if(jobId != -1) {
            List<ApplyJobResult.ApplyDto> list = adapter.getDtos();
            final int len = list.size();
            for (int i = 0; i < len; i++) {
                ApplyJobResult.ApplyDto dto = list.get(i);
                if(dto.jobId == jobId) {
                    dto.applyStatus = 21;
                    dto.applyDesc =  getContext(view).getString(R.string.working_contact_wait_confim);
                    adapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    /**
     * A value of -1 or 1 reloads from the first page. Other values are ignored.
     */
    public void onEventMainThread(IndexValue indexValue) {
        //表示刷新
        if(indexValue.value == -1) {
            loadPage(false);
        } else if(indexValue.value == 1) {
            loadPage(false);
        }
    }

    /**
     * The event's value is used as a job id for updateApplyStatus.
     */
    public void onEventMainThread(TimeValue time) {
        if(time != null) {
            updateApplyStatus(time.value);
        }
    }

    /**
     * A visible flag empties the list, and the data observer answers by hiding the loading view.
     */
    public void onEventMainThread(VisibleFlag visibleFlag) {
        if(visibleFlag != null && visibleFlag.visible && adapter != null) {
            adapter.clearDtos();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResponse(BaseResult baseResult) {
        handleApplyResult((ApplyJobResult) baseResult);
    }
}
