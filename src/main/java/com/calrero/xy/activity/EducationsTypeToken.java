/*
 * BaseBean subclass that only keeps a reference to its MyResumeActivity and adds no behaviour.
 */
package com.calrero.xy.activity;

import com.calrero.swift.httpclient.bean.annotation.BaseBean;

class EducationsTypeToken extends BaseBean {

    final MyResumeActivity activity;

    EducationsTypeToken(MyResumeActivity activity) {
        this.activity = activity;
    }
}
