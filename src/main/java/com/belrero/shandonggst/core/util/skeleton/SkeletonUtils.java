/*
 * Shows and removes placeholder skeleton layouts over a RecyclerView or a single View through the
 * Skeleton library. Each set method builds a screen with shimmer off, shows it at once and returns
 * it. The caller keeps that object and later passes it to the matching hide method.
 */
package com.belrero.shandonggst.core.util.skeleton;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.ViewSkeletonScreen;

/**
 * 骨架屏绑定
 */
public class SkeletonUtils {

    /**
     * 初始化 skeleton，绑定 RecyclerView
     *
     * @param recyclerView 要绑定的RecyclerView
     * @param adapter      绑定的adapter
     * @param layoutId     骨架屏要显示的布局
     * @param colunmCount  骨架屏显示个数
     */
    public static <T, V extends BaseQuickAdapter<T, BaseViewHolder>> RecyclerViewSkeletonScreen setSkeletonRecyclerView(RecyclerView recyclerView, V adapter, int layoutId, int colunmCount) {
        //初始化 skeleton，绑定 RecyclerView
        RecyclerViewSkeletonScreen skeletonScreen = Skeleton.bind(recyclerView)
                .adapter(adapter)
                .shimmer(false)//是否开启闪光,默认true开启
                .count(colunmCount)//设置骨架屏显示个数
                .frozen(false)//是否能滚动
                .load(layoutId)
                .show();
        // The screen is already visible on return. The list shows colunmCount copies of layoutId
        // and still scrolls, since frozen is false, until hideSkeletonRecyclerView is called.
        return skeletonScreen;
    }

    /**
     * 隐藏显示RecyclerView骨架屏
     */
    public static void hideSkeletonRecyclerView(RecyclerViewSkeletonScreen skeletonScreen) {
        // A null screen is skipped, so hiding before any set call does nothing.
        if (skeletonScreen != null) {
            skeletonScreen.hide();
        }
    }

    /**
     * 初始化 View骨架
     *
     * @param view         要绑定的view
     * @param layoutId     骨架屏要显示的布局
     */
    public static ViewSkeletonScreen setSkeletonView(View view, int layoutId) {
        //初始化 skeleton，绑定 View
        ViewSkeletonScreen skeletonScreen = Skeleton.bind(view)
                .shimmer(false)//是否开启闪光,默认true开启
                .load(layoutId)
                .show();
        // Returned while showing; keep it for hideSkeletonView.
        return skeletonScreen;
    }

    /**
     * 隐藏显示View骨架屏
     */
    public static void hideSkeletonView(ViewSkeletonScreen skeletonScreen) {
        if (skeletonScreen != null) {
            skeletonScreen.hide();
        }
    }

}
