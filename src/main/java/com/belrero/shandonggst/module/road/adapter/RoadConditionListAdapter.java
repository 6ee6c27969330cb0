/*
 * Binds road condition events into rows of the shared road list layout: a name line, an event
 * title, an elapsed time, a description and a distance. The activity supplies the reference
 * position through setLatLng, and until then lat and lon are 0.0. Each bind computes the distance
 * with getDistance, which uses AMap's straight-line distance. The station block in the layout is
 * hidden for these rows.
 */
package com.belrero.shandonggst.module.road.adapter;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belrero.shandonggst.R;
import com.belrero.shandonggst.core.util.TextUtil;
import com.belrero.shandonggst.module.road.bean.RoadConditionBean;
import com.belrero.shandonggst.module.road.utils.RoadUtils;

import java.text.DecimalFormat;
import java.util.List;

public class RoadConditionListAdapter extends BaseQuickAdapter<RoadConditionBean.DataBean, BaseViewHolder> {
    private double lon;
    /**
     * The reference position, written by setLatLng and read on every bind.
     */
    private double lat;

    public RoadConditionListAdapter(int layoutResId, List<RoadConditionBean.DataBean> data) {
        super(layoutResId, data);
    }

    public void setLatLng(LatLng latLng){
        this.lat=latLng.latitude;
        this.lon=latLng.longitude;
    }

    @Override
    protected void convert(BaseViewHolder helper, RoadConditionBean.DataBean item) {
        // The station name takes precedence over the road name; both go into the visible name
        // line, so every row sets it.
        if (!TextUtil.isEmpty(item.getStationName())) {
            helper.setText(R.id.road_name_tv, "站名：" + TextUtil.isEmptyConvert(item.getStationName()));
        } else if (!TextUtil.isEmpty(item.getRoadName())) {
            helper.setText(R.id.road_name_tv, "路名：" + TextUtil.isEmptyConvert(item.getRoadName()));
        } else {
            helper.setText(R.id.road_name_tv, "路名：——");
        }
        // RoadUtils derives the title from the action code and the event type name; an empty
        // result shows a dash.
        String actionCode = RoadUtils.actionCodeToTitle(item.getActionCode(), item.getEventTypeName());
        if (!TextUtil.isEmpty(actionCode)) {
            helper.setText(R.id.event_type, TextUtil.isEmptyConvert(actionCode));
        } else {
            helper.setText(R.id.event_type, "——");
        }
        if (!TextUtil.isEmpty(item.getBeTime())) {
            // The begin time is shown with a suffix appended.
            helper.setText(R.id.road_time_tv, TextUtil.isEmptyConvert(item.getBeTime()) + " 前");
        } else {
            helper.setText(R.id.road_time_tv, "——");
        }
        // Newline characters are removed so the description renders as one continuous string.
        helper.setText(R.id.road_desc_tv, TextUtil.isEmptyConvert(item.getContent()).replace("\n",""));
        // getDistance runs twice per bind, once for the check and once for the text.
        if (!TextUtil.isEmpty(getDistance(lat,lon, item.getLat(), item.getLng()))) {
            helper.setText(R.id.road_dis_tv, TextUtil.isEmptyConvert(getDistance(lat,lon, item.getLat(), item.getLng())));
        } else {
            helper.setText(R.id.road_dis_tv, "——");
        }
        // RoadStationListAdapter shows this block in the same layout, so this adapter hides it
        // explicitly for every row.
        helper.setVisible(R.id.ll_station,false);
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
        // AMapUtils.calculateLineDistance returns metres as a float, so dividing by 1000 gives
        // kilometres. For example, 1234.5 m becomes 1.2345, which is formatted as "1.23km".
        float distance = AMapUtils.calculateLineDistance(startLatLng, stopLatLng)/1000;
        DecimalFormat decimalFormat=new DecimalFormat("0.00");
        return decimalFormat.format(distance)+"km";
    }
}
