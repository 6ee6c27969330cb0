/*
 * Shows a searchable, paged list of service areas. The list can be filtered to open or controlled
 * areas, and controlled areas can be narrowed further by one of four closure reasons. Each filter
 * tap or search edit updates the fields closeReason, closed and searchContent, resets page to 1
 * and calls loadServiceAreaData. That method passes those fields, the position and the page size
 * to the presenter. Results come back through the view contract methods: showServiceAreaCount
 * fills the tab and reason labels, and the success and failure methods update the list or the
 * empty view.
 */
package com.belrero.shandonggst.module.servicearea.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.belrero.shandonggst.R;
import com.belrero.shandonggst.core.base.BaseActivity;
import com.belrero.shandonggst.core.inject.InjectPresenter;
import com.belrero.shandonggst.core.manager.EventMessage;
import com.belrero.shandonggst.core.manager.EventMessageCode;
import com.belrero.shandonggst.core.util.Constant;
import com.belrero.shandonggst.core.util.PermissionsCheckerUtils;
import com.belrero.shandonggst.core.util.RefreshUtils;
import com.belrero.shandonggst.core.util.Utils;
import com.belrero.shandonggst.core.util.location.LocationUtils;
import com.belrero.shandonggst.core.util.location.interfaceCallBack.LocationCallBack;
import com.belrero.shandonggst.core.util.startAty.StartAtyUtils;
import com.belrero.shandonggst.module.main.activity.MainActivity;
import com.belrero.shandonggst.module.servicearea.adapter.ServiceAreaAdapter;
import com.belrero.shandonggst.module.servicearea.bean.ServiceAreaListBean;
import com.belrero.shandonggst.module.servicearea.contract.ServiceAreaListContract;
import com.belrero.shandonggst.module.servicearea.presenter.ServiceAreaPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class ServiceAreaListActivity extends BaseActivity implements ServiceAreaListContract.IServiceAreaListView {
    TextView tvTitle;
    TextView tvNormalCount;
    TextView tvControlCount;
    RecyclerView recyclerView;
    LinearLayout llEmpty;
    ClassicsFooter classicsFooter;
    SmartRefreshLayout smartRefresh;
    LinearLayout llNormalServiceArea;
    LinearLayout llControlServiceArea;
    LinearLayout llControlType;
    TextView tvJtsg;
    TextView tvDlsg;
    TextView tvJtgz;
    TextView tvEltq;
    EditText editName;
    ImageView ivBack;
    @InjectPresenter
    private ServiceAreaPresenter presenter;
    /**
     * Backing list shared with the adapter (the same instance is passed to its constructor), so
     * click positions index straight into it, and clearing it then calling notifyDataSetChanged
     * empties the screen.
     */
    private List<ServiceAreaListBean.DataDTO.ItemsDTO> dataShow = new ArrayList<>();
    private ServiceAreaAdapter serviceAreaAdapter;
    /**
     * Page size sent with every list request.
     */
    private int limit =10;
    /**
     * 1-based page number: onLoadMore increments it before requesting, while onRefresh, the filter
     * taps and search edits reset it to 1, and a failed later page rolls it back.
     */
    private int page=1;
    /**
     * Closure reason filter; empty means no reason is selected, otherwise it holds the text of one
     * reason button.
     */
    private String closeReason="";
    /**
     * Status filter sent to the presenter: "-1" when neither tab is selected, "1" while the normal
     * tab is selected, "0" while the control tab is selected.
     */
    private String closed="-1";
    private String searchContent="";
    /**
     * Query position, copied from Constant when the activity is created and again after a
     * successful location fix; list queries read these fields, not Constant.
     */
    private double lat= Constant.lat;
    private double lng=Constant.lon;
    /**
     * Reason buttons at indexes 0 to 3 as filled by addTextViewToList; setControlTypeStyle relies
     * on this order.
     */
    private List<TextView> textViewList=new ArrayList<>();
    LinearLayout llSwitchService;
    @Override
    public void findView() {
        tvTitle=$(R.id.tv_title);
        tvNormalCount=$(R.id.tv_normal_count);
        tvControlCount=$(R.id.tv_control_count);
        recyclerView=$(R.id.recyclerView);
        llEmpty=$(R.id.ll_empty);
        classicsFooter=$(R.id.classicsFooter);
        smartRefresh=$(R.id.smartRefresh);
        llNormalServiceArea=$(R.id.ll_normal_service_area);
        llControlServiceArea=$(R.id.ll_control_service_area);
        llControlType=$(R.id.ll_control_type);
        tvJtsg=$(R.id.tv_jtsg);
        tvDlsg=$(R.id.tv_dlsg);
        tvJtgz=$(R.id.tv_jtgz);
        tvEltq=$(R.id.tv_eltq);
        editName=$(R.id.edit_name);
        ivBack=$(R.id.iv_back);
        llSwitchService=$(R.id.ll_switch_service);
    }
    private RequestManager glide;
    @Override
    public void initView() {
        tvTitle.setText("服务区");
        // One Glide request manager bound to this activity, handed to the adapter for its item
        // images.
        glide=Glide.with(this);
        Utils.hideSmartFreshFooter(classicsFooter);
        // Must run after findView, since it stores the reason views; the order of the adds fixes
        // the indexes passed to setControlTypeStyle.
        addTextViewToList();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        serviceAreaAdapter=new ServiceAreaAdapter(R.layout.adapter_service_area_item,dataShow,glide);
        recyclerView.setAdapter(serviceAreaAdapter);

        //下拉刷新 上拉加载
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request; if it fails,
                // showNormalServiceAreaFailure steps it back so the next pull asks for the same
                // page again.
                page = page + 1;
                loadServiceAreaData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                loadServiceAreaData();
            }
        });

        editName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit sends a page-1 request with the whole current text; unlike the filter
                // taps, dataShow is not cleared before the request.
                String s1 = editName.getText().toString();
                searchContent = s1;
                page = 1;
                loadServiceAreaData();
            }
        });

        serviceAreaAdapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            // position is an adapter position and dataShow is the adapter's own list, so the two
            // line up; passing the item as an extra requires ItemsDTO to be Serializable or
            // Parcelable for this putExtra call to compile.
            ServiceAreaListBean.DataDTO.ItemsDTO itemsDTO = dataShow.get(position);
            Intent intent=new Intent(getContext(), ServiceAreaInfoActivity.class);
            intent.putExtra("data",itemsDTO);
            intent.putExtra(ServiceAreaInfoActivity.SOURCES_KEY,ServiceAreaInfoActivity.SOURCES_SERVICE_AREA_LIST);
            startActivity(intent);
        });

        // Child clicks fire only for ids registered here, so the listener below only ever sees the
        // navigate button.
        serviceAreaAdapter.addChildClickViewIds(R.id.ll_go_there);
        serviceAreaAdapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {
            if(view.getId()==R.id.ll_go_there){//导航按钮
                // The start point uses the shared Constant position and address, not the lat/lng
                // fields used for queries; the end point is the tapped item's own coordinates.
                Poi start=new Poi(Constant.address,new LatLng(Constant.lat,Constant.lon),"");
                Poi end=new Poi(dataShow.get(position).getServiceareaName(),new LatLng(dataShow.get(position).getLat(),dataShow.get(position).getLng()),"");
                PermissionsCheckerUtils.Permissions(this,start,end);
            }
        });
    }


    @Override
    public void initData() {
        // Tab and reason counts are requested once, together with the first page of the list.
        presenter.initServiceAreaCount();
        loadServiceAreaData();
    }

    @Override
    public void onViewClick() {
        ivBack.setOnClickListener(view -> {
            finishAty();
        });
        llNormalServiceArea.setOnClickListener(view -> {
            // From no tab or the control tab this selects normal and clears any reason; from
            // normal it returns to "-1". Either way the control tab is drawn gray and the reason
            // row hidden, so the two tabs are never highlighted together.
            if("-1".equals(closed)||"0".equals(closed)){
                 closed="1";
                llNormalServiceArea.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.sh_all_green_6));
                resetControlType();
            }else{
                closed="-1";
                llNormalServiceArea.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.sh_all_gray_6));
            }
            // Rows from the old filter are removed and the adapter notified before the request, so
            // they do not stay on screen while the new page loads.
            dataShow.clear();
            serviceAreaAdapter.notifyDataSetChanged();
            page=1;
            loadServiceAreaData();
            llControlServiceArea.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.sh_all_gray_6));
            llControlType.setVisibility(View.GONE);
        });
        // From "-1" or "1" this moves closed to "0" and reveals the reason row; from "0" it
        // returns to "-1" and hides the row. The normal tab is always drawn gray afterwards.
        llControlServiceArea.setOnClickListener(view -> {
            // Selecting the control tab keeps closeReason as it is; turning it off clears it.
            if("-1".equals(closed)||"1".equals(closed)){
                closed="0";
                llControlServiceArea.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.sh_all_red_6_4));
                llControlType.setVisibility(View.VISIBLE);
            }else {
                closed="-1";
                llControlServiceArea.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.sh_all_gray_6));
                llControlType.setVisibility(View.GONE);
                resetControlType();
            }
            dataShow.clear();
            serviceAreaAdapter.notifyDataSetChanged();
            page=1;
            loadServiceAreaData();
            llNormalServiceArea.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.sh_all_gray_6));
        });
        tvDlsg.setOnClickListener(view ->{
            // Any other reason, or none, selects this one and highlights index 0 in textViewList;
            // tapping it while selected clears the reason and grays only this button. None of the
            // four reason handlers changes closed.
            if("".equals(closeReason)||!"道路施工".equals(closeReason)){
                closeReason="道路施工";
                setControlTypeStyle(0);
            }else {
                closeReason="";
                tvDlsg.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.sh_all_gray_6));
            }
            dataShow.clear();
            serviceAreaAdapter.notifyDataSetChanged();
            page=1;
            loadServiceAreaData();
        });
        tvJtgz.setOnClickListener(view ->{
            // Same toggle as tvDlsg, using index 1.
            if("".equals(closeReason)||!"交通管制".equals(closeReason)){
                closeReason="交通管制";
                setControlTypeStyle(1);
            }else {
                closeReason="";
                tvJtgz.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.sh_all_gray_6));
            }
            dataShow.clear();
            serviceAreaAdapter.notifyDataSetChanged();
            page=1;
            loadServiceAreaData();
        });
        tvJtsg.setOnClickListener(view ->{
            // Same toggle as tvDlsg, using index 2.
            if("".equals(closeReason)||!"交通事故".equals(closeReason)){
                closeReason="交通事故";
                setControlTypeStyle(2);
            }else {
                closeReason="";
                tvJtsg.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.sh_all_gray_6));
            }
            dataShow.clear();
            serviceAreaAdapter.notifyDataSetChanged();
            page=1;
            loadServiceAreaData();
        });
        tvEltq.setOnClickListener(view ->{
            // Same toggle as tvDlsg, using index 3.
            if("".equals(closeReason)||!"恶劣天气".equals(closeReason)){
                closeReason="恶劣天气";
                setControlTypeStyle(3);
            }else {
                closeReason="";
                tvEltq.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.sh_all_gray_6));
            }
            dataShow.clear();
            serviceAreaAdapter.notifyDataSetChanged();
            page=1;
            loadServiceAreaData();
        });
        llSwitchService.setOnClickListener(view -> {
            // MainActivity is brought to the top first, and the TOGGLE_TO_SERVICE event is posted
            // on the default EventBus afterwards.
            StartAtyUtils.getInstance().startAtyForTop(MainActivity.class,null,getContext());
            EventBus.getDefault().post(new EventMessage(EventMessageCode.TOGGLE_TO_SERVICE));
        });
    }
    private void loadServiceAreaData(){
        // no known position yet: locate first, then query
        if(Constant.lat==0&&Constant.lon==0){
            // The request is sent from the callback in both outcomes: after a fix the fields take
            // the current Constant values, and after an error the query goes out with the fields
            // unchanged. Both callbacks read page and the filters when they fire, not when
            // getLocation was called.
            LocationUtils.getLocation(getContext(), new LocationCallBack() {
                @Override
                public void locationInfo(AMapLocation aMapLocation) {
                    lat=Constant.lat;
                    lng=Constant.lon;
                    presenter.initServiceAreaList(closeReason,closed, searchContent, lat, lng, page,limit);

                }

                @Override
                public void locationError() {
                    presenter.initServiceAreaList(closeReason,closed, searchContent, lat, lng, page,limit);
                }
            },null,9);
        }else{
            // With a known position the lat/lng fields are sent as they are, without re-reading
            // Constant.
            presenter.initServiceAreaList(closeReason,closed, searchContent, lat, lng, page,limit);
        }
    }
    @Override
    public void showServiceAreaCount(int onCount,int offCount,int dlsgCount,int jtgzCount,int jtsgCount,int eltqCount) {
        // Each reason label gets its count in parentheses; for example, a dlsgCount of 3 makes
        // tvDlsg's label end in "(3)". Locale.CHINA fixes how %d is formatted.
        tvNormalCount.setText(String.valueOf(onCount));
        tvControlCount.setText(String.valueOf(offCount));
        tvDlsg.setText(String.format(Locale.CHINA,"道路施工(%d)",dlsgCount));
        tvJtgz.setText(String.format(Locale.CHINA,"交通管制(%d)",jtgzCount));
        tvJtsg.setText(String.format(Locale.CHINA,"交通事故(%d)",jtsgCount));
        tvEltq.setText(String.format(Locale.CHINA,"恶劣天气(%d)",eltqCount));
    }

    @Override
    public void showNormalServiceAreaSuccess(List<ServiceAreaListBean.DataDTO.ItemsDTO> data,boolean hasMore) {
        // Visibility is reset first, so a list hidden by an earlier failed first page reappears.
        // RefreshUtils then receives the page, page size, hasMore flag, backing list, new rows,
        // adapter and refresh layout.
        recyclerView.setVisibility(View.VISIBLE);
        llEmpty.setVisibility(View.GONE);
        RefreshUtils.getInstance().setRefreshSettingSuccess(page,
                limit,
                hasMore,
                dataShow,
                data,
                serviceAreaAdapter,
                smartRefresh,
                null);
    }

    @Override
    public void showNormalServiceAreaFailure(String message) {
        // A failed first page shows the empty view; a later page keeps the rows already loaded.
        smartRefresh.finishRefresh();
        smartRefresh.finishLoadMore();
        // For example, a load-more that raised page from 2 to 3 and failed sets page back to 2, so
        // the next load-more asks for 3 again, and the rows of pages 1 and 2 stay on screen.
        if (page > 1) {
            page = page - 1;
            return;
        }
        recyclerView.setVisibility(View.GONE);
        llEmpty.setVisibility(View.VISIBLE);
    }
    /**
     * Clears the reason filter and grays all four reason buttons; closed is left unchanged.
     */
    private void resetControlType(){
        closeReason="";
        tvJtsg.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.sh_all_gray_6));
        tvDlsg.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.sh_all_gray_6));
        tvJtgz.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.sh_all_gray_6));
        tvEltq.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.sh_all_gray_6));
    }

    private void addTextViewToList(){
        textViewList.add(tvDlsg);
        textViewList.add(tvJtgz);
        textViewList.add(tvJtsg);
        textViewList.add(tvEltq);
    }
    /**
     * Highlights only the button at pos and grays the other three; a pos outside 0 to 3 grays all
     * of them.
     */
    private void setControlTypeStyle(int pos){
        for(int i=0;i<textViewList.size();i++){
            if(i==pos){
                textViewList.get(i).setBackground(ContextCompat.getDrawable(getContext(), R.drawable.sh_all_yellow_6));
            }else {
                textViewList.get(i).setBackground(ContextCompat.getDrawable(getContext(), R.drawable.sh_all_gray_6));
            }
        }
    }

    @Override
    public int initLayout() {
        return R.layout.activity_service_area;
    }
}
