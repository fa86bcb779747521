/*
 * Supplies banner images to a pager from a list of BannerResultData. setData replaces the list.
 * getCount reports the list size, or Integer.MAX_VALUE when the inherited isInfiniteLoop flag is
 * set. getView maps each pager position back into the list. A page with an image path opens
 * CommonWebViewActivity on click, passing forwardUrl under the "url" extra.
 */
package com.calrero.xy.widget.autoscrollview;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.calrero.xy.R;
import com.calrero.xy.activity.CommonWebViewActivity;
import com.calrero.xy.request.result.BannerResultData;
import com.calrero.xy.util.image.ImageLoader;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter showing banner images; a click opens the banner's forward URL.
 */
public class ImagePagerAdapter
        extends
        RecyclingPagerAdapter {
    Context mContext;
    private List<BannerResultData> mBannerResults = new ArrayList<>();

    public ImagePagerAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getCount() {
        // While looping, the count does not depend on the list, so an empty list still reports
        // Integer.MAX_VALUE.
        return isInfiniteLoop ? Integer.MAX_VALUE : mBannerResults.size();
    }

    @Override
    public View getView(int position, View view, ViewGroup container) {
        // A new ImageView is built on every call, and neither the recycled view argument nor the
        // holder is reused. While looping the list must be non-empty, because its size is the
        // modulo divisor.
        ViewHolder holder;
        // While looping the pager's position runs far past the list, so it is taken modulo the size.
        final BannerResultData data = mBannerResults.get(isInfiniteLoop ? position % mBannerResults.size() : position);
        holder = new ViewHolder();
        holder.imageView = new ImageView(mContext);
        holder.imageView.setLayoutParams(new AbsListView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        String url = data.imagePath;
        // Without an image path, the page shows a default drawable and gets no click listener.
        if (!TextUtils.isEmpty(url)) {
            ImageLoader.load(mContext, url, holder.imageView);
            holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    // Both return paths call onClickEventExit, so each enter call is paired with
                    // an exit call.
                    if (TextUtils.isEmpty(data.forwardUrl)){
                        NBSEventTraceEngine.onClickEventExit();
                        return;
                    }
                    Intent intent = new Intent();
                    intent.putExtra("url",data.forwardUrl);
                    intent.setClass(mContext, CommonWebViewActivity.class);
                    mContext.startActivity(intent);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        } else {
            holder.imageView.setBackgroundResource(R.drawable.home_work_default_page);
        }

        return holder.imageView;
    }

    @Override
    public void setData(List data) {
        // A null list is ignored and keeps the previous items; otherwise the contents are
        // replaced, not appended.
        if (data != null) {
            mBannerResults.clear();
            mBannerResults.addAll(data);
        }
    }

    @Override
    public void onDestory() {
        clear();
        mContext = null;
    }

    private static class ViewHolder {
        public ImageView imageView;
    }
}
