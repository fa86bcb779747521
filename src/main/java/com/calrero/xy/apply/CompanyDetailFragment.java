/*
 * Controls a company detail screen: a header with logo, name, address and a collapsible
 * introduction, plus a paged list of the company's hot jobs. Two NetOperate requests feed it, one
 * per part. Their callbacks, CompanyDetailCallback and HotJobsCallback, write back into the
 * package fields jobs, adapter, listView, pageNo and refreshing. onStart must run before any
 * loading, because it reads ecompId and creates the adapter and list bindings that
 * refreshOnNetwork and the callbacks use. Pull-to-refresh restarts the job list at page 0, and
 * load-more advances one page at a time.
 */
package com.calrero.xy.apply;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calrero.swift.event.EventBus;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.swift.net.NetworkUtils;
import com.calrero.xy.LPApplication;
import com.calrero.xy.R;
import com.calrero.xy.activity.NavigationActivity;
import com.calrero.xy.activity.PersonalInformationEditActivity;
import com.calrero.xy.adapter.SearchJobAdapter;
import com.calrero.xy.config.ApiEndpoints;
import com.calrero.xy.model.ApplyCountEvent;
import com.calrero.xy.mvp.view.ResultListView;
import com.calrero.xy.pulltorefresh.PtrFrameLayout;
import com.calrero.xy.pulltorefresh.PullToRefreshListView;
import com.calrero.xy.pulltorefresh.loadmore.LoadMoreTarget;
import com.calrero.xy.request.param.EcompDetailParam;
import com.calrero.xy.request.param.EcompHotJobsParam;
import com.calrero.xy.request.result.EcompDetailResult;
import com.calrero.xy.request.result.SearchJobResult;
import com.calrero.xy.util.ActionBarHelper;
import com.calrero.xy.util.LogUtils;
import com.calrero.xy.util.PrefsUtil;
import com.calrero.xy.util.image.ImageLoader;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.ArrayList;
import java.util.List;

