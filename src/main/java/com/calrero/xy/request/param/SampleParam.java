/*
 * Holds one welcomeWords string; it is empty rather than null under the empty constructor and is
 * replaced as given by the other.
 */
package com.calrero.xy.request.param;

import com.calrero.swift.httpclient.bean.annotation.BaseBean;
import com.calrero.swift.httpclient.bean.annotation.FieldMarker;

public class SampleParam extends BaseBean {

    @FieldMarker
    public String welcomeWords = "";

    public SampleParam(){

    }

    public SampleParam(String welcomeWords){
        this.welcomeWords = welcomeWords;
    }
}
