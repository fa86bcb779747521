/*
 * Holds a job id and a list of NameCode entries, each pairing skill_name with skill_degree_code;
 * the outer and nested types both extend BaseBean and mark their fields with FieldMarker.
 */
package com.calrero.xy.request.param;

import com.calrero.swift.httpclient.bean.annotation.BaseBean;
import com.calrero.swift.httpclient.bean.annotation.FieldMarker;

import java.util.List;

public class Apply4NetSkillParam extends BaseBean {
    @FieldMarker public long jobId;
    @FieldMarker public List<NameCode> xySkillItemForms;

    @Override
    public String toString() {
        // The text lists only xySkillItemForms, printing "null" when the list is unset; jobId does
        // not appear in it.
        return "Apply4NetSkillParam{" +
                "xySkillItemForms=" + (xySkillItemForms == null ? "null" : xySkillItemForms.toString()) +
                '}';
    }

    public static class NameCode extends BaseBean {
        @FieldMarker public String skill_name;
        @FieldMarker public String skill_degree_code;

        @Override
        public String toString() {
            return "NameCode{" +
                    "skill_name='" + skill_name + '\'' +
                    ", skill_degree_code='" + skill_degree_code + '\'' +
                    '}';
        }
    }

}
