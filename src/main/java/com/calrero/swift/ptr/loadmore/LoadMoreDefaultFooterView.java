/*
 * Default footer that inflates a layout holding a message text and a progress bar. showLoading
 * shows the spinner with a loading message, and showIdle hides it and shows a click-to-load
 * prompt. Both make the footer itself visible and ignore the state argument.
 */
package com.calrero.swift.ptr.loadmore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calrero.swift.R;

public class LoadMoreDefaultFooterView extends RelativeLayout implements LoadMoreFooter {

    private TextView messageView;
    private ProgressBar progressBar;

    /**
     * Both shorter constructors chain to the three-argument one, with null attributes and style 0.
     */
    public LoadMoreDefaultFooterView(Context context) {
        this(context, null);
    }

    public LoadMoreDefaultFooterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadMoreDefaultFooterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    /**
     * Must run before either show method, because it fills the fields they use. If the layout
     * lacks these ids, findViewById returns null and the show methods would throw.
     */
    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.ptr_default_footer, this);
        messageView = ((TextView) findViewById(R.id.more_default_footer_text_view));
        progressBar = ((ProgressBar) findViewById(R.id.view_more_progressbar));
    }

    @Override
    public void showLoading(LoadMoreState state) {
        setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        messageView.setText(R.string.cube_views_load_more_loading);
    }

    @Override
    public void showIdle(LoadMoreState state) {

        setVisibility(View.VISIBLE);
        // GONE rather than INVISIBLE, so the hidden spinner takes no space next to the message.
        progressBar.setVisibility(View.GONE);
        messageView.setText(R.string.cube_views_load_more_click_to_load_more);
    }
}
