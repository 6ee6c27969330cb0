/*
 * Keeps live activities in insertion order so they can be finished one at a time or all at once.
 * The single instance is created lazily under a class lock, but the list itself has no
 * synchronization.
 */
package com.belrero.shandonggst.core.manager;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity 栈管理：BaseActivity 在 onCreate 中加入，在 onDestroy 中移除
 */
public class AppManager {

    private static AppManager appManager;
    private final List<Activity> activityStack = new ArrayList<>();

    public static AppManager getInstance() {
        if (appManager == null) {
            synchronized (AppManager.class) {
                if (appManager == null) {
                    appManager = new AppManager();
                }
            }
        }
        return appManager;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * 移出栈，未在结束中的 Activity 才调用 finish
     */
    public void finishActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        // The activity is removed even if it is already finishing, so it does not stay in the
        // list.
        activityStack.remove(activity);
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * 结束栈中所有 Activity
     */
    public void finishAllActivity() {
        // Iterates over a copy, so changes to activityStack during the loop cannot throw
        // ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Because the list is cleared here, later finishActivity calls from these activities find
        // nothing to remove and skip finish.
        activityStack.clear();
    }
}
