/*
 * Holds one xypra_* record (id, start, end, compname, title and workdesc) in private fields set
 * only by the six-argument constructor.
 */
package com.calrero.xy.request.param;

import com.calrero.swift.httpclient.bean.annotation.BaseBean;
import com.calrero.swift.httpclient.bean.annotation.FieldMarker;

public class PracticeExpUpdateParam extends BaseBean {
    /**
     * Unlike the other classes here, these fields are private and this class has no setters, so
     * code outside it cannot change them after construction.
     */
    @FieldMarker
    private long xypra_id;
    @FieldMarker
    private String xypra_start;
    @FieldMarker
    private String xypra_end;
    @FieldMarker
    private String xypra_compname;
    @FieldMarker
    private String xypra_title;
    @FieldMarker
    private String xypra_workdesc;

    public PracticeExpUpdateParam(long xypra_id, String xypra_start, String xypra_end, String xypra_compname, String xypra_title, String xypra_workdesc) {
        this.xypra_id = xypra_id;
        this.xypra_start = xypra_start;
        this.xypra_end = xypra_end;
        this.xypra_compname = xypra_compname;
        this.xypra_title = xypra_title;
        this.xypra_workdesc = xypra_workdesc;
    }
}
