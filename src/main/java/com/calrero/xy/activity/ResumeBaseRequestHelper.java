/*
 * Extends BaseBean and holds only the activity reference, adding no members of its own.
 */
package com.calrero.xy.activity;

import com.calrero.swift.httpclient.bean.annotation.BaseBean;

class ResumeBaseRequestHelper extends BaseBean {

    final ResumeBaseEditActivity activity;

    ResumeBaseRequestHelper(ResumeBaseEditActivity param) {
        activity = param;
    }
}
