/*
 * Pairs a Gson type token for NameValuesResult with a reference to the edu edit activity and holds
 * no logic of its own.
 */
package com.calrero.xy.activity;

import com.google.gson.reflect.TypeToken;
import com.calrero.xy.request.result.NameValuesResult;

// Subclass capturing the NameValuesResult type argument.
class NameValuesCallback extends TypeToken<NameValuesResult>
{
	final AppLy4NetEduEditActivity activity;
	
	NameValuesCallback(AppLy4NetEduEditActivity activity) 
	{
		this.activity = activity;
	}
}
