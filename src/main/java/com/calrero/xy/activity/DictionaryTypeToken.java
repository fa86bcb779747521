/*
 * Gson type token that carries GetDectionarySetResult, so dictionary JSON such as the
 * getDectionary preference can be parsed back.
 */
package com.calrero.xy.activity;

import com.calrero.xy.request.result.GetDectionarySetResult;

class DictionaryTypeToken extends com.google.gson.reflect.TypeToken<GetDectionarySetResult> {
    
    final ChoosemoreCodeValFromTreeActivity activity;
    
    DictionaryTypeToken(ChoosemoreCodeValFromTreeActivity activity) {
        this.activity = activity;
    }
    
}
