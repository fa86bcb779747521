/*
 * Static helpers that start Glide loads from a URL string. Every entry first runs the URL through
 * normalizeUrl, which returns an empty string for anything java.net.URL cannot parse; an empty
 * result ends the call with nothing loaded and the view untouched. The plain and circular drawable
 * loads share applyOptions for caching, a 150 ms cross-fade, and placeholder and error images.
 * loadBitmap instead decodes to a Bitmap without animation and hands it to a BitmapTarget.
 */
package com.calrero.xy.util.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.calrero.xy.R;

import java.net.URL;

public class ImageLoader {

    /**
     * 默认缓存策略为：缓存全部数据
     */
    private static final DiskCacheStrategy diskCacheStrategy = DiskCacheStrategy.ALL;

    /**
     * 加载图片，指定占位图（默认）和异常时的图片（默认）
     *
     * @param context    上下文
     * @param url       图片url地址
     * @param imageView 显示图片的View
     */
    public static void load(Context context, String url, ImageView imageView) {
        String imgUrl = normalizeUrl(url);
        if (TextUtils.isEmpty(imgUrl)) return;
        DrawableRequestBuilder<String> request = Glide.with(context).load(imgUrl);
        int defaultPlaceholder = R.drawable.ic_image_holder;
        int errorPlaceholder = R.drawable.ic_download_error;
        applyOptions(request, defaultPlaceholder, errorPlaceholder, imageView);
    }

    /**
     * 加呗圆形图，指定占位图和异常时的图片
     *
     * @param context            上下文
     * @param url                图片url地址
     * @param placeholder        占位图
     * @param errorPlaceholder   异常时的图片id
     * @param imageView          显示图片的View
     */
    public static void loadCircle(Context context, String url, int placeholder, int errorPlaceholder, ImageView imageView) {
        String imgUrl = normalizeUrl(url);
        if (TextUtils.isEmpty(imgUrl)) return;
        // A new transformation per call still matches earlier cache entries, because its getId is
        // the class name.
        DrawableRequestBuilder<String> request = Glide.with(context).load(imgUrl).transform(new CircleCropTransformation(context));
        applyOptions(request, placeholder, errorPlaceholder, imageView);
    }

    /**
     * 以bitmap方式加载图片并显示到View中
     *
     * @param context     上下文
     * @param url         图片url地址
     * @param target      显示图片的View
     * @param placeholder 占位图
     */
    public static void loadBitmap(Context context, String url, ImageView target, int placeholder) {
        String imgUrl = normalizeUrl(url);
        if (TextUtils.isEmpty(imgUrl)) return;
        com.bumptech.glide.BitmapRequestBuilder<String, Bitmap> bitmapTypeRequest = Glide.with(context)
                .load(imgUrl).asBitmap().dontAnimate();
        bitmapTypeRequest.diskCacheStrategy(diskCacheStrategy);
        // Unlike the other loaders, the error image here is fixed rather than passed in.
        bitmapTypeRequest.error(R.drawable.ic_download_error);
        // 占位图
        bitmapTypeRequest.placeholder(placeholder);
        bitmapTypeRequest.into(new BitmapTarget(target));
    }

    /**
     * 应用加载参数
     *
     * @param request            图片请求
     * @param defaultPlaceholder 默认占位图id
     * @param errorPlaceholder   失败图片id
     * @param imageView          显示图片的View
     */
    private static void applyOptions(DrawableRequestBuilder<String> request, int defaultPlaceholder, int errorPlaceholder, ImageView imageView) {
        // A null request or view makes this a silent no-op.
        if (request != null && imageView != null) {
            request.diskCacheStrategy(diskCacheStrategy).crossFade(150)
                    // 占位图
                    .placeholder(defaultPlaceholder)
                    // 异常占位图
                    .error(errorPlaceholder).into(imageView);
        }
    }

    private static String normalizeUrl(String url) {
        // The parse check comes first: new URL throws for null and for strings without a known
        // scheme, such as "images/a.png", so those return an empty string.
        if (!isValidUrl(url)) {
            return "";
        }
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String imgUrl = url.trim();
        //解决URL 中 空格引起的加载不到图片
        if (imgUrl.contains(" ")) {
            imgUrl = imgUrl.replace(" ", "%20");
        }
        return imgUrl;
    }

    private static boolean isValidUrl(String url) {
        boolean flag = false;
        try {
            // Only the constructor's parse matters; the toString result is discarded.
            new URL(url).toString();
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

}
