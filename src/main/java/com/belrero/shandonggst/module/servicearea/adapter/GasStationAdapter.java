/*
 * Binds gas-station items to rows. Each row shows an image, the station name, the service area
 * with its direction, the road, the distance, an open or paused label and one tag per fuel grade.
 * The image loads without an empty-string branch, unlike the charging and home adapters. The fuel
 * tags are derived from the oilNo text, as described below.
 */
package com.belrero.shandonggst.module.servicearea.adapter;

import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belrero.shandonggst.R;
import com.belrero.shandonggst.core.util.GlideShowUtils;
import com.belrero.shandonggst.core.util.TextUtil;
import com.belrero.shandonggst.core.view.CornerAllImageView;
import com.belrero.shandonggst.module.servicearea.bean.OilStationBean;

import java.util.List;

public class GasStationAdapter extends BaseQuickAdapter<OilStationBean.DataDTO.ItemsDTO, BaseViewHolder> {

    /**
     * Supplied by the caller, so image requests follow the lifecycle of whatever Glide.with call
     * created this manager.
     */
    private RequestManager glide;

    public GasStationAdapter(int layoutResId, List<OilStationBean.DataDTO.ItemsDTO> data, RequestManager glide) {
        super(layoutResId, data);
        this.glide = glide;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, OilStationBean.DataDTO.ItemsDTO data) {
        CornerAllImageView imageView = baseViewHolder.getView(R.id.iv_image);
        GlideShowUtils.GlidePicture(glide, TextUtil.isEmptyConvert(data.getImgUrl()), imageView, R.drawable.icon_default_icon, true);

        baseViewHolder.setText(R.id.tvName, TextUtil.isEmptyConvert(data.getGasStationName()));
        // Service area "A" with direction "B" shows as "A（B）".
        baseViewHolder.setText(R.id.tv_service, TextUtil.isEmptyConvert(data.getServiceareaName()) + "（" + TextUtil.isEmptyConvert(data.getDirectionName()) + "）");
        baseViewHolder.setText(R.id.tv_road_name, TextUtil.isEmptyConvert(data.getRoadName()));
        baseViewHolder.setText(R.id.tv_distance, data.getDistance() + "km");
        // Status 0 shows a paused label on a red background, and status 1 shows an open label on a
        // green background.
        if (data.getStatus() == 0) {
            baseViewHolder.setText(R.id.tv_state, "暂停服务");
            baseViewHolder.setBackgroundResource(R.id.tv_state, R.drawable.sh_all_red_3_4);
        } else if (data.getStatus() == 1) {
            baseViewHolder.setText(R.id.tv_state, "正常营业");
            baseViewHolder.setBackgroundResource(R.id.tv_state, R.drawable.sh_all_green_3_2);
        }

        // Tags are matched by substring (0# only where no digit precedes it), so the order and
        // separators in the text do not matter.
        // For example, "92#,95#" shows the 92 and 95 tags.
        String oilNo = data.getOilNo();

        // (?s) lets the dots cross line breaks. The optional leading group lets "0#,92#" match at
        // the very start, while "90#" alone fails because the 0 follows the digit 9.
        if (oilNo.matches("(?s)(.*[^0-9])?0#.*")) { // 0# alone, not the end of 90#
            baseViewHolder.setVisible(R.id.tv_0, true);
        } else {
            baseViewHolder.setGone(R.id.tv_0, true);
        }
        // The other grades use plain substring checks. Each branch sets both states, since a
        // recycled row keeps the previous item's visibility.
        if (oilNo.contains("90#")) {
            baseViewHolder.setVisible(R.id.tv_90, true);
        } else {
            baseViewHolder.setGone(R.id.tv_90, true);
        }
        if (oilNo.contains("92#")) {
            baseViewHolder.setVisible(R.id.tv_92, true);
        } else {
            baseViewHolder.setGone(R.id.tv_92, true);
        }
        if (oilNo.contains("95#")) {
            baseViewHolder.setVisible(R.id.tv_95, true);
        } else {
            baseViewHolder.setGone(R.id.tv_95, true);
        }
        if (oilNo.contains("98#")) {
            baseViewHolder.setVisible(R.id.tv_98, true);
        } else {
            baseViewHolder.setGone(R.id.tv_98, true);
        }
    }
}
