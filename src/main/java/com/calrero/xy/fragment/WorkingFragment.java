/*
 * Shows the pending-work list for an ApplyPendingFragment presenter, which is created in onAttach
 * and drives the list through the SecondItemListView methods. initUI inflates the layout, finds
 * the pull-to-refresh list and sets its divider colour and height. Every setter and state method
 * checks listView for null, so calls made before initUI are silently dropped.
 */
package com.calrero.xy.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.calrero.xy.R;
import com.calrero.xy.BaseFragment;
import com.calrero.xy.adapter.WorkingAdapter;
import com.calrero.xy.apply.ApplyPendingFragment;
import com.calrero.xy.mvp.view.SecondItemListView;
import com.calrero.xy.pulltorefresh.PullToRefreshListView;

@SuppressLint("InflateParams")
public class WorkingFragment extends BaseFragment implements SecondItemListView
{
	private ApplyPendingFragment presenter;
	private PullToRefreshListView listView;
	@Override
	public void onAttach(Activity activity)
	{
		// The presenter is created and registered before super.onAttach runs.
		presenter = new ApplyPendingFragment(this);
		this.setPresenter(presenter);
		super.onAttach(activity);
	}

	@Override
	public View initUI(LayoutInflater inflater, ViewGroup container)
	{
		// Inflated without a parent, so the layout parameters declared on the XML root are not
		// applied.
		View view = inflater.inflate(R.layout.fragment_working_layout, null);
		listView = (PullToRefreshListView) view.findViewById(R.id.ptr_listview);
		listView.getRefreshableView().setDivider(
				new ColorDrawable(getResources().getColor(R.color.color_f7f6f6)));
		// The string resource must parse as an int: "1" gives a one-pixel divider, while a
		// non-numeric value throws NumberFormatException.
		listView.getRefreshableView().setDividerHeight(Integer.parseInt(getString(R.string.working_divider_height)));
		return view;
	}

	@Override
	public void setItems(WorkingAdapter adapter)
	{
		if (listView != null) {
			listView.setAdapter(adapter);
		}
	}

	@Override
	public PullToRefreshListView getListView()
	{
		return listView;
	}

	@Override
	public void hideLoading()
	{
		// Finishing a load puts the list into its empty state, with the no-data text and icon.
		if (listView != null) {
			listView.showEmpty(getResources().getString(R.string.working_empty_data),
					R.drawable.ic_load_empty);
		}
	}

	@Override
	public void showError()
	{
		if (listView != null) {
			listView.showLoadFailed();
		}
	}

	@Override
	public void setOnRefreshListener(PullToRefreshListView.OnPullRefreshListener pullRefreshListener)
	{
		if (listView != null) {
			listView.setOnPullRefrshLister(pullRefreshListener);
		}
	}

	@Override
	public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener)
	{
		if (listView != null) {
			listView.setOnItemClickListener(onItemClickListener);
		}
	}
}
