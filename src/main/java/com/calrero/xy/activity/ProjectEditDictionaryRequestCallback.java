/*
 * Gson TypeToken subclass capturing GetDectionarySetResult as the target type; it keeps the edit
 * activity but never reads it.
 */
package com.calrero.xy.activity;

import com.calrero.xy.request.result.GetDectionarySetResult;

class ProjectEditDictionaryRequestCallback extends com.google.gson.reflect.TypeToken<GetDectionarySetResult> {

    final AppLy4NetProjectEditActivity activity;

    ProjectEditDictionaryRequestCallback(AppLy4NetProjectEditActivity editActivity) {
        activity = editActivity;
    }
}
