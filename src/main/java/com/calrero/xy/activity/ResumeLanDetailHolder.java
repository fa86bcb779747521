/*
 * BaseBean subclass that holds the language detail activity and adds no fields or behavior of its
 * own.
 */
package com.calrero.xy.activity;

import com.calrero.swift.httpclient.bean.annotation.BaseBean;

class ResumeLanDetailHolder extends BaseBean {
    final ResumeLanDetailActivity activity;

    ResumeLanDetailHolder(ResumeLanDetailActivity activity) {
        super();
        this.activity = activity;
    }
}
