/*
 * Hosts the message screen, which puts a work-message tab and a system-message tab in a ViewPager
 * under a PagerSlidingTabStrip, behind a login check. On each resume checkLogin shows either the
 * no-network view, the login/register layout when no token is cached, or the tabs through
 * setupTabs. Badge numbers are kept in two places. badgeCounts is read by the strip through the
 * adapter's getNumber, and userCount/serviceCount are passed to HomeActivity's red dot. ExitEvent
 * messages from the EventBus update both. PageChangeListener, RefreshBadgeTask and
 * TabClickListener read and write these fields through their outer reference.
 */
package com.calrero.xy.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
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
import com.calrero.xy.activity.LoginActivity;
import com.calrero.xy.activity.UserRegisterActivity;
import com.calrero.xy.config.SessionHelper;
import com.calrero.xy.model.ExitEvent;
import com.calrero.xy.model.TextValue;
import com.calrero.xy.tlog.TLogManager;
import com.calrero.xy.util.ActionBarHelper;
import com.calrero.xy.util.LogUtils;
import com.calrero.xy.widget.PagerSlidingTabStrip;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.HashMap;
import java.util.Map;

/**
 * <br>
 * 工作消息列表
 */
public class MessageFragment extends BaseFragment implements View.OnClickListener {

	private static final String TAG = MessageFragment.class.getName();
	private ViewPager pager;
	private PageAdapter adapter;
	private PagerSlidingTabStrip tabs;
	private RelativeLayout loginCheckLayout, titleLayout ;
	private TextView titleText, leftButton, rightButton;

	/**
	 * 页面标题的红点数值
	 */
	private Integer[] badgeCounts = { 0, 0};

	/**
	 * 每个Tab对应的一页 <br>
	 * 工作消息, 系统消息
	 */
	private final Class[] pageClasses = { WorkMessageFragment.class, SystemMessageFragment.class };

	/**
	 * pageTitles must stay index-aligned with pageClasses. badgeCounts has two slots, 0 for user
	 * count and 1 for service count, one for each page.
	 */
	private final String[] pageTitles = { "工作消息", "系统消息" };
	/**
	 * Title handed to ActionBarHelper on every resume.
	 */
	private String actionBarTitle = "工作消息";
	/**
	 * Index of the selected page, starting at 0. PageChangeListener writes it, and
	 * refreshCurrentPage and RefreshBadgeTask read it.
	 */
	public int currentIndex;
	/**
	 * Package-private so the helper classes can write them. Index 0 of badgeCounts pairs with
	 * userCount and index 1 with serviceCount.
	 */
	int userCount =0,serviceCount =0;
	private ViewPager.OnPageChangeListener pageChangeListener = new PageChangeListener(this);

	@SuppressLint("InflateParams")
	@Override
	public View initUI(LayoutInflater inflater, ViewGroup container) {
		// Inflated with no parent, which is why the lint check is suppressed.
		View view = inflater.inflate(R.layout.fragment_my_job, null);
		pager = (ViewPager) view.findViewById(R.id.pager);
		// setupTabs builds a fresh adapter when it first attaches the pager, replacing this one.
		adapter = new PageAdapter(getSupportFragmentManager());
		tabs = (PagerSlidingTabStrip) view.findViewById(R.id.tabs);

		titleLayout = (RelativeLayout) view.findViewById(R.id.title_rl);
		titleLayout.setVisibility(View.VISIBLE);
		view.findViewById(R.id.ib_menu_left).setVisibility(View.GONE);
		loginCheckLayout = (RelativeLayout) view.findViewById(R.id.check_login);
        leftButton = (TextView) view.findViewById(R.id.bt_left);
        titleText = (TextView) view.findViewById(R.id.tv_menu_title);
        titleText.setText("消息");
        rightButton = (TextView) view.findViewById(R.id.bt_right);
        // bt_left opens login and bt_right opens registration, both through onClick.
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);

		// 页面日志
		TLogManager.logRequest(getActivity(), "p", "", "P000000383", "");

