/*
 * A BaseBean subclass that holds a HomeActivity reference and declares no other fields or methods.
 */
package com.calrero.xy.activity;

import com.calrero.swift.httpclient.bean.annotation.BaseBean;

class HomeBaseRequest extends BaseBean {
    final HomeActivity activity;

    HomeBaseRequest(HomeActivity activity) {
        this.activity = activity;
    }
}
