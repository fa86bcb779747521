/*
 * Holds a list of job ids, each a boxed Long, and has no toString override of its own.
 */
package com.calrero.xy.request.param;

import com.calrero.swift.httpclient.bean.annotation.BaseBean;
import com.calrero.swift.httpclient.bean.annotation.FieldMarker;

import java.util.List;

public class Apply4NetFindWishListParam extends BaseBean{

    @FieldMarker
    public List<Long> jobIds;

}