		return view;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registering here and unregistering in onDestroy keeps the event handlers active for the
		// fragment's whole life, not just while it is shown.
		EventBus.getInstance().register(this);
	}

	@Override
	public void onResume() {
		ActionBarHelper.setupActionBar(getActivity(),
				getActionBar(), actionBarTitle, null, null, false,
				false,  R.layout.actionbar_default_layout);
		// Runs before super.onResume, so the right layout is chosen by the time the base class
		// resumes.
		checkLogin();
		super.onResume();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getInstance().unregister(this);
	}
	
	/**
	 * 刷新Tab当前页数据
	 */
	public void refreshCurrentPage() {
		// getItem goes through the adapter's class cache, so it returns the page instance already
		// made or creates one. An index other than 0 or 1 does nothing.
		if (currentIndex == 0) {
			WorkMessageFragment fmt = (WorkMessageFragment) adapter.getItem(currentIndex);
			fmt.refreshData();
		} else if (1 == currentIndex){
			SystemMessageFragment fmt = (SystemMessageFragment) adapter.getItem(currentIndex);
			fmt.refreshData();
		}
	}

	/**
	 * 验证登录 <br>
	 * 已登录，显示fragment 布局,没登陆显示login按钮，register按钮
	 */
	public void checkLogin() {
		// The network check comes first, so an offline user sees the no-network view even when
		// logged out.
		if (!NetworkUtils.isNetworkAvailable(LPApplication.getContext())) {
			showNoNetwork();
		} else if (!SessionHelper.hasCachedToken()) {
			loginCheckLayout.setVisibility(View.VISIBLE);
			hideView();
		} else {

			// Runs on every resume while a token is cached. Its styling block runs only once, and
			// its badge reset runs each time.
			setupTabs();
			hideView();
			loginCheckLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * 设置tab
	 */
	public void setupTabs() {
		// 没可用的 设置tabpaper 的适配器
		if (pager.getAdapter() == null) {

			// Reached only on the first logged-in pass. Later calls find the pager already holding
			// an adapter.
			adapter = new PageAdapter(getSupportFragmentManager());
			pager.setAdapter(adapter);
			tabs.setViewPager(pager);
			tabs.setOnItemClickListener(new TabClickListener(this));

			// 获取屏幕尺寸信息
            final DisplayMetrics dm = getResources().getDisplayMetrics();
            tabs.setOnPageChangeListener(pageChangeListener);
			tabs.setDividerColor(Color.TRANSPARENT);
			// applyDimension turns dp or sp into pixels, and the int cast truncates. For example,
			// 2 dp at density 3.0 gives 6 px, while 0.5 dp at density 1.5 gives 0.75, which
			// becomes 0 px.
			tabs.setUnderlineHeight((int) TypedValue.applyDimension(
					TypedValue.COMPLEX_UNIT_DIP, 0.5f, dm));
			tabs.setIndicatorHeight((int) TypedValue.applyDimension(
					TypedValue.COMPLEX_UNIT_DIP, 2f, dm));
			tabs.setTextSize((int) TypedValue.applyDimension(
					TypedValue.COMPLEX_UNIT_SP, 14f, dm));
			tabs.setIndicatorColor(getResources().getColor(
					R.color.color_app_theme));
			tabs.setSelectedTextColor(getResources().getColor(
					R.color.color_app_theme));
			tabs.setTextColor(getResources().getColor(
					R.color.color_99999999));
			tabs.setUnderlineColor(getResources().getColor(
					R.color.color_E7E7E7));
			tabs.setTabBackground(Color.TRANSPARENT);
		}
		// 确保当前页没有红点
		if (getBadgeCounts()[pager.getCurrentItem()] != 0) {
			// Opening a tab clears its own badge. setBadgeCount also zeroes the matching userCount
			// or serviceCount.
			setBadgeCount(pager.getCurrentItem(), 0);
		}

	}


	/**
	 * Fragment 页面适配器
	 */
	class PageAdapter extends FragmentPagerAdapter implements
			PagerSlidingTabStrip.TextIconProvider {

		/**
		 * 缓存映射管理器
		 */
		public Map<Class<Fragment>, Fragment> fragmentCache = new HashMap<Class<Fragment>, Fragment>();

		public PageAdapter(FragmentManager fragmentManager) {
			super(fragmentManager);
		}

		@Override
		public Fragment getItem(int position) {
			// Pages are created by reflection through their no-argument constructor and stored in
			// fragmentCache by class, so each position gets one instance per adapter.
			Fragment fragment = fragmentCache.get(pageClasses[position]);
			if (fragment == null) {
				try {
					fragment = (Fragment) pageClasses[position].newInstance();
					fragmentCache.put(pageClasses[position], fragment);
				} catch (Exception e) {
				}
			}
			return fragment;
		}

		@Override
		public int getCount() {
			// Two pages, matching pageTitles and the two slots of badgeCounts.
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

		@Override
		public int getNumber(int position) {
			// The badge number the strip draws on the tab at this position.
			return badgeCounts[position];
		}
	}

	/**
	 * 获取页面标题的红点数值
	 */
	public Integer[] getBadgeCounts() {
		getActivity();
		LogUtils.error("MsgEvent"+" -- "+"4");
		// Returns the live array, so a write into it changes what the strip shows at its next
		// redraw.
		return badgeCounts;
	}


	/**
	 * 设置页面标题的红点数值
	 * 
	 * @param index 指定页
	 * @param value 数值
	 */
	public void setBadgeCount(int index, int value) {
        // Index 0 sets userCount and any other index sets serviceCount. badgeCounts only changes
        // once tabs exists, after initUI, and an index outside 0..1 throws. For example,
        // setBadgeCount(1, 3) sets serviceCount and badgeCounts[1] to 3, then redraws the strip.
        if(index == 0){
            userCount  = value;
        }else{
            serviceCount = value;
        }
		LogUtils.error("MsgEvent"+" -- "+"index="+index+",value="+value+",getRedNumbers()="+getBadgeCounts());
		if (tabs != null) {
			LogUtils.error("MsgEvent"+" -- "+"2");
			badgeCounts[index] = value;
			tabs.notifyDataSetChanged();
		}
		LogUtils.error("MsgEvent"+" -- "+"3");
	}

	/**
	 * 收到work_page事件时刷新标签
	 */
	public void onEventMainThread(TextValue event) {
		if (event != null) {
			// A work_page event only redraws the strip. It needs initUI to have set tabs.
			if ("work_page".equals(event.value)) {
				tabs.notifyDataSetChanged();
			}
		}
	}

	/**
	 * 设置首页底部消息标签的红点图标显示
	 */
	public void onEventMainThread(ExitEvent event) {
		if(event != null){
			LogUtils.error("MsgEvent"+" -onEventMainThread- "+event.toString());
            // When both counts are negative, the event is a request to reset. After 40 ms on this
            // thread's looper, RefreshBadgeTask zeroes the page selected at that moment.
            if(event.userCount < 0 && event.serviceCount < 0){
                new Handler().postDelayed(new RefreshBadgeTask(this), 40);
            }else{
                // Otherwise the counts are new values. For example, ExitEvent(2, 5) shows 2 on the
                // work tab and 5 on the system tab, and passes 2 and 5 to HomeActivity.
                userCount = event.userCount;
                serviceCount = event.serviceCount;
                setBadgeCount(1, event.serviceCount);
                setBadgeCount(0, event.userCount);
                FragmentActivity ft = getActivity();
                if(ft!=null&&ft instanceof HomeActivity){
                    ((HomeActivity) ft).refreshRedDot(event.userCount, event.serviceCount);
                }
            }
		}
	}
	
	/**
	 * 系统设置、登录、注册的点击事件
	 */
	@Override
	public void onClick(View v) {
		// The trace engine's enter and exit calls wrap the whole click.
		NBSEventTraceEngine.onClickEventEnter(v, this);
		switch (v.getId()) {
		// Opens the system settings screen.
		case R.id.iv_setting:
			// The same guard is used in each case: start nothing while detached or while the
			// activity is finishing.
			if (getActivity() != null && !getActivity().isFinishing()) {
				Intent intent = new Intent(Settings.ACTION_SETTINGS);
				startActivity(intent);
			}
			break;
		case R.id.bt_left:
			if (getActivity() != null && !getActivity().isFinishing()) {
				Intent intent = new Intent(getActivity(), LoginActivity.class);
				intent.putExtra("subpage", true);
				// 0x1001 and 0x1002 are the request codes that JobDetailFragment.onActivityResult
				// checks for.
				startActivityForResult(intent, 0x1001);
			}
			break;
		case R.id.bt_right:
			if (getActivity() != null && !getActivity().isFinishing()) {
				Intent intent = new Intent(getActivity(), UserRegisterActivity.class);
				intent.putExtra("subpage", true);
				startActivityForResult(intent, 0x1002);
			}
			break;
		}
		NBSEventTraceEngine.onClickEventExit();
	}
}
