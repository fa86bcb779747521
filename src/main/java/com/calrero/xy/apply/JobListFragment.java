/*
 * Drives the home job search list. One shared SearchJobParam and one reused NetOperate carry every
 * search, and each filter change, refresh or load-more edits the param and sends it again. City,
 * job type and sort selections from the grid popup and the adapter restart at page 0 with the
 * loading dialog shown, while load-more steps the page forward. A header banner shows either the
 * given banner data or the stored adconfig object. initViews must run before any search because it
 * creates the operation, the dialog and the adapter, and onStart and onDestroy bracket the
 * EventBus registration.
 */
package com.calrero.xy.apply;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.calrero.swift.event.EventBus;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.swift.net.NetworkUtils;
import com.calrero.xy.LPApplication;
import com.calrero.xy.R;
import com.calrero.xy.activity.JobDetailFragmentActivity;
import com.calrero.xy.adapter.SearchJobAdapter;
import com.calrero.xy.config.ApiEndpoints;
import com.calrero.xy.model.ApplyCountEvent;
import com.calrero.xy.mvp.view.ListPageView;
import com.calrero.xy.pulltorefresh.PtrFrameLayout;
import com.calrero.xy.pulltorefresh.PullToRefreshListView;
import com.calrero.xy.pulltorefresh.loadmore.LoadMoreTarget;
import com.calrero.xy.request.param.SearchJobParam;
import com.calrero.xy.request.result.BannerResult;
import com.calrero.xy.request.result.BannerResultData;
import com.calrero.xy.request.result.SearchJobResult;
import com.calrero.xy.request.result.SearchJobResult.SearchJobResultData;
import com.calrero.xy.util.ActivityTransitionUtils;
import com.calrero.xy.util.LoadingDialogFactory;
import com.calrero.xy.util.LocationHelper;
import com.calrero.xy.util.ObjectFileStore;
import com.calrero.xy.util.PrefsUtil;
import com.calrero.xy.widget.ShowHomeGridPopuView;
import com.calrero.xy.widget.ShowPopuView;
import com.calrero.xy.widget.autoscrollview.Banner;
import com.calrero.xy.widget.autoscrollview.ImagePagerAdapter;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class JobListFragment extends BaseCompanyFragment implements
		AdapterView.OnItemClickListener, ActivityResultHandler,
		PullToRefreshListView.OnPullRefreshListener, ShowHomeGridPopuView.OnGridSelectListener,
		ShowPopuView.OnSelectListener {

	private NetOperate<SearchJobParam, SearchJobResult> searchOp;
	SearchJobParam searchParam = new SearchJobParam();
	ListPageView view;
	Dialog loadingDialog;
	private SearchJobAdapter adapter;
	List<SearchJobResultData> jobs = new ArrayList<SearchJobResultData>();
	/**
	 * True while the next result is a first page, in which case updateJobList prepends an itemType
	 * 1 row at index 0.
	 */
	boolean firstPage = true;
	private Banner bannerView;
	private List<BannerResultData> banners = new ArrayList<BannerResultData>();
	ShowHomeGridPopuView gridPopup;
	/**
	 * Resolved once in the constructor. initViews casts it to FragmentActivity and onItemClick
	 * casts it to Activity, so the view must resolve to an activity host.
	 */
	Context context;

	/**
	 * Static entry point that forwards to showBanner.
	 */
	static void bindBanner(JobListFragment fragment, BannerResultData bannerData) {
		fragment.showBanner(bannerData);
	}

	public JobListFragment(ListPageView view) {
		this.view = view;
		this.context = getContext(view);
	}

	@Override
	public void onStart() {
		super.onStart();
		EventBus.getDefault().register(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	/**
	 * Field initializers run before the constructor body, so this callback already exists when
	 * initViews attaches it to searchOp.
	 */
	private NetOperate.SimpleRequestCallBack<SearchJobResult> searchCallback = new HomeSearchCallback(
			this);

	public void onEventMainThread(ApplyCountEvent event) {
		if (event != null) {
			int i = event.position;
			int j = event.applyNum;
			long l = event.jobId;
			SearchJobResultData job;
			if (i != -1) {
				// list positions are shifted by two rows ahead of the jobs
				job = (SearchJobResultData) this.view
						.getRefreshList().getRefreshableView()
						.getItemAtPosition(i + 2);
				// The jobId check skips the update when the row at that position now holds a
				// different job.
				if ((job != null)
						&& (job.jobId == l)) {
					job.applyNum = j;
					adapter.notifyDataSetChanged();
				}
			}
		}
	}

	/**
	 * Skipped when no context was resolved. Otherwise it restarts at page 0 with the loading
	 * dialog shown and attaches searchParam again before sending.
	 */
	public void refreshJobs() {
		if (context != null) {
			loadingDialog.show();
			this.firstPage = true;
			this.searchParam.pageNo = 0;
			searchOp.param(searchParam);
			searchOp.locker(context);
			searchOp.doRequest();
		}
	}

	/**
	 * Creates the search operation and the loading dialog first. The list wiring runs only when
	 * the view supplies a header, so without a header the adapter and listeners stay unset.
	 */
	@Override
	public void initViews() {
		searchOp = new NetOperate(context)
				.url(ApiEndpoints.searchPageUrl).callBack(
						searchCallback, SearchJobResult.class);

		loadingDialog = LoadingDialogFactory
				.createLoadingDialog((FragmentActivity) context);

		View header = this.view.getHeaderView();
		if (header != null) {
			this.bannerView = ((Banner) header.findViewById(R.id.home_banner));
			this.view.getRefreshList().getRefreshableView()
					.addHeaderView(header);

			gridPopup = ((ShowHomeGridPopuView) this.view.getEmptyView());
			gridPopup.setOnGridSelectListener(this);

			adapter = new SearchJobAdapter(context);
			adapter.setOnSelectListener(this);
			view.getRefreshList().setAdapter(adapter);
			this.view.getRefreshList().setOnPullRefrshLister(this);
			this.view.getRefreshList().setOnItemClickListener(this);

			// A stored city code is used when present; otherwise searches start with the fixed
			// default city code.
			String cityCode = PrefsUtil.getCityCode(context);
			if (!TextUtils.isEmpty(cityCode))
				this.searchParam.cityCode = cityCode;
			else
				this.searchParam.cityCode = "010";
			// Starting offline shows the list's network error state, and no search is sent here.
			if (!NetworkUtils.isNetworkAvailable(LPApplication.getInstance()))
				this.view.getRefreshList().showNetworkError();
		}
	}

	/**
	 * Adds an itemType 2 placeholder when jobs is empty and, on a first page, an itemType 1 row at
	 * index 0; an empty first page therefore becomes [itemType 1, itemType 2].
	 */
	public void updateJobList() {
		if (jobs.size() == 0) {
			SearchJobResultData item = new SearchJobResultData();
			item.itemType = 2;
			jobs.add(item);
		}
		if (firstPage) {
			SearchJobResultData item = new SearchJobResultData();
			item.itemType = 1;
			jobs.add(0, item);
		}

		adapter.setItems(jobs);
	}

	@Override
	public void onShowListener() {
		// Scrolls so that position 1, the first row after the banner header, is at the top.
		view.getRefreshList().getRefreshableView().setSelection(1);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		NBSEventTraceEngine.onItemClickEnter(view, position, this);
		SearchJobResultData job = ((SearchJobResultData) parent
				.getItemAtPosition(position));
		// Header and placeholder rows open nothing. The exit tracing call runs in both branches.
		if ((position < 2) || ((job != null)
				&& (job.itemType == 2))) {
			NBSEventTraceEngine.onItemClickExit();
		} else {
			// The copy drops index 0, the itemType 1 row, and position - 2 indexes into the copy;
			// tapped position 4 opens jobCache index 2, which is jobs index 3.
			List jobCache = new ArrayList();
			jobCache.addAll(jobs);
			jobCache.remove(0);
			Intent intent = new Intent(context,
					JobDetailFragmentActivity.class);
			intent.putExtra("position", position - 2);
			intent.putExtra("jobs", (Serializable) jobCache);
			context.startActivity(intent);
			ActivityTransitionUtils.transitionNext((Activity)context);

			NBSEventTraceEngine.onItemClickExit();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Dispatches on resultCode only. 4097 clears jobs and reloads from page 0, and 20 carries
		// a city chosen on another screen.
		switch (resultCode) {
		case 4097:
			jobs.clear();
			refreshJobs();
			break;
		case 20:
			if (data != null)
				if ((gridPopup != null) && (gridPopup != null)) {
					String cityCode = data.getStringExtra("cityCode");
					String cityName = data.getStringExtra("cityName");
					// A city code and name that are both non-empty reload page 0 for that city;
					// otherwise the popup receives only the code.
					if (!TextUtils.isEmpty(cityCode) && !TextUtils.isEmpty(cityName)) {
						gridPopup.setOnActivityResultData(cityCode);
						this.loadingDialog.show();
						this.firstPage = true;
						this.searchParam.pageNo = 0;
						this.searchParam.cityCode = cityCode;
						this.searchOp.doRequest();
					} else {
						gridPopup.setOnActivityResultData(cityCode);
					}
				}
			break;
		default:
		}
	}

	/**
	 * The three selector callbacks follow one pattern: a confirmed selection resets to page 0,
	 * stores the new filter and sends the search with the loading dialog shown, and a cancelled
	 * one changes nothing.
	 */
	@Override
	public void onGridSelectFinish(boolean selected, String cityCode) {
		if (selected) {
			this.loadingDialog.show();
			this.firstPage = true;
			this.searchParam.pageNo = 0;
			this.searchParam.cityCode = cityCode;
			this.searchOp.doRequest();
		}
	}

	@Override
	public void onTypeFinishSelected(boolean selected, String jobType) {
		if (selected) {
			this.loadingDialog.show();
			this.firstPage = true;
			this.searchParam.pageNo = 0;
			this.searchParam.jobType = jobType;
			this.searchOp.doRequest();
		}
	}

	@Override
	public void onSortFinishSelected(boolean selected, int sortType) {
		if (selected) {
			this.loadingDialog.show();
			this.firstPage = true;
			this.searchParam.pageNo = 0;
			this.searchParam.sortType = sortType;
			this.searchOp.doRequest();
		}
	}

	/**
	 * Pull-to-refresh restarts at page 0 with all current filters kept and without the loading
	 * dialog.
	 */
	@Override
	public void onRefresh(PtrFrameLayout frame) {
		this.firstPage = true;
		this.searchParam.pageNo = 0;
		this.searchOp.doRequest();
	}

	@Override
	public void onLoadMore(LoadMoreTarget target) {
		// Clearing firstPage keeps updateJobList from inserting a second itemType 1 row, and
		// pageNo goes, for example, from 0 to 1.
		this.firstPage = false;
		this.searchParam.pageNo = (1 + this.searchParam.pageNo);
		this.searchOp.doRequest();
	}

	public void loadBanners() {
		// Banner results go to BannerCallback; no params are attached.
		new NetOperate(context).url(ApiEndpoints.jobAdUrl)
				.callBack(new BannerCallback(this), BannerResult.class)
				.doRequest();
	}

	public void loadAdsDelayed() {
		// Starts LocationHelper with a 1500 argument and a LocationCallback bound to this
		// fragment.
		LocationHelper.start(context, 1500, new LocationCallback(this));
	}

	/**
	 * Shows exactly one banner entry: the given data, else the stored adconfig object, else an
	 * empty BannerResultData.
	 */
	void showBanner(BannerResultData bannerData) {
		this.banners.clear();
		ImagePagerAdapter pagerAdapter = new ImagePagerAdapter(
				context);
		if (bannerData == null) {
			bannerData = ObjectFileStore.loadObject("adconfig",
					BannerResultData.class);
			if (bannerData == null)
				bannerData = new BannerResultData();
		}
		this.banners.add(bannerData);
		// Sets a new pager adapter on each call and auto-scrolls at interval 5000 without an
		// infinite loop; fresh() then redraws with the new data.
		this.bannerView.setAdapter(pagerAdapter);
		this.bannerView.setInterval(5000);
		this.bannerView.setAuto(true);
		this.bannerView.setInfiniteLoop(false);
		this.bannerView.setData(this.banners);
		this.bannerView.fresh();
	}
}
