/*
 * BaseBean subclass that holds the city selection activity and adds no fields or behavior of its
 * own.
 */
package com.calrero.xy.activity;

import com.calrero.swift.httpclient.bean.annotation.BaseBean;

class SelectCityRequest extends BaseBean {
    final SelectCityActivity activity;

    SelectCityRequest(SelectCityActivity activity) {
        super();
        this.activity = activity;
    }
}
