/*
 * Holds six FieldMarker fields: dqCodes, jobTitles, cadetdays, cadetSalary, salary and
 * contactType. The two-argument constructor sets only the first two.
 */
package com.calrero.xy.request.param;

import com.calrero.swift.httpclient.bean.annotation.BaseBean;
import com.calrero.swift.httpclient.bean.annotation.FieldMarker;

public class JobREcommandParam extends BaseBean {
    @FieldMarker
    public String dqCodes;

    @FieldMarker
    public String jobTitles;

    @FieldMarker
    public String cadetdays;

    @FieldMarker
    public float cadetSalary;

    @FieldMarker
    public float salary;

    @FieldMarker
    public String contactType;

    public JobREcommandParam() {
    }

    /**
     * The other four stay at their defaults, null or 0.0, until they are assigned directly.
     */
    public JobREcommandParam(String dqCodes, String jobTitles) {
        this.dqCodes = dqCodes;
        this.jobTitles = jobTitles;
    }

    @Override
    public String toString() {
        // Prints all six fields; the floats appear in Java's float form, such as 0.0 when unset.
        return "JobREcommandParam{" +
                "dqCodes='" + dqCodes + '\'' +
                ", jobTitles='" + jobTitles + '\'' +
                ", cadetdays='" + cadetdays + '\'' +
                ", cadetSalary=" + cadetSalary +
                ", salary=" + salary +
                ", contactType='" + contactType + '\'' +
                '}';
    }
}
