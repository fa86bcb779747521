/*
 * Runs the wallet screen: it loads the balance summary, then the paged income list, and keeps both
 * current. onStart registers on the EventBus, creates the loading dialog and calls requestWallet.
 * WalletRequestCallback shows the summary and chains into requestFirstIncome, whose callback
 * replaces the list, while onLoadMore moves curPage forward and appends pages through
 * IncomeLoadCallback. Pull-to-refresh, request code 22, refresh() and a SelectedFlag event each go
 * back through requestWallet, and so reload the summary and, with it, the list. The callbacks
 * reach back into the package-private fields incomeList, walletView and loadingDialog.
 */
package com.calrero.xy.apply;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.calrero.swift.event.EventBus;
import com.calrero.swift.httpclient.bean.annotation.BaseBean;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.swift.util.CollectionUtils;
import com.calrero.swift.net.NetworkUtils;
import com.calrero.xy.BaseActivity;
import com.calrero.xy.LPApplication;
import com.calrero.xy.R;
import com.calrero.xy.activity.BindAlipayActivity;
import com.calrero.xy.activity.WithdrawalsActivity;
import com.calrero.xy.adapter.WalletAdapter;
import com.calrero.xy.config.ApiEndpoints;
import com.calrero.xy.model.SelectedFlag;
import com.calrero.xy.mvp.view.AdapterHostView;
import com.calrero.xy.pulltorefresh.PtrFrameLayout;
import com.calrero.xy.pulltorefresh.PullToRefreshListView;
import com.calrero.xy.pulltorefresh.loadmore.LoadMoreTarget;
import com.calrero.xy.request.param.IncomeParam;
import com.calrero.xy.request.result.IncomeResult;
import com.calrero.xy.request.result.WalletResult;
import com.calrero.xy.util.ActionBarHelper;
import com.calrero.xy.util.CommonDialog;
import com.calrero.xy.util.LoadingDialogFactory;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class WalletPresenter extends BaseCompanyFragment implements
        View.OnClickListener,
        PullToRefreshListView.OnPullRefreshListener {
    /**
     * Grows across pages, and IncomeRequestCallback clears it before a first page. It is passed to
     * WalletAdapter, and later changes to it are followed by notifyDataSetChanged.
     */
    List<IncomeResult.IncomingDto> incomeList = new ArrayList<IncomeResult.IncomingDto>();
    AdapterHostView walletView;
    Dialog loadingDialog;
    private WalletAdapter incomeAdapter;
    private NetOperate<BaseBean, WalletResult> walletRequest;
    private NetOperate<IncomeParam, IncomeResult> incomeRequest;
    /**
     * Page index sent with every income request. onLoadMore advances it, a first-page load resets it.
     */
    private int curPage = 0;
    /**
     * Id of the last loaded income row, updated by showIncome and passed to requestMoreIncome.
     */
    private long lastId;
    /**
     * Last accepted summary; it stays null until the first good reply, and onClick ignores the
     * withdraw button until then.
     */
    private WalletResult walletResult;
    /**
     * Whether the last reply reported another page; onLoadMore does nothing while it is false.
     */
    private boolean hasNext;

    public WalletPresenter(AdapterHostView walletView) {
        this.walletView = walletView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the unregister in onDestroy; it lets onEventMainThread receive SelectedFlag
        // posts.
        EventBus.getDefault().register(this);
        loadingDialog = LoadingDialogFactory.createLoadingDialog(getActivity2(walletView));
        requestWallet(true);
    }

    /**
     * Only onRefresh passes false, so a pull-to-refresh reload does not show the loading dialog.
     */
    private void requestWallet(boolean isShowLoading) {
        if (isShowLoading) {
            loadingDialog.show();
        }

        System.out.println("iWalletView requestWallet " + ApiEndpoints.myAssetUrl);
        walletRequest = new NetOperate(getContext(walletView))
                .url(ApiEndpoints.myAssetUrl).callBack(new WalletRequestCallback(this), WalletResult.class);
        Activity activity = getActivity2(walletView);
        if (activity != null) {
            walletRequest.locker(activity);
        }
        if (walletRequest != null) {
            walletRequest.doRequest();
        }
    }

    @Override
    public void initActionBar() {
        super.initActionBar();
        // Picks showNoNetwork or hideView from connectivity checked once, at setup.
        if (!NetworkUtils.isNetworkAvailable(LPApplication.getInstance())) {
            ((BaseActivity) getActivity2(walletView)).showNoNetwork();
        } else {
            ((BaseActivity) getActivity2(walletView)).hideView();
        }

        ActionBarHelper.setupActionBar(getActivity2(walletView), getActivity2(walletView).getActionBar(), "我的钱包",
                "", null, true, false, R.layout.actionbar_default_layout);
    }

    void showWallet(WalletResult result) {
        if (result == null || result.data == null) {
            return;
        }
        walletResult = result;
        // Visibility depends only on available_money: zero or a negative amount hides it, and any
        // positive amount, such as 0.01, shows it.
        if (result.data.available_money > 0) {
            walletView.setVisible(true);
        } else {
            walletView.setVisible(false);
        }

        walletView.setTextAt(R.id.tv_count, formatMoney(result.data.available_money) + "元");
        walletView.setTextAt(R.id.tv_prepaymoney, formatMoney(result.data.preWithdraw_money) + "元");
        walletView.setTextAt(R.id.tv_withdraw_money, formatMoney(result.data.withdrawing_money) + "元");
    }

    /**
     * Rounds half-up to two decimals and always prints two digits. For
     * example, 0.125 gives "0.13" and 3.5 gives "3.50".
     */
    private String formatMoney(double money) {
        BigDecimal bg = BigDecimal.valueOf(money);
        // valueOf starts from the double's shortest decimal text, so 2.675 rounds to 2.68 instead
        // of following its binary value of 2.67499…
        double real_cash = bg.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        DecimalFormat format = new DecimalFormat("0.00");
        String real_cash_str = format.format(real_cash);
        return real_cash_str;
    }

    final void requestFirstIncome() {
        // Restarting at page 0 pairs with the list clear in IncomeRequestCallback, so a reload
        // starts over.
        curPage = 0;
        incomeRequest = new NetOperate(getContext(walletView))
                .url(ApiEndpoints.myIncomingListUrl).callBack(new IncomeRequestCallback(this), IncomeResult.class);
        Activity activity = getActivity2(walletView);
        if (activity != null) {
            incomeRequest.locker(activity);
        }

        if (incomeRequest != null) {
            IncomeParam param = new IncomeParam();
            param.cur_page = curPage;
            incomeRequest.param(param);
            incomeRequest.doRequest();
        }
    }

    private void requestMoreIncome(long lastId) {
        incomeRequest = new NetOperate(getContext(walletView))
                .url(ApiEndpoints.myIncomingListUrl).callBack(new IncomeLoadCallback(this), IncomeResult.class);
        Activity activity = getActivity2(walletView);
        if (activity != null) {
            incomeRequest.locker(activity);
        }

        if (incomeRequest != null) {
            IncomeParam param = new IncomeParam();
            // curPage was already advanced by onLoadMore, so the page 0 loaded first is followed
            // by 1, 2 and so on.
            param.cur_page = curPage;
            incomeRequest.param(param);
            incomeRequest.doRequest();
        }
    }

    void showIncome(IncomeResult result) {
        if (result == null || result.data == null) {
            return;
        }

        // hasNext is taken from each reply, so the last page stops further onLoadMore requests.
        hasNext = result.data.hasNext;

        if (result.data.datas != null) {
            incomeList.addAll(result.data.datas);
        }
        // Load-more is enabled whenever the list holds any rows, even if hasNext is false;
        // onLoadMore then does nothing.
        if (!CollectionUtils.isEmpty(incomeList)) {
            lastId = incomeList.get(incomeList.size() - 1).id;
            walletView.setLoadMore(true);
        } else {
            walletView.setLoadMore(false);
        }
        // The adapter is built once, on the first result, and reused; later pages only notify it
        // of changes.
        if (incomeAdapter == null) {
            incomeAdapter = new WalletAdapter(getActivity2(walletView), incomeList);
            walletView.setAdapter(incomeAdapter);
        } else {
            incomeAdapter.notifyDataSetChanged();
        }
        walletView.setRefreshing(result.data.hasNext);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // Request code 22 reloads the summary and, through its callback, the income list.
            case 22:
                requestWallet(true);
                break;
        }
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.tv_withdrawals:
                // Clicks before the summary arrives are ignored; each return path calls
                // onClickEventExit to match the enter call above.
                if(walletResult==null){
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                // A balance under 10, for example 9.99, shows a blocking notice; exactly 10 goes
                // on.
                if (walletResult.data.available_money < 10) {
                    new CommonDialog.CommonDialogBuilder(getActivity2(walletView))
                            .setCancelable(false)
                            .setMessage("钱包余额小于10元时无法提现")
                            .setPositiveButton("确定", new NoopClickListener(this))
                            .show();
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                // A saved withdraw_account leads to WithdrawalsActivity, while an empty or null
                // one leads to BindAlipayActivity first.
                if (!TextUtils.isEmpty(walletResult.data.withdraw_account)) {
                    Intent intent = new Intent(getActivity2(walletView), WithdrawalsActivity.class);
                    startPage(getActivity2(walletView), intent);
                } else {
                    Intent intent = new Intent(getActivity2(walletView), BindAlipayActivity.class);
                    startPage(getActivity2(walletView), intent);
                }
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    public void onEventMainThread(SelectedFlag flag) {
        // Posted as SelectedFlag(true) by WithdrawConfirmListener after a submitted withdrawal;
        // false or null flags are ignored.
        if (flag != null && flag.selected) {
            requestWallet(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh(PtrFrameLayout frame) {
        requestWallet(false);
    }

    public void refresh() {
        requestWallet(true);
    }

    @Override
    public void onLoadMore(LoadMoreTarget more) {
        if(hasNext){
            // curPage moves forward before the request, so requestMoreIncome sends the new page
            // number.
            curPage++;
            requestMoreIncome(lastId);
        }
    }
}
