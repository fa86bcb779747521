/*
 * Returns a list of name and code pairs under data.datas; only the pair type is Serializable.
 */
package com.calrero.xy.request.result;

import com.calrero.swift.httpclient.bean.result.BaseResult;

import java.io.Serializable;
import java.util.List;

public class NameCodeResult extends BaseResult {

    public Data data;

    public static class Data {
        public List<NameCode> datas;

    }

    public static class NameCode implements Serializable {
        public String name;
        public String code;

    }

}
