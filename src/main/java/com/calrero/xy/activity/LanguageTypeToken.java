/*
 * BaseBean subclass that only keeps a reference to its MyResumeActivity and adds no behaviour.
 */
package com.calrero.xy.activity;

import com.calrero.swift.httpclient.bean.annotation.BaseBean;

class LanguageTypeToken extends BaseBean {

    final MyResumeActivity activity;

    LanguageTypeToken(MyResumeActivity activity) {
        this.activity = activity;
    }
}
