/*
 * Binds each nearby scenery row to its picture, its title and the distance from a stored reference
 * point to the item's own coordinates. The activity supplies that point through the constructor
 * and later through setLatLon.
 */
package com.belrero.shandonggst.module.nearby.adapter;

import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belrero.shandonggst.R;
import com.belrero.shandonggst.core.util.GlideShowUtils;
import com.belrero.shandonggst.core.util.TextUtil;
import com.belrero.shandonggst.core.util.Utils;
import com.belrero.shandonggst.core.view.CornerAllImageView;
import com.belrero.shandonggst.module.nearby.bean.NearbySceneryBean;

import java.util.List;

public class NearbySceneryAdapter extends BaseQuickAdapter<NearbySceneryBean.DataDTO, BaseViewHolder> {

    private RequestManager glide;

    /**
     * Reference point for distances; it stays 0 until a caller supplies real coordinates.
     */
    private double lat = 0;
    private double lon = 0;

    public NearbySceneryAdapter(int layoutResId, List<NearbySceneryBean.DataDTO> data, RequestManager glide, double lat, double lon) {
        super(layoutResId, data);
        this.glide = glide;
        this.lat = lat;
        this.lon = lon;
    }

    /**
     * Only stores the new point; rows already on screen keep their old distance until they are
     * bound again.
     */
    public void setLatLon(double lat, double lon) {
        this.lat = lat;
        this.lon = lon;
    }

    @Override
    protected void convert(BaseViewHolder helper, NearbySceneryBean.DataDTO item) {
        CornerAllImageView imageView = helper.getView(R.id.iv_pic);

        GlideShowUtils.GlidePicture(glide, TextUtil.isEmptyConvert(item.getJpgurl()), imageView);

        helper.setText(R.id.tv_title, TextUtil.isEmptyConvert(item.getTitle()));
        // Distance is worked out on each bind from lat/lon and the item's latitude and longitude,
        // and the result passes through isEmptyConvert like the title and the picture URL.
        helper.setText(R.id.tv_distance, TextUtil.isEmptyConvert(Utils.getDistance(lat, lon, item.getLatitude(), item.getLongitude())));
    }
}
