/*
 * Binds video list items to rows that each hold an embedded NiceVideoPlayer. Every bind configures
 * the row's player, creates a fresh controller with the item's cover image, sets the player up
 * with the item's video URL, and fills in the title and time text.
 */
package com.belrero.shandonggst.module.video.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belrero.shandonggst.R;
import com.belrero.shandonggst.core.util.TextUtil;
import com.belrero.shandonggst.module.video.bean.VideoListBean;
import com.belrero.shandonggst.module.video.utils.MyTxVideoPlayerController;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public class VideoAdapter extends BaseQuickAdapter<VideoListBean.DataDTO, BaseViewHolder> {

    public VideoAdapter(int layoutResId, @Nullable List<VideoListBean.DataDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, VideoListBean.DataDTO dataDTO) {

        //播放器
        NiceVideoPlayer videoPlayer = holder.getView(R.id.nice_video_player);
        videoPlayer.setPlayerType(NiceVideoPlayer.TYPE_NATIVE);
        videoPlayer.continueFromLastPosition(false);

        MyTxVideoPlayerController controller = new MyTxVideoPlayerController(getContext());
        controller.setTitle("");
        controller.setLenght(0);

        Glide.with(getContext())
                .load(dataDTO.getPhotoUrl())
                .placeholder(R.drawable.icon_main_bg_4)
                .into(controller.imageView());

        videoPlayer.setUp(dataDTO.getVideoUrl(), null);
        videoPlayer.setController(controller);

        holder.setText(R.id.tv_title, TextUtil.isEmptyConvert(dataDTO.getTitle()));
        holder.setText(R.id.tv_time, TextUtil.isEmptyConvert(dataDTO.getCreateTime()));

    }

}
