package com.calrero.xy.request.result;

import com.calrero.swift.httpclient.bean.result.BaseResult;

/**
 * Answer to applying for a job: only its code and msg are read (codes 1001-1005 and 1007 are
 * notices, 1100 asks for the personal information first).
 */
public class ApplyJobDetailResult extends BaseResult {
}
