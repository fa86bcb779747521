/*
 * Shows a wallet screen: a pull-to-refresh list whose header holds balance, job state and a
 * withdraw button, and whose footer is an empty-state view. WalletPresenter drives it as the
 * refresh listener and as the click listener for the header buttons. It calls back through the
 * AdapterHostView methods to fill texts, set the adapter, end the refresh, toggle load-more and
 * the empty view, and enable withdrawing. Activity results, destruction and refresh requests are
 * forwarded to the presenter.
 */
package com.calrero.xy.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calrero.xy.BaseActivity;
import com.calrero.xy.R;
import com.calrero.xy.apply.WalletPresenter;
import com.calrero.xy.mvp.view.AdapterHostView;
import com.calrero.xy.pulltorefresh.PullToRefreshListView;
import com.calrero.xy.util.LoadingDialogFactory;

public class WalletActicity extends BaseActivity implements AdapterHostView {

    private PullToRefreshListView listView;

    private View headerView;
    private TextView countView;
    private TextView jobStateView;
    private TextView incomeDesView;
    private TextView prepayView;

    private TextView withdrawalsView;

    private Dialog loadingDialog;

    private View emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout, presenter and views are set up before super.onCreate, so they already exist when
        // the base class's onCreate runs; a presenter that is already present is kept.
        setContentView(R.layout.activity_wallet_layout);
        loadingDialog = LoadingDialogFactory.createLoadingDialog(this);
        if (mPresenter == null) {
            mPresenter = new WalletPresenter(this);
        }
        initViews();
        super.onCreate(savedInstanceState);
    }

    private TextView withdrawMoneyView;

    private void initViews() {
        listView = (PullToRefreshListView) findViewById(R.id.ptr_listview);
        // The cast needs the presenter to be a WalletPresenter, which onCreate ensures when it
        // creates one.
        listView.setOnPullRefrshLister((WalletPresenter) mPresenter);
        // Load-more stays off until an income page says there is a next one (setRefreshing).
        listView.setHasMore(false);

        // Inflated with no parent and added as a list header, so header views are looked up on
        // headerView rather than on the activity.
        headerView = LayoutInflater.from(this).inflate(R.layout.wallet_header, null);

        countView = (TextView) headerView.findViewById(R.id.tv_count);
        jobStateView = (TextView) headerView.findViewById(R.id.tv_job_state);
        countView.setOnClickListener((WalletPresenter) mPresenter);

        withdrawalsView = (TextView) headerView.findViewById(R.id.tv_withdrawals);
        withdrawalsView.setOnClickListener((WalletPresenter) mPresenter);

        prepayView = (TextView) headerView.findViewById(R.id.tv_prepaymoney);
        withdrawMoneyView = (TextView) headerView.findViewById(R.id.tv_withdraw_money);
        incomeDesView = (TextView) headerView.findViewById(R.id.tv_income_des);
        emptyView = LayoutInflater.from(this).inflate(R.layout.income_empty_layout, null);
        listView.getRefreshableView().addHeaderView(headerView);
        // The empty-state footer is always attached; setLoadMore only flips its visibility.
        listView.getRefreshableView().addFooterView(emptyView);
        listView.getRefreshableView().setBackgroundColor(getResources().getColor(R.color.white));
        listView.getRefreshableView().setDividerHeight(0);
    }

    @Override
    public void setTextAt(int id, String text) {
        // Only the four header text views are mapped, and any other id leaves textView null, so
        // callers must pass one of them. Null or empty text hides the view instead of showing it
        // blank.
        TextView textView = null;
        if (id == countView.getId()) {
            textView = countView;
        } else if (id == prepayView.getId()) {
            textView = prepayView;
        } else if (id == withdrawMoneyView.getId()) {
            textView = withdrawMoneyView;
        } else if (id == jobStateView.getId()) {
            textView = jobStateView;
        }

        if (!TextUtils.isEmpty(text)) {
            textView.setText(text);
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setAdapter(BaseAdapter adapter) {
        listView.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mPresenter != null) {
            ((WalletPresenter)mPresenter).onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void setVisible(boolean enable) {
        // true makes the withdraw button clickable with the white style; false greys it out,
        // forces white text and blocks clicks.
        if (enable) {
            withdrawalsView.setBackgroundResource(R.drawable.round_white_button_selector);
            withdrawalsView.setTextAppearance(this, R.style.btn_white_job_progress);
            withdrawalsView.setClickable(true);
            withdrawalsView.setEnabled(true);
        } else {
            withdrawalsView.setBackgroundResource(R.drawable.enable_shape);
            withdrawalsView.setTextColor(Color.parseColor("#ffffffff"));
            withdrawalsView.setClickable(false);
            withdrawalsView.setEnabled(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            ((WalletPresenter)mPresenter).onDestroy();
        }
    }

    @Override
    public void refreshData() {
        // Ends the pull-to-refresh state once the presenter has loaded data.
        listView.onRefreshComplete();
    }

    /**
     * The presenter passes whether another income page exists.
     */
    @Override
    public void setRefreshing(boolean isRefreshing) {
        // Example: a page that reports a next page passes true and turns load-more on; the last
        // page passes false and turns it off.
        if (isRefreshing) {
            listView.setHasMore(true);
        } else {
            listView.setHasMore(false);
        }
    }

    @Override
    public void setLoadMore(boolean visible) {
        // true hides the empty-state footer and false shows it.
        if (visible) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void refresh() {
        // The base refresh runs first, then the presenter reloads.
        super.refresh();
        if (mPresenter != null) {
            ((WalletPresenter) mPresenter).refresh();
        }
    }

}
