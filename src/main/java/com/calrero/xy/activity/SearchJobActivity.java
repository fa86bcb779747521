/*
 * Hosts the job search screen as the view side of SearchJobPresenter: it finds the result list,
 * popup and history list, then hands itself to the presenter, which reads them back through the
 * ListPageView getters. The search history view serves both as the action bar's custom view and as
 * the empty view, and its history is saved when back is pressed.
 */
package com.calrero.xy.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;

import com.calrero.xy.BaseActivity;
import com.calrero.xy.R;
import com.calrero.xy.apply.SearchJobPresenter;
import com.calrero.xy.mvp.view.ListPageView;
import com.calrero.xy.pulltorefresh.PullToRefreshListView;
import com.calrero.xy.util.ActionBarHelper;
import com.calrero.xy.widget.ShowPopuView;
import com.calrero.xy.widget.ShowSearchJobHistoryView;

/**
 * 搜索职位的界面
 */
public class SearchJobActivity extends BaseActivity implements ListPageView {

	private PullToRefreshListView resultListView		;//列表视图
	
	private ShowPopuView popupView	;
	
	private ListView historyListView;//历史搜索记录视图里的视图
	
	private SearchJobPresenter presenter;
    
	private ShowSearchJobHistoryView historyView;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_job);
		this.resultListView = (PullToRefreshListView) findViewById(R.id.search_job_listview);
		this.resultListView.getRefreshableView().setBackgroundResource(R.color.background_color);
		this.popupView = (ShowPopuView) findViewById(R.id.search_job_popuview);
		this.historyListView = (ListView) findViewById(R.id.search_job_history_view);
		this.historyView = new ShowSearchJobHistoryView(this);
		// The presenter is built only after every field the getters return has been assigned, and
		// setupViews runs last.
		this.presenter = new SearchJobPresenter(this);
		presenter.setupViews();
	}
	
	@Override
	public View getHeaderView() {
		// No header view is provided, so callers get null. getFragment likewise returns null.
		return null;
	}

	@Override
	public PullToRefreshListView getRefreshList() {
		return resultListView;
	}

	@Override
	protected void onResume() {
		super.onResume();
		//{ ActionBar
		if(this.historyView != null){
			// Re-applied on every resume, so the history view is the action bar's custom view
			// whenever the screen returns.
			ActionBarHelper.applyCustomView(this, getActionBar(),this.historyView);
		}
		//} ActionBar
		
	}

	@Override
	public View getEmptyView() {
		// The same history view placed in the action bar is returned as the empty view.
		return historyView;
	}

	@Override
	public ListView getInnerListView() {
		return this.historyListView;
	}

	@Override
	public Fragment getFragment() {
		return null;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// History is saved on the back key's down event, before super handles back and may finish
		// the activity.
		if (KeyEvent.ACTION_DOWN == event.getAction()) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK: {
                	if(this.historyView != null){
                		this.historyView.saveHistory();
                	}
                }
                break;

            }
        }
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public ShowPopuView getPopupView() {
		return this.popupView;
	}
	
}
