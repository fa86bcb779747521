/*
 * Passive list view for ApplyHistoryFragment, created in onAttach with this fragment as its view
 * and registered before super.onAttach. The presenter feeds the adapter, listeners and states
 * through the ItemListView methods, each of which does nothing until initUI has set listView.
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
import com.calrero.xy.adapter.WorkFinishAdapter;
import com.calrero.xy.apply.ApplyHistoryFragment;
import com.calrero.xy.mvp.view.ItemListView;
import com.calrero.xy.pulltorefresh.PullToRefreshListView;

public class WorkFinishFragment extends BaseFragment implements
		ItemListView {

	private ApplyHistoryFragment presenter;
	private PullToRefreshListView listView;
	
	@Override
	public void onAttach(Activity activity) {
		presenter = new ApplyHistoryFragment(this);
		setPresenter(presenter);
		super.onAttach(activity);
	}

	@Override
	public View initUI(LayoutInflater inflater, ViewGroup container) {
		View view = inflater.inflate(R.layout.fragment_workfinish_layout, null);
		listView = (PullToRefreshListView) view.findViewById(R.id.ptr_listview);
		
		listView.getRefreshableView().setDivider(new ColorDrawable(getResources().getColor(R.color.color_f7f6f6)));
		// The divider height string must parse as an integer, read as pixels, or parseInt throws
		// NumberFormatException.
		listView.getRefreshableView().setDividerHeight(Integer.parseInt(getString(R.string.working_divider_height)));
		
		return listView;
	}

	@Override
	public void setItems(WorkFinishAdapter adapter) {
		if(null != listView){
			listView.setAdapter(adapter);
		}
	}

	/**
	 * Null until initUI runs.
	 */
	@Override
	public PullToRefreshListView getListView() {
		return listView;
	}

	/**
	 * Shows the empty view with the working-empty text and icon.
	 */
	@Override
	public void hideLoading() {
		if(null != listView){
			listView.showEmptyView(getResources().getString(R.string.working_empty_data), R.drawable.ic_load_empty);
		}
	}

	/**
	 * Switches to the list's error view; a call before initUI is ignored.
	 */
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
