/*
 * Previews a withdrawal: target account, available amount, amount received, fee and two text
 * notes, with all money in yuan as doubles.
 */
package com.calrero.xy.request.result;

import com.calrero.swift.httpclient.bean.result.BaseResult;

/**
 * 提现预览页
 *
 */
public class WithdrawPreviewResult extends BaseResult {
    public Data data;

    /**
     * amount is set to 0 explicitly, which equals the default a double field already gets.
     */
    public static class Data {

        /**
         * 提现账号
         */
        public String withdrawAccount;

        /**
         * 可用金额，单位为元
         */
        public double amount = 0;

        /**
         * 实际到账的金额，单位为元
         */
        public double realAmount;

        /**
         * 手续费，单位为元
         */
        public double charge;

        /**
         * 提取部分金额的提示
         */
        public String info;

        /**
         * 服务器返回的提现信息提示
         */
        public String withdrawInfo;

    }
}
