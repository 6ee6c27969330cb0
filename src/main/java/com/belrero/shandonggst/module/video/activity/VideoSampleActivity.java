/*
 * Plays one video with its cover image, using URLs passed in the launching Intent. initView reads
 * the photoUrl and videoUrl extras and initData builds the controller from them, so initView has
 * to run first. onDestroy releases the shared player.
 */
package com.belrero.shandonggst.module.video.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belrero.shandonggst.R;
import com.belrero.shandonggst.core.base.BaseActivity;
import com.belrero.shandonggst.module.video.utils.MyTxVideoPlayerController;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;

public class VideoSampleActivity extends BaseActivity {


    private TextView tvTitle;
    private ImageView ivBack;
    private NiceVideoPlayer videoPlayer;
    private String photoUrl = "";
    private String videoUrl = "";

    @Override
    public void findView() {
        videoPlayer = $(R.id.nice_video_player);
        tvTitle = $(R.id.tv_title);
        ivBack = $(R.id.iv_back);
    }

    @Override
    public void initView() {

        tvTitle.setText("山东高速智慧出行");

        //播放器
        videoPlayer.setPlayerType(NiceVideoPlayer.TYPE_NATIVE);
        // Playback starts from the beginning rather than from a remembered position.
        videoPlayer.continueFromLastPosition(false);

        // getStringExtra returns null when an extra is missing, and that null replaces the
        // empty-string defaults.
        photoUrl = getIntent().getStringExtra("photoUrl");
        videoUrl = getIntent().getStringExtra("videoUrl");

    }

    @Override
    public void initData() {

        MyTxVideoPlayerController controller = new MyTxVideoPlayerController(getContext());
        controller.setTitle("");
        controller.setLenght(0);

        // The cover picture goes into the controller's own image view.
        Glide.with(getContext())
                .load(photoUrl)
                .into(controller.imageView());

        videoPlayer.setUp(videoUrl, null);
        videoPlayer.setController(controller);
    }

    @Override
    public void onViewClick() {
        ivBack.setOnClickListener((v) -> finishAty());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, so the player tracked by the manager is released when this
        // screen goes away.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    @Override
    public int initLayout() {
        return R.layout.activity_video_sample;
    }
}
