/*
 * Builds a player overlay in code on top of the NiceVideoPlayer controller: a cover image plus
 * four text labels, placed in the FrameLayout by gravity. The library reports state and mode
 * changes through onPlayStateChanged and onPlayModeChanged, and these only change label texts and
 * cover visibility. reset returns the labels and cover to their starting state. Clicks drive
 * mNiceVideoPlayer, and both click handlers return early while it is null.
 */
package com.belrero.shandonggst.module.video.utils;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerController;

import java.util.Locale;

/**
 * The app's video overlay: a cover image, a title, the length, a play/pause button and a full-screen
 * button. Playback starts only from the play button, which also tells the start listener.
 */
public class MyTxVideoPlayerController extends NiceVideoPlayerController {

    /**
     * Told when the user starts playback from this controller.
     */
    public interface OnStartListener {
        void onStart();
    }

    private final ImageView cover;
    private final TextView title;
    private final TextView length;
    private final TextView playButton;
    private final TextView fullScreenButton;
    private OnStartListener startListener;

    public MyTxVideoPlayerController(Context context) {
        super(context);
        cover = new ImageView(context);
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The cover is added first so the labels added after it draw on top.
        addView(cover, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        title = label(context, Gravity.TOP | Gravity.START);
        length = label(context, Gravity.BOTTOM | Gravity.END);
        playButton = label(context, Gravity.CENTER);
        playButton.setTextSize(16);
        // An ARGB colour with alpha 0x99: semi-transparent black behind the play label.
        playButton.setBackgroundColor(0x99000000);
        playButton.setOnClickListener(v -> onPlayClick());
        fullScreenButton = label(context, Gravity.BOTTOM | Gravity.START);
        fullScreenButton.setOnClickListener(v -> {
            if (mNiceVideoPlayer == null) {
                return;
            }
            if (mNiceVideoPlayer.isFullScreen()) {
                mNiceVideoPlayer.exitFullScreen();
            } else {
                mNiceVideoPlayer.enterFullScreen();
            }
        });
        // Sets the starting texts and shows the cover, so the labels are not empty before the
        // first state change.
        reset();
    }

    private TextView label(Context context, int gravity) {
        TextView t = new TextView(context);
        t.setTextColor(Color.WHITE);
        // 8 dp converted to pixels by screen density; at density 2.0 that gives 16 px of side
        // padding and 8 px top and bottom.
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        t.setPadding(pad, pad / 2, pad, pad / 2);
        addView(t, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
        return t;
    }

    private void onPlayClick() {
        if (mNiceVideoPlayer == null) {
            return;
        }
        // Idle means playback has not started, so start() runs and the listener is told. Playing,
        // or buffering while playing, switches to pause without telling it. Any other state, such
        // as paused, completed or error, calls restart() and tells the listener again.
        if (mNiceVideoPlayer.isIdle()) {
            mNiceVideoPlayer.start();
            if (startListener != null) {
                startListener.onStart();
            }
        } else if (mNiceVideoPlayer.isPlaying() || mNiceVideoPlayer.isBufferingPlaying()) {
            mNiceVideoPlayer.pause();
        } else {
            mNiceVideoPlayer.restart();
            if (startListener != null) {
                startListener.onStart();
            }
        }
    }

    public void setStartListener(OnStartListener startListener) {
        this.startListener = startListener;
    }

    @Override
    public void setTitle(String title) {
        this.title.setText(title);
    }

    @Override
    public void setImage(int resId) {
        cover.setImageResource(resId);
    }

    @Override
    public ImageView imageView() {
        return cover;
    }

    @Override
    public void setLenght(long length) {
        // Converts milliseconds to mm:ss; 125000 gives 02:05 (125000/60000 = 2, 125000/1000 % 60 =
        // 5). Minutes are not capped, so a 75-minute length shows 75:00, and zero or a negative
        // length clears the text.
        this.length.setText(length > 0 ? String.format(Locale.CHINA, "%02d:%02d", length / 60000, length / 1000 % 60) : "");
    }

    @Override
    protected void onPlayStateChanged(int playState) {
        switch (playState) {
            case NiceVideoPlayer.STATE_PREPARING:
                playButton.setText("加载中");
                break;
            case NiceVideoPlayer.STATE_PLAYING:
            case NiceVideoPlayer.STATE_BUFFERING_PLAYING:
                // The cover is hidden once playback shows frames and comes back only on completion
                // or reset; pausing leaves it hidden.
                cover.setVisibility(GONE);
                playButton.setText("暂停");
                break;
            case NiceVideoPlayer.STATE_PAUSED:
            case NiceVideoPlayer.STATE_BUFFERING_PAUSED:
                playButton.setText("播放");
                break;
            case NiceVideoPlayer.STATE_ERROR:
                playButton.setText("重试");
                break;
            case NiceVideoPlayer.STATE_COMPLETED:
                cover.setVisibility(VISIBLE);
                playButton.setText("重播");
                break;
            // Any state not listed leaves the labels unchanged.
            default:
                break;
        }
    }

    @Override
    protected void onPlayModeChanged(int playMode) {
        // Any mode other than full screen shows the enter-full-screen label.
        fullScreenButton.setText(playMode == NiceVideoPlayer.MODE_FULL_SCREEN ? "退出全屏" : "全屏");
    }

    @Override
    protected void reset() {
        // The cover and labels are restored but startListener is kept, so a reused controller
        // still reports starts.
        cover.setVisibility(VISIBLE);
        playButton.setText("播放");
        fullScreenButton.setText("全屏");
    }
}
