/*
 * Extends BaseBean with no fields or methods of its own.
 */
package com.calrero.xy.request.param;

import com.calrero.swift.httpclient.bean.annotation.BaseBean;

public class HomeWorkParam extends BaseBean {
}
