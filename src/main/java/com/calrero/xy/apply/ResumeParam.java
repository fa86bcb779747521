/*
 * Request parameter for loadResume; it declares no fields beyond its ResumeLoader reference.
 */
package com.calrero.xy.apply;

import com.calrero.swift.httpclient.bean.annotation.BaseBean;

class ResumeParam extends BaseBean {
    final ResumeLoader owner;

    ResumeParam(ResumeLoader ownerPresenter){
        owner = ownerPresenter;
    }
}
