/*
 * Shows job details in a swipe pager, one page per job in the intent's "jobs" list, starting at
 * the "position" extra. The list is copied into the activity. The adapter keeps its own copy for
 * the page count, while each page's fragment gets the activity's list and its index. Activity
 * results go to the page on screen. Back, or the action bar's left button, closes the screen.
 */
package com.calrero.xy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;

import com.calrero.xy.BaseActivity;
import com.calrero.xy.R;
import com.calrero.xy.fragment.JobDetailFragment;
import com.calrero.xy.request.result.SearchJobResult;
import com.calrero.xy.util.ActionBarHelper;
import com.calrero.xy.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 职位列表详情
 * 
 */
public class JobDetailFragmentActivity extends BaseActivity implements View.OnClickListener {

	private List<SearchJobResult.SearchJobResultData> jobs = new ArrayList<SearchJobResult.SearchJobResultData>(); // 渲染形成列表的数据
	private int position;
	JobPagerAdapter adapter;
	ViewPager viewPager;

	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_jobdetail_fragment);
		// position defaults to 0. A missing jobs extra leaves the list empty, so the pager has no
		// pages.
		position = getIntent().getIntExtra("position", 0);
		List<SearchJobResult.SearchJobResultData> intentjobs = (List<SearchJobResult.SearchJobResultData>) getIntent().getSerializableExtra("jobs");
		if (intentjobs != null) {
			jobs.addAll(intentjobs);
		}
		viewPager = (ViewPager) findViewById(R.id.pager);
		adapter = new JobPagerAdapter(getSupportFragmentManager(), jobs);
		viewPager.setAdapter(adapter);
		// ViewPager clamps a position past the end of the list to the last page.
		viewPager.setCurrentItem(position);
	}

	/**
	 * As a state adapter, it destroys pages far from view with their state saved. getItem builds a
	 * new JobDetailFragment whenever a page has to be made.
	 */
	public class JobPagerAdapter extends FragmentStatePagerAdapter {
		private List<SearchJobResult.SearchJobResultData> jobs = new ArrayList<SearchJobResult.SearchJobResultData>();

		public JobPagerAdapter(FragmentManager fm, List<SearchJobResult.SearchJobResultData> jobs) {
			super(fm);
			if (jobs != null && !jobs.isEmpty()) {
				this.jobs.addAll(jobs);
			}
			LogUtils.info("JobDetailFragmentActivity FragmentStatePagerAdapter mPositions :: " + this.jobs.toString());
		}

		@Override
		public int getCount() {
			int size = 0;
			try {
				size = jobs.size();
			} catch (Exception e) {
				e.printStackTrace();
				LogUtils.info("JobDetailFragmentActivity FragmentStatePagerAdapter Exception :: " + e.getMessage());
			}
			return size;
		}

		@Override
		public Fragment getItem(int index) {
			// The fragment gets the activity's list, not the adapter's copy; both hold the same
			// entries, as built in onCreate.
			JobDetailFragment fragment = new JobDetailFragment(index, JobDetailFragmentActivity.this.jobs);
			LogUtils.debug("JobDetailFragment getItem newInstance position :: " + index);
			return fragment;
		}
	}

	@Override
	public void onBackPressed() {
		// 关闭Activity
		closeActivity();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onResume() {
		// The action bar is rebuilt on every resume, which binds the left button to onClick again.
		ActionBarHelper.initActionBar(JobDetailFragmentActivity.this, getActionBar(), "职位详情", "", null, true, false, R.layout.actionbar_default_layout);
		View customView = getActionBar().getCustomView();
		View menuLeftTextView = customView.findViewById(R.id.ib_menu_left);
		menuLeftTextView.setOnClickListener(this);
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		if (adapter != null) {
			// instantiateItem on the current index returns the fragment already made for that
			// page, or makes one, and the result goes to it. With no pages, nothing is forwarded.
			if (adapter.getCount() > 0) {
				((Fragment) adapter.instantiateItem(viewPager, viewPager.getCurrentItem())).onActivityResult(requestCode, resultCode, intent);
			}

		}
		super.onActivityResult(requestCode, resultCode, intent);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			LogUtils.debug("searchresult onKeyDown  KeyEvent.KEYCODE_BACK");
			// The back key is consumed and finish is posted 20 ms later, so the default back
			// handling does not run for this key.
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					finish();
				}
			}, 20);
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ib_menu_left:
			closeActivity();
			break;
		default:
			break;
		}
	}

	private void closeActivity() {
		finishActivity(this);
	}

}
