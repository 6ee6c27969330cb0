/*
 * Binds one nearby station row inside the home facility card with a local default icon, the brief
 * name, a kilometre distance and a text status label. Unlike the service-area row it never loads a
 * remote picture, so the RequestManager serves only local drawables here.
 */
package com.belrero.shandonggst.module.home.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belrero.shandonggst.R;
import com.belrero.shandonggst.core.util.GlideShowUtils;
import com.belrero.shandonggst.core.view.CornerAllImageView;
import com.belrero.shandonggst.module.home.bean.HomeNearbyStationBean;

import java.util.List;

public class HomeFacilityStationItemAdapter extends BaseQuickAdapter<HomeNearbyStationBean.DataDTO.ItemsDTO, BaseViewHolder> {

    private RequestManager glide;

    public HomeFacilityStationItemAdapter(int layoutResId, @Nullable List<HomeNearbyStationBean.DataDTO.ItemsDTO> data, RequestManager glide) {
        super(layoutResId, data);
        this.glide = glide;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeNearbyStationBean.DataDTO.ItemsDTO item) {
        CornerAllImageView iv_icon = helper.getView(R.id.iv_icon);
        // isAdminister 0 picks the station default icon; any other value picks the generic
        // default.
        if (item.getIsAdminister() == 0) {
            GlideShowUtils.GlidePicture(glide, R.drawable.icon_station_default, iv_icon);
        } else {
            GlideShowUtils.GlidePicture(glide, R.drawable.icon_default_icon, iv_icon);
        }

        TextView tv_name = helper.getView(R.id.tv_name);
        tv_name.setText(item.getBriefName());
        TextView tv_distance = helper.getView(R.id.tv_distance);
        // The unit is appended as is, so a distance of 12 shows as "12km".
        tv_distance.setText(String.format("%skm", item.getDistance()));

        TextView tv_state = helper.getView(R.id.tv_state);
        String detailType = item.getDetailType();
        String status = item.getStatus();
        // Same rule order as the service-area row. "charge" maps "sg" to 施工, "close" to 封闭 and
        // anything else to 限行. Otherwise "暂时封闭" gives 封闭, and every remaining case, including null
        // fields, gives 正常.
        if ("charge".equals(detailType) && "sg".equals(status)) {
            tv_state.setText("施工");
        } else if ("charge".equals(detailType) && "close".equals(status)) {
            tv_state.setText("封闭");
        } else if ("charge".equals(detailType)) {
            tv_state.setText("限行");
        } else if ("暂时封闭".equals(status)) {
            tv_state.setText("封闭");
        } else {
            tv_state.setText("正常");
        }
    }
}
