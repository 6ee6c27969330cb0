// Stand-in for the NiceVideoPlayer library (com.xiao.nicevideoplayer, xiaoyanger0825/NiceVieoPlayer): the abstract controller (the overlay with
// cover image, title and buttons) that a NiceVideoPlayer shows; mNiceVideoPlayer is its player.
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.ImageView;

public abstract class NiceVideoPlayerController extends FrameLayout {

    protected INiceVideoPlayer mNiceVideoPlayer;
    private final Handler progressHandler = new Handler(Looper.getMainLooper());
    /**
     * This stub never posts the task, so the empty updateProgress never runs; in the library a
     * one-second timer drives an abstract updateProgress.
     */
    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            progressHandler.postDelayed(this, 1000);
        }
    };

    public NiceVideoPlayerController(Context context) {
        super(context);
    }

    public void setNiceVideoPlayer(INiceVideoPlayer niceVideoPlayer) {
        mNiceVideoPlayer = niceVideoPlayer;
    }

    public abstract void setTitle(String title);

    public abstract void setImage(int resId);

    public abstract ImageView imageView();

    public abstract void setLenght(long length);

    protected abstract void onPlayStateChanged(int playState);

    protected abstract void onPlayModeChanged(int playMode);

    protected abstract void reset();

    protected void cancelUpdateProgressTimer() {
        progressHandler.removeCallbacks(progressTask);
    }

    protected void updateProgress() {
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelUpdateProgressTimer();
        super.onDetachedFromWindow();
    }
}
