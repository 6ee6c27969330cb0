// Stand-in for the Banner 1.x library (com.youth.banner, youth5201314/banner).
package com.youth.banner.listener;

public interface OnBannerListener {
    /** position: 0-based index into the list given to setImages. */
    void OnBannerClick(int position);
}
