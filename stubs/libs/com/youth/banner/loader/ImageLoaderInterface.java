// Stand-in for the Banner 1.x library (com.youth.banner, youth5201314/banner): makes and fills one page view per image.
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

import java.io.Serializable;

public interface ImageLoaderInterface<T extends View> extends Serializable {

    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}
