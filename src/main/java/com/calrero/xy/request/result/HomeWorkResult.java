/*
 * Pairs a list row type code with its display text and declares no data payload.
 */
package com.calrero.xy.request.result;

import com.calrero.swift.httpclient.bean.result.BaseResult;

/**
 *
 * description : 首页工作历史
 *
 */
public class HomeWorkResult extends BaseResult {
    //0 recyclerts 1 history 2 header
    public int itemType;
    public String mText;
}
