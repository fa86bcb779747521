/*
 * A BaseBean subclass that only holds a reference to the ChooseCityActivity passed to its
 * constructor.
 */
package com.calrero.xy.activity;

import com.calrero.swift.httpclient.bean.annotation.BaseBean;

class ChooseCityBaseCallback extends BaseBean {
    final ChooseCityActivity activity;

    ChooseCityBaseCallback(ChooseCityActivity choosecityactivity) {
        activity = choosecityactivity;
    }
}
