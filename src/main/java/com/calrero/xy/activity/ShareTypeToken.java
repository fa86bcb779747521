/*
 * BaseBean subclass that only holds a reference to the multi-choice tree activity.
 */
package com.calrero.xy.activity;

import com.calrero.swift.httpclient.bean.annotation.BaseBean;

class ShareTypeToken extends BaseBean {
    
    final ChoosemoreCodeValFromTreeActivity activity;
    
    ShareTypeToken(ChoosemoreCodeValFromTreeActivity activity) {
        this.activity = activity;
    }
    
}
