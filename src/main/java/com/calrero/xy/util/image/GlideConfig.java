/*
 * Glide module hook that switches bitmap decoding to prefer 32-bit ARGB_8888 when Glide is built,
 * keeping alpha and full colour at 4 bytes per pixel; no components are registered.
 */
package com.calrero.xy.util.image;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.module.GlideModule;

/**
 * Glide配置 实现GlideModule接口
 */
public class GlideConfig implements GlideModule {

    @Override
    public void applyOptions(Context context, GlideBuilder build) {
        build.setDecodeFormat(DecodeFormat.PREFER_ARGB_8888);
    }

    @Override
    public void registerComponents(Context context, Glide registry) {
    }
}
