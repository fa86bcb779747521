/*
 * Default footer for the load-more container. It inflates a fixed layout holding a tip text and a
 * progress bar. It switches between three looks as the container calls the UI-handler methods.
 * Loading shows the bar with a loading tip, and click-to-load hides the bar and shows a tap
 * prompt. Completion hides the bar and either shows an empty or no-more tip or hides the whole
 * footer.
 */
package com.calrero.xy.pulltorefresh.loadmore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calrero.xy.R;

public class LoadMoreDefaultFooterView extends RelativeLayout implements LoadMoreUIHandler {

    private TextView tipTextView;
    private ProgressBar progressBar;

    public LoadMoreDefaultFooterView(Context context) {
        this(context, null);
    }

    public LoadMoreDefaultFooterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadMoreDefaultFooterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 绑定控件
        initView();
    }

    /**
     * 绑定控件，组装View加载项
     */
    private void initView() {
        // Inflates straight into this layout, so the two lookups below must run after it or they
        // find nothing.
        LayoutInflater.from(getContext()).inflate(R.layout.cube_views_load_more_default_footer, this);
        tipTextView = (TextView) findViewById(R.id.more_default_footer_text_view);
        progressBar = (ProgressBar) findViewById(R.id.view_more_progressbar);
    }

    @Override
    public void showLoading(LoadMoreTarget target) {
        setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        tipTextView.setText(R.string.cube_views_load_more_loading);
    }

    @Override
    public void showLoadComplete(LoadMoreTarget target, boolean isEmpty, boolean hideFooter) {
        // INVISIBLE rather than GONE keeps the bar's space in the layout.
        progressBar.setVisibility(View.INVISIBLE);
        if (!hideFooter) {
            setVisibility(View.VISIBLE);
            if (isEmpty) {
                tipTextView.setText(R.string.cube_views_load_more_loaded_empty);
            } else {
                tipTextView.setText(R.string.cube_views_load_more_loaded_no_more);
            }
        } else {
            // hideFooter takes priority over isEmpty: the footer is hidden and its tip text is
            // left as it was.
            setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public void showClickToLoad(LoadMoreTarget target) {
        setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.INVISIBLE);
        tipTextView.setText(R.string.cube_views_load_more_click_to_load_more);
    }


}
