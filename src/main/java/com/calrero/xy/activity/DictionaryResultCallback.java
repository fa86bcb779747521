/*
 * A Gson TypeToken subclass for GetDectionarySetResult, so the generic type is captured for
 * deserialization. It also holds the AppLy4NetWorkEditActivity passed in.
 */
package com.calrero.xy.activity;

import com.google.gson.reflect.TypeToken;
import com.calrero.xy.request.result.GetDectionarySetResult;

class DictionaryResultCallback extends TypeToken<GetDectionarySetResult> {

	final AppLy4NetWorkEditActivity activity;

	DictionaryResultCallback(AppLy4NetWorkEditActivity activity){
		super();
		this.activity = activity;
	}

}
