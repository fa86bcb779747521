/*
 * Glide bitmap transformation that turns each loaded image into a circle. The largest centred
 * square is cut out, then painted as a shader-filled circle onto a square ARGB_8888 bitmap, which
 * is taken from Glide's pool or newly allocated and returned as the result.
 */
package com.calrero.xy.util.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.calrero.xy.util.LogUtils;

/**
 * 图片圆形转换
 * BitmapTransformation是个抽象类，如果我们要自定义轮廓转换，就需要继承
 * BitmapTransformation类
 */
public class CircleCropTransformation extends BitmapTransformation {

    private static final String TAG = CircleCropTransformation.class.getName();

    public CircleCropTransformation(Context context) {
        super(context);
    }

    /**
     * 此处为对bitmap的具体处理，这里的需求是把图片转化成圆形，
     * 参数3，4为输出图片的大小（此处未使用）
     */
    @Override
    protected Bitmap transform(BitmapPool bitmapPool, Bitmap bitmap, int outWidth, int outHeight) {
        // The requested output size is ignored, so the circle's diameter is always the shorter
        // side of the decoded bitmap.
        return circleCrop(bitmapPool, bitmap);
    }

    /**
     * 图片圆形处理
     */
    private static Bitmap circleCrop(BitmapPool bitmapPool, Bitmap bitmap) {
        Bitmap result = null;
        if (bitmap != null) {
            try {
                // Centred crop: a 300x200 image gives size 200, x = 50 and y = 0, so columns 50 to
                // 249 are kept.
                int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
                int x = (bitmap.getWidth() - size) / 2;
                int y = (bitmap.getHeight() - size) / 2;
                Bitmap squared = Bitmap.createBitmap(bitmap, x, y, size, size);
                result = bitmapPool.get(size, size, Bitmap.Config.ARGB_8888);
                if (result == null) {
                    result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
                }
                Canvas canvas = new Canvas(result);
                Paint paint = new Paint();
                // The shader maps squared's pixels one to one onto the canvas, and the antialiased
                // circle keeps only those inside it. For size 200, r is 100 and the circle is
                // centred at (100, 100); everything outside it is left undrawn.
                paint.setShader(new BitmapShader(squared, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
                paint.setAntiAlias(true);
                float r = size / 2f;
                canvas.drawCircle(r, r, r, paint);
            } catch (Throwable e) {
                LogUtils.logError(TAG, e.getMessage());
            }
        }
        return result;
    }

    /**
     * 获取转换的唯一标识
     */
    @Override
    public String getId() {
        // The class name is the identity, so every instance counts as the same transformation.
        return getClass().getName();
    }
}
