/*
 * Passive list view for ApplyJobPresenter: onAttach creates the presenter with this fragment as
 * its view, and the presenter then supplies the adapter, listeners and states through the
 * ListClickView methods. Each of those methods acts on listView only once initUI has set it;
 * before that, calls are dropped, not kept for later.
 */
package com.calrero.xy.fragment;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.calrero.xy.BaseFragment;
import com.calrero.xy.R;
import com.calrero.xy.adapter.PreEmployAdapter;
import com.calrero.xy.apply.ApplyJobPresenter;
import com.calrero.xy.mvp.view.ListClickView;
import com.calrero.xy.pulltorefresh.PullToRefreshListView;

public class PreEmployFragment extends BaseFragment implements ListClickView{

	private PullToRefreshListView listView;
	private ApplyJobPresenter presenter;
	
	@Override
	public View initUI(LayoutInflater inflater, ViewGroup container) {
		View mainView = inflater.inflate(R.layout.fragment_pre_employ_layout, null);
		listView = (PullToRefreshListView)mainView.findViewById(R.id.ptr_listview);
		listView.getRefreshableView().setDivider(new ColorDrawable(getResources().getColor(R.color.color_f7f6f6)));
		// The divider height string must hold a plain integer, or parseInt throws
		// NumberFormatException; setDividerHeight reads it as pixels.
		listView.getRefreshableView().setDividerHeight(Integer.parseInt(getString(R.string.working_divider_height)));
		return mainView;
	}

	
	@Override
	public void onAttach(Activity activity) {
		// The presenter is created and registered through setPresenter before super.onAttach runs.
		presenter = new ApplyJobPresenter(this);
		setPresenter(presenter);
		super.onAttach(activity);
	}

	@Override
	public void setData(PreEmployAdapter adapter) {
		if(null != listView){
			listView.setAdapter(adapter);
		}
	}

	/**
	 * Exposes the list so the presenter can drive it directly; null before initUI.
	 */
	@Override
	public PullToRefreshListView getListView() {
		return listView;
	}

	/**
	 * Shows the empty view with the working-empty text and icon rather than a loading indicator.
	 */
	@Override
	public void hideLoading() {
		if(null != listView){
			listView.showEmptyView(getResources().getString(R.string.working_empty_data), R.drawable.ic_load_empty);
		}
	}

	@Override
	public void showError() {
		if(null != listView){
			listView.showErrorView();
		}
	}


	@Override
	public void setOnRefreshListener(PullToRefreshListView.OnPullRefreshListener refreshListener) {
		if(null != listView){
			listView.setOnPullRefrshLister(refreshListener);
		}
	}


	@Override
	public void setOnItemClickListener(AdapterView.OnItemClickListener itemClickListener) {
		if(null != listView){
			listView.setOnItemClickListener(itemClickListener);
		}
	}
}
