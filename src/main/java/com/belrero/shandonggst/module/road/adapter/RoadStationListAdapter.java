/*
 * Binds stations that have a matched event into the same row layout used for road condition
 * events. The event fields it reads are set by the join in RoadStationListActivity. Each bind
 * computes the distance from the position given to setLatLng, as in the condition adapter, and
 * shows the station block with the station name.
 */
package com.belrero.shandonggst.module.road.adapter;

import android.widget.TextView;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belrero.shandonggst.R;
import com.belrero.shandonggst.core.util.TextUtil;
import com.belrero.shandonggst.module.road.bean.RoadStationBean;

import java.text.DecimalFormat;
import java.util.List;

public class RoadStationListAdapter extends BaseQuickAdapter<RoadStationBean.DataBean, BaseViewHolder> {
    private double lon;
    private double lat;

    public RoadStationListAdapter(int layoutResId, List<RoadStationBean.DataBean> data) {
        super(layoutResId, data);
    }

    public void setLatLng(LatLng latLng){
        this.lat=latLng.latitude;
        this.lon=latLng.longitude;
    }

    @Override
    protected void convert(BaseViewHolder helper, RoadStationBean.DataBean item) {
        // The road name is set directly, without the empty fallback that the other fields use.
        TextView tv_road_name=(TextView) helper.getView(R.id.road_name_tv);
        tv_road_name.setText(item.getRoadName());
        tv_road_name.setSelected(true);
        helper.setText(R.id.event_type, TextUtil.isEmptyConvert(item.getErrorMsg()));
        // The suffix is appended even when the time is empty, so such a row shows only the suffix.
        helper.setText(R.id.road_time_tv, TextUtil.isEmptyConvert(item.getTime())+"前");
        helper.setText(R.id.road_desc_tv,TextUtil.isEmptyConvert(item.getErrorMsgContent()).replace("\n",""));
        // The shared layout is also bound by RoadConditionListAdapter, which hides this block, so
        // it is shown here on every bind.
        helper.setVisible(R.id.ll_station,true);
        if(!TextUtil.isEmpty(item.getName())){
            helper.setText(R.id.road_station_tv, TextUtil.isEmptyConvert(item.getName() ) );
        }
        else {
            // Set explicitly so a recycled row does not keep the previous station's name.
            helper.setText(R.id.road_station_tv, "" );
        }
        helper.setText(R.id.road_dis_tv,TextUtil.isEmptyConvert( getDistance(lat,lon, item.getLat(), item.getLng()) ) );
    }

    /**
     * 通过经纬度获取距离(单位：千米)
     *
     * @param startLatitude  起点纬度
     * @param startLongitude 起点经度
     * @param stopLatitude   终点纬度
     * @param stopLongitude  终点经度
     * @return 距离
     */
    public String getDistance(double startLatitude, double startLongitude, double stopLatitude, double stopLongitude) {
        LatLng startLatLng = new LatLng(startLatitude, startLongitude);
        LatLng stopLatLng = new LatLng(stopLatitude, stopLongitude);
        // The distance in metres is divided by 1000 and formatted to two decimals; for example,
        // 850 m gives "0.85km".
        float distance = AMapUtils.calculateLineDistance(startLatLng, stopLatLng)/1000;
        DecimalFormat decimalFormat=new DecimalFormat("0.00");
        return decimalFormat.format(distance)+"km";
    }
}
