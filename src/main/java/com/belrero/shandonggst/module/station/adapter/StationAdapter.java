/*
 * Binds each station item of a StationListBean page into one list row. It picks a placeholder icon
 * through the caller's Glide RequestManager, fills in the name, road and distance text, and maps
 * the status string to a coloured badge. Each branch sets every view it touches, because
 * RecyclerView reuses row views and any view left unset would keep the previous row's content.
 */
package com.belrero.shandonggst.module.station.adapter;

import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belrero.shandonggst.R;
import com.belrero.shandonggst.core.util.GlideShowUtils;
import com.belrero.shandonggst.core.util.TextUtil;
import com.belrero.shandonggst.module.station.bean.StationListBean;

import java.util.List;

public class StationAdapter extends BaseQuickAdapter<StationListBean.DataDTO.ItemsDTO, BaseViewHolder> {

    /**
     * Supplied by the caller and used to load the icon of every row.
     */
    private RequestManager glide;
    public StationAdapter(int layoutResId, List<StationListBean.DataDTO.ItemsDTO> data, RequestManager glide) {
        super(layoutResId, data);
        this.glide = glide;
    }

    @Override
    protected void convert(BaseViewHolder helper, StationListBean.DataDTO.ItemsDTO item) {

        ImageView iv_icon = helper.getView(R.id.iv_icon);

        // An isAdminister of exactly 1 shows icon_default_icon, and any other value shows
        // icon_station_default.
        if (item.getIsAdminister() == 1) {
            GlideShowUtils.GlidePicture(glide,R.drawable.icon_default_icon,iv_icon);
        } else {
            GlideShowUtils.GlidePicture(glide,R.drawable.icon_station_default,iv_icon);
        }

        helper.setText(R.id.tv_name, TextUtil.isEmptyConvert(item.getName()));
        // Only "close" gives 封闭 and only "limitcar" gives 限行, both in red. Any other status falls
        // to the green 正常 badge. Text, colour and background are all set in each branch, so a
        // reused row never mixes badges.
        if (!TextUtil.isEmpty(item.getStatus()) && "close".equals(item.getStatus())) {
            helper.setText(R.id.tv_state, "封闭");
            helper.setTextColor(R.id.tv_state,ContextCompat.getColor(getContext(),R.color.red_f95c5c));
            helper.setBackgroundResource(R.id.tv_state,R.drawable.sh_all_red_2);
        } else if (!TextUtil.isEmpty(item.getStatus()) && ("limitcar").equals(item.getStatus())) {
            helper.setText(R.id.tv_state, "限行");
            helper.setTextColor(R.id.tv_state,ContextCompat.getColor(getContext(),R.color.red_f95c5c));
            helper.setBackgroundResource(R.id.tv_state,R.drawable.sh_all_red_2);
        } else {
            helper.setText(R.id.tv_state, "正常");
            helper.setTextColor(R.id.tv_state,ContextCompat.getColor(getContext(),R.color.green_328645));
            helper.setBackgroundResource(R.id.tv_state,R.drawable.sh_all_green_2);
        }
        // Both a missing road name and the literal text "null" leave the address blank.
        if(item.getRoadName() != null && !"null".equals(item.getRoadName())) {
            helper.setText(R.id.tv_address, TextUtil.isEmptyConvert(item.getRoadName()));
        } else {
            helper.setText(R.id.tv_address, "");
        }
        // Appends km to the distance as sent, so 3.5 becomes "3.5km"; no rounding or unit
        // conversion happens.
        helper.setText(R.id.tv_distance, String.format("%skm", item.getDistance()));
    }
}
