/*
 * Lists the user's saved jobs in a pull-to-refresh list. onCreate builds one NetOperate bound to
 * the collections endpoint and to the callback field. initViews then attaches a CollectionsAdapter
 * over the shared jobCollections list and fires the first request. Pull-down and load-more both
 * repeat that same request, and bindItem fills one row from a JobCollection.
 */
package com.calrero.xy.activity;

import android.app.ActionBar;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;

import com.calrero.swift.adapter.BaseListAdapter;
import com.calrero.swift.adapter.ViewHolder;
import com.calrero.swift.httpclient.bean.annotation.BaseBean;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.xy.BaseActivity;
import com.calrero.xy.R;
import com.calrero.xy.config.ApiEndpoints;
import com.calrero.xy.pulltorefresh.PtrFrameLayout;
import com.calrero.xy.pulltorefresh.PullToRefreshListView;
import com.calrero.xy.pulltorefresh.PullToRefreshListView.OnPullRefreshListener;
import com.calrero.xy.pulltorefresh.loadmore.LoadMoreTarget;
import com.calrero.xy.request.result.CollectionJobResult;
import com.calrero.xy.request.result.CollectionJobResult.JobCollection;
import com.calrero.xy.util.ActionBarHelper;

import java.util.ArrayList;
import java.util.List;

public class CollectionsActivity extends BaseActivity implements OnClickListener,
		OnPullRefreshListener {

    private NetOperate<BaseBean, CollectionJobResult> netOperate;

	// 列表内容
	List<JobCollection> jobCollections = new ArrayList<JobCollection>();

	// 适配器
	BaseListAdapter<JobCollection> adapter;

	// 下拉刷新组件
	PullToRefreshListView listView;

	// 选中位置
	int selectedPosition = -1;

	// 页码: 整个列表一次返回, 每次回答都替换列表
	int pageIndex = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.fragment_work_message);
		
		// 初始化网络请求
        netOperate = new NetOperate<BaseBean, CollectionJobResult>(this).url(ApiEndpoints.showMyJobCollectionUrl).callBack(callback,
                CollectionJobResult.class);
		
     // 初始化页面组件
     		initViews();



	}

     /**
      * Instance fields are initialised when the object is constructed, so this callback already
      * exists when onCreate passes it to callBack.
      */
     private NetOperate.SimpleRequestCallBack<CollectionJobResult> callback = new CollectionJobResultCallback(this);

	public void initViews() {

		// 下拉刷新组件
		listView = (PullToRefreshListView) findViewById(R.id.message_work_listview);

		listView.getRefreshableView().setBackgroundResource(R.color.white);
		// 注册下拉刷新监听
		listView.setOnPullRefrshLister(this);

		// 设置适配器
		adapter = new CollectionsAdapter(this, this, R.layout.collection_item, jobCollections);

		listView.setAdapter(adapter);
		
		netOperate.locker(this);

		// This is the first load; later loads come only from onRefresh and onLoadMore.
		netOperate.doRequest();
	}

    public void bindItem(ViewHolder holder, CollectionJobResult.JobCollection item) {
		holder.setText(R.id.tv_title, item.xyjob_title);
		holder.setText(R.id.tv_content, item.xycomp_name);
		holder.setText(R.id.tv_salary, item.salary);
		holder.setText(R.id.tv_address, item.xyjob_dq);

		// The status badge shows only for non-empty text, so null or "" hides it. The else branch
		// is needed because a recycled row could otherwise keep the badge of an earlier item.
		if (!TextUtils.isEmpty(item.xyjob_status)) {
			holder.setVisible(R.id.iv_status, true);
			holder.setText(R.id.iv_status, item.xyjob_status);
		} else {
			holder.setVisible(R.id.iv_status, false);
		}

		// 条目点击
		holder.setOnClickListener(R.id.rl_item,new CollectionJobClickListener(this,item));

	}

	@Override
	protected void onResume() {

		super.onResume();

		final ActionBar actionBar = getActionBar();
		ActionBarHelper.initActionBar(this, actionBar, "我的收藏", "", null, true, false,
				R.layout.actionbar_default_layout);
	}

	@Override
	public void onClick(View view) {

	}

	@Override
	public void onRefresh(PtrFrameLayout frame) {
		// Reloads the full list; no page number is sent with the request.
		netOperate.doRequest();

	}

	@Override
	public void onLoadMore(LoadMoreTarget listener) {

		// Load-more re-requests the same whole list and is skipped while the list is empty, for
		// example before the first answer arrives.
		if (jobCollections.size() > 0) {
			netOperate.doRequest();
		}

	}

}
