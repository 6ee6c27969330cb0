/*
 * Lists the stations that currently have a matching event, sorted by distance from the intent's
 * position. initData starts two independent requests, one for province events and one for all
 * stations. Each success appends to its own list and sets its flag, and whichever response arrives
 * last triggers the join in loadFinish. The join copies the fields of the matching event onto each
 * station. The adapter is bound to dataStationError, so only matched stations are shown.
 */
package com.belrero.shandonggst.module.road.activity;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.model.LatLng;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpHeaders;
import com.belrero.shandonggst.R;
import com.belrero.shandonggst.core.base.BaseActivity;
import com.belrero.shandonggst.core.http.OkGoUtils;
import com.belrero.shandonggst.core.http.OnResultListener;
import com.belrero.shandonggst.core.util.TextUtil;
import com.belrero.shandonggst.module.road.adapter.RoadStationListAdapter;
import com.belrero.shandonggst.module.road.bean.RoadConditionBean;
import com.belrero.shandonggst.module.road.bean.RoadStationBean;
import com.belrero.shandonggst.module.road.utils.ListSortingUtils;
import com.belrero.shandonggst.module.road.utils.RoadUtils;

import java.util.ArrayList;
import java.util.List;

public class RoadStationListActivity extends BaseActivity {
    ImageView ivBack;
    TextView tvTitle;
    RecyclerView recyclerView;
    /**
     * Set only by the station request's success, and checked together with loadCondition in
     * loadFinish.
     */
    private boolean loadStation = false;
    private List<RoadStationBean.DataBean> dataStationAll = new ArrayList<>();
    private List<RoadStationBean.DataBean> dataStationSuccess = new ArrayList<>();
    /**
     * The adapter is constructed over this list, and loadFinish adds the matched stations to it.
     */
    private List<RoadStationBean.DataBean> dataStationError = new ArrayList<>();

    private boolean loadCondition = false;
    private List<RoadConditionBean.DataBean> dataCondition = new ArrayList<>();

    /**
     * An event whose action code is in this list is checked against the stations even when its
     * action type does not start with "station".
     */
    private List<String> listErrorStationCode = new ArrayList<>();

    private RoadStationListAdapter roadConditionListAdapter;
    private double lon;
    /**
     * Stays 0.0 when the intent has no matching extra, and is used both for row distances and for
     * sorting.
     */
    private double lat;

    @Override
    public int initLayout() {
        return R.layout.activity_road_station_list;
    }

    @Override
    public void findView() {
        tvTitle = $(R.id.tv_title);
        recyclerView = $(R.id.recyclerView);
        ivBack = $(R.id.iv_back);
    }

    @Override
    public void initView() {
        tvTitle.setText("路况资讯");
        if (getIntent() != null) {
            String lat = getIntent().getStringExtra("lat");
            String lon = getIntent().getStringExtra("lon");
            if (lat != null) {
                this.lat = Double.parseDouble(lat);
            }
            if (lon != null) {
                this.lon = Double.parseDouble(lon);
            }
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Reuses the layout of the road condition list; RoadStationListAdapter shows the station
        // block in it.
        roadConditionListAdapter = new RoadStationListAdapter(R.layout.adapter_road_condition_list_item, dataStationError);
        roadConditionListAdapter.setLatLng(new LatLng(lat, lon));
        recyclerView.setAdapter(roadConditionListAdapter);
        // Fills the code list that the filter in loadFinish reads.
        initErrorCode();
    }

    @Override
    public void initData() {
        // Both requests start together and can finish in either order, which is why loadFinish
        // checks both flags.
        initRoadCondition();
        initRoadStation();
    }

    @Override
    public void onViewClick() {
        ivBack.setOnClickListener(view -> {
            finishAty();
        });
    }

    private void initErrorCode() {
        listErrorStationCode = new ArrayList<>();
        listErrorStationCode.add("close");
        listErrorStationCode.add("interval");
        listErrorStationCode.add("interval&limitcar");
        listErrorStationCode.add("limitcar");
        listErrorStationCode.add("limitline");
        listErrorStationCode.add("limitline&limitcar");
        listErrorStationCode.add("diffluence");
    }

    private void initRoadCondition() {
        HttpHeaders headers = new HttpHeaders();
        headers.put("referer", "http://203.0.113.10");
        OkGoUtils.getInstance().getHasHeader("https://api.roadinfo.example/wxxcx/manorJtMap/getProvinceEvtInfo",headers, null, "v1",new OnResultListener() {
            @Override
            public void onLoading() {
                super.onLoading();
            }

            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                // The response is a bare array; wrap it so it maps onto the bean
                data = "{" + "\"data\":" + data + "}";
                RoadConditionBean roadConditionBean = new Gson().fromJson(data, RoadConditionBean.class);
                if (roadConditionBean != null) {
                    dataCondition.addAll(roadConditionBean.getData());
                    // The flag is set only after the events are appended, so the join always sees
                    // the full event list.
                    loadCondition = true;
                    // Does nothing until the station request has also succeeded; the later success
                    // performs the join.
                    loadFinish();
                }
            }

            @Override
            public void onError(String err) {
                super.onError(err);

            }

            @Override
            public void onErrorNet() {
                super.onErrorNet();

            }

            @Override
            public void onErrorToken() {
                super.onErrorToken();
                // A token error re-issues the event request.
                initRoadCondition();
            }
        });
    }

