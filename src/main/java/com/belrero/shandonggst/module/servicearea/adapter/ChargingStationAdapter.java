/*
 * Binds charging-station items to rows: a picture, the name, free and total counts, the road, the
 * distance and a coloured status label. A non-empty pictures string has its brackets and quotes
 * stripped and is split, and the first entry is loaded. An empty one cancels any pending load and
 * sets the default icon, so a recycled row never keeps or late-receives the previous item's
 * picture.
 */
package com.belrero.shandonggst.module.servicearea.adapter;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belrero.shandonggst.R;
import com.belrero.shandonggst.core.util.GlideShowUtils;
import com.belrero.shandonggst.core.util.TextUtil;
import com.belrero.shandonggst.core.view.CornerAllImageView;
import com.belrero.shandonggst.module.servicearea.bean.ChargingStationBean;

import java.util.Arrays;
import java.util.List;

public class ChargingStationAdapter extends BaseQuickAdapter<ChargingStationBean.DataDTO.ItemsDTO, BaseViewHolder> {

    private RequestManager glide;

    public ChargingStationAdapter(int layoutResId, List<ChargingStationBean.DataDTO.ItemsDTO> data, RequestManager glide) {
        super(layoutResId, data);
        this.glide = glide;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ChargingStationBean.DataDTO.ItemsDTO data) {
        CornerAllImageView imageView = baseViewHolder.getView(R.id.iv_image);
        String Pictures = data.getPictures();
        if (!TextUtil.isEmpty(Pictures)) {
            try {
                // pictures comes as an array-like string; show its first entry
                Pictures = Pictures.replace("[", "");
                Pictures = Pictures.replace("]", "");
                Pictures = Pictures.replace("\"", "");
                List<String> list = Arrays.asList(Pictures.split(","));
                // split returns at least one element for any string, so "[]" reduces to "" and
                // still yields one, empty, entry.
                if (list.size() > 0) {
                    GlideShowUtils.GlidePicture(glide, TextUtil.isEmptyConvert(list.get(0)), imageView, R.drawable.icon_default_icon, true);
                }
            } catch (Exception ignored) {

            }
        } else {
            // Clearing first cancels a load still in flight for this recycled view, so it cannot
            // overwrite the default icon set next.
            glide.clear(imageView);
            imageView.setImageResource(R.drawable.icon_default_icon);
        }

        baseViewHolder.setText(R.id.tvName, TextUtil.isEmptyConvert(data.getStationName()));
        // For example, 3 free chargers show as "空闲3".
        baseViewHolder.setText(R.id.tv_free, "空闲" + data.getFreeNum());
        // %d formats the total as an integer, so a total of 8 gives "共8个".
        baseViewHolder.setText(R.id.tv_total, String.format("共%d个", data.getTotal()));
        baseViewHolder.setText(R.id.tv_road_name, TextUtil.isEmptyConvert(data.getRoadName()));
        baseViewHolder.setText(R.id.tv_distance, data.getDistance() + "km");

        // Status codes map to a label and a colour: 1 under construction (yellow), 5 closed and
        // offline (red), 6 under maintenance (yellow), 50 in normal use (green).
        if (data.getStationStatus() == 1) {
            baseViewHolder.setText(R.id.tv_state, "建设中");
            baseViewHolder.setTextColor(R.id.tv_state, ContextCompat.getColor(getContext(), R.color.yellow_FE9A00));
        } else if (data.getStationStatus() == 5) {
            baseViewHolder.setText(R.id.tv_state, "关闭下线");
            baseViewHolder.setTextColor(R.id.tv_state, ContextCompat.getColor(getContext(), R.color.red_F55F61));
        } else if (data.getStationStatus() == 6) {
            baseViewHolder.setText(R.id.tv_state, "维护中");
            baseViewHolder.setTextColor(R.id.tv_state, ContextCompat.getColor(getContext(), R.color.yellow_FE9A00));
        } else if (data.getStationStatus() == 50) {
            baseViewHolder.setText(R.id.tv_state, "正常使用");
            baseViewHolder.setTextColor(R.id.tv_state, ContextCompat.getColor(getContext(), R.color.green_30BAAF));
        }
    }
}
