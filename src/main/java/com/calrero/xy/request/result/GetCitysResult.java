/*
 * Models a two-level city tree: data.values holds NameValRoot entries, each a name and value pair
 * with a children list of plain NameVal entries. Both node types are Serializable, so they can be
 * passed where Java serialization is required. Each toString prints a placeholder for a null list
 * instead of throwing.
 */
package com.calrero.xy.request.result;

import com.calrero.swift.httpclient.bean.result.BaseResult;

import java.io.Serializable;
import java.util.List;

public class GetCitysResult extends BaseResult {
    /**
     * Null until the payload sets it; toString then prints "data==null".
     */
    public Data data;

    public static class NameVal implements Serializable {
        public String name;
        public String val;

        @Override
        public String toString() {
            return "EduListModel{" +
                    "name='" + name + '\'' +
                    ", val='" + val + '\'' +
                    '}';
        }
    }

    /**
     * Extends NameVal, so a root is also usable as a NameVal with the same name and val; its
     * children are plain NameVal, so the tree ends after two levels.
     */
    public static class NameValRoot extends NameVal {
        /**
         * Null when a root has no child list, which toString prints as "children==null".
         */
        public List<NameVal> children;

        @Override
        public String toString() {
            return "NameValRoot{" +
                    "name='" + name + '\'' +
                    ", val='" + val + '\'' +
                    "，children=" + (children == null ? "children==null" : children.toString()) +
                    '}';
        }
    }

    public static class Data {
        /**
         * Holds only the top level of the tree; each child is reached through its own root.
         */
        public List<NameValRoot> values;

        @Override
        public String toString() {
            return "Data [values="
                    + (values == null ? "values==null " : values.toString())
                    + "]";
        }
    }


    @Override
    public String toString() {
        return "LoginResult [data="
                + (data == null ? "data==null" : data.toString())
                + "]";
    }
}
