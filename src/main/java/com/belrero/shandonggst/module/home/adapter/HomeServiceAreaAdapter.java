/*
 * Binds a nearby service-area row in the home list with an image, a name, a bare distance value
 * and a status icon. Picture choice and naming follow the same rules as the facility card's
 * service-area rows. Here, though, the distance carries no unit and the status is shown as one of
 * four drawables instead of text.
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
import com.belrero.shandonggst.core.util.TextUtil;
import com.belrero.shandonggst.module.home.bean.HomeNearbyServiceAreaBean;

import java.util.List;

public class HomeServiceAreaAdapter extends BaseQuickAdapter<HomeNearbyServiceAreaBean.DataDTO.ItemsDTO, BaseViewHolder> {

    private RequestManager glide;

    public HomeServiceAreaAdapter(int layoutResId, @Nullable List<HomeNearbyServiceAreaBean.DataDTO.ItemsDTO> data, RequestManager glide) {
        super(layoutResId, data);
        this.glide = glide;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeNearbyServiceAreaBean.DataDTO.ItemsDTO item) {
        ImageView iv_icon = helper.getView(R.id.iv_icon);
        // A non-empty image list loads its first picture's URL. Otherwise isAdminister 0 gives the
        // station default and any other value the generic default.
        if (item.getImages() != null && !item.getImages().isEmpty()) {
            //有图片取第一张
            GlideShowUtils.GlidePicture(glide, item.getImages().get(0).getImageUrl(), iv_icon, R.drawable.icon_error_picture, true);
        } else {
            if (item.getIsAdminister() == 0) {
                GlideShowUtils.GlidePicture(glide, R.drawable.icon_station_default, iv_icon);
            } else {
                GlideShowUtils.GlidePicture(glide, R.drawable.icon_default_icon, iv_icon);
            }
        }
        TextView tv_name = helper.getView(R.id.tv_name);
        if (!TextUtil.isEmpty(item.getServiceareaName())) {
            // Service-area name "A" with direction "B" becomes "A(B)"; an empty name falls back to
            // the brief name.
            tv_name.setText(String.format("%s(%s)", item.getServiceareaName(), item.getDirectionName()));
        } else {
            tv_name.setText(item.getBriefName());
        }
        TextView tv_distance = helper.getView(R.id.tv_distance);
        // No unit is added here, so 3.5 shows as "3.5".
        tv_distance.setText(String.valueOf(item.getDistance()));

        ImageView iv_state = helper.getView(R.id.iv_state);
        String detailType = item.getDetailType();
        String status = item.getStatus();
        // Checks run in order: "charge" with "sg" gives the sg icon, with "close" the gb icon, and
        // with any other status the xx icon. A non-"charge" row with "暂时封闭" also gets gb.
        // Everything else, null fields included, gets zc.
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
