/*
 * Models a wish list as value and name pairs under data.values, and each toString checks its level
 * for null before printing.
 */
package com.calrero.xy.request.result;

import com.calrero.swift.httpclient.bean.result.BaseResult;

import java.util.List;

public class FindWishListResult extends BaseResult {
    public ResultData data;

    /**
     * A separate NameVal from the same-named types in the other result classes, with val declared
     * before name.
     */
    public static class NameVal {
        public String val;
        public String name;

        @Override
        public String toString() {
            return "NameVal{" +
                    "val='" + val + '\'' +
                    ", name='" + name + '\'' +
                    '}';
        }
    }

    /**
     * A non-static inner class, so each instance needs an enclosing FindWishListResult.
     */
    public class ResultData {
        public List<NameVal> values;

        @Override
        public String toString() {
            return "FindWishListResult [values="
                    + (values == null ? "values==null" : values.toString())
                    + "]";
        }

    }

    @Override
    public String toString() {
        return "FindWishListResult [data="
                + (data == null ? "data==null" : data.toString())
                + "]";
    }
}
