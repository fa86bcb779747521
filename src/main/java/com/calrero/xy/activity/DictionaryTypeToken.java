package com.calrero.xy.activity;

import com.calrero.xy.request.result.GetDectionarySetResult;

/**
 * Holds the owning activity and fixes the type argument to GetDectionarySetResult.
 */
class DictionaryTypeToken extends com.a.a.c.a_2<GetDectionarySetResult> {
    
    final ChoosemoreCodeValFromTreeActivity activity;
    
    DictionaryTypeToken(ChoosemoreCodeValFromTreeActivity activity) {
        this.activity = activity;
    }
    
}
