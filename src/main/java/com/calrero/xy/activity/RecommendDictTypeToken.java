/*
 * Gson TypeToken subclass whose captured type is GetRecommentDectionarySetResult, available
 * through getType(); it also keeps a JobInentActivity reference.
 */
package com.calrero.xy.activity;

import com.google.gson.reflect.TypeToken;
import com.calrero.xy.request.result.GetRecommentDectionarySetResult;

class RecommendDictTypeToken extends TypeToken<GetRecommentDectionarySetResult> {

    final JobInentActivity activity;

    RecommendDictTypeToken(JobInentActivity activity) {
        this.activity = activity;
    }
}
