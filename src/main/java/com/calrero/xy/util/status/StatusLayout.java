/*
 * StatusController backed by an inflated overlay that the constructor attaches, hidden, to the
 * given parent straight away. showError and showNoNetwork fill the same icon, message and button
 * views and record the shown state in status. onClick reads status to choose between calling the
 * reload callback and opening the system settings screen. The overlay consumes all touches through
 * StatusTouchListener, and release clears the context and callback references.
 */
package com.calrero.xy.util.status;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calrero.xy.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

public class StatusLayout implements View.OnClickListener, StatusController {

    private Context context;

    private ViewGroup parent;

    // 加载失败、暂无网络、重新加载、点击调整网络提示
    private ImageView iconView;
    private TextView messageView;
    private TextView actionView;

    /**
     * Inflated without a parent, then added to parent by initView.
     */
    private View rootView;

    //状态 -1不显示，1加载失败，2暂无网络
    private int status = -1;
    // 点击重新加载的回调
    private View.OnClickListener reloadListener;

    public StatusLayout(Context context, ViewGroup parent) {
        this.context = context;
        this.parent = parent;
        // Views are created and attached in the constructor, so parent must already be non-null
        // and usable.
        initView();
    }

    private void initView() {
        rootView = View.inflate(context, R.layout.common_status_layout, null);
        iconView = (ImageView) rootView.findViewById(R.id.iv_title_image);
        messageView = (TextView) rootView.findViewById(R.id.tv_message);
        actionView = (TextView) rootView.findViewById(R.id.iv_setting);

        // Any earlier view with this id is taken out of the parent before the new overlay is
        // added.
        if (parent.findViewById(R.id.rl_status_view_layout) != null) {
            parent.removeView(parent.findViewById(R.id.rl_status_view_layout));
        }
        // In a LinearLayout the overlay goes in at index 0, so it comes before the existing
        // children. Other parents get it appended last, which in stacking parents draws it above
        // the content.
        if (parent instanceof LinearLayout) {
            parent.addView(rootView, 0, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        } else {
            parent.addView(rootView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        rootView.setVisibility(View.GONE);
        actionView.setOnClickListener(this);
        rootView.setOnTouchListener(new StatusTouchListener(this));
    }

    @Override
    public void showError() {
        if (rootView != null) {
            status = 1;
            iconView.setImageResource(R.drawable.ic_load_error);
            messageView.setText(context.getString(R.string.common_loading_error));
            actionView.setText(context.getString(R.string.common_reload_bt));
            actionView.setVisibility(View.VISIBLE);
            rootView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showNoNetwork() {
        if (rootView != null) {
            status = 2;
            iconView.setImageResource(R.drawable.ic_no_network);
            messageView.setText(context.getString(R.string.common_not_network_message));
            actionView.setText(context.getString(R.string.common_network_setting_bt));
            actionView.setVisibility(View.VISIBLE);
            rootView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hide() {
        if (rootView != null) {
            rootView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // While status is still -1 no case matches, and the click does nothing.
        if (v.getId() == actionView.getId()) {
            switch (status) {
                case 1:
                    if (reloadListener != null) {
                        // The callback receives null rather than the clicked view.
                        reloadListener.onClick(null);
                    }
                    break;
                case 2:
                    // After release the context is null, so the settings screen is no longer
                    // opened.
                    if (context != null) {
                        Intent intent = new Intent(Settings.ACTION_SETTINGS);
                        context.startActivity(intent);
                    }
                    break;
            }
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * 设置重新加载的回调
     *
     * @param reloadListener 重新加载的回调
     */
    @Override
    public void setReloadListener(View.OnClickListener reloadListener) {
        this.reloadListener = reloadListener;
    }

    @Override
    public void release() {
        // Only references are dropped; the overlay stays in parent and keeps its current
        // visibility.
        context = null;
        reloadListener = null;
    }
}
