/*
 * A BaseBean subclass whose only member is the HomeActivity reference set by its constructor.
 */
package com.calrero.xy.activity;

import com.calrero.swift.httpclient.bean.annotation.BaseBean;

class HomeRequestTask extends BaseBean {
    final HomeActivity activity;

    HomeRequestTask(HomeActivity activity) {
        this.activity = activity;
    }
}
