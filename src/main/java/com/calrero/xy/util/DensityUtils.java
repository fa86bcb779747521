/*
 * Converts dp to pixels by multiplying by the display density, without rounding: 10 dp at density
 * 2.75 gives 27.5.
 */
package com.calrero.xy.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 密度相关的工具类
 * 
 */
public class DensityUtils {
	public static float dpToPx(Context context, float valueInDp) {  
	DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();  
	return valueInDp * displayMetrics.density;  
	} 
}
