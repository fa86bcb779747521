/*
 * Reports a wallet's balances split by withdrawal state, plus the default withdrawal account and
 * the holder's name. Amounts are doubles, so sums of them can carry binary rounding error.
 */
package com.calrero.xy.request.result;

import com.calrero.swift.httpclient.bean.result.BaseResult;

public class WalletResult extends BaseResult {
    public Data data;

    public static class Data {
        /** 钱包编号 */
        public long id;
        /** 所属用户 用户编号 */
        public long userj_id;
        /** 待提现金额（因为最近1天产生，需要半个月才能提现） */
        public double preWithdraw_money;
        /** 已提现金额 */
        public double withdrawed_money;
        /** 正在提现中金额 */
        public double withdrawing_money;
        /** 可用提现金额（>=3天即可提现） */
        public double available_money;
        /** 默认提现账户，不含前缀：139xxxxxxx */
        public String withdraw_account;
        /** 姓名，不能超过4个 */
        public String name;

        @Override
        public String toString() {
            // Prints every wallet field, so all four balances can be checked in one log line.
            return "Data [id=" + id + ", userj_id=" + userj_id + ", preWithdraw_money=" + preWithdraw_money + ", withdrawed_money=" + withdrawed_money + ", withdrawing_money=" + withdrawing_money
                + ", available_money=" + available_money + ", withdraw_account=" + withdraw_account + ", name=" + name + "]";
        }

    }

    @Override
    public String toString() {
        // Prints data==null when no payload is present.
        return "WalletResult [data=" + (data == null ? "data==null" : data.toString()) + "]";
    }

}