    private void initRoadStation() {
        HttpHeaders headers = new HttpHeaders();
        headers.put("referer", "http://203.0.113.10");
        OkGoUtils.getInstance().getHasHeader("https://api.roadinfo.example/wxxcx/manorJtMap/findAllStations", headers,null, "v1",new OnResultListener() {
            @Override
            public void onLoading() {
                super.onLoading();
            }

            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                // The response is a bare array; wrap it so it maps onto the bean
                data = "{" + "\"data\":" + data + "}";
                RoadStationBean roadStationBean = new Gson().fromJson(data, RoadStationBean.class);
                if (roadStationBean != null) {
                    dataStationAll.addAll(roadStationBean.getData());
                    loadStation = true;
                    // Like the event callback, this triggers the join only if the other request
                    // has already succeeded.
                    loadFinish();
                }
            }

            @Override
            public void onError(String err) {
                super.onError(err);

            }

            @Override
            public void onErrorNet() {
                super.onErrorNet();

            }

            @Override
            public void onErrorToken() {
                super.onErrorToken();
                // A token error re-issues the station request.
                initRoadStation();
            }
        });
    }

    // Runs once both requests have returned; splits stations into faulty and normal ones
    private void loadFinish() {
        // If either request ends in onError or onErrorNet, its flag stays false and the list is
        // never filled.
        if (loadCondition && loadStation) {
            for (RoadStationBean.DataBean station : dataStationAll) {
                boolean isError = false;
                String stationId = station.getId();
                for (RoadConditionBean.DataBean condition : dataCondition) {
                    // An event is checked only if its action type starts with "station" or its
                    // action code is in listErrorStationCode. For example, type "road" with code
                    // "limitcar" is checked, while type "road" with a code outside the list is
                    // skipped.
                    if (!TextUtil.isEmptyConvert(condition.getActionType()).startsWith("station")&&!listErrorStationCode.contains(condition.getActionCode())) {
                        continue;
                    }
                    // The first matching event wins, and break ends the scan, so later events for
                    // the same station leave it unchanged.
                    if (stationId.equals(condition.getStationId())) {
                        // These four fields are what RoadStationListAdapter shows as the event
                        // title, the description and the time.
                        station.setErrorMsg(RoadUtils.actionCodeToTitle(condition.getActionCode(), condition.getEventTypeName()));
                        station.setErrorMsgContent(TextUtil.isEmptyConvert(condition.getDirAndInoutName()));
                        station.setRemark(TextUtil.isEmptyConvert(condition.getContent()));
                        station.setTime(TextUtil.isEmptyConvert(condition.getBeTime()));
                        isError = true;
                        break;
                    }
                }
                if (isError) {
                    dataStationError.add(station);
                } else {
                    dataStationSuccess.add(station);
                }
            }
            // Sorted by distance from the same position the adapter uses for its distance text.
            dataStationError = ListSortingUtils.listSortingStation(dataStationError, new LatLng(lat, lon));
            roadConditionListAdapter.notifyDataSetChanged();
        }
    }

}
