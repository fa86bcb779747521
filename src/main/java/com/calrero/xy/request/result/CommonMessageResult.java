/*
 * Models one page of a message list: data holds the total record count, a hasNext flag for further
 * pages, and the messages on this page.
 */
package com.calrero.xy.request.result;

import com.calrero.swift.httpclient.bean.result.BaseResult;

import java.util.List;

public class CommonMessageResult extends BaseResult {

    public CommonMessageResultParent data;

    /**
     * A non-static inner class, so each instance is tied to an enclosing CommonMessageResult.
     */
    public class CommonMessageResultParent {
        public int totalCount;//记录总条数
        public boolean hasNext;
        public List<CommonMessageResultData> datas;
    }

    public static class CommonMessageResultData {
        /**
         * msgId and createtime are primitive longs and read as 0 when absent.
         */
        public long msgId;// 消息id
        public String title;// 消息标题
        public String img;
        public String msg;// 消息内容
        public String link;// 详情
        public long createtime;// 发送的时间
    }

}
