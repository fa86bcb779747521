/*
 * Drives the list of the user's job applications. When the view is created it adds a spacer
 * header, wires up an adapter with refresh and click listeners, builds one reusable network
 * request and loads the first page. Each request asks for page pageIndex + 1. resetPage records
 * whether the reply replaces the adapter's rows or is appended to them. Replies arrive through
 * onResponse or onErrorResponse, which update the list's refresh and load-more indicators.
 * Event-bus events can force a reload from page 0 or empty the list. The bus registration made in
 * onCreate is undone in onDestroy, which also releases the adapter.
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
import com.calrero.xy.adapter.PreEmployAdapter;
import com.calrero.xy.config.ApiEndpoints;
import com.calrero.xy.config.SessionHelper;
import com.calrero.xy.model.IndexValue;
import com.calrero.xy.model.VisibleFlag;
import com.calrero.xy.mvp.view.ListClickView;
import com.calrero.xy.pulltorefresh.PullToRefreshListView;
import com.calrero.xy.request.param.ApplyJobParam;
import com.calrero.xy.request.result.ApplyJobResult;

import java.util.List;

public class ApplyJobPresenter extends BaseCompanyFragment implements NetOperate.SimpleRequestCallBack {

    private static final String TAG = ApplyJobPresenter.class.getName();

    ListClickView view;

    PreEmployAdapter adapter;

    private NetOperate<ApplyJobParam, ApplyJobResult> request;

    /**
     * Index of the last page loaded, where -1 means none, so the next request asks for page 0. It
     * advances in handleApplyJobs after each successful reply that reaches the adapter.
     */
    private long pageIndex = -1L;

    /**
     * True when the pending request is a fresh load, so its reply clears the adapter before adding
     * rows. False for load-more, whose reply appends.
     */
    private boolean resetPage = true;

    /**
     * The listener objects hold this presenter and reach its package-private view and adapter
     * fields directly.
     */
    private PullToRefreshListView.OnPullRefreshListener refreshListener = new ApplyJobRefreshListener(
            this);

    private AdapterView.OnItemClickListener itemClickListener = new ApplyJobItemClickListener(
            this);

    private DataSetObserver dataObserver = new ApplyJobDataObserver(
            this);

    public ApplyJobPresenter(ListClickView view) {
        this.view = view;
    }

    @Override
    public void onViewCreated() {
        super.onViewCreated();
        initList();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (null != adapter) {
            adapter.release();
        }
    }

    private void initList() {

        // A blank header row whose height comes from a dimension resource gives the list top
        // spacing. Because it is a header, every list position is shifted by one.
        View view1 = new View(this.getContext(view));
        view1.setLayoutParams(new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT, this.getContext(view).getResources()
                .getDimensionPixelSize(R.dimen.y20)));
        view.getListView().getRefreshableView().addHeaderView(view1);

        adapter = new PreEmployAdapter(getActivity(this.view));
        // With this observer registered, an adapter that becomes empty hides the loading indicator
        // and re-enables pull-to-refresh.
        adapter.registerDataSetObserver(dataObserver);
        view.setData(adapter);

        view.setOnRefreshListener(refreshListener);
        view.setOnItemClickListener(itemClickListener);

        // One request object is built here and reused for every page, and requestApplyJobs only
        // swaps its parameters. This must therefore run before any call to requestApplyJobs.
        request =
                new NetOperate<ApplyJobParam, ApplyJobResult>(getContext(this.view))
                        .url(ApiEndpoints.getApplyListUrl)
                        .callBack(this, ApplyJobResult.class).locker(getActivity(this.view));
        requestApplyJobs(false);
    }

    /**
     * Synchronized so that concurrent callers cannot interleave between setting the page state and
     * issuing the request.
     */
    synchronized void requestApplyJobs(boolean more) {
        // A refresh resets to page 0 and re-enables load-more, while a load-more keeps pageIndex.
        // For example, after two pages pageIndex is 1, so load-more requests page 2 and a refresh
        // requests page 0 again.
        if (!more) {
            resetPage = true;
            view.getListView().setHasMore(true);
            pageIndex = -1L;
        } else {
            resetPage = false;
        }

        request.param(new ApplyJobParam(
                SessionHelper.getCachedCode(),
                1, 20, pageIndex + 1L));
        request.doRequest();
    }

    public void handleApplyJobs(ApplyJobResult applies) {
        if (isResultSuccess(this.view, applies)) {
            view.getListView().setCanPullToRefresh(true);
            view.getListView().refreshComplete();
            List<ApplyJobResult.ApplyDto> datas = applies.data.datas;
            // When the reply is empty and nothing is shown, only the loading and load-more
            // indicators are stopped. pageIndex is not advanced, so the next request asks for the
            // same page.
            if ((datas == null || datas.size() == 0)
                    && adapter.getCount() == 0) {
                view.hideLoading();
                view.getListView().loadComplete();
                return;
            }

            // The adapter is cleared only once the reply has arrived, so a refresh keeps showing
            // the old rows until the new ones replace them.
            if (resetPage) {
                adapter.clearApplies();
            }
            adapter.addApplies(datas);
            adapter.notifyDataSetChanged();
            // The server's hasNext flag decides whether load-more stays available.
            view.getListView().setHasMore(applies.data.hasNext.booleanValue());
            pageIndex++;
        } else {
            view.getListView().refreshComplete();
            view.showError();
        }

        // Runs after both the success and the failure branch. The early empty return calls
        // loadComplete itself.
        view.getListView().loadComplete();
    }

    @Override
    public void onResponse(BaseResult response) {
        // The cast holds because the request was built with ApplyJobResult as its result class.
        handleApplyJobs((ApplyJobResult) response);
    }

    @Override
    public void onErrorResponse(HttpException error) {
        // On a network failure both indicators are stopped and the error view is shown. The
        // adapter and pageIndex stay unchanged, so the next load-more retries the same page.
        view.getListView().refreshComplete();
        view.getListView().loadComplete();
        view.showError();
    }

    /**
     * An IndexValue of -1 or 0 reloads from page 0; any other value is ignored.
     */
    public void onEventMainThread(IndexValue iv) {

        if (iv.value == -1 || iv.value == 0) {
            requestApplyJobs(false);
        }
    }

    /**
     * A VisibleFlag with visible set to true empties the list. LogoutCallback posts such a flag
     * after logout.
     */
    public void onEventMainThread(VisibleFlag visible) {
        if (null != visible && visible.visible) {
            if (adapter != null) {
                adapter.clearApplies();
                adapter.notifyDataSetChanged();
            }
        }
    }

}
