/*
 * Extends BaseBean and only holds a reference to the activity, adding no members of its own.
 */
package com.calrero.xy.activity;

import com.calrero.swift.httpclient.bean.annotation.BaseBean;

class PrefectInfoRequestHelper extends BaseBean {

    final PrefectPersionInforActivity activity;

    PrefectInfoRequestHelper(PrefectPersionInforActivity param) {
        activity = param;
    }
}
