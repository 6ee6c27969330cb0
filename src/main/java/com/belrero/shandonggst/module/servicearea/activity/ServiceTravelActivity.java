/*
 * Lists nearby scenic spots in a two-column grid and filters them by the text typed into the
 * search box. The first request is made from the location callback with the current search text.
 * After that, every text change clears the grid and requests page 1 again. Results come back
 * through showHomeTravelSuccess, which replaces the list, or showErrorMessage, which empties it.
 * Tapping a card opens a TravelDialog with the spot's details, while tapping its tv_go_there
 * button calls PermissionsCheckerUtils.Permissions from the stored position to the spot.
 */
package com.belrero.shandonggst.module.servicearea.activity;

import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.belrero.shandonggst.R;
import com.belrero.shandonggst.core.base.BaseActivity;
import com.belrero.shandonggst.core.inject.InjectPresenter;
import com.belrero.shandonggst.core.util.Constant;
import com.belrero.shandonggst.core.util.PermissionsCheckerUtils;
import com.belrero.shandonggst.core.util.TextUtil;
import com.belrero.shandonggst.core.util.location.LocationUtils;
import com.belrero.shandonggst.core.util.location.interfaceCallBack.LocationCallBack;
import com.belrero.shandonggst.core.view.dialog.TravelDialog;
import com.belrero.shandonggst.module.home.adapter.HomeTravelAdapter;
import com.belrero.shandonggst.module.home.bean.HomeTravelBean;
import com.belrero.shandonggst.module.servicearea.contract.ServiceTravelContract;
import com.belrero.shandonggst.module.servicearea.presenter.ServiceTravelPresenter;

import java.util.ArrayList;
import java.util.List;

public class ServiceTravelActivity extends BaseActivity implements ServiceTravelContract.IServiceTravelView {
    @InjectPresenter
    ServiceTravelPresenter presenter;
    private HomeTravelAdapter homeTravelAdapter;

    private TravelDialog travelDialog;
    private RequestManager glide;
    /**
     * Starts empty, so the first request after location has no search text; afterTextChanged
     * overwrites it with the box contents.
     */
    private String scenicText = "";

    ImageView ivBack;
    TextView tvTitle;
    EditText edInput;

    RecyclerView recyclerView;
    /**
     * Reset to 1 on each search and never raised in this class, so each request asks for page 1
     * with limit 10.
     */
    private int page = 1;
    private int limit = 10;

    /**
     * Shared with HomeTravelAdapter, so it is changed in place and then notified.
     */
    private List<HomeTravelBean.DataDTO.ItemsDTO> travelData = new ArrayList<>();

    @Override
    public void findView() {
        ivBack = $(R.id.iv_back);
        tvTitle = $(R.id.tv_title);
        edInput = $(R.id.ed_input);
        recyclerView = $(R.id.recyclerView);
    }

    @Override
    public void initView() {
        glide = Glide.with(this);
        tvTitle.setText("特色旅游");

        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        homeTravelAdapter = new HomeTravelAdapter(R.layout.adapter_home_travel, travelData, glide);
        recyclerView.setAdapter(homeTravelAdapter);
        // Registering tv_go_there routes taps on that view to the child listener below instead of
        // the item listener.
        homeTravelAdapter.addChildClickViewIds(R.id.tv_go_there);
        homeTravelAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // The start point uses the stored Constant address and coordinates; the end uses
                // the tapped spot's name, latitude and longitude.
                Poi start = new Poi(Constant.address, new LatLng(Constant.lat, Constant.lon), "");
                Poi end = new Poi(travelData.get(position).getScenicName(), new LatLng(travelData.get(position).getLat(), travelData.get(position).getLon()), "");
                PermissionsCheckerUtils.Permissions(ServiceTravelActivity.this, start, end);
            }
        });
        homeTravelAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Only img1 goes into the dialog's banner list, so the dialog shows a single
                // image.
                String img1 = travelData.get(position).getImg1();
                List<String> bannerUrl = new ArrayList<>();
                bannerUrl.add(img1);
                TravelDialog.Builder builder = new TravelDialog.Builder(getContext());
                builder.setBannerUrl(bannerUrl);
                builder.setName(travelData.get(position).getScenicName());
                builder.setCity(travelData.get(position).getCity());
                builder.setDescribe(travelData.get(position).getIntroduce());
                builder.setPrice(travelData.get(position).getTickets());
                builder.setLatLng(new LatLng(travelData.get(position).getLat(), travelData.get(position).getLon()));
                builder.setCancel(true);
                // A new dialog is built on each tap, and the field keeps only the latest one.
                travelDialog = builder.create(R.style.dialog_message_normal_white);
                travelDialog.show();
                travelDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        // Cancelling the dialog clears the field.
                        travelDialog = null;
                    }
                });

            }
        });
    }

    @Override
    public void initData() {


        getLocationData();

        edInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Runs on every edit, so typing "abc" one letter at a time sends three requests,
                // each for page 1 with the text so far.
                scenicText = TextUtil.isEmptyConvert(edInput.getText().toString());
                // Clearing before the request empties the grid at once until showHomeTravelSuccess
                // refills it.
                travelData.clear();
                homeTravelAdapter.notifyDataSetChanged();
                page = 1;
                presenter.initNearbyTravel(scenicText, Constant.lat, Constant.lon, page, limit);

            }
        });


    }

    @Override
    public void onViewClick() {
        ivBack.setOnClickListener(view -> {
            finishAty();
        });
    }

    @Override
    public int initLayout() {
        return R.layout.activity_service_travel;
    }

    /**
     *  获取位置信息后再请求数据
     *
     */
    private void getLocationData(){
        LocationUtils.getLocation(this.getContext(), new LocationCallBack() {
            @Override
            public void locationInfo(AMapLocation aMapLocation) {
                // The aMapLocation argument is not read; coordinates come from Constant.lat/lon.
                // If locationError fires instead, no request is made.
                presenter.initNearbyTravel(scenicText, Constant.lat, Constant.lon, page, limit);

            }

            @Override
            public void locationError() {

            }
        }, null, 9);

    }
    @Override
    public void showHomeTravelSuccess(List<HomeTravelBean.DataDTO.ItemsDTO> result) {


        // The reply replaces the list rather than appending, which matches page staying at 1; an
        // empty result leaves the grid empty.
        travelData.clear();
        travelData.addAll(result);
        homeTravelAdapter.notifyDataSetChanged();
    }

    @Override
    public void showErrorMessage(String message) {
        // The message is not shown; an error only empties the grid.
        travelData.clear();
        homeTravelAdapter.notifyDataSetChanged();
    }
}
