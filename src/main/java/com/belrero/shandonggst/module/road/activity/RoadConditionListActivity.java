/*
 * Shows a list of road condition events fetched from a remote endpoint, ordered by distance from a
 * position passed in the launching intent. BaseActivity drives the hooks below: initView reads the
 * position and wires the adapter to the shared dataCondition list, and initData starts the
 * request. The success callback fills that list, sorts it by distance and refreshes the adapter.
 * The adapter is given the same position so each row can show its own distance.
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
import com.belrero.shandonggst.core.util.ToastUtils;
import com.belrero.shandonggst.module.road.adapter.RoadConditionListAdapter;
import com.belrero.shandonggst.module.road.bean.RoadConditionBean;
import com.belrero.shandonggst.module.road.utils.ListSortingUtils;

import java.util.ArrayList;
import java.util.List;

public class RoadConditionListActivity extends BaseActivity {
    ImageView ivBack;
    TextView tvTitle;
    RecyclerView recyclerView;
    /**
     * The adapter is constructed over this list, and the success callback appends the fetched
     * events to it.
     */
    private List<RoadConditionBean.DataBean> dataCondition = new ArrayList<>();

    private RoadConditionListAdapter roadConditionListAdapter;
    /**
     * Stays 0.0 when the intent has no matching extra, so distances are then measured from
     * latitude 0, longitude 0.
     */
    private double lon;
    private double lat;

    @Override
    public int initLayout() {
        return R.layout.activity_road_condition_list;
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
            // The extras arrive as strings, and the null check only covers a missing extra;
            // Double.parseDouble throws NumberFormatException for a non-numeric value.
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
        roadConditionListAdapter = new RoadConditionListAdapter(R.layout.adapter_road_condition_list_item, dataCondition);
        // The position is set before the adapter is attached, so the first bind already computes
        // distances from it.
        roadConditionListAdapter.setLatLng(new LatLng(lat, lon));
        recyclerView.setAdapter(roadConditionListAdapter);
    }

    @Override
    public void initData() {
        initRoadCondition();
    }

    @Override
    public void onViewClick() {
        ivBack.setOnClickListener(view -> {
            finishAty();
        });
    }

    private void initRoadCondition() {
        HttpHeaders headers = new HttpHeaders();
        headers.put("referer", "http://203.0.113.10");
        // A GET request with a referer header and no parameters; only onSuccess and onErrorToken
        // add work beyond the base listener.
        OkGoUtils.getInstance().getHasHeader("https://api.roadinfo.example/wxxcx/manorJtMap/getProvinceEvtInfo", headers, null, "v1", new OnResultListener() {
            @Override
            public void onLoading() {
                super.onLoading();
            }

            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                // The response is a bare array; wrap it so it maps onto the bean
                data = "{" + "\"data\":" + data + "}";
                // For example, a body of two array elements becomes an object whose data field
                // holds both, so getData() returns a list of size 2.
                RoadConditionBean roadConditionBean = new Gson().fromJson(data, RoadConditionBean.class);
                if (roadConditionBean != null) {
                    dataCondition.addAll(roadConditionBean.getData());
                    roadConditionListAdapter.setLatLng(new LatLng(lat, lon));
                    // Distances are taken from the same position the adapter uses, so the order
                    // matches the distances shown in the rows.
                    dataCondition = ListSortingUtils.listSortingCondition(dataCondition, new LatLng(lat, lon));
                    roadConditionListAdapter.notifyDataSetChanged();
                } else {
                    // Gson returns null for empty input, and in that case the list is left as it
                    // was.
                    ToastUtils.getInstance().toast("数据获取失败");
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
                // A token error re-issues the same request from the start.
                initRoadCondition();
            }
        });
    }
}
