/*
 * Holds one cur_page int as a FieldMarker field, 0 unless set.
 */
package com.calrero.xy.request.param;

import com.calrero.swift.httpclient.bean.annotation.BaseBean;
import com.calrero.swift.httpclient.bean.annotation.FieldMarker;

public class IncomeParam extends BaseBean {
    @FieldMarker
    public int cur_page;
}
