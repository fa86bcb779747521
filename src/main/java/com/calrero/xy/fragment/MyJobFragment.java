/*
 * Shows a three-page pager of job progress lists once a session token is cached, and otherwise a
 * panel with login and register buttons. initUI inflates the views, onResume calls updateView, and
 * updateView picks one of three states: the offline view, the pager built through setupPager, or
 * the login panel. Per-tab badge counts come from the host activity through getTabCounts.
 * Selecting a tab, or resuming on one, goes through setTabCount, which zeroes that badge and posts
 * an IndexValue on the event bus when the badge was non-zero. The fragment registers with the bus
 * in onCreate and unregisters in onDestroy.
 */
package com.calrero.xy.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calrero.swift.event.EventBus;
import com.calrero.swift.net.NetworkUtils;
import com.calrero.xy.BaseFragment;
import com.calrero.xy.LPApplication;
import com.calrero.xy.R;
import com.calrero.xy.activity.HomeActivity;
import com.calrero.xy.activity.HomeActivityBackup;
import com.calrero.xy.activity.LoginActivity;
import com.calrero.xy.activity.UserRegisterActivity;
import com.calrero.xy.config.SessionHelper;
import com.calrero.xy.model.IndexValue;
import com.calrero.xy.model.TextValue;
import com.calrero.xy.util.ActionBarHelper;
import com.calrero.xy.widget.PagerSlidingTabStrip;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.HashMap;
import java.util.Map;

public class MyJobFragment extends BaseFragment implements View.OnClickListener {
	
	private static final String TAG = MyJobFragment.class.getName();
	/**
	 * Page order here must match pageTitles and the index of each entry in the counts array
	 * returned by getTabCounts.
	 */
	private final Class<?>[] pageClasses = {PreEmployFragment.class,WorkingFragment.class,WorkFinishFragment.class};
	private final String[] pageTitles = {"待录取","进行中","已结束"};
	private String title = "进展";
	
	private ViewPager pager;
	private PagerSlidingTabStrip tabStrip;
	
	/**
	 * Created once with the fragment, so every call to setupPager reuses this same listener.
	 */
	private ViewPager.OnPageChangeListener pageChangeListener = new TabPageChangeListener(this);
	
	private JobPagerAdapter adapter;
	
	private RelativeLayout loginCheckLayout;
	private TextView leftButton,rightButton;
	
