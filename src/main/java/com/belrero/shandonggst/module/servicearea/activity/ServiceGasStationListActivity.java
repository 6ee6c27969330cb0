/*
 * Lists gas stations page by page, with a sort order and a service area filter, and draws a price
 * history chart. After a location callback, it asks ServiceOilPresenter for the first station
 * page, the price history and the service area list. The presenter answers through the
 * show*Success and show*Failure methods. The fields page, orderCase and serviceDetailId form the
 * current query: pull-to-refresh, load-more and the two popups change them and send the request
 * again. showOilSuccess replaces or appends depending on page, and the service popup will not open
 * until showServiceSuccess has filled serviceAreaData.
 */
package com.belrero.shandonggst.module.servicearea.activity;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.belrero.shandonggst.R;
import com.belrero.shandonggst.core.base.BaseActivity;
import com.belrero.shandonggst.core.inject.InjectPresenter;
import com.belrero.shandonggst.core.util.Constant;
import com.belrero.shandonggst.core.util.PermissionsCheckerUtils;
import com.belrero.shandonggst.core.util.TextUtil;
import com.belrero.shandonggst.core.util.ToastUtils;
import com.belrero.shandonggst.core.util.Utils;
import com.belrero.shandonggst.core.util.location.LocationUtils;
import com.belrero.shandonggst.core.util.location.interfaceCallBack.LocationCallBack;
import com.belrero.shandonggst.core.view.lineChart.LineChartManager;
import com.belrero.shandonggst.core.view.popupwindow.PopUpWindowItemBean;
import com.belrero.shandonggst.core.view.popupwindow.PopupWindowFilter;
import com.belrero.shandonggst.core.view.popupwindow.PopupWindowList;
import com.belrero.shandonggst.module.servicearea.adapter.GasStationAdapter;
import com.belrero.shandonggst.module.servicearea.bean.HasThisServiceListBean;
import com.belrero.shandonggst.module.servicearea.bean.OilPriceBean;
import com.belrero.shandonggst.module.servicearea.bean.OilStationBean;
import com.belrero.shandonggst.module.servicearea.contract.ServiceOilContract;
import com.belrero.shandonggst.module.servicearea.presenter.ServiceOilPresenter;

import java.util.ArrayList;
import java.util.List;

public class ServiceGasStationListActivity extends BaseActivity implements ServiceOilContract.IServiceOilView {
    TextView tvTitle, tvFilter, tvService;
    ImageView ivBack;
    LineChart lineChart;
    RecyclerView recyclerView;
    LinearLayout llFilter, llService;

    SmartRefreshLayout smartRefreshLayout;
    ClassicsFooter classicsFooter;
    private RequestManager glide;

    @InjectPresenter
    ServiceOilPresenter presenter;
    private GasStationAdapter adapter;
    /**
     * The adapter's backing list, changed in place; a row position from the adapter indexes
     * straight into it.
     */
    List<OilStationBean.DataDTO.ItemsDTO> data = new ArrayList<>();
    /**
     * "-1" is the id showServiceSuccess gives the "all" entry, so the first load is unfiltered and
     * that entry starts checked.
     */
    String serviceDetailId = "-1";
    /**
     * page counts from 1. limit is the page size sent with every request, and orderCase is the
     * index last chosen in the filter popup.
     */
    int page = 1;
    int limit = 10;
    int orderCase = 1;
    PopupWindowFilter popupWindowFilter;
    PopupWindowList popupWindowList;

    private List<PopUpWindowItemBean> serviceAreaData = new ArrayList<>();

