/*
 * Renders each home-screen facility section as a titled card that holds its own vertical list, and
 * picks the inner adapter from the section map's "id". Each row map carries "id", "title" and
 * "data". Id 0 treats "data" as a list of nearby stations and binds a
 * HomeFacilityStationItemAdapter. Id 1 treats it as nearby service areas and binds a
 * HomeFacilityServiceAreaItemAdapter. The same Glide RequestManager is handed down to both inner
 * adapters. Tapping an inner row opens the matching detail screen with that row's bean under
 * "data" and a source flag set to the home screen.
 */
package com.belrero.shandonggst.module.home.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belrero.shandonggst.R;
import com.belrero.shandonggst.module.home.bean.HomeNearbyServiceAreaBean;
import com.belrero.shandonggst.module.home.bean.HomeNearbyStationBean;
import com.belrero.shandonggst.module.servicearea.activity.ServiceAreaInfoActivity;
import com.belrero.shandonggst.module.station.activity.StationInfoActivity;

import java.util.List;
import java.util.Map;

public class HomeFacilityAdapter extends BaseQuickAdapter<Map<String, Object>, BaseViewHolder> {

    /**
     * Glide request manager supplied by the caller and passed on to every nested adapter this
     * class builds.
     */
    private RequestManager glide;

    public HomeFacilityAdapter(int layoutResId, @Nullable List<Map<String, Object>> data, RequestManager glide) {
        super(layoutResId, data);
        this.glide = glide;
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String, Object> item) {
        TextView tv_title = helper.getView(R.id.tv_title);
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        // A new layout manager and inner adapter are set on every bind because a recycled holder
        // may last have shown the other section type.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // The map must hold an Integer under "id", since unboxing a missing value throws. Any id
        // other than 0 or 1 sets only the title and installs no inner adapter on this bind.
        int id = (int) item.get("id");
        tv_title.setText((String) item.get("title"));
        if (id == 0) {
            List<HomeNearbyStationBean.DataDTO.ItemsDTO> data = (List<HomeNearbyStationBean.DataDTO.ItemsDTO>) item.get("data");
            HomeFacilityStationItemAdapter homeFacilityStationItemAdapter = new HomeFacilityStationItemAdapter(R.layout.adapter_main_facility_item, data, glide);
            recyclerView.setAdapter(homeFacilityStationItemAdapter);

            homeFacilityStationItemAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    // Indexes the list captured at bind time, which is the list the inner adapter
                    // was built with, so the tapped position maps straight to its bean.
                    HomeNearbyStationBean.DataDTO.ItemsDTO itemsDTO = data.get(position);
                    Intent intent = new Intent(getContext(), StationInfoActivity.class);
                    // The bean is put into the extra whole, so the ItemsDTO types must satisfy an
                    // Intent.putExtra overload for this to compile.
                    intent.putExtra("data", itemsDTO);
                    intent.putExtra(StationInfoActivity.SOURCES_KEY, StationInfoActivity.SOURCES_MAIN);
                    getContext().startActivity(intent);
                }
            });
        } else if (id == 1) {
            List<HomeNearbyServiceAreaBean.DataDTO.ItemsDTO> data = (List<HomeNearbyServiceAreaBean.DataDTO.ItemsDTO>) item.get("data");
            HomeFacilityServiceAreaItemAdapter homeFacilityServiceAreaItemAdapter = new HomeFacilityServiceAreaItemAdapter(R.layout.adapter_main_facility_item, data, glide);
            recyclerView.setAdapter(homeFacilityServiceAreaItemAdapter);

            homeFacilityServiceAreaItemAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    HomeNearbyServiceAreaBean.DataDTO.ItemsDTO itemsDTO = data.get(position);
                    Intent intent = new Intent(getContext(), ServiceAreaInfoActivity.class);
                    intent.putExtra("data", itemsDTO);
                    intent.putExtra(ServiceAreaInfoActivity.SOURCES_KEY, ServiceAreaInfoActivity.SOURCES_MAIN);
                    getContext().startActivity(intent);
                }
            });
        }
    }
}
