// Stand-in for the Skeleton library (com.ethanhua.skeleton, ethanhua/Skeleton): show() puts the skeleton layout in the view's
// place in its parent; hide() puts the view back.
package com.ethanhua.skeleton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ViewSkeletonScreen implements SkeletonScreen {

    private final View mActualView;
    private final int mSkeletonResID;
    private View mSkeletonView;

    private ViewSkeletonScreen(Builder builder) {
        mActualView = builder.mView;
        mSkeletonResID = builder.mSkeletonLayoutResID;
    }

    /**
     * Swaps the views directly with no shimmer wrapper, whatever the shimmer flag says, and does
     * nothing if the view has no parent or no layout was loaded.
     */
    @Override
    public void show() {
        ViewGroup parent = (ViewGroup) mActualView.getParent();
        if (parent == null || mSkeletonResID == 0) return;
        if (mSkeletonView == null) {
            mSkeletonView = LayoutInflater.from(mActualView.getContext()).inflate(mSkeletonResID, parent, false);
        }
        if (mSkeletonView.getParent() != null) return;
        int index = parent.indexOfChild(mActualView);
        ViewGroup.LayoutParams params = mActualView.getLayoutParams();
        parent.removeView(mActualView);
        parent.addView(mSkeletonView, index, params);
    }

    @Override
    public void hide() {
        if (mSkeletonView == null) return;
        ViewGroup parent = (ViewGroup) mSkeletonView.getParent();
        if (parent == null) return;
        int index = parent.indexOfChild(mSkeletonView);
        ViewGroup.LayoutParams params = mSkeletonView.getLayoutParams();
        parent.removeView(mSkeletonView);
        parent.addView(mActualView, index, params);
    }

    public static class Builder {
        private final View mView;
        private int mSkeletonLayoutResID;
        private boolean mShimmer = true;

        public Builder(View view) {
            mView = view;
        }

        public Builder load(int skeletonLayoutResID) {
            mSkeletonLayoutResID = skeletonLayoutResID;
            return this;
        }

        public Builder shimmer(boolean shimmer) {
            mShimmer = shimmer;
            return this;
        }

        public ViewSkeletonScreen show() {
            ViewSkeletonScreen screen = new ViewSkeletonScreen(this);
            screen.show();
            return screen;
        }
    }
}
