/*
 * BaseBean subclass whose only field is a ResumeEduEditActivity reference.
 */
package com.calrero.xy.activity;

import com.calrero.swift.httpclient.bean.annotation.BaseBean;

class ResumeEduEditParam extends BaseBean {
    final ResumeEduEditActivity activity;

    ResumeEduEditParam(ResumeEduEditActivity activity) {
        this.activity = activity;
    }
}
