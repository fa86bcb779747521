/*
 * Gson type token that carries GetCitysResult, so city-list JSON can be parsed back into that
 * class.
 */
package com.calrero.xy.activity;

import com.calrero.xy.request.result.GetCitysResult;

class CitysTypeToken extends com.google.gson.reflect.TypeToken<GetCitysResult> {
    
    final ChoosemoreCodeValFromTreeActivity activity;
    
    CitysTypeToken(ChoosemoreCodeValFromTreeActivity activity) {
        this.activity = activity;
    }
    
}
