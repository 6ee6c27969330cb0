// Stand-in for the Banner 1.x library (com.youth.banner, youth5201314/banner): the usual base of an image loader (pages are ImageViews).
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader implements ImageLoaderInterface<ImageView> {

    @Override
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
