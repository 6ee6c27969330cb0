/*
 * Binds home-screen video items into a list whose rows alternate between two layouts, and each
 * layout embeds a NiceVideoPlayer. For every row, convert builds a new MyTxVideoPlayerController,
 * loads the item's photo into it as a cover, points the player at the item's video URL and
 * attaches the controller. Pressing start in any row hands that row's player to the
 * OnCurrentNiceVideoPlayerListener given at construction, so the hosting screen learns which
 * player is active.
 */
package com.belrero.shandonggst.module.home.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belrero.shandonggst.R;
import com.belrero.shandonggst.core.util.GlideShowUtils;
import com.belrero.shandonggst.core.util.TextUtil;
import com.belrero.shandonggst.module.home.bean.HomeWonderfulSoundBean;
import com.belrero.shandonggst.module.video.utils.MyTxVideoPlayerController;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

import java.util.List;

public class HomeVoiceAdapter extends BaseQuickAdapter<HomeWonderfulSoundBean.DataDTO, BaseViewHolder> {

    /**
     * Keeps the list reference given to the constructor, which is the same one handed to the
     * superclass.
     */
    private List<HomeWonderfulSoundBean.DataDTO> data;
    /**
     * Request manager supplied by the host. Here it loads only the avatar, while cover images go
     * through Glide.with on the adapter's context.
     */
    private RequestManager glide;
    /**
     * Called directly from each row's start callback with no null check, so it must be non-null by
     * the time a user presses start.
     */
    private OnCurrentNiceVideoPlayerListener listener;

    public HomeVoiceAdapter(int layoutResId, @Nullable List<HomeWonderfulSoundBean.DataDTO> data, RequestManager glide, OnCurrentNiceVideoPlayerListener listener) {
        super(layoutResId, data);
        this.data = data;
        this.glide = glide;
        this.listener = listener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, HomeWonderfulSoundBean.DataDTO item) {
        // even rows use the large layout, odd rows the compact one
        if (helper.getAbsoluteAdapterPosition() % 2 == 0) {
            // Both blocks get an explicit visibility on every bind because holders are recycled: a
            // holder last bound at position 2 may be rebound at position 3 and must then hide the
            // large block. A NO_POSITION value of -1 gives -1 % 2 == -1 in Java, so it falls to
            // the compact branch.
            helper.setVisible(R.id.rl_type_1, true);
            helper.setGone(R.id.ll_type_2, true);
            NiceVideoPlayer videoPlayer = helper.getView(R.id.video_player_type_1);
            TextView title = helper.getView(R.id.tv_voice_title_type_1);
            ImageView userIcon = helper.getView(R.id.iv_voice_user);
            TextView nickname = helper.getView(R.id.tv_voice_user);

            videoPlayer.setPlayerType(222);
            videoPlayer.continueFromLastPosition(false);
            // A new controller is built on each bind and replaces the one a recycled player held,
            // so every bind gets a controller set up only from this item.
            MyTxVideoPlayerController controller = new MyTxVideoPlayerController(getContext());
            controller.setTitle("");
            controller.setLenght(0);
            Glide.with(getContext()).load(item.getPhotoUrl()).placeholder(R.drawable.icon_main_bg_4).into(controller.imageView());
            videoPlayer.setUp(item.getVideoUrl(), null);
            // The lambda captures this branch's videoPlayer, so the listener receives the exact
            // player whose start was pressed rather than one looked up later by position.
            controller.setStartListener(() ->
            {
                listener.videoPlayer(videoPlayer);
            });
            videoPlayer.setController(controller);

            title.setText(TextUtil.isEmptyConvert(item.getTitle()));
            // Every row gets the same fixed avatar image; only the nickname comes from the item's
            // uploader.
            GlideShowUtils.GlidePicture(glide, "https://cdn.example/imgs/logo.png", userIcon, true);
            nickname.setText(TextUtil.isEmptyConvert(item.getUploader()));
        } else {
            helper.setGone(R.id.rl_type_1, true);
            helper.setVisible(R.id.ll_type_2, true);
            // The compact layout has its own player and title views and shows no avatar or
            // nickname.
            NiceVideoPlayer videoPlayer = helper.getView(R.id.video_player_type_2);
            TextView title = helper.getView(R.id.tv_voice_title_type_2);

            videoPlayer.setPlayerType(222);
            videoPlayer.continueFromLastPosition(false);
            MyTxVideoPlayerController controller = new MyTxVideoPlayerController(getContext());
            controller.setTitle("");
            controller.setLenght(0);
            Glide.with(getContext()).load(item.getPhotoUrl()).placeholder(R.drawable.icon_main_bg_4).into(controller.imageView());
            videoPlayer.setUp(item.getVideoUrl(), null);
            controller.setStartListener(() ->
            {
               listener.videoPlayer(videoPlayer);
            });
            videoPlayer.setController(controller);


            title.setText(TextUtil.isEmptyConvert(item.getTitle()));
        }
    }

    /**
     * Implemented by the host to receive the player that a row has just started.
     */
    public interface OnCurrentNiceVideoPlayerListener {
        void videoPlayer(NiceVideoPlayer niceVideoPlayer);
    }
}
