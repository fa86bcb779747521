/*
 * Lists system messages with pull-to-refresh and load-more, paging by message id. onCreate builds
 * one NetOperate bound to SystemMessageCallback, initData wires the list and adapter and sends the
 * first request, and the gestures only change param.lastId and curPage before repeating it.
 * curPage holds -1 for a fresh load or the lastId sent, and the callback reads it to decide
 * whether to clear items first.
 */
package com.calrero.xy.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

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

import java.util.ArrayList;
import java.util.List;

/**
 * 系统消息界面
 */
public class SystemMessageFragment extends BaseFragment implements PullToRefreshListView.OnPullRefreshListener {

	CommonAdapter<CommonMessageResult.CommonMessageResultData> adapter;
	PullToRefreshListView listView;

	private NetOperate<CommonMessageParam, CommonMessageResult> netOperate;
	private CommonMessageParam param;
	List<CommonMessageResult.CommonMessageResultData> items = new ArrayList<CommonMessageResult.CommonMessageResultData>();
	/**
	 * -1 marks a load from the start; any other value is the msgId of the last row the request
	 * continues after.
	 */
	int curPage = -1;

	/**
	 * 获取消息列表
	 */
	private NetOperate.SimpleRequestCallBack<CommonMessageResult> callback = new SystemMessageCallback(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		netOperate = new NetOperate<CommonMessageParam, CommonMessageResult>(getActivity()).url(ApiEndpoints.getSystemMessagesUrl).callBack(callback, CommonMessageResult.class);
	}

	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Paired with the unregister in onDestroyView. While registered, TextValue events reach
		// onEventMainThread.
		EventBus.getDefault().register(this);
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onDestroyView() {
		EventBus.getDefault().unregister(this);
		super.onDestroyView();
	}

	/**
	 * Receives TextValue events while registered; the body does nothing with them.
	 */
	public void onEventMainThread(TextValue v) {
	}

	@Override
	public View initUI(LayoutInflater inflater, ViewGroup container) {
		mView = inflater.inflate(R.layout.fragment_work_message, container, false);
		return mView;
	}

	/**
	 * Needs mView from initUI and netOperate from onCreate; curPage is still -1 here, so the first
	 * reply is treated as a fresh load.
	 */
	@Override
	public void initData() {
		listView = (PullToRefreshListView) mView.findViewById(R.id.message_work_listview);
		listView.getRefreshableView().setBackgroundResource(R.color.white);
		listView.setOnPullRefrshLister(this);
		adapter = new SystemMessageAdapter(this, getActivity(), R.layout.fragment_work_message_list_item, items);
		listView.setAdapter(adapter);
		param = new CommonMessageParam();
		netOperate.param(param);
		netOperate.locker(getActivity());
		netOperate.doRequest();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * 刷新数据
	 */
	public void refreshData() {
		LogUtils.info("getItem  position refreshData system");
		// Resets both markers so the callback clears the rows before adding the reply; needs param
		// from initData.
		param.lastId = -1;
		curPage = -1;
		netOperate.doRequest();
	}

	public void bindItem(ViewHolder holder, CommonMessageResult.CommonMessageResultData item) {
		ImageView imageView = (ImageView)holder.getView(R.id.work_message_image);
		// The image URL is a fixed prefix plus item.img, with R.drawable.icon passed as the
		// default image.
		ImageLoader.loadBitmap(getActivity(), "http://image0.imagehost.example/middle/" + item.img, imageView, R.drawable.icon);
		
		holder.setText(R.id.work_message_title, item.title);
		holder.setText(R.id.work_message_content, item.msg);
		holder.setText(R.id.work_message_time, DateUtils.formatDate(item.createtime, DateUtils.minuteFormat));
	}

	@Override
	public void onRefresh(PtrFrameLayout frame) {
		refreshData();
	}


	@Override
	public void onLoadMore(LoadMoreTarget content) {
		// With no rows there is nothing to continue after, so no request is sent.
		if (items.size() > 0) {
			// Continues after the last row: if it has msgId 4521, lastId and curPage both become
			// 4521. The id is cast to int, so a value outside the int range is not kept intact.
			param.lastId = (int) items.get(items.size() - 1).msgId;
			curPage = param.lastId;
			netOperate.doRequest();
		}
	}
}
