package com.calrero.xy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TabHost;

import com.igexin.sdk.PushManager;
import com.calrero.swift.event.EventBus;
import com.calrero.swift.httpclient.inters.RequestSigner;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.swift.net.SharedPrefs;
import com.calrero.xy.BaseActivity;
import com.calrero.xy.R;
import com.calrero.xy.config.ApiEndpoints;
import com.calrero.xy.config.SessionHelper;
import com.calrero.xy.fragment.HomeWorkFragment;
import com.calrero.xy.fragment.MyJobFragment;
import com.calrero.xy.fragment.UserCenterFragment;
import com.calrero.xy.model.TextValue;
import com.calrero.xy.model.VisibleFlag;
import com.calrero.xy.request.param.GetUuidParam;
import com.calrero.xy.request.param.UnReadMsgParam;
import com.calrero.xy.request.result.GetUuidResult;
import com.calrero.xy.request.result.UnReadMsgResult;
import com.calrero.xy.session.SessionStore;
import com.calrero.xy.update.UpdateManager;
import com.calrero.xy.util.AppUtil;
import com.calrero.xy.util.CommonUtils;
import com.calrero.xy.util.DeviceInfoUtils;
import com.calrero.xy.util.LocationHelper;
import com.calrero.xy.util.LogUtils;
import com.calrero.xy.widget.MyFragmentTabHost;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.umeng.analytics.MobclickAgent;

public class HomeActivityBackup extends BaseActivity implements View.OnClickListener {
    MyFragmentTabHost tabHost;
    private final Class[] tabClasses = {HomeWorkFragment.class, MyJobFragment.class, UserCenterFragment.class};
    private RadioGroup tabRadioGroup;
    private RadioButton msgTabButton;
    private RadioButton firstTabButton;
    boolean shouldRefresh = true;
    final Integer[] unreadCounts = {0, 0, 0};//myJobFragment 未读消息数

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSwipeBackEnable(false);
        setContentView(R.layout.activity_main);
        initTabs();
        initAnalytics();
        if (savedInstanceState != null) {
            tabHost.setCurrentTabByTag(savedInstanceState.getString("tab"));
        }

