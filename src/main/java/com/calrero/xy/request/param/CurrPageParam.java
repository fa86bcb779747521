/*
 * Holds one curPage int as a FieldMarker field; it is 0 until set.
 */
package com.calrero.xy.request.param;

import com.calrero.swift.httpclient.bean.annotation.BaseBean;
import com.calrero.swift.httpclient.bean.annotation.FieldMarker;

public class CurrPageParam extends BaseBean {
        @FieldMarker
        public int curPage;

}