public class CompanyDetailFragment extends BaseCompanyFragment
        implements View.OnClickListener, PullToRefreshListView.OnPullRefreshListener {

    /**
     * Because the field is static, the collapsed state (1, three lines) or expanded state (2,
     * unlimited lines) is shared by every instance of this class.
     */
    private static int expandState = 1;
    private ImageView shrinkUpIcon;
    private ImageView spreadIcon;
    private TextView contentText;
    PullToRefreshListView listView;
    SearchJobAdapter adapter;
    /**
     * onRefresh sets this flag and onLoadMore clears it; loadHotJobs and HotJobsCallback read it
     * to choose between restarting at page 0 and appending.
     */
    boolean refreshing = false;
    /**
     * Page index of the latest hot-jobs request; HotJobsCallback steps it back by one when a later
     * page fails.
     */
    int pageNo = 0;
    /**
     * Backing list shared with the adapter, HotJobsCallback and JobItemClickListener, which passes
     * the whole list to the job detail screen.
     */
    List<SearchJobResult.SearchJobResultData> jobs = new ArrayList<SearchJobResult.SearchJobResultData>();

    private long ecompId;
    ResultListView view;
    /**
     * Stays null until the first successful detail response; onRefresh and the address click both
     * check it.
     */
    private EcompDetailResult detailResult;

    public CompanyDetailFragment(ResultListView view) {
        this.view = view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // ecompId is -1 when the host intent carries no such extra.
        ecompId = getIntent2(view).getLongExtra("ecompId", -1L);

        LogUtils.logError("company", "company ecompId :: " + ecompId);

        shrinkUpIcon = view.getImageViewAt(R.id.shrink_up);
        spreadIcon = view.getImageViewAt(R.id.spread);
        contentText = view.getTextViewAt(R.id.text_content);

        adapter = new SearchJobAdapter(getActivity2(view));
        adapter.setHideCompany(true);
        view.setResultData(adapter);

        listView = view.getListView();
        listView.setOnPullRefrshLister(this);
        listView.setOnItemClickListener(new JobItemClickListener(this));

        // Paired with unregister in onDestroy, so ApplyCountEvent updates arrive only between the
        // two calls.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Updates the apply count in place only for an in-range position. With three loaded jobs,
     * position 2 updates jobs.get(2) and position 3 is ignored.
     */
    public void onEventMainThread(ApplyCountEvent event) {
        if ((event != null) && (event.position >= 0)
                && (jobs != null) && (adapter != null)
                && (jobs.size() > event.position)) {
            jobs.get(event.position).applyNum = event.applyNum;
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Does nothing while offline. Hot jobs load only while the adapter is empty, so calling this
     * again with a filled list refreshes the detail without touching the job list.
     */
    public void refreshOnNetwork() {
        if (NetworkUtils.isNetworkAvailable(LPApplication.getInstance())) {
            if (adapter.getCount() == 0) {
                loadHotJobs();
            }
            loadDetail();
        }
    }

    @Override
    public void initActionBar() {
        super.initActionBar();
        ActionBarHelper.setupActionBar(getActivity2(view), getActivity2(view).getActionBar(), "公司详情", "",
                null, true, false, R.layout.actionbar_default_layout);
        // The custom action bar layout must contain tv_menu_right, whose clicks come back to
        // onClick.
        TextView menuView = (TextView) getActivity2(view).getActionBar().getCustomView()
                .findViewById(R.id.tv_menu_right);
        menuView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The parameter shadows the view field, so the ResultListView is reached as this.view
        // below.
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.show_more:
                // Toggle: state 2 collapses the introduction to three lines and shows the spread
                // icon, and state 1 expands it and shows the shrink icon.
                if (expandState == 2) {
                    contentText.setMaxLines(3);
                    contentText.requestLayout();
                    shrinkUpIcon.setVisibility(View.GONE);
                    spreadIcon.setVisibility(View.VISIBLE);
                    expandState = 1;
                } else if (expandState == 1) {
                    contentText.setMaxLines(Integer.MAX_VALUE);
                    contentText.requestLayout();
                    shrinkUpIcon.setVisibility(View.VISIBLE);
                    spreadIcon.setVisibility(View.GONE);
                    expandState = 2;
                }
                break;
            case R.id.desc_rl:
                // Navigation opens only after a detail has loaded, and the company address goes in
                // the des extra.
                if (detailResult != null && detailResult.getData() != null) {
                    Intent i = new Intent(getActivity2(this.view), NavigationActivity.class);
                    i.putExtra("des", detailResult.getData().address);
                    startPage(getActivity2(this.view), i);
                }
                break;
            default:
                break;
        }
        // A separate switch handles the action bar's right menu button, which opens
        // PersonalInformationEditActivity.
        switch (view.getId()) {
            case R.id.tv_menu_right:
                Intent intent = new Intent(getActivity2(this.view),
                        PersonalInformationEditActivity.class);
                startPage(getActivity2(this.view), intent);
                break;

        }

        NBSEventTraceEngine.onClickEventExit();
    }

    private void loadDetail() {
        EcompDetailParam param = new EcompDetailParam(ecompId);

        NetOperate detailNetOp = new NetOperate(getActivity2(view))
                .url(ApiEndpoints.ecompDetailUrl);
        detailNetOp.callBack(new CompanyDetailCallback(this), EcompDetailResult.class)
                .param(param).doRequest();
    }

    protected void showDetail(EcompDetailResult result) {

        // Stored so that onRefresh skips reloading the detail and the address click can read the
        // address.
        this.detailResult = result;

        // The logo URL is a fixed image base plus the returned logo path, and
        // company_default_pic_l is passed as the default image.
        ImageLoader.loadBitmap(getActivity2(view), "http://image0.static.example/big_/"
                + this.detailResult.getData().logo, this.view.getAvatarAt(R.id.company_logo_img),
                R.drawable.company_default_pic_l);
        this.view.setTextAt(R.id.company_tv_name, result.getData().name);
        this.view.setTextAt(R.id.desc_title, result.getData().address);
        this.contentText.setText(result.getData().introduction);
    }

    private void loadHotJobs() {
        EcompHotJobsParam param = new EcompHotJobsParam();
        param.ecompId = ecompId;
        // Location comes from the stored location preference and defaults to an empty string.
        param.gis = PrefsUtil.getString4("location", "");
        // first page on refresh or when nothing is loaded yet
        if ((!jobs.isEmpty()) && (!refreshing))
            param.pageNo = pageNo;
        else
            param.pageNo = 0;
        NetOperate searchNetOp = new NetOperate(getActivity2(view)).url(ApiEndpoints.hotJobsPageUrl);
        searchNetOp.callBack(new HotJobsCallback(this), SearchJobResult.class)
                .param(param).doRequest();
    }

    /**
     * Replaces whatever jobs held with a single itemType 2 placeholder row; HotJobsCallback calls
     * this when a request is rejected or returns no jobs.
     */
    public void updateJobList() {
        jobs.clear();
        if (jobs.size() == 0) {
            SearchJobResult.SearchJobResultData placeholder = new SearchJobResult.SearchJobResultData();
            placeholder.itemType = 2;
            jobs.add(placeholder);
        }
        adapter.setItems(jobs);
    }

    @Override
    public void onRefresh(PtrFrameLayout frame) {
        // With refreshing set, loadHotJobs asks for page 0 and HotJobsCallback clears jobs before
        // adding the new page.
        refreshing = true;
        if (detailResult == null)
            loadDetail();
        pageNo = 0;
        loadHotJobs();
    }

    @Override
    public void onLoadMore(LoadMoreTarget target) {
        refreshing = false;
        // Advances one page; for example, after page 0 has loaded this requests page 1.
        // HotJobsCallback restores pageNo if the request fails.
        pageNo = (1 + pageNo);
        loadHotJobs();
    }
}
