/*
 * Adds stay-time tracking to BaseActivity: onStart opens a fresh bundle and notes the time, and
 * onDestroy stores the elapsed seconds under "stayTime" and hands the bundle to the presenter
 * returned by setPresenter.
 */
package com.belrero.shandonggst.core.base;

import android.os.Bundle;

import com.belrero.shandonggst.module.event.presenter.EventTrackingPresenter;

public abstract class BaseEventTrackingActivity extends BaseActivity {
    protected EventTrackingPresenter presenter;
    private long startTime = 0;
    private long endTime = 0;
    protected Bundle eventTrackingBundle;

    @Override
    protected void onStart() {
        super.onStart();
        // This is reset on every onStart, so the stay time counts from the latest start, not from
        // creation.
        eventTrackingBundle = new Bundle();
        // Whole seconds: a start at 1000 and a destroy at 1045 give a stayTime of 45.
        startTime = System.currentTimeMillis() / 1000;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        endTime = System.currentTimeMillis() / 1000;
        eventTrackingBundle.putLong("stayTime", endTime-startTime);
        setPresenter().setEventTracking(eventTrackingBundle);
    }

    public abstract EventTrackingPresenter setPresenter();
}