        PushManager.getInstance().initialize(this.getApplicationContext());
        initUuid();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handlePush(intent);

    }

    private void handlePush(Intent intent) {
        LogUtils.info("pushmessage  handlePush");
        String from = intent.getStringExtra("from");
        if (!TextUtils.isEmpty(from) && "push".equals(from)) {
            String push_flag = intent.getStringExtra("push_flag");
            if (!TextUtils.isEmpty(push_flag)) {
                if ("WORK_MESSAGE".equals(push_flag)) {

                    // 跳转到消息页面
                    Intent messageIntent = new Intent();
                    messageIntent.setClass(this, MessageCenterActivity.class);
                    openActivity(messageIntent);
                } else if ("SALARY_MESSAGE".equals(push_flag)) {
                    Intent intent1 = new Intent(this, CollarWagesActivity.class);
                    intent1.putExtra("userId", SessionStore.getUserId1(this));
                    intent1.putExtra("jobId", intent.getIntExtra("jid", 0));
                    startActivity(intent1);
                } else if ("WALLTET_MESSAGE".equals(push_flag)) {
                    Intent messageIntent = new Intent();
                    messageIntent.setClass(this, WalletActicity.class);
                    openActivity(messageIntent);
                }
            }
        }
    }

    private void initAnalytics() {
        MobclickAgent.onError(this);
        UpdateManager.checkVersion(this, false);

    }

    private void initTabs() {
        firstTabButton = (RadioButton) findViewById(R.id.rb_first);
        msgTabButton = (RadioButton) findViewById(R.id.rb_second);
        // The shared layout holds the four tabs of HomeActivity; this home has three (jobs, progress, me).
        msgTabButton.setText("进展");
        ((RadioGroup) findViewById(R.id.tab_rg_menu)).removeView(findViewById(R.id.rb_second2));
        firstTabButton.setOnClickListener(this);
        tabHost = (MyFragmentTabHost) findViewById(android.R.id.tabhost);
        tabHost.setup(this, getSupportFragmentManager());
        tabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
        tabRadioGroup = (RadioGroup) findViewById(R.id.tab_rg_menu);
        for (int index = 0, len = tabClasses.length; index < len; index++) {
            TabHost.TabSpec tabSpec = tabHost.newTabSpec(String.valueOf(index)).setIndicator(String.valueOf(index));
            tabHost.addTab(tabSpec, tabClasses[index], null);
        }
        tabRadioGroup.setOnCheckedChangeListener(new HomeBackupTabListener(this));
    }

    @Override
    protected void onResume() {
        loadUnreadIfLoggedIn();
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        tabHost.getCurrentFragment().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("tab", tabHost.getCurrentTabTag());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Intent i = new Intent(Intent.ACTION_MAIN);
        i.addCategory(Intent.CATEGORY_HOME);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        startActivity(i);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocationHelper.stop();
        EventBus.getDefault().unregister(this);
    }

    private void initUuid() {
        SharedPrefs.getInstance(this);
        if (!TextUtils.isEmpty(SharedPrefs.getString3(RequestSigner.DEVICE_UUID_KEY, ""))) {
            LogUtils.logError("initUUID", "initUUID :: " + SharedPrefs.getString3(RequestSigner.DEVICE_UUID_KEY, ""));
            return;
        }
        String wlanMac = AppUtil.getMacAddress(this);
        String imei = DeviceInfoUtils.getDeviceId3();
        String additionalId = "";
        if (TextUtils.isEmpty(wlanMac) && TextUtils.isEmpty(imei)) {
            if (SessionStore.getUserId1(this) != 0)
                additionalId = CommonUtils.toHexUtf8(System.currentTimeMillis() + "_" + SessionStore.getUserId1(this));
            else
                additionalId = CommonUtils.toHexUtf8(System.currentTimeMillis() + "_" + Math.random() * 1000);
        }
        GetUuidParam param = new GetUuidParam();
        param.additionalId = additionalId;
        param.imei = imei;
        param.wlanMac = wlanMac;
        NetOperate operate = new NetOperate(this).url(ApiEndpoints.generateDeviceUuidUrl).callBack(new HomeBackupUuidCallback(this), GetUuidResult.class);
        operate.param(param);
        operate.doRequest();
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.rb_first:
                if (tabHost.getCurrentTab() == 0) {
                    HomeWorkFragment homeWorkFragment = (HomeWorkFragment) tabHost.getCurrentFragment();
                    if (homeWorkFragment != null) {
                        if (shouldRefresh) {//回到顶部
                            homeWorkFragment.scrollToTop();
                        }
                        shouldRefresh = true;
                    }
                }
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    // Requests the unread counts for the tab badge when a session exists
    public void loadUnreadIfLoggedIn() {
        if (SessionHelper.hasCachedToken()) {
            requestUnReadMsg();
        }
    }

    public void requestUnReadMsg() {
        new NetOperate(this)
                .url(ApiEndpoints.getUnreadApplyCntUrl)
                .param(new UnReadMsgParam(SessionHelper.getCachedCode()))
                .locker(this)
                .doRequest(new UnReadMsgCallback(this), UnReadMsgResult.class);
    }

    public void refreshMsgBadge() {
        boolean hasMsg = false;
        for (int i = 0; i < unreadCounts.length; i++) {
            if (!unreadCounts[i].equals(0)) {
                hasMsg = true;
                break;
            }
        }
        setMsgTabIcon(hasMsg);
    }

    public void setMsgTabIcon(boolean hasMsg) {
        if (hasMsg)
            msgTabButton.setBackgroundResource(R.drawable.activity_tab_my_job_msg_selector);
        else
            msgTabButton.setBackgroundResource(R.drawable.activity_tab_my_job_selector);
    }

    /** The unread counts of the progress tab's three pages (MyJobFragment). */
    public Integer[] getTabCounts() {
        return unreadCounts;
    }

    public void onEventMainThread(TextValue textValue) {
    }

    public void onEventMainThread(VisibleFlag visibleFlag) {
        if (visibleFlag != null && visibleFlag.visible) {
            unreadCounts[0] = 0;
            unreadCounts[1] = 0;
            unreadCounts[2] = 0;
        }
    }
}
