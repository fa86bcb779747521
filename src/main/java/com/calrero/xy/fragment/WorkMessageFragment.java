/*
 * Lists job messages with pull-to-refresh and load-more, paging by message id much as
 * SystemMessageFragment does. onCreate builds the NetOperate bound to WorkMessageCallback,
 * initData wires the list, an item listener and WorkMessageAdapter and sends the first request,
 * and each later request changes only param.lastId and curPage. onResume reloads from the start
 * whenever the list has no adapter or no rows, and each row carries a link view handled by
 * MessageLinkClickListener.
 */
package com.calrero.xy.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calrero.swift.adapter.CommonAdapter;
import com.calrero.swift.adapter.ViewHolder;
import com.calrero.swift.event.EventBus;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.swift.net.DateUtils;
import com.calrero.xy.BaseFragment;
import com.calrero.xy.R;
import com.calrero.xy.config.ApiEndpoints;
import com.calrero.xy.model.TextValue;
import com.calrero.xy.pulltorefresh.PtrFrameLayout;
import com.calrero.xy.pulltorefresh.PullToRefreshListView;
import com.calrero.xy.pulltorefresh.loadmore.LoadMoreTarget;
import com.calrero.xy.request.param.CommonMessageParam;
import com.calrero.xy.request.result.CommonMessageResult;
import com.calrero.xy.util.LogUtils;
import com.calrero.xy.util.image.ImageLoader;
import com.calrero.xy.widget.view.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 职位消息界面
 */
public class WorkMessageFragment extends BaseFragment implements PullToRefreshListView.OnPullRefreshListener {

	CommonAdapter<CommonMessageResult.CommonMessageResultData> adapter;
	PullToRefreshListView listView;

	private NetOperate<CommonMessageParam, CommonMessageResult> netOperate;
	private CommonMessageParam param;
	List<CommonMessageResult.CommonMessageResultData> items = new ArrayList<CommonMessageResult.CommonMessageResultData>();
	/**
	 * -1 means the next reply replaces all rows; any other value is the lastId the request
	 * continues after.
	 */
	int curPage = -1;
	/**
	 * 获取消息列表
	 */
	private NetOperate.SimpleRequestCallBack<CommonMessageResult> callback = new WorkMessageCallback(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		netOperate = new NetOperate<CommonMessageParam, CommonMessageResult>(getActivity()).url(ApiEndpoints.getUserMessagesUrl).callBack(callback, CommonMessageResult.class);
	}

	
	/**
	 * Registered here and unregistered in onDestroyView, so TextValue events arrive only while the
	 * view exists.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		EventBus.getDefault().register(this);
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onDestroyView() {
		EventBus.getDefault().unregister(this);
		super.onDestroyView();
	}

	/**
	 * The TextValue handler has an empty body.
	 */
	public void onEventMainThread(TextValue v) {
	}

	@Override
	public View initUI(LayoutInflater inflater, ViewGroup container) {
		mView = inflater.inflate(R.layout.fragment_work_message, container, false);
		return mView;
	}

	
	 @Override
	public void onResume() {
		super.onResume();

			// An empty list on resume triggers a reload from the start, such as after a first
			// reply with no messages.
			if (adapter == null || adapter.getCount() == 0) {
				refreshData();
			}
	}

	@Override
	public void initData() {
		listView = (PullToRefreshListView) mView.findViewById(R.id.message_work_listview);
		listView.getRefreshableView().setBackgroundResource(R.color.white);
		listView.setOnPullRefrshLister(this);
		listView.setOnItemClickListener(new WorkMessageItemClickListener(this));
		adapter = new WorkMessageAdapter(this, getActivity(), R.layout.fragment_work_message_list_item, items);
		listView.setAdapter(adapter);
		param = new CommonMessageParam();
		netOperate.param(param);
		netOperate.locker(getActivity());
		netOperate.doRequest();
	}
	
	

	/**
	 * 刷新数据
	 */
	public void refreshData() {
		// Needs param from initData, or the assignment throws; curPage -1 tells the callback to
		// clear rows first.
		LogUtils.info("getItem  position refreshData work");
		param.lastId = -1;
		curPage = -1;
		netOperate.doRequest();
	}

	public void bindItem(ViewHolder holder, CommonMessageResult.CommonMessageResultData item) {
		RoundedImageView imageView = (RoundedImageView)holder.getView(R.id.work_message_image);
		holder.setText(R.id.work_message_title, item.title);
		
		holder.setText(R.id.work_message_content, item.msg);
		holder.setText(R.id.work_message_time, DateUtils.formatDate(item.createtime, DateUtils.minuteFormat));
		
		
		// An empty or null img shows the icon drawable directly instead of loading a URL built
		// from the fixed prefix.
		if (TextUtils.isEmpty(item.img)) {
			imageView.setImageResource(R.drawable.icon);
		} else {
			ImageLoader.loadBitmap(getActivity(), "https://image0.imagehost.example/huge_/" + item.img, imageView, R.drawable.icon);
		}
		
		holder.getView(R.id.click_txt).setVisibility(View.VISIBLE);
		// Each bind attaches a new listener holding this row's item, so a recycled view acts on
		// the item it now shows.
		holder.getView(R.id.click_txt).setOnClickListener(new MessageLinkClickListener(this, item));
	}

	/**
	 * Same reset as refreshData, without its log line.
	 */
	@Override
	public void onRefresh(PtrFrameLayout frame) {
		param.lastId = -1;
		curPage = -1;
		netOperate.doRequest();
	}


	@Override
	public void onLoadMore(LoadMoreTarget content) {
		if (items.size() > 0) {
			// Continues after the last row's msgId, cast to int; with no rows nothing is sent.
			param.lastId = (int) items.get(items.size()-1).msgId;
            curPage=  param.lastId;
			netOperate.doRequest();
		}
	}
}
