package com.calrero.xy.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.calrero.xy.R;

/**
 * Background of a job's category label: one colour per category (R.array.job_category_colors,
 * repeated when there are more categories than colours).
 */
public class ColorDrawableFactory {

    public static Drawable createColorDrawable(Context context, int jobCategory) {
        TypedArray colors = context.getResources().obtainTypedArray(R.array.job_category_colors);
        int color = colors.getColor(Math.abs(jobCategory) % colors.length(), 0);
        colors.recycle();
        return new ColorDrawable(color);
    }

    public static Drawable createColorDrawable(Context context, String jobCategory) {
        return createColorDrawable(context, CommonUtils.parseDecimal(jobCategory));
    }
}
