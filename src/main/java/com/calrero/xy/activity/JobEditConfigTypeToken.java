/*
 * BaseBean subclass that only keeps a reference to its MyJobInentActivity and adds no behaviour.
 */
package com.calrero.xy.activity;

import com.calrero.swift.httpclient.bean.annotation.BaseBean;

class JobEditConfigTypeToken extends BaseBean {

    final MyJobInentActivity activity;

    JobEditConfigTypeToken(MyJobInentActivity activity) {
        this.activity = activity;
    }
}
