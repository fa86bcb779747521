package com.calrero.xy.request.result;

import com.calrero.swift.httpclient.bean.result.BaseResult;

public class SingleInfoCollarWagesResult extends BaseResult{

    /**
     "data": {
     "applyTime": 1475485367000,
     "salary": 0,
     "workPhase": 1,
     "jobTelephone": "138xxxxxxxx",
     "jobName": "简历",
     "userId": 111,
     "salaryUnit": "元/每天",
     "applyStatus": 1,
     "applyId": 27,
     "ecompId": 274,
     "signOutTime": 1475485367000,
     "signInTime": 1475485367000,
     "applyDesc": "申请信中心似的",
     "ecompName": "名称"
     }
     */
    public Data data;
    public static class Data {

        /**
         * Held as long because the sample value 1475485367000 is above the int limit of
         * 2147483647.
         */
        public long applyTime;
        /**
         * int, so fractional amounts cannot be held. The sample value is 0.
         */
        public int salary;

        /**
         * 1. 已签到
         2. 已签退
         3. 待领取
         4. 已领取
         (已领取后公司可以在app点按确认付款）
         5. 付款中
         （付款中到公司确认支付/拒绝）
         6. 已付款
         （付款记录将加入财务收入）

         情况7. 继续查询下个需要显示的阶段

         情况8. 已拒绝(为此最后阶段说明本任务已结束)
         */
        public int workPhase;
        public String jobTelephone;
        public String jobName;
        /**
         * The ids are long, although the sample values 111, 27 and 274 would fit in an int.
         */
        public long userId;
        public String salaryUnit;
        /**
         * 申请状态，用于判断进入工资详情的入口哪个。
         * 3万付币
         */
        public int applyStatus;
        public long applyId;
        public long ecompId;
        /**
         * 签退时间
         */
        public long signOutTime;
        /**
         * 签到时间
         */
        public long signInTime;
        public String applyDesc;
        public String ecompName;
        /**
         * jobId does not appear in the sample response above.
         */
        public long jobId;

    }

}
