/*
 * Glide target that receives a fully decoded bitmap and sets it on the wrapped ImageView itself,
 * bypassing Glide's own view handling and any animation.
 */
package com.calrero.xy.util.image;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

final class BitmapTarget extends SimpleTarget<Bitmap> {

    final ImageView imageView;

    BitmapTarget(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
        // A null bitmap leaves the view's current image unchanged.
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }
    }
}
