/*
 * Shows a list of audio items and plays one at a time through a single MediaPlayer owned by the
 * fragment. initView builds the player and adapter, initData requests the last thirty days of type
 * "2" items, and showAudioListSuccess appends them to dataShow. A tap on an item's play button
 * runs playAudio, which stops or switches tracks, while the player's listeners keep each item's
 * playing flag in step with the adapter. onDestroy releases the player, so nothing may use it
 * afterward.
 */
package com.belrero.shandonggst.module.video.fragment;

import android.media.MediaPlayer;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.belrero.shandonggst.R;
import com.belrero.shandonggst.core.base.BaseFragment;
import com.belrero.shandonggst.core.inject.InjectPresenter;
import com.belrero.shandonggst.core.util.DateUtils;
import com.belrero.shandonggst.core.util.ToastUtils;
import com.belrero.shandonggst.module.video.adapter.AudioAdapter;
import com.belrero.shandonggst.module.video.bean.AudioListBean;
import com.belrero.shandonggst.module.video.contract.AudioContract;
import com.belrero.shandonggst.module.video.presenter.AudioListPresenter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class AudioFragment extends BaseFragment implements AudioContract.IAudioListView {

    @InjectPresenter
    private AudioListPresenter presenter;
    /**
     * Passed to the adapter and indexed by adapter position in playAudio.
     */
    private List<AudioListBean.DataDTO> dataShow = new ArrayList<>();
    private AudioAdapter audioAdapter;
    private MediaPlayer mediaPlayer;
    private int playingPosition = -1;       // 当前正在播放的 item


    RecyclerView recyclerView;
    @Override
    public int initLayout() {
        return R.layout.fragment_audio;
    }

    @Override
    public void findView() {
        recyclerView = $(R.id.recyclerView);
    }

    @Override
    public void onViewClick() {

    }

    @Override
    public void initView() {
        mediaPlayer = new MediaPlayer();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        audioAdapter = new AudioAdapter(R.layout.adapter_audio_item,dataShow);
        recyclerView.setAdapter(audioAdapter);
        // Registers the play button so that its clicks reach the child click listener below.
        audioAdapter.addChildClickViewIds(R.id.iv_play_btn);
        audioAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                if (view.getId() == R.id.iv_play_btn)playAudio(i);
            }
        });
    }

    @Override
    public void initData() {
        initAudioListData();
    }

    private void playAudio(int i) {
        // Tapping the track that is playing stops it; tapping another track stops the current one
        // before switching.
        if (mediaPlayer.isPlaying()) {
            if (i ==playingPosition){
                stopPlayer();
                return;
            }
            mediaPlayer.stop();
        }

        // reset returns the player to its idle state, which setDataSource requires, whether it was
        // stopped, finished or never started.
        mediaPlayer.reset();
        try {
            mediaPlayer.setDataSource(dataShow.get(i).getVideoUrl());
            // On completion only the flag is cleared; playingPosition keeps its old value.
            mediaPlayer.setOnCompletionListener(mp -> {
                dataShow.get(i).setPlaying(false);
                audioAdapter.notifyDataSetChanged();
            });

            // prepareAsync() prepares off the UI thread; start() runs once the player is prepared.
            mediaPlayer.setOnPreparedListener(mp -> {
                mp.start();

                // Clears every flag first so that exactly one item shows as playing.
                for (AudioListBean.DataDTO item : dataShow){
                    item.setPlaying(false);
                }
                dataShow.get(i).setPlaying(true);
                audioAdapter.notifyDataSetChanged();

                playingPosition = i;
            });
            // Returning true marks the error as handled, so the completion listener does not also
            // fire.
            mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                showPlayFailure();
                return true;
            });
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
            showPlayFailure();
        }
    }

    private void showPlayFailure() {
        for (AudioListBean.DataDTO item : dataShow){
            item.setPlaying(false);
        }
        audioAdapter.notifyDataSetChanged();
        ToastUtils.getInstance().toast("音频加载失败");
    }

    public void stopPlayer(){
        // playingPosition is left unchanged, but since the player is no longer playing, the next
        // tap on the same item starts it again.
        mediaPlayer.stop();
        for (AudioListBean.DataDTO item : dataShow){
            item.setPlaying(false);
        }
        audioAdapter.notifyDataSetChanged();
    }

    private void initAudioListData() {
        String staTime,endTime;
        endTime = DateUtils.getThisYear()+"-"+DateUtils.getThisMonth()+"-"+DateUtils.getThisDay()+" 23:59:59";
        // Thirty days in milliseconds is 2,592,000,000, above the int maximum of 2,147,483,647, so
        // the long suffixes keep the product from overflowing.
        staTime = DateUtils.stampToDate3(System.currentTimeMillis()-30L*24L*60L*60L*1000L)+" 00:00:00";
        presenter.initAudioList(staTime,endTime,"2");
    }

    @Override
    public void showAudioListSuccess(AudioListBean data) {
        // Appends rather than replacing, so each successful load adds to the items already shown.
        dataShow.addAll(data.getData());
        audioAdapter.notifyDataSetChanged();
    }

    @Override
    public void showAudioListFailure(String msg) {
        ToastUtils.getInstance().toast(msg);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops a playing track before releasing. Later calls on mediaPlayer would throw a NullPointerException.
        if (mediaPlayer.isPlaying()) mediaPlayer.stop();
        mediaPlayer.release();
        mediaPlayer = null;
    }
}
