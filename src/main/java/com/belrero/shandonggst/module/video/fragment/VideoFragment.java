/*
 * Shows a list of video items, each row holding its own NiceVideoPlayer, with
 * NiceVideoPlayerManager tracking the current one. initData requests the last thirty days of type
 * "1" items, and showVideoListSuccess appends them to videoShow. The manager's current player is
 * released when its row is recycled and whenever the fragment stops.
 */
package com.belrero.shandonggst.module.video.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belrero.shandonggst.R;
import com.belrero.shandonggst.core.base.BaseFragment;
import com.belrero.shandonggst.core.inject.InjectPresenter;
import com.belrero.shandonggst.core.util.DateUtils;
import com.belrero.shandonggst.module.video.adapter.VideoAdapter;
import com.belrero.shandonggst.module.video.bean.VideoListBean;
import com.belrero.shandonggst.module.video.contract.VideoContract;
import com.belrero.shandonggst.module.video.presenter.VideoListPresenter;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;

import java.util.ArrayList;
import java.util.List;

public class VideoFragment extends BaseFragment implements VideoContract.IVideoListView {

    @InjectPresenter
    private VideoListPresenter presenter;
    private List<VideoListBean.DataDTO> videoShow = new ArrayList<>();
    private VideoAdapter adapter;

    RecyclerView recyclerView;
    @Override
    public int initLayout() {
        return R.layout.fragment_video;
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
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Declares that content changes do not resize the RecyclerView itself, which lets it skip
        // a full layout pass on updates.
        recyclerView.setHasFixedSize(true);
        adapter = new VideoAdapter(R.layout.item_video,videoShow);
        recyclerView.setAdapter(adapter);

        // release the player when its item view is recycled
        recyclerView.addRecyclerListener(holder -> {
            BaseViewHolder baseViewHolder = (BaseViewHolder)holder;
            NiceVideoPlayer niceVideoPlayer = (NiceVideoPlayer) baseViewHolder.getView(R.id.nice_video_player);
            // Only the manager's current player is released; recycled rows holding idle players
            // are left alone.
            if (niceVideoPlayer == NiceVideoPlayerManager.instance().getCurrentNiceVideoPlayer())
                NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        });

    }

    @Override
    public void initData() {
        initVideoData();
    }

    private void initVideoData() {
        String staTime,endTime;
        endTime = DateUtils.getThisYear()+"-"+DateUtils.getThisMonth()+"-"+DateUtils.getThisDay()+" 23:59:59";
        // The L suffixes keep 30 days in milliseconds, 2,592,000,000, from overflowing int.
        staTime = DateUtils.stampToDate3(System.currentTimeMillis()-30L*24L*60L*60L*1000L)+" 00:00:00";
        presenter.initVideoList(staTime,endTime,"1");
    }

    @Override
    public void showVideoListSuccess(VideoListBean data) {
        // Adds to the existing items instead of replacing them.
        videoShow.addAll(data.getData());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showVideoListFailure(String msg) {
    }

    public void releaseVideoPlayer(){
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Releases whichever player the manager currently holds once the fragment is no longer
        // visible.
        releaseVideoPlayer();
    }
}
