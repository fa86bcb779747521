/*
 * Shows a paged article list. initUI builds the view and works out a two-column image size;
 * initData builds one NetOperate for the article list URL, attaches ArticleAdapter and asks for
 * page 0, with replies going to DynamicListCallback. Each list gesture then reuses that request
 * and its CurrPageParam, changing only curPage, and is skipped while loading is true.
 */
package com.calrero.xy.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.xy.BaseFragment;
import com.calrero.xy.R;
import com.calrero.xy.activity.HomeActivity;
import com.calrero.xy.adapter.ArticleAdapter;
import com.calrero.xy.config.ApiEndpoints;
import com.calrero.xy.pulltorefresh.view.ErrorView;
import com.calrero.xy.request.param.CurrPageParam;
import com.calrero.xy.request.result.ArticleListResult;
import com.calrero.xy.tlog.TLogManager;
import com.calrero.xy.util.AppUtil;
import com.calrero.xy.util.LogUtils;
import com.calrero.xy.widget.XListView;

import java.util.ArrayList;
import java.util.List;

public class DynamicFragment extends BaseFragment implements XListView.IXListViewListener {

	XListView listView;
	List<ArticleListResult.Article> items = new ArrayList<ArticleListResult.Article>();
	ErrorView errorView;
	ArticleAdapter adapter;
	private NetOperate<CurrPageParam, ArticleListResult> netOperate;
	private CurrPageParam param;
	/**
	 * Page number copied into param.curPage before each request; 0 is the first page.
	 */
	int curPage = 0;
	private int screenWidth = 0;
	private int itemWidth = 0;
    /**
     * Set true before each gesture-driven request; while it is true, refreshData and onRefresh
     * send nothing.
     */
    boolean loading = false;
    
	private NetOperate.SimpleRequestCallBack<ArticleListResult> callback = new DynamicListCallback(this);

	@Override
	public View initUI(LayoutInflater inflater, ViewGroup container) {
		
		screenWidth = AppUtil.getScreenWidth(getActivity());
		// If dp2px returns 150 on a 1080 px wide screen, (1080 - 150) / 2 = 465, and integer
		// division drops an odd pixel. The value becomes the adapter's image height in initData.
		itemWidth = (screenWidth - AppUtil.dp2px(getActivity(), 50.0F)) / 2;
		mView = inflater.inflate(R.layout.fragment_dynamic, container, false);
		listView = (XListView) mView.findViewById(R.id.listview);
		listView.setXListViewListener(this);
		listView.setPullLoadEnable(true);
		mView.findViewById(R.id.ib_menu_left).setVisibility(View.GONE);
		errorView = ((ErrorView) mView.findViewById(R.id.empty));
		((TextView)mView.findViewById(R.id.tv_menu_title)).setText("动态");
		TLogManager.logRequest(getActivity(), "p", "", "P000000385", "");
		return mView;
	}

	/**
	 * Needs listView and itemWidth from initUI; run before initUI, listView is null and setAdapter
	 * throws.
	 */
	@Override
	public void initData() {
		
		netOperate = new NetOperate<CurrPageParam, ArticleListResult>(getActivity())
				.url(ApiEndpoints.articleListUrl).callBack(callback, ArticleListResult.class);
		adapter = new ArticleAdapter(getActivity());
		adapter.setImageHeight(itemWidth);
		listView.setAdapter(adapter);
		param = new CurrPageParam();
		param.curPage = curPage;
		netOperate.param(param);
		netOperate.locker(getActivity());
		netOperate.doRequest();

	}

	/**刷新数据**/
	public void refreshData() {
		
		LogUtils.info("DynamicFragment getItem  position refreshData work");
		if(!loading){
			loading = true;
			// Reuses the param object given to netOperate in initData, so initData must have run
			// first or param is null.
			curPage = 0;
			param.curPage = curPage;
			netOperate.doRequest();
		}
	}
	/**
	 * Back while the home's bar is hidden on this tab: a list has no page to go back to, so the
	 * bar comes back and the next back leaves the home as usual.
	 */
	public void onBack() {
		((HomeActivity) getActivity()).setHideBar(false);
	}

	@Override
	public void onRefresh() {
		LogUtils.error("DynamicFragment onRefresh");
		if(!loading){
			loading = true;
			// From curPage 2 this asks for page 3.
			curPage+=1;
			param.curPage = curPage;
			netOperate.doRequest();
		}
	}

	@Override
	public void onLoadMore() {
		LogUtils.error("DynamicFragment onLoadMore");
		refreshData();
	}

}
