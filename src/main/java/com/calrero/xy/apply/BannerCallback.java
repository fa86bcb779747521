/*
 * Handles the reply to a banner request made for JobListFragment. A result that passes the
 * fragment's checkResult is stored under the "adconfig" key and then shown. A failed check or a
 * network error passes null to showBanner instead.
 */
package com.calrero.xy.apply;

import com.calrero.swift.httpclient.bean.result.BaseResult;
import com.calrero.swift.httpclient.error.HttpException;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.swift.net.StringUtils;
import com.calrero.xy.request.result.BannerResult;
import com.calrero.xy.request.result.BannerResultData;
import com.calrero.xy.util.CustomToast;
import com.calrero.xy.util.ObjectFileStore;

class BannerCallback implements NetOperate.SimpleRequestCallBack {
    final JobListFragment presenter;

    BannerCallback(JobListFragment parent) {
        super();
        presenter = parent;
    }

    @Override
    public void onResponse(BaseResult baseResult) {
        handleBannerResult((BannerResult) baseResult);
    }

    /**
     * checkResult gets the fragment's view along with the result. On success the data is written
     * to the object store before showBanner runs.
     */
    public void handleBannerResult(BannerResult result) {
        if (!presenter.checkResult(presenter.view, result)) {
            presenter.showBanner(null);
        } else {
            BannerResultData bannerResultData = result.data;
            ObjectFileStore.saveObject(bannerResultData, "adconfig");
            presenter.showBanner(bannerResultData);
        }
    }

    @Override
    public void onErrorResponse(HttpException httpException) {
        // Shows the exception message, or a fixed retry text when that message is blank, then
        // clears the banner with null.
        CustomToast.getInstance(presenter.context).showText(StringUtils.isBlank(httpException.getMessage()) ? "请求超时,请重试"
                : httpException.getMessage());
        presenter.showBanner(null);
    }
}
