/*
 * Binds service-area entries for the mother-and-baby list to rows, in the same layout and flow as
 * the driver-home adapter. Each row shows the first banner image, the area name with its
 * direction, the road, the distance, an open or paused label and four facility tags. An empty
 * banner string cancels any pending load and sets the default icon. Every tag is set visible or
 * gone on each call, because recycled rows keep earlier state.
 */
package com.belrero.shandonggst.module.servicearea.adapter;

import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belrero.shandonggst.R;
import com.belrero.shandonggst.core.util.GlideShowUtils;
import com.belrero.shandonggst.core.util.TextUtil;
import com.belrero.shandonggst.core.view.CornerAllImageView;
import com.belrero.shandonggst.module.servicearea.bean.ServiceMomHomeBean;

import java.util.List;

public class MomHomeAdapter extends BaseQuickAdapter<ServiceMomHomeBean.DataDTO.ItemsDTO, BaseViewHolder> {

    /**
     * Supplied by the caller, so image requests follow the lifecycle of whatever Glide.with call
     * created this manager.
     */
    private RequestManager glide;

    public MomHomeAdapter(int layoutResId, List<ServiceMomHomeBean.DataDTO.ItemsDTO> data, RequestManager glide) {
        super(layoutResId, data);
        this.glide = glide;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ServiceMomHomeBean.DataDTO.ItemsDTO data) {
        CornerAllImageView imageView = baseViewHolder.getView(R.id.iv_image);

        String urlList = data.getBannerUrlList();
        if (!TextUtil.isEmpty(urlList)) {
            // Banner URLs are separated by single spaces. A limit of -1 keeps trailing empty
            // entries, so "a.jpg b.jpg" gives two entries and a.jpg is loaded.
            String[] split2 = urlList.split(" ", -1);
            if (split2.length > 0) {
                GlideShowUtils.GlidePicture(glide, TextUtil.isEmptyConvert(split2[0]), imageView, R.drawable.icon_default_icon, true);
            }
        } else {
            // Clearing first cancels a load still in flight for this recycled view, so it cannot
            // overwrite the default icon set next.
            glide.clear(imageView);
            imageView.setImageResource(R.drawable.icon_default_icon);
        }

        baseViewHolder.setText(R.id.tvName, TextUtil.isEmptyConvert(data.getServiceareaName()) + "（" + TextUtil.isEmptyConvert(data.getDirectionName()) + "）");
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

        // setGone takes each missing facility tag out of the layout, so the tags that remain close
        // up.
        if (data.isBabyBed()) {
            baseViewHolder.setVisible(R.id.tv_yec, true);
        } else {
            baseViewHolder.setGone(R.id.tv_yec, true);
        }
        if (data.isToys()) {
            baseViewHolder.setVisible(R.id.tv_wj, true);
        } else {
            baseViewHolder.setGone(R.id.tv_wj, true);
        }

        if (data.isRestRoom()) {
            baseViewHolder.setVisible(R.id.tv_kf, true);
        } else {
            baseViewHolder.setGone(R.id.tv_kf, true);
        }

        if (data.isWater()) {
            baseViewHolder.setVisible(R.id.tv_ysj, true);
        } else {
            baseViewHolder.setGone(R.id.tv_ysj, true);
        }
    }
}
