/*
 * The caller calls onProgressStart when a page begins, onProgressChange with each progress value,
 * and destroy when finished. Only one animator runs at a time, because every call first cancels
 * the running one. After destroy the bar reference is null and every method returns at once.
 */
package com.belrero.shandonggst.core.view;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ProgressBar;

/**
 * Drives a horizontal ProgressBar for a WebView page: shown at 0 when the page starts, moved
 * smoothly to each reported progress, hidden once the page reaches 100.
 */
public class WebViewSlowlyProgressBar {

    private ProgressBar progressBar;
    private ValueAnimator animator;

    public WebViewSlowlyProgressBar(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    public void onProgressStart() {
        if (progressBar == null) {
            return;
        }
        cancelAnimator();
        progressBar.setMax(100);
        progressBar.setProgress(0);
        progressBar.setVisibility(View.VISIBLE);
    }

    public void onProgressChange(int newProgress) {
        if (progressBar == null) {
            return;
        }
        cancelAnimator();
        // Any value of 100 or more jumps straight to 100 and hides the bar, without animation.
        if (newProgress >= 100) {
            progressBar.setProgress(100);
            progressBar.setVisibility(View.GONE);
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        // Starts from the value currently shown, which can be partway through a cancelled
        // animation.
        int from = progressBar.getProgress();
        // Lower or equal values are ignored so the bar never moves backwards; for example, at 60 a
        // report of 40 does nothing.
        if (newProgress <= from) {
            return;
        }
        // For example, 30 to 70 over 300 ms, slowing down near 70.
        animator = ValueAnimator.ofInt(from, newProgress);
        animator.setDuration(300);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(a -> {
            // Skips the update if destroy has already released the bar.
            if (progressBar != null) {
                progressBar.setProgress((Integer) a.getAnimatedValue());
            }
        });
        animator.start();
    }

    /** Stops any animation and lets go of the bar (hidden). */
    public void destroy() {
        cancelAnimator();
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
            progressBar = null;
        }
    }

    private void cancelAnimator() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }
}
