/*
 * Wraps Glide loads into an ImageView: circle-cropped, plain, or with rounded corners, each
 * showing R.mipmap.image_error on failure, plus one load with no error image.
 */
package com.torteren.secondmoveliveproject.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.torteren.secondmoveliveproject.R;

/**
 * Glide 加载图片：头像（圆形）、普通图、圆角图、无错误图。
 */
public class HelperGlide {
    public static void loadHead(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).transform(new CircleCrop()).error(R.mipmap.image_error).into(imageView);
    }

    public static void loadImg(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).error(R.mipmap.image_error).into(imageView);
    }

    public static void loadRound(Context context, String url, ImageView imageView, int radius) {
        // RoundedCorners rejects a radius of 0 or less, so such values become 1 pixel.
        Glide.with(context).load(url).transform(new RoundedCorners(Math.max(1, radius))).error(R.mipmap.image_error).into(imageView);
    }

    public static void loadNoErrorImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }
}
