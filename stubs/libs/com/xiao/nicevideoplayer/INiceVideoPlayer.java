// Stand-in for the NiceVideoPlayer library (com.xiao.nicevideoplayer, xiaoyanger0825/NiceVieoPlayer): what a controller can ask of its player.
package com.xiao.nicevideoplayer;

import java.util.Map;

/**
 * Declares fewer methods than the library's interface, which also has seekTo and getDuration.
 */
public interface INiceVideoPlayer {

    void setUp(String url, Map<String, String> headers);

    void start();

    void start(long position);

    void restart();

    void pause();

    void continueFromLastPosition(boolean continueFromLastPosition);

    boolean isIdle();

    boolean isBufferingPlaying();

    boolean isPlaying();

    boolean isError();

    boolean isFullScreen();

    boolean isTinyWindow();

    boolean isNormal();

    int getMaxVolume();

    long getCurrentPosition();

    void enterFullScreen();

    boolean exitFullScreen();

    boolean exitTinyWindow();

    void releasePlayer();

    void release();
}
