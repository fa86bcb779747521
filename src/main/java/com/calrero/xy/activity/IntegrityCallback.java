/*
 * Shows the resume completeness reply on MyResumeActivity. The FindIntegrityResult is logged and
 * its res_id is stored as resumeId, which the resume click handlers pass as "res_id". The percent,
 * message and colour then fill a text label and a bar whose fill width is that share of the track
 * width. Errors are ignored.
 */
package com.calrero.xy.activity;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.calrero.swift.httpclient.bean.result.BaseResult;
import com.calrero.swift.httpclient.error.HttpException;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.xy.R;
import com.calrero.xy.request.result.FindIntegrityResult;
import com.calrero.xy.util.AppUtil;
import com.calrero.xy.util.LogUtils;

class IntegrityCallback implements NetOperate.SimpleRequestCallBack {

    final MyResumeActivity activity;

    IntegrityCallback(MyResumeActivity activity) {
        this.activity = activity;
    }

    @Override public void onResponse(BaseResult msg) {
        IntegrityCallback.this.showIntegrity((FindIntegrityResult) msg);
    }

    public void showIntegrity(FindIntegrityResult result) {
        LogUtils.info("findIntegrity result= " + (result == null ? "null" : result.toString()));
        // With no data, nothing is updated and resumeId keeps its earlier value.
        if (result == null || result.data == null) {
            return;
        }
        activity.resumeId = result.data.res_id;
        this.activity.integrityFill
                .setLayoutParams(new RelativeLayout.LayoutParams(0, 0));
        this.activity.integrityPercent.setText(result.data.percent + "%");
        // An empty message clears the label rather than leaving the previous text.
        if (!TextUtils.isEmpty(result.data.msg)) {
            this.activity.integrityMessage.setText(result.data.msg);
        } else {
            this.activity.integrityMessage.setText("");
        }
        // An empty colour keeps the label's current text colour. A non-empty colour goes through
        // Color.parseColor, which throws IllegalArgumentException for text it cannot parse.
        int color = TextUtils.isEmpty(result.data.color)
                ? this.activity.integrityPercent.getCurrentTextColor()
                : Color.parseColor(result.data.color);
        this.activity.integrityPercent.setTextColor(color);
        // getWidth returns 0 until the track has been laid out; the fill then falls back to the
        // minimum width below.
        int trackW = this.activity.integrityTrack.getWidth();
        // Multiplying before dividing keeps integer precision: a 300 px track at 45 percent gives
        // 13500 / 100 = 135 px.
        int iw = trackW * result.data.percent / 100;
        int h = AppUtil.dp2px(this.activity, 8.0F);
        // The fill is never narrower than its 8 dp height; at 0 percent or with an unmeasured
        // track it is exactly h wide.
        if (iw < h)
            iw = h;
        LogUtils.info("findIntegrity h= " + h + ",wht=" + iw + ",w=" + trackW);
        this.activity.integrityFill
                .setLayoutParams(new RelativeLayout.LayoutParams(iw, h));
        ((GradientDrawable) this.activity.integrityFill.getBackground())
                .setColor(color);

        ((GradientDrawable) this.activity.integrityTrack.getBackground())
                .setColor(activity.getResources().getColor(
                        R.color.background_color));
    }

    /**
     * 响应失败或错误
     */
    @Override public void onErrorResponse(HttpException error) {

    }

}
