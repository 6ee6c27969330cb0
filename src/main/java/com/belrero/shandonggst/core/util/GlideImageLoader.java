/*
 * Loads each banner image through Glide. The path object is passed on unchanged, so any source
 * Glide accepts works, and the view is set to crop-fill before loading.
 */
package com.belrero.shandonggst.core.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/**
 * Banner 的图片加载器：用 Glide 加载图片地址（或资源）并居中裁剪
 */
public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(context).load(path).into(imageView);
    }
}
