/*
 * An empty BaseBean subclass that declares no fields or members of its own.
 */
package com.calrero.xy.request.param;

import com.calrero.swift.httpclient.bean.annotation.BaseBean;

public class SearchJobWithSortParam extends BaseBean {
}
