/*
 * Binds one nearby service-area row inside the home facility card: an image, a display name, a
 * distance in kilometres and a text status label. The image is the first uploaded picture when any
 * exist, otherwise a local default chosen by isAdminister. The name prefers the service-area name
 * with its direction in parentheses and falls back to the brief name. The status label comes from
 * a fixed order of checks on detailType and status.
 */
package com.belrero.shandonggst.module.home.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belrero.shandonggst.R;
import com.belrero.shandonggst.core.util.GlideShowUtils;
import com.belrero.shandonggst.core.util.TextUtil;
import com.belrero.shandonggst.core.view.CornerAllImageView;
import com.belrero.shandonggst.module.home.bean.HomeNearbyServiceAreaBean;

import java.util.List;

public class HomeFacilityServiceAreaItemAdapter extends BaseQuickAdapter<HomeNearbyServiceAreaBean.DataDTO.ItemsDTO, BaseViewHolder> {

    private RequestManager glide;

    public HomeFacilityServiceAreaItemAdapter(int layoutResId, @Nullable List<HomeNearbyServiceAreaBean.DataDTO.ItemsDTO> data, RequestManager glide) {
        super(layoutResId, data);
        this.glide = glide;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeNearbyServiceAreaBean.DataDTO.ItemsDTO item) {
        CornerAllImageView iv_icon = helper.getView(R.id.iv_icon);
        // Null and empty image lists both take the local-default branch.
        if (item.getImages() != null && !item.getImages().isEmpty()) {
            //有图片取第一张
            GlideShowUtils.GlidePicture(glide, item.getImages().get(0).getImageUrl(), iv_icon, R.drawable.icon_error_picture, true);
        } else {
            // isAdminister 0 shows the station default icon; any other value shows the generic
            // default.
            if (item.getIsAdminister() == 0) {
                GlideShowUtils.GlidePicture(glide, R.drawable.icon_station_default, iv_icon);
            } else {
                GlideShowUtils.GlidePicture(glide, R.drawable.icon_default_icon, iv_icon);
            }
        }
        TextView tv_name = helper.getView(R.id.tv_name);
        if (!TextUtil.isEmpty(item.getServiceareaName())) {
            // For service-area name "A" and direction "B" the text is "A(B)"; a null direction
            // prints as the text null.
            tv_name.setText(String.format("%s(%s)", item.getServiceareaName(), item.getDirectionName()));
        } else {
            tv_name.setText(item.getBriefName());
        }
        TextView tv_distance = helper.getView(R.id.tv_distance);
        // The unit is appended directly, so a distance of 3.5 shows as "3.5km".
        tv_distance.setText(String.format("%skm", item.getDistance()));

        TextView tv_state = helper.getView(R.id.tv_state);
        String detailType = item.getDetailType();
        String status = item.getStatus();
        // Order matters. A "charge" detailType yields 施工 for "sg", 封闭 for "close" and 限行 for every
        // other status, so "charge" with "暂时封闭" shows 限行. Only non-"charge" rows reach the 暂时封闭
        // check. Null fields fall through to 正常 because equals is called on the literals.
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
