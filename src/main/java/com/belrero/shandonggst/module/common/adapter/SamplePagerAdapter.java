/*
 * Shows a swipeable set of zoomable PhotoView pages, one for each string in the list, each loaded
 * through GlideShowUtils with the shared RequestManager. Pages are built in instantiateItem and
 * removed in destroyItem, and the view itself serves as the page key. Any tap on a page, on or
 * outside the photo, goes to the one registered OnMyItemClickListener.
 */
package com.belrero.shandonggst.module.common.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.RequestManager;
import com.luck.picture.lib.photoview.OnOutsidePhotoTapListener;
import com.luck.picture.lib.photoview.OnPhotoTapListener;
import com.luck.picture.lib.photoview.PhotoView;
import com.belrero.shandonggst.R;
import com.belrero.shandonggst.core.util.GlideShowUtils;

import java.util.List;

public class SamplePagerAdapter extends PagerAdapter {
    private List<String> image;
    private RequestManager glide;
    private OnMyItemClickListener mOnMyItemClickListener;

    public interface OnMyItemClickListener {
        void onItemClick(View view);
    }

    public void setOnItemClickLitener(OnMyItemClickListener listener) {
        this.mOnMyItemClickListener = listener;
    }

    /**
     * The list reference is stored as given, so getCount reports its size at the moment the pager
     * asks.
     */
    public SamplePagerAdapter(List<String> image, RequestManager glide) {
        super();
        this.image = image;
        this.glide = glide;
    }

    @Override
    public int getCount() {
        return image.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the PhotoView itself as the page key, so an identity check is
        // enough.
        return view == object;
    }

    @Override
    public View instantiateItem(ViewGroup container, int position) {
        PhotoView photoView = new PhotoView(container.getContext());
        GlideShowUtils.GlidePicture(glide,image.get(position),photoView,R.mipmap.ic_launcher,false);
        container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        
        // Taps on the photo and taps beside it both reach the same listener, so a caller sees
        // every tap on the page as one kind of click. setOnItemClickLitener has to be called
        // before the first tap arrives.
        photoView.setOnPhotoTapListener(new OnPhotoTapListener() {
            @Override
            public void onPhotoTap(ImageView view, float x, float y) {
                mOnMyItemClickListener.onItemClick(view);
            }
        });
        photoView.setOnOutsidePhotoTapListener(new OnOutsidePhotoTapListener() {
            @Override
            public void onOutsidePhotoTap(ImageView imageView) {
                mOnMyItemClickListener.onItemClick(imageView);
            }
        });
        return photoView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the PhotoView returned by instantiateItem, so the cast always holds for
        // pages made here.
        container.removeView((View) object);
    }
}
