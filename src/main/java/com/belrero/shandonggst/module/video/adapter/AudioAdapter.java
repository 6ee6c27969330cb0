/*
 * Binds audio list items to rows. The title and creation time go through TextUtil.isEmptyConvert,
 * and the play button icon is picked from the item's playing flag.
 */
package com.belrero.shandonggst.module.video.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belrero.shandonggst.R;
import com.belrero.shandonggst.core.util.TextUtil;
import com.belrero.shandonggst.module.video.bean.AudioListBean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public class AudioAdapter extends BaseQuickAdapter<AudioListBean.DataDTO, BaseViewHolder> {

    public AudioAdapter(int layoutResId, @Nullable List<AudioListBean.DataDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, AudioListBean.DataDTO dataDTO) {

        holder.setText(R.id.tv_title, TextUtil.isEmptyConvert(dataDTO.getTitle()));
        holder.setText(R.id.tv_time, TextUtil.isEmptyConvert(dataDTO.getCreateTime()));
        // The icon depends only on isPlaying, so a row shows a new state only after it is bound
        // again once that flag changes; for example, true gives icon_audio_playing and false gives
        // icon_voice_green.
        if (dataDTO.isPlaying()) {
            holder.setImageResource(R.id.iv_play_btn, R.drawable.icon_audio_playing);
        } else {
            holder.setImageResource(R.id.iv_play_btn, R.drawable.icon_voice_green);
        }

    }

}
