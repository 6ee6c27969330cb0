/*
 * Binds a nearby station row in the home list with a local default icon, the brief name, a bare
 * distance and a status drawable. It never loads a remote picture. It uses the same detailType and
 * status rules as the service-area list, mapped to icons.
 */
package com.belrero.shandonggst.module.home.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belrero.shandonggst.R;
import com.belrero.shandonggst.core.util.GlideShowUtils;
import com.belrero.shandonggst.module.home.bean.HomeNearbyStationBean;

import java.util.List;

public class HomeStationAdapter extends BaseQuickAdapter<HomeNearbyStationBean.DataDTO.ItemsDTO, BaseViewHolder> {

    private RequestManager glide;

    public HomeStationAdapter(int layoutResId, @Nullable List<HomeNearbyStationBean.DataDTO.ItemsDTO> data, RequestManager glide) {
        super(layoutResId, data);
        this.glide = glide;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeNearbyStationBean.DataDTO.ItemsDTO item) {
        ImageView iv_icon = helper.getView(R.id.iv_icon);
        // isAdminister 0 picks the station default; any other value picks the generic default.
        if (item.getIsAdminister() == 0) {
            GlideShowUtils.GlidePicture(glide, R.drawable.icon_station_default, iv_icon);
        } else {
            GlideShowUtils.GlidePicture(glide, R.drawable.icon_default_icon, iv_icon);
        }
        TextView tv_name = helper.getView(R.id.tv_name);
        tv_name.setText(item.getBriefName());
        TextView tv_distance = helper.getView(R.id.tv_distance);
        // String.valueOf adds no unit, so a distance of 12 shows as "12".
        tv_distance.setText(String.valueOf(item.getDistance()));

        ImageView iv_state = helper.getView(R.id.iv_state);
        String detailType = item.getDetailType();
        String status = item.getStatus();
        // Order matters. "charge" maps "sg" to the sg icon, "close" to gb and any other status to
        // xx, so "charge" with "暂时封闭" shows xx. Only other detail types reach the 暂时封闭 check for
        // gb, and the rest, including null, fall to zc.
        if ("charge".equals(detailType) && "sg".equals(status)) {
            iv_state.setImageResource(R.drawable.icon_state_sg);
        } else if ("charge".equals(detailType) && "close".equals(status)) {
            iv_state.setImageResource(R.drawable.icon_state_gb);
        } else if ("charge".equals(detailType)) {
            iv_state.setImageResource(R.drawable.icon_state_xx);
        } else if ("暂时封闭".equals(status)) {
            iv_state.setImageResource(R.drawable.icon_state_gb);
        } else {
            iv_state.setImageResource(R.drawable.icon_state_zc);
        }
    }
}
