/*
 * Pairs a Gson type token for GetCitysResult with a reference to the detail activity and holds no
 * logic of its own.
 */
package com.calrero.xy.activity;

import com.google.gson.reflect.TypeToken;
import com.calrero.xy.request.result.GetCitysResult;

// Subclass capturing the GetCitysResult type argument.
class CityListCallback extends TypeToken<GetCitysResult>
{
	final AppLy4NetDetailActivity activity;
	
	CityListCallback(AppLy4NetDetailActivity activity) 
	{
		this.activity = activity;
	}
}