	@SuppressLint("InflateParams")
	@Override
	public View initUI(LayoutInflater inflater, ViewGroup container) {
		
		View view = inflater.inflate(R.layout.fragment_my_job, null);
		
		pager = (ViewPager)view.findViewById(R.id.pager);
		
		// This adapter is replaced by a fresh one in setupPager the first time the pager gets an
		// adapter.
		adapter = new JobPagerAdapter(getSupportFragmentManager());
		
		tabStrip = (PagerSlidingTabStrip)view.findViewById(R.id.tabs);
		
		loginCheckLayout = (RelativeLayout)view.findViewById(R.id.check_login);
		leftButton = (TextView)view.findViewById(R.id.bt_left);
		rightButton = (TextView)view.findViewById(R.id.bt_right);
		
		leftButton.setOnClickListener(this);
		rightButton.setOnClickListener(this);
		
		return view;
	}
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		EventBus.getDefault().register(this);
	}
	
	
	@Override
	public void onResume() {
		// Runs on every resume, so coming back from the login or register screens checks the
		// session again and shows the pager once a token exists.
		ActionBarHelper.setupActionBar(getActivity(), getActionBar(), title, null, null, false, false, R.layout.actionbar_default_layout);
		updateView();
		super.onResume();
	}
	
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}
	
	/**
	 * The network is checked first, so an offline device shows the no-network view whether or not
	 * a token exists. With a token, the pager is built and the login panel hidden. Without one,
	 * only the login panel is shown.
	 */
	public void updateView() {
		if(!NetworkUtils.isNetworkAvailable(LPApplication.getInstance())){
			this.showNoNetwork();
		}else if (SessionHelper.hasCachedToken()) {

			setupPager();
			hideView();
			loginCheckLayout.setVisibility(View.GONE);
				
		} else {
			loginCheckLayout.setVisibility(View.VISIBLE);
			hideView();
		}
	}
	
	public void setupPager() {
		// The adapter check means tab styling and listener wiring run only once. Later calls skip
		// to clearing the current tab's badge.
		if(pager.getAdapter()==null){
			adapter = new JobPagerAdapter(getSupportFragmentManager());
			pager.setAdapter(adapter);
			
			tabStrip.setViewPager(pager);
			tabStrip.setOnItemClickListener(new TabItemClickListener(this));
			
			final DisplayMetrics dm = getResources().getDisplayMetrics();
			tabStrip.setOnPageChangeListener(pageChangeListener);
			
			tabStrip.setDividerColor(Color.TRANSPARENT);
			// Sizes are converted to pixels from the display metrics. At density 2.0, 0.5dp gives
			// 1.0 and the int cast keeps 1. At density 1.0 it gives 0.5, and the cast truncates
			// that to 0.
			tabStrip.setUnderlineHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.5f, dm));
			tabStrip.setIndicatorHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, dm));
			// SP units follow the user's font scale. At a scaled density of 3.0, 14sp becomes 42
			// px.
			tabStrip.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, dm));
			tabStrip.setIndicatorColor(getResources().getColor(R.color.color_app_theme));
			tabStrip.setSelectedTextColor(getResources().getColor(R.color.color_app_theme));
			tabStrip.setTextColor(getResources().getColor(R.color.color_99999999));
			tabStrip.setUnderlineColor(getResources().getColor(R.color.color_E7E7E7));
			tabStrip.setTabBackground(0);
		}
		// 更新tab
        if (getTabCounts()[pager.getCurrentItem()] != 0) {
            this.setTabCount(pager.getCurrentItem(), 0);
        }
	}
	
	/**
	 * Returns the host's array only when the host is a HomeActivityBackup that supplies one.
	 * Callers index the result by page position 0 to 2, so a host array needs at least three
	 * entries.
	 */
	public Integer[] getTabCounts() {
        Integer[] counts = null;
        FragmentActivity activity = getActivity();
        if (activity != null
                && activity instanceof HomeActivityBackup) {
            counts = ((HomeActivityBackup) activity).getTabCounts();
        }
        // Without a HomeActivityBackup host, or when it has no counts, every tab count reads as zero.
        if (counts == null) {
            counts = new Integer[] {0, 0, 0};
        }
        return counts;
    }
	
	/**
	 * Posts IndexValue only when the old count is non-zero, so clearing a badge that is already
	 * zero posts nothing. When getTabCounts falls back, it builds a new array on every call, so in
	 * that case the write below is not seen by later reads. The strip is redrawn only after its
	 * view exists.
	 */
	public void setTabCount(int position, int count) {
        if (getTabCounts()[position] != 0) {
        	EventBus.getDefault().post(new IndexValue(position));
        }
        if (tabStrip != null) {
        	this.getTabCounts()[position] = count;
        	
        	tabStrip.notifyDataSetChanged();
        }
        FragmentActivity activity = getActivity();
        if (activity != null
                && activity instanceof HomeActivity) {
        }
    }
	
	public void onEventMainThread(TextValue tv){
		
	}
	
	class JobPagerAdapter extends FragmentPagerAdapter implements PagerSlidingTabStrip.TextIconProvider{

		/**
		 * Keyed by page class, so each page class is created at most once per adapter. A new
		 * adapter starts with an empty cache.
		 */
		private Map<Class<Fragment>, Fragment> fragmentCache = new HashMap<Class<Fragment>, Fragment>();
		
		public JobPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		/**
		 * FragmentPagerAdapter calls this only when its fragment manager holds no fragment for the
		 * position. If newInstance throws, nothing is cached and null is returned.
		 */
		@Override
		public Fragment getItem(int position) {
			@SuppressWarnings("unchecked")
			Fragment fragment = fragmentCache.get(pageClasses[position]);
            if (fragment == null) {
                try {
                    fragment = (Fragment) pageClasses[position].newInstance();
                    fragmentCache.put((Class<Fragment>) pageClasses[position], fragment);
                } catch (Exception e) {
                }
            }
            return fragment;
		}

		@Override
		public int getCount() {
			return pageClasses.length;
		}
		
		@Override
		public CharSequence getPageTitle(int position) {
			return pageTitles[position];
		}
		
		@Override
		public String getTitle(int position) {
			return pageTitles[position];
		}
		
		/**
		 * Supplies the badge number that the tab strip draws beside each title.
		 */
		@Override
		public int getNumber(int position) {
			return getTabCounts()[position];
		}
		
	}


	/**
	 * Login and register open as subpages with request codes 4097 and 4098. Each case first checks
	 * that the activity is attached and not finishing. The trace engine's enter and exit calls
	 * bracket the whole switch.
	 */
	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		Intent intent = null;
		switch (v.getId()) {	
		case R.id.iv_setting:
			if (getActivity() != null && !getActivity().isFinishing()) {
				intent = new Intent(Settings.ACTION_SETTINGS);
				startActivity(intent);
			}
		break;
		case R.id.bt_left:// 登录
			if (getActivity() != null && !getActivity().isFinishing()) {
				intent = new Intent(getActivity(), LoginActivity.class);
				intent.putExtra("subpage", true);
				startActivityForResult(intent,
						4097);
			}
			break;
		case R.id.bt_right:// 注册
			if (getActivity() != null && !getActivity().isFinishing()) {
				intent = new Intent(getActivity(), UserRegisterActivity.class);
				intent.putExtra("subpage", true);
				startActivityForResult(intent,
						4098);
			}
			break;
		default:
			break;
		}
		NBSEventTraceEngine.onClickEventExit();
	}
}