    @Override
    public void findView() {
        tvTitle = $(R.id.tv_title);
        recyclerView = $(R.id.recyclerView);
        lineChart = $(R.id.lineChart);
        ivBack = $(R.id.iv_back);
        llFilter = $(R.id.ll_filter);
        llService = $(R.id.ll_service);
        tvFilter = $(R.id.tv_filter);
        tvService = $(R.id.tv_service);
        smartRefreshLayout = $(R.id.smartRefresh);
        classicsFooter = $(R.id.classicsFooter);
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).init();
        tvTitle.setText("加油站");
        glide = Glide.with(getContext());
        Utils.hideSmartFreshFooter(classicsFooter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new GasStationAdapter(R.layout.adapter_gas_station, data, glide);
        recyclerView.setAdapter(adapter);
        // Only taps on tv_distance inside a row reach the child click listener, and i is that
        // row's position in data.
        adapter.addChildClickViewIds(R.id.tv_distance);
        adapter.setOnItemChildClickListener((adapter, view, i) -> {
            // Same start and end points as the details screen: the current location from Constant,
            // and the row's area name and direction at its coordinates.
            PermissionsCheckerUtils.Permissions(this,
                    new Poi(Constant.address,
                            new LatLng(Constant.lat, Constant.lon), ""),
                    new Poi(data.get(i).getServiceareaName() + "（" + data.get(i).getDirectionName() + "）",
                            new LatLng(data.get(i).getLat(), data.get(i).getLng()), ""));
        });
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is raised before the request, and showOilFailure lowers it again on
                // failure. For example, with pages 1 and 2 shown, a failed load-more goes to 3 and
                // back to 2.
                page++;
                presenter.initOil(orderCase, serviceDetailId, Constant.lon, Constant.lat, page, limit);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Back to 1 so that showOilSuccess replaces the list instead of appending to it.
                page = 1;
                presenter.initOil(orderCase, serviceDetailId, Constant.lon, Constant.lat, page, limit);
            }
        });
    }

    @Override
    public void initData() {
        getLocationData();
    }

    private void getLocationData() {

        LocationUtils.getLocation(getContext(), new LocationCallBack() {
            @Override
            public void locationInfo(AMapLocation mapLocation) {
                // All three requests wait for a successful location. The station query takes its
                // coordinates from Constant, not from mapLocation.
                presenter.initOil(orderCase, serviceDetailId, Constant.lon, Constant.lat, page, limit);
                presenter.initOilPrice();
                presenter.initOilService();
            }

            // Nothing is requested on error, so the list and chart stay empty and the service
            // popup keeps showing the loading toast.
            @Override
            public void locationError() {

            }
        }, null, 9);
    }

    @Override
    public void onViewClick() {
        ivBack.setOnClickListener(v -> finishAty());
        llFilter.setOnClickListener(v -> {
            // A new popup is built on each tap, seeded with the current orderCase so it can mark
            // the active choice.
            popupWindowFilter = new PopupWindowFilter(getContext(), new PopupWindowFilter.OnClickOrderCaseListener() {
                @Override
                public void onOrderCase(int index, String text) {
                    // A new sort restarts paging: the list is emptied at once and page 1 is
                    // fetched with the new order and the current service filter.
                    ServiceGasStationListActivity.this.orderCase = index;
                    popupWindowFilter.dismiss();
                    tvFilter.setText(text);
                    page = 1;
                    data.clear();
                    adapter.notifyDataSetChanged();
                    presenter.initOil(orderCase, serviceDetailId, Constant.lon, Constant.lat, page, limit);
                }
            }, orderCase);

            popupWindowFilter.setPopupGravity(Gravity.BOTTOM);
            popupWindowFilter.setBackground(Color.TRANSPARENT);
            popupWindowFilter.setOutSideDismiss(true);
            popupWindowFilter.showPopupWindow(llFilter);
        });
        llService.setOnClickListener(v -> {
            // serviceAreaData stays empty until showServiceSuccess runs, so earlier taps only show
            // a wait toast.
            if (serviceAreaData != null && !serviceAreaData.isEmpty()) {
                // Check marks are recomputed from serviceDetailId on every open, so the entries
                // whose id equals it are checked; with the initial "-1" that is the all entry.
                for (PopUpWindowItemBean serviceAreaDataBean : serviceAreaData) {
                    if (serviceDetailId.equals(serviceAreaDataBean.getServiceareaDetailId())) {
                        serviceAreaDataBean.setChecked(true);
                    } else {
                        serviceAreaDataBean.setChecked(false);
                    }
                }
                popupWindowList = new PopupWindowList(getContext(), new PopupWindowList.OnClickServiceListener() {
                    @Override
                    public void onService(String serviceareaDetailId, String serviceareaDetailName, int position) {
                        // Picking an area works like a new sort: its id becomes the filter, the
                        // list is cleared and page 1 is fetched with the current order.
                        ServiceGasStationListActivity.this.serviceDetailId = serviceareaDetailId;
                        popupWindowList.dismiss();
                        tvService.setText(serviceareaDetailName);
                        page = 1;
                        data.clear();
                        adapter.notifyDataSetChanged();
                        presenter.initOil(orderCase, serviceDetailId, Constant.lon, Constant.lat, page, limit);
                    }
                }, serviceDetailId, serviceAreaData);

                popupWindowList.setPopupGravity(Gravity.BOTTOM);
                popupWindowList.setBackground(Color.TRANSPARENT);
                popupWindowList.setOutSideDismiss(true);
                popupWindowList.showPopupWindow(llService);
            } else {
                ToastUtils.getInstance().toast("数据加载中，请稍后...");
            }
        });
    }

    @Override
    public int initLayout() {
        return R.layout.activity_gas_station_list;
    }

    @Override
    public void showOilSuccess(List<OilStationBean.DataDTO.ItemsDTO> oilStationBeanList) {
        // Page 1 replaces the list and later pages append. Both refresh and load-more are finished
        // so that whichever indicator is running stops.
        if (page == 1) {
            data.clear();
        }
        data.addAll(oilStationBeanList);
        adapter.notifyDataSetChanged();
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }

    @Override
    public void showOilFailure() {
        // Both are finished on failure too, so the refresh or load-more indicator always stops.
        // A failed load-more gives back its page so the next attempt asks for it again.
        if (page > 1) {
            page--;
        }
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }

    @Override
    public void showOilPriceSuccess(OilPriceBean.DataDTO oilPriceBean) {
        // Each price series becomes chart entries whose x value is the index in its list, so entry
        // i of every series lines up with date i of getDateList.
        List<Double> p97ListRx = new ArrayList<>();
        List<Entry> p0 = new ArrayList<>();
        List<Entry> p95 = new ArrayList<>();
        List<Double> p0ListRx = new ArrayList<>();
        List<Double> p92ListRx = new ArrayList<>();
        List<Entry> p92 = new ArrayList<>();
        List<Double> p95ListRx = new ArrayList<>();
        List<Entry> p98 = new ArrayList<>();
        List<String> x = new ArrayList<>();
        p0ListRx = oilPriceBean.getP0List();
        p92ListRx = oilPriceBean.getP92List();
        p95ListRx = oilPriceBean.getP95List();
        // The P98 list is read into p97ListRx and plotted as the p98 series.
        p97ListRx = oilPriceBean.getP98List();
        for (int i = 0; i < p0ListRx.size(); i++) {
            // Each Double goes through its string form to a float, so 7.85 becomes 7.85f.
            p0.add(new Entry(i, Float.parseFloat(String.valueOf(p0ListRx.get(i)))));
        }
        for (int i = 0; i < p92ListRx.size(); i++) {
            p92.add(new Entry(i, Float.parseFloat(String.valueOf(p92ListRx.get(i)))));
        }
        for (int i = 0; i < p95ListRx.size(); i++) {
            p95.add(new Entry(i, Float.parseFloat(String.valueOf(p95ListRx.get(i)))));
        }
        for (int i = 0; i < p97ListRx.size(); i++) {
            p98.add(new Entry(i, Float.parseFloat(String.valueOf(p97ListRx.get(i)))));
        }
        x.addAll(oilPriceBean.getDateList());
        // With no dates, the chart is made INVISIBLE and keeps its space in the layout. Otherwise
        // a LineChartManager built over the dates draws the four series.
        if (x.isEmpty()) {
            lineChart.setVisibility(View.INVISIBLE);
        } else {
            LineChartManager manager = new LineChartManager(x);
            manager.initDoubleLineChart(lineChart, p0, p92, p95, p98, null, null, null);
        }
    }

    @Override
    public void showOilPriceFailure() {

    }

    @Override
    public void showServiceSuccess(List<HasThisServiceListBean.DataDTO> dataSubBeenList) {
        // The all entry, with id "-1", comes first and starts checked, matching the initial
        // serviceDetailId.
        PopUpWindowItemBean all = new PopUpWindowItemBean();
        all.setItemName("全部");
        all.setServiceareaDetailId("-1");
        all.setChecked(true);
        serviceAreaData.add(all);
        for (HasThisServiceListBean.DataDTO dataBean : dataSubBeenList) {
            PopUpWindowItemBean serviceAreaDataBean = new PopUpWindowItemBean();
            // Each area label is its name followed by its direction in full-width brackets, with
            // each part passed through TextUtil.isEmptyConvert.
            serviceAreaDataBean.setItemName(TextUtil.isEmptyConvert(dataBean.getServiceareaName())
                    + "（"+ TextUtil.isEmptyConvert(dataBean.getDirectionName()) + "）");
            serviceAreaDataBean.setServiceareaDetailId(dataBean.getServiceareaDetailId());
            if (serviceDetailId == dataBean.getServiceareaId()) {
                serviceAreaDataBean.setChecked(true);
            } else {
                serviceAreaDataBean.setChecked(false);
            }
            serviceAreaData.add(serviceAreaDataBean);
        }
    }

    @Override
    public void showServiceFailure() {

    }
}
