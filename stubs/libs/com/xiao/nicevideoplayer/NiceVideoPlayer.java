// Stand-in for the NiceVideoPlayer library (com.xiao.nicevideoplayer, xiaoyanger0825/NiceVieoPlayer): the player
// view (XML-inflatable). A video player is a renderer and a device, so no media is decoded here: the player
// keeps the URL, runs the library's state machine (start -> preparing -> prepared -> playing on the main
// looper; an empty URL ends in error), tells its controller of every state and mode change, becomes the
// manager's current player on start (releasing the previous one), and moves into the activity's content
// view for full screen / a tiny window.
package com.xiao.nicevideoplayer;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.Map;

public class NiceVideoPlayer extends FrameLayout implements INiceVideoPlayer {

    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_BUFFERING_PLAYING = 5;
    public static final int STATE_BUFFERING_PAUSED = 6;
    public static final int STATE_COMPLETED = 7;

    public static final int MODE_NORMAL = 10;
    public static final int MODE_FULL_SCREEN = 11;
    public static final int MODE_TINY_WINDOW = 12;

    public static final int TYPE_IJK = 111;
    public static final int TYPE_NATIVE = 222;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final FrameLayout mContainer;
    private int mPlayerType = TYPE_IJK;
    private int mCurrentState = STATE_IDLE;
    private int mCurrentMode = MODE_NORMAL;
    private String mUrl;
    private Map<String, String> mHeaders;
    private NiceVideoPlayerController mController;
    private View mSurface;
    private boolean continueFromLastPosition = true;
    private long skipToPosition;
    private long positionBase;
    private long playingSince;
    private int volume = 10;
    private float speed = 1f;
    private int prepareToken;

    public NiceVideoPlayer(Context context) {
        this(context, null);
    }

