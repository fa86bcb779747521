/*
 * Holds one xyla_* record (id, language, degree_exams and degree_exam_names), set only through the
 * four-argument constructor.
 */
package com.calrero.xy.request.param;

import com.calrero.swift.httpclient.bean.annotation.BaseBean;
import com.calrero.swift.httpclient.bean.annotation.FieldMarker;

public class LanguageUpdateParam extends BaseBean {
    @FieldMarker
    public long xyla_id;
    @FieldMarker
    public String xyla_language;
    @FieldMarker
    public String degree_exams;
    @FieldMarker
    public String degree_exam_names;

    /**
     * degree_exams and degree_exam_names are separate Strings, and nothing here keeps them in
     * step.
     */
    public LanguageUpdateParam(long xyla_id, String xyla_language, String degree_exams, String degree_exam_names) {
        this.xyla_id = xyla_id;
        this.xyla_language = xyla_language;
        this.degree_exams = degree_exams;
        this.degree_exam_names = degree_exam_names;
    }
}
