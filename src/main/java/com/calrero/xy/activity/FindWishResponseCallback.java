/*
 * Turns the wish-list response into the activity's list. A null result, null data, null values or
 * an empty values list shows the empty view. Otherwise a new WishAdapter over the values is built,
 * stored on the activity and attached to wishListView. Errors are only logged.
 */
package com.calrero.xy.activity;

import android.view.View;

import com.calrero.swift.httpclient.bean.result.BaseResult;
import com.calrero.swift.httpclient.error.HttpException;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.xy.request.result.FindWishListResult;
import com.calrero.xy.util.LogUtils;

class FindWishResponseCallback implements NetOperate.SimpleRequestCallBack {
    final Apply4NetFindWishActivity activity;

    @Override
    public void onResponse(BaseResult baseresult) {
        showWishList((FindWishListResult) baseresult);
    }

    @Override
    public void onErrorResponse(HttpException httpexception) {
        // A null exception is logged as error==null rather than dereferenced.
        LogUtils.logInfo("Apply4NetFindWishActivity", "Apply4NetFindWishActivity submit BaseResult onErrorResponse :: " + (httpexception == null ? "error==null" : httpexception.toString()));
    }

    public void showWishList(FindWishListResult findwishlistresult) {
        LogUtils.logInfo("Apply4NetFindWishActivity", " Apply4NetFindWishActivity submit BaseResult onResponse :: " + findwishlistresult);
        if (findwishlistresult == null || findwishlistresult.data == null || findwishlistresult.data.values == null || findwishlistresult.data.values.isEmpty()) {
            // The empty branch leaves any existing adapter in place and does not touch
            // wishListView.
            activity.emptyView.setVisibility(View.VISIBLE);
            return;
        } else {
            // WishAdapter is an inner class of the activity, hence the activity.new qualifier.
            activity.wishAdapter = activity.new WishAdapter(activity, findwishlistresult.data.values);
            activity.wishListView.setAdapter(activity.wishAdapter);
            // Hides the empty view once rows exist.
            activity.emptyView.setVisibility(View.GONE);
            return;
        }
    }

    FindWishResponseCallback(Apply4NetFindWishActivity apply4netfindwishactivity) {
        activity = apply4netfindwishactivity;
    }
}
