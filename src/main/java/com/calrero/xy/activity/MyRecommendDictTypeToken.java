/*
 * Gson TypeToken subclass whose captured type is GetRecommentDectionarySetResult, available
 * through getType(); it also keeps a MyJobInentActivity reference.
 */
package com.calrero.xy.activity;

import com.google.gson.reflect.TypeToken;
import com.calrero.xy.request.result.GetRecommentDectionarySetResult;

class MyRecommendDictTypeToken extends TypeToken<GetRecommentDectionarySetResult> {

    final MyJobInentActivity activity;

    MyRecommendDictTypeToken(MyJobInentActivity activity) {
        this.activity = activity;
    }
}
