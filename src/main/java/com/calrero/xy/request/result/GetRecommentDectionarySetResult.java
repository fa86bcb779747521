/*
 * Models a response whose payload is two option lists, each entry a value paired with a display
 * name. Null payloads and null lists show as the word null in toString instead of throwing.
 */
package com.calrero.xy.request.result;

import com.calrero.swift.httpclient.bean.result.BaseResult;

import java.io.Serializable;
import java.util.List;

/**
 *
 * description: 简历设置结果
 *
 */
public class GetRecommentDectionarySetResult extends BaseResult {


    public Data data;

    /**
     * Not Serializable, unlike NameVal, so only the individual entries can go through Java
     * serialization on their own.
     */
    public static class Data {

        public List<NameVal> cadetdays;     // 试用期列表
        public List<NameVal> contactTypes;   // 招聘人联系方式

        @Override
        public String toString() {

            // An explicit check is used here, though concatenating a null list would also print
            // null.
            return "Data{" +
                    "cadetdays=" + (cadetdays == null ? "null" : cadetdays.toString()) +
                    ", contactTypes=" + (contactTypes == null ? "null" : contactTypes.toString()) +
                    '}';
        }
    }

    public static class NameVal implements Serializable {

        public String val;   // 值
        public String name;  // 显示的名字

        @Override
        public String toString() {
            return "NameVal{" +
                    "val='" + val + '\'' +
                    ", name='" + name + '\'' +
                    '}';
        }
    }


    @Override
    public String toString() {

        return "GetDectionarySetResult{" +
                "data=" + (data == null ? "null" : data.toString()) +
                '}';
    }

}
