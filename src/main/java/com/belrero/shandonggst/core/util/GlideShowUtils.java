/*
 * Thin wrappers over a Glide RequestManager supplied by the caller, whose lifecycle decides when a
 * load is cancelled. The overloads add optional center cropping and one drawable that serves as
 * both placeholder and error image.
 */
package com.belrero.shandonggst.core.util;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

/**
 * Glide 显示图片
 */
public class GlideShowUtils {

    public static void GlidePicture(RequestManager glide, String url, ImageView imageView) {
        glide.load(url).into(imageView);
    }

    public static void GlidePicture(RequestManager glide, @DrawableRes int resId, ImageView imageView) {
        glide.load(resId).into(imageView);
    }

    /**
     * @param centerCrop true 时居中裁剪填满 ImageView，false 时完整显示图片
     */
    public static void GlidePicture(RequestManager glide, String url, ImageView imageView, boolean centerCrop) {
        RequestBuilder<Drawable> builder = glide.load(url);
        if (centerCrop) {
            builder = builder.centerCrop();
        }
        // When centerCrop is false no transformation is added, so the ImageView's own scale type
        // decides how the image fits.
        builder.into(imageView);
    }

    /**
     * @param placeholder 加载中和加载失败时显示的图片
     * @param centerCrop  true 时居中裁剪填满 ImageView，false 时完整显示图片
     */
    public static void GlidePicture(RequestManager glide, String url, ImageView imageView, @DrawableRes int placeholder, boolean centerCrop) {
        // The same drawable shows while loading and stays in place if the load fails.
        RequestBuilder<Drawable> builder = glide.load(url).placeholder(placeholder).error(placeholder);
        if (centerCrop) {
            builder = builder.centerCrop();
        }
        builder.into(imageView);
    }
}
