// Stand-in for the NiceVideoPlayer library (com.xiao.nicevideoplayer, xiaoyanger0825/NiceVieoPlayer): what a controller can ask of its player.
package com.xiao.nicevideoplayer;

import java.util.Map;

public interface INiceVideoPlayer {

    void setUp(String url, Map<String, String> headers);

    void start();

    void start(long position);

    void restart();

    void pause();

    void seekTo(long pos);

    void setVolume(int volume);

    void setSpeed(float speed);

    void continueFromLastPosition(boolean continueFromLastPosition);

    boolean isIdle();

    boolean isPreparing();

    boolean isPrepared();

    boolean isBufferingPlaying();

    boolean isBufferingPaused();

    boolean isPlaying();

    boolean isPaused();

    boolean isError();

    boolean isCompleted();

    boolean isFullScreen();

    boolean isTinyWindow();

    boolean isNormal();

    int getMaxVolume();

    int getVolume();

    long getDuration();

    long getCurrentPosition();

    int getBufferPercentage();

    float getSpeed(float speed);

    long getTcpSpeed();

    void enterFullScreen();

    boolean exitFullScreen();

    void enterTinyWindow();

    boolean exitTinyWindow();

    void releasePlayer();

    void release();
}