    public NiceVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContainer = new FrameLayout(context);
        mContainer.setBackgroundColor(Color.BLACK);
        addView(mContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setUp(String url, Map<String, String> headers) {
        mUrl = url;
        mHeaders = headers;
    }

    public String getUrl() {
        return mUrl;
    }

    public Map<String, String> getHeaders() {
        return mHeaders;
    }

    public void setController(NiceVideoPlayerController controller) {
        if (mController != null) mContainer.removeView(mController);
        mController = controller;
        if (mController == null) return;
        mController.reset();
        mController.setNiceVideoPlayer(this);
        mContainer.addView(mController, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public NiceVideoPlayerController getController() {
        return mController;
    }

    public void setPlayerType(int playerType) {
        // The type is stored but never used here; the library chooses between the IJK and the
        // native media player from it.
        mPlayerType = playerType;
    }

    @Override
    public void continueFromLastPosition(boolean continueFromLastPosition) {
        this.continueFromLastPosition = continueFromLastPosition;
    }

    private void setState(int state) {
        mCurrentState = state;
        if (mController != null) mController.onPlayStateChanged(state);
    }

    private void setMode(int mode) {
        mCurrentMode = mode;
        if (mController != null) mController.onPlayModeChanged(mode);
    }

    @Override
    public void start() {
        if (mCurrentState != STATE_IDLE) return;
        NiceVideoPlayerManager.instance().setCurrentNiceVideoPlayer(this);
        if (mSurface == null) {
            mSurface = new View(getContext());
            mSurface.setBackgroundColor(Color.BLACK);
            mContainer.addView(mSurface, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        }
        positionBase = 0;
        setState(STATE_PREPARING);
        final int token = ++prepareToken;
        handler.post(() -> {
            if (token != prepareToken || mCurrentState != STATE_PREPARING) return;
            if (TextUtils.isEmpty(mUrl)) {
                setState(STATE_ERROR);
                return;
            }
            // Goes from preparing to playing within one main-looper post. The library waits for
            // the media player's onPrepared, and when continueFromLastPosition is set it first
            // seeks to the saved position; this stub stores that flag but never reads it.
            setState(STATE_PREPARED);
            if (skipToPosition != 0) positionBase = skipToPosition;
            playingSince = SystemClock.uptimeMillis();
            setState(STATE_PLAYING);
        });
    }

    @Override
    public void start(long position) {
        skipToPosition = position;
        start();
    }

    @Override
    public void restart() {
        if (mCurrentState == STATE_PAUSED) {
            playingSince = SystemClock.uptimeMillis();
            setState(STATE_PLAYING);
        } else if (mCurrentState == STATE_BUFFERING_PAUSED) {
            playingSince = SystemClock.uptimeMillis();
            setState(STATE_BUFFERING_PLAYING);
        } else if (mCurrentState == STATE_COMPLETED || mCurrentState == STATE_ERROR) {
            mCurrentState = STATE_IDLE;
            start();
        }
    }

    @Override
    public void pause() {
        if (mCurrentState == STATE_PLAYING) {
            positionBase = getCurrentPosition();
            setState(STATE_PAUSED);
        } else if (mCurrentState == STATE_BUFFERING_PLAYING) {
            positionBase = getCurrentPosition();
            setState(STATE_BUFFERING_PAUSED);
        }
    }

    @Override
    public boolean isIdle() {
        return mCurrentState == STATE_IDLE;
    }

    @Override
    public boolean isBufferingPlaying() {
        return mCurrentState == STATE_BUFFERING_PLAYING;
    }

    @Override
    public boolean isPlaying() {
        return mCurrentState == STATE_PLAYING;
    }

    @Override
    public boolean isError() {
        return mCurrentState == STATE_ERROR;
    }

    @Override
    public boolean isFullScreen() {
        return mCurrentMode == MODE_FULL_SCREEN;
    }

    @Override
    public boolean isTinyWindow() {
        return mCurrentMode == MODE_TINY_WINDOW;
    }

    @Override
    public boolean isNormal() {
        return mCurrentMode == MODE_NORMAL;
    }

    @Override
    public int getMaxVolume() {
        // Fixed at 15 here; the library returns the music stream's maximum from AudioManager.
        return 15;
    }

    @Override
    public long getCurrentPosition() {
        if (mCurrentState == STATE_PLAYING || mCurrentState == STATE_BUFFERING_PLAYING) {
            // The position is simulated from the clock, not read from a media player: positionBase
            // 5000, 2000 ms since playingSince and speed 1 give 7000.
            return positionBase + (long) ((SystemClock.uptimeMillis() - playingSince) * speed);
        }
        return positionBase;
    }

    private Activity activity() {
        return NiceUtil.scanForActivity(getContext());
    }

    private ViewGroup contentView() {
        Activity activity = activity();
        return activity == null ? null : (ViewGroup) activity.findViewById(android.R.id.content);
    }

    private void moveContainer(ViewGroup target, LayoutParams params) {
        ViewGroup parent = (ViewGroup) mContainer.getParent();
        if (parent != null) parent.removeView(mContainer);
        target.addView(mContainer, params);
    }

    @Override
    public void enterFullScreen() {
        if (mCurrentMode == MODE_FULL_SCREEN) return;
        ViewGroup content = contentView();
        if (content == null) return;
        // Only moves the container; the library also hides the action bar, sets the fullscreen
        // window flag and turns the activity to landscape, and undoes these on exit.
        moveContainer(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setMode(MODE_FULL_SCREEN);
    }

    @Override
    public boolean exitFullScreen() {
        if (mCurrentMode != MODE_FULL_SCREEN) return false;
        moveContainer(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setMode(MODE_NORMAL);
        return true;
    }

    @Override
    public boolean exitTinyWindow() {
        if (mCurrentMode != MODE_TINY_WINDOW) return false;
        moveContainer(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setMode(MODE_NORMAL);
        return true;
    }

    @Override
    public void releasePlayer() {
        prepareToken++;
        if (mSurface != null) {
            mContainer.removeView(mSurface);
            mSurface = null;
        }
        positionBase = 0;
        skipToPosition = 0;
        mCurrentState = STATE_IDLE;
    }

    /** Stops and frees everything, leaves full screen / tiny window, and resets the controller. */
    @Override
    public void release() {
        // Unlike the library, nothing saves the play position before releasing.
        if (isFullScreen()) exitFullScreen();
        if (isTinyWindow()) exitTinyWindow();
        mCurrentMode = MODE_NORMAL;
        releasePlayer();
        if (mController != null) mController.reset();
    }
}
