package com.calrero.xy.request.result;

import com.calrero.swift.httpclient.bean.result.BaseResult;

/**
 * Holds one category's code and name directly on the result, without a data wrapper.
 */
public class SearchTypeResult extends BaseResult{

    /**
     * 职位类别编号
     */
    public String code;
    /**
     * 职位类别名称
     */
    public String name;

}
