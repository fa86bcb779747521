package com.calrero.xy.request.result;

import com.calrero.swift.httpclient.bean.result.BaseResult;

import java.util.ArrayList;
import java.util.List;

public class IncomeResult extends BaseResult {


    public Data data;

    public static class IncomingDto {
        /**
         * {
         "responseDto": {
         "statusCode": 200,
         "isSuccess": true,
         "description": "调用成功",
         "errorMsg": null
         },
         "data": {
         "datas": [
         {
         "title": null,
         "compName": null,
         "id": 4005,
         "type": 13,
         "change": 68,
         "time": "2016-09-29 16:52:26",
         "money": 68,
         "status": 0,
         "jobName": "销售"
         },
         {
         "title": null,
         "compName": null,
         "id": 4004,
         "type": 13,
         "change": 51,
         "time": "2016-09-29 16:50:52",
         "money": 51,
         "status": 0,
         "jobName": "服务员"
         },
         {
         "title": null,
         "compName": null,
         "id": 4002,
         "type": 13,
         "change": 51,
         "time": "2016-09-29 16:30:38",
         "money": 51,
         "status": 0,
         "jobName": "服务员"
         },
         {
         "title": null,
         "compName": null,
         "id": 735,
         "type": 13,
         "change": 51,
         "time": "2016-08-24 20:59:12",
         "money": 51,
         "status": 0,
         "jobName": "demo-最低3小时"
         },
         {
         "title": null,
         "compName": null,
         "id": 718,
         "type": 13,
         "change": 40,
         "time": "2016-08-24 20:57:41",
         "money": 40,
         "status": 0,
         "jobName": "简历"
         }
         *
         */
        public String title;
        public String compName;
        /**
         * Held as long. The sample ids, such as 4005 and 735, are not in order of time.
         */
        public long id;
        /**
         * 8 收入
         * 12 红包
         * 14 提现
         * 13 兼职
         * 16 礼品
         * 17 返现*
         *
         */
        public int type;

        /**
         * 如果是兼职， 那么用brokerageAmount
         * 如果其它，用 advanceamount
         */
        public double change;
        /**
         * Text in yyyy-MM-dd HH:mm:ss form, as in the sample above, not epoch millis.
         */
        public String time;
        /**
         * 0 进行中
         * 1 成功*
         */
        public String status;
        /**
         * The sample above leaves title and compName null and fills jobName.
         */
        public String jobName;//职务名称

        /**
         * In the sample above money equals change, for example 68 and 68 on the first record.
         */
        public double money;//真实金额
    }

    public static class Data {


        public boolean hasNext;

        /**
         * One page of records. Check hasNext before asking for the next page.
         */
        public List<IncomingDto> datas;

    }

    /**
     * Returns 20 entries that are all the same IncomingDto instance, with null strings and zero
     * numbers. Editing one entry therefore changes every entry.
     */
    public static ArrayList<IncomingDto> mockData(){
        IncomingDto dto = new IncomingDto();
        ArrayList<IncomingDto> ret = new ArrayList<IncomingDto>();
        for (int i = 0; i < 20; i++) {
            ret.add(dto);
        }
        return ret;
    }

}
