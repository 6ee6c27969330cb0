/*
 * Shows a highway traffic map built from six parallel requests and a location lookup. Once
 * locating ends, whether it succeeds or fails, requests go out for road events, normal and
 * abnormal toll stations, normal and abnormal service areas, and interchanges. loadFinish waits
 * until every request has reported, sorts the events into categories and turns the records into
 * AMap markers. Each marker carries a RoadMarkerBean whose type (1 to 4) tells clickMarker which
 * detail panel to fill in the bottom sheet, and whose data bean keeps a small-icon code so the
 * enlarged icon can be swapped back. lastMarker, the click fields and the pending searchItemBean
 * are the state shared by taps, the sheet, the route button and search jumps.
 */
package com.belrero.shandonggst.module.road.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Poi;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpHeaders;
import com.belrero.shandonggst.R;
import com.belrero.shandonggst.core.base.BaseFragment;
import com.belrero.shandonggst.core.http.OkGoUtils;
import com.belrero.shandonggst.core.http.OnResultListener;
import com.belrero.shandonggst.core.manager.EventMessage;
import com.belrero.shandonggst.core.manager.EventMessageCode;
import com.belrero.shandonggst.core.util.Constant;
import com.belrero.shandonggst.core.util.DateUtils;
import com.belrero.shandonggst.core.util.GlideShowUtils;
import com.belrero.shandonggst.core.util.PermissionsCheckerUtils;
import com.belrero.shandonggst.core.util.ResourcesUtils;
import com.belrero.shandonggst.core.util.ScreenUtils;
import com.belrero.shandonggst.core.util.TextUtil;
import com.belrero.shandonggst.core.util.ToastUtils;
import com.belrero.shandonggst.core.util.Utils;
import com.belrero.shandonggst.core.util.location.LocationUtils;
import com.belrero.shandonggst.core.util.location.interfaceCallBack.LocationCallBack;
import com.belrero.shandonggst.core.util.map.AMapUtils;
import com.belrero.shandonggst.core.view.dialog.LayerDialog;
import com.belrero.shandonggst.module.home.bean.SearchItemBean;
import com.belrero.shandonggst.module.main.activity.MainActivity;
import com.belrero.shandonggst.module.road.activity.RoadConditionListActivity;
import com.belrero.shandonggst.module.road.activity.RoadStationListActivity;
import com.belrero.shandonggst.module.road.bean.HubInterchangeDataBean;
import com.belrero.shandonggst.module.road.bean.LayerListBean;
import com.belrero.shandonggst.module.road.bean.RoadConditionBean;
import com.belrero.shandonggst.module.road.bean.RoadMarkerBean;
import com.belrero.shandonggst.module.road.bean.StationCarTrafficFlowBean;
import com.belrero.shandonggst.module.road.utils.RoadUtils;
import com.belrero.shandonggst.module.road.view.TrafficActionPop;
import com.belrero.shandonggst.module.servicearea.activity.ServiceAreaInfoActivity;
import com.belrero.shandonggst.module.servicearea.bean.ServiceAreaListBean;
import com.belrero.shandonggst.module.station.activity.StationInfoActivity;
import com.belrero.shandonggst.module.station.adapter.StationInfoControl2Adapter;
import com.belrero.shandonggst.module.station.bean.StationListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements both AMap listeners, which initMapSetting registers on aMap. Marker taps go to
 * clickMarker and taps on empty map clear the current selection through onMapClick.
 */
public class RoadFragment extends BaseFragment implements AMap.OnMarkerClickListener, AMap.OnMapClickListener {

    /**
     * The view fields below are assigned in findView through BaseFragment's $ lookup and stay null
     * until then.
     */
    TextView tvTitle;
    MapView mapView;
    /**
     * The map controller that initMap takes from mapView. Every marker, camera and traffic-layer
     * call goes through it, so none of that can run before initMap has assigned it.
     */
    private AMap aMap;
    ImageView ivBack;
    LinearLayout llMyLocation;
    LinearLayout llGuide;
    LinearLayout llBottomBar;
    LinearLayout llShare;
    ImageView ivMapAdd;
    ImageView ivMapReduce;
    LinearLayout llLayer;
    ImageView ivRoad;
    LinearLayout eventLayout;
    LinearLayout proceedL;
    LinearLayout stationL;
    TextView proceedTv;
    TextView stationTv;
    LinearLayout roadDetailLayout;
    LinearLayout stationDetailLayout;
    RelativeLayout serviceDetailLayout;
    TextView roadStationNameTv;
    TextView directionTv;
    TextView titleTv;
    TextView directionsTv;
    TextView dateTv;
    TextView stationNameTv;
    TextView nameTv;
    TextView distanceTv;
    TextView stationStatusTv;
    TextView remarkTv;
    TextView stationDescTv;
    TextView stationTimeTv;
    TextView descTv;
    NestedScrollView nestedScrollView;
    /**
     * Wraps nestedScrollView as a bottom sheet. It starts hidden, the first marker tap opens it to
     * its collapsed height, and reaching the hidden state, whether by dragging or by onMapClick,
     * clears the selection.
     */
    BottomSheetBehavior bottomSheetBehavior;
    LinearLayout includeHubInterchange;
    LinearLayout includeCondition;
    LinearLayout includeStation;
    View viewTran;
    LinearLayout llServiceAreaDetails;
    TextView tvTitleService;
    TextView tvDistanceService;
    ImageView ivServiceAreaMs;
    ImageView ivServiceAreaTc;
    ImageView ivServiceAreaWsj;
    ImageView ivServiceAreaSc;
    ImageView ivServiceAreaJy;
    ImageView ivServiceAreaCd;
    ImageView ivServiceAreaXc;
    ImageView ivServiceAreaMy;
    ImageView ivServiceAreaZs;
    ImageView ivServiceAreaWifi;
    LinearLayout llStationDetails;
    TextView tvTitleStation;
    TextView tvDistanceStation;
    RecyclerView recyclerViewControl;
    TextView tvTitleCondition;
    TextView tvDistanceCondition;
    TextView tvStartTimeCondition;
    TextView tvDurationTimeCondition;
    TextView tvContent;
    TextView tvTitleHubInterchange;
    TextView tvDistanceStakeHubInterchange;
    TextView tvStateHubInterchange;
    ImageView ivSampleHubInterchange;
    BarChart barChat;
    BarChart barChatCondition;
    LinearLayout includeServiceArea;


    TextView tvSampleTitle;
    LinearLayout llHubInterchangeSamplePic;
    LinearLayout llBarChatCondition;
    LinearLayout llBarChatStation;
    ImageView ivRoadLogoCondition;
    ImageView ivRoadLogoStation;
    ImageView ivRoadLogoService;

    protected TrafficActionPop actionPop;
    private RequestManager glide;


    /**
     * The marker currently drawn with the big icon, or null when nothing is selected. clickMarker
     * compares against it to ignore a repeat tap, showBigMarker shrinks it before enlarging the
     * next marker, and onMapClick shrinks it and sets it back to null.
     */
    private Marker lastMarker;

    /**
     * Position of the selected item. Each branch of clickMarker sets it and llGuide uses it as the
     * route destination, so before the first tap it holds the default 0.0.
     */
    private double clickLat;
    private double clickLon;

    /**
     * Small-icon codes 0 to 4 for the list-based markers. loadFinish stores each code on its data
     * bean with setRoadConditionType, so that after a tap showBigMarker and onMapClick can read
     * the code back from the bean and pick the matching big or small drawable.
     */
    private final int TYPE_STATION_SUCCESS = 0;
    private final int TYPE_STATION_ERROR = 1;
    /**
     * Completion flags for the two toll station requests. Each callback sets its flag on success
     * or onError and then calls loadFinish, which goes ahead only when these and the other load
     * flags are all true.
     */
    private boolean loadStationNormal = false;
    private boolean loadStationAbnormal = false;
    /**
     * Toll station records from the normal and control requests. Each success callback clears its
     * list before refilling it, so a second success replaces the records instead of appending to
     * them.
     */
    private List<StationListBean.DataDTO.ItemsDTO> dataNormalStationAll = new ArrayList<>();
    private List<StationListBean.DataDTO.ItemsDTO> dataAbnormalStationAll = new ArrayList<>();

    private final int TYPE_SERVICE_AREA_SUCCESS = 2;
    private final int TYPE_SERVICE_AREA_ERROR = 3;
    private boolean loadServiceAreaNormal = false;
    private boolean loadServiceAreaAbnormal = false;
    /**
     * Service area records from the two nearestServicearea requests: the normal list comes from
     * closed set to 1 and the abnormal list from closed set to 0.
     */
    private List<ServiceAreaListBean.DataDTO.ItemsDTO> dataNormalServiceAll = new ArrayList<>();
    private List<ServiceAreaListBean.DataDTO.ItemsDTO> dataAbnormalServiceAll = new ArrayList<>();

    private boolean loadHubInterchange = false;
    private final int TYPE_HUB_INTERCHANGE = 4;
    /**
     * Interchange records, which addHubInterchangeMarkers pairs by index with the markers it adds.
     */
    private List<HubInterchangeDataBean.DataDTO> dataHubInterchangeAll = new ArrayList<>();


    /**
     * Event category codes start at 401, so they never collide with the list codes 0 to 4. Both
     * ranges go through the same getMarkerIconSmall and getMarkerIconBig lookups and are stored on
     * beans the same way.
     */
    private final int TYPE_CONDITION_STATION_CONTROL = 401;//道路状况站控
    private final int TYPE_CONDITION_SERVICE_AREA_CONTROL = 402;//道路状况服务区控制
    private final int TYPE_CONDITION_WRECKER = 403;//道路状况救援
    private final int TYPE_CONDITION_ACCIDENT = 404;//道路状况事故
    private final int TYPE_CONDITION_CONTROL = 405;//道路状况管制
    private final int TYPE_CONDITION_CONGESTION = 406;//交通拥堵
    private final int TYPE_CONDITION_CONGESTION_STATION = 407;//收费站交通拥堵
    private final int TYPE_CONDITION_CONSTRUCTION = 408;//道路状况施工
    private final int TYPE_CONDITION_ROAD_SPEED_LIMIT = 409;//道路限速
    private final int TYPE_CONDITION_WEATHER = 410;//恶劣天气


    /**
     * MarkerOptions for each event category, appended by addMarkOptionToList during loadFinish.
     * Each list is built from its data list in the same loop order, which addConditionMarkers
     * relies on when it pairs marker j with data item j.
     */
    private ArrayList<MarkerOptions> markerListConditionStation = new ArrayList<>();
    private ArrayList<MarkerOptions> markerListConditionServiceArea = new ArrayList<>();
    private ArrayList<MarkerOptions> markerListConditionWrecker = new ArrayList<>();
    private ArrayList<MarkerOptions> markerListConditionAccident = new ArrayList<>();
    private ArrayList<MarkerOptions> markerListConditionControl = new ArrayList<>();
    private ArrayList<MarkerOptions> markerListConditionCongestion = new ArrayList<>();
    private ArrayList<MarkerOptions> markerListConditionCongestionStation = new ArrayList<>();
    private ArrayList<MarkerOptions> markerListConditionConstruction = new ArrayList<>();
    private ArrayList<MarkerOptions> markerListConditionRoadSpeedLimit = new ArrayList<>();
    private ArrayList<MarkerOptions> markerListConditionWeather = new ArrayList<>();


    /**
     * Options for the list-based markers. loadFinish creates each list just before the loop that
     * fills it, because addMarkOptionToList adds into whichever list its type code selects.
     */
    ArrayList<MarkerOptions> markerListStationSuccess;
    private ArrayList<MarkerOptions> markerListStationError;
    ArrayList<MarkerOptions> markerListServiceSuccess;
    private ArrayList<MarkerOptions> markerListServiceError;
    ArrayList<MarkerOptions> markerListHubInterchange;

    /**
     * Markers added from those option lists. They stay null until loadFinish runs the add methods,
     * which is why onReceiveMsg treats a null markersStationSuccess as markers not being ready
     * yet.
     */
    ArrayList<Marker> markersStationSuccess;
    ArrayList<Marker> markersStationError;
    ArrayList<Marker> markersServiceSuccess;
    ArrayList<Marker> markersServiceError;
    ArrayList<Marker> markersHubInterchange;

    /**
     * Event markers start as empty lists. An empty list tells an addRemoveCondition method that
     * its group still has to be added to the map rather than merely shown.
     */
    private ArrayList<Marker> markersConditionStation = new ArrayList<>();
    private ArrayList<Marker> markersConditionServiceArea = new ArrayList<>();
    private ArrayList<Marker> markersConditionWrecker = new ArrayList<>();
    private ArrayList<Marker> markersConditionAccident = new ArrayList<>();
    private ArrayList<Marker> markersConditionControl = new ArrayList<>();
    private ArrayList<Marker> markersConditionCongestion = new ArrayList<>();
    private ArrayList<Marker> markersConditionCongestionStation = new ArrayList<>();
    private ArrayList<Marker> markersConditionConstruction = new ArrayList<>();
    private ArrayList<Marker> markersConditionRoadSpeedLimit = new ArrayList<>();
    private ArrayList<Marker> markersConditionWeather = new ArrayList<>();


    /**
     * Events sorted by category in loadFinish. Index j in each list matches index j of the same
     * category's MarkerOptions list.
     */
    private List<RoadConditionBean.DataBean> dataConditionAccident = new ArrayList<>();
    private List<RoadConditionBean.DataBean> dataConditionWrecker = new ArrayList<>();
    private List<RoadConditionBean.DataBean> dataConditionControl = new ArrayList<>();
    private List<RoadConditionBean.DataBean> dataConditionCongestion = new ArrayList<>();
    private List<RoadConditionBean.DataBean> dataConditionCongestionStation = new ArrayList<>();
    private List<RoadConditionBean.DataBean> dataConditionConstruction = new ArrayList<>();
    private List<RoadConditionBean.DataBean> dataConditionRoadSpeedLimit = new ArrayList<>();
    private List<RoadConditionBean.DataBean> dataConditionWeather = new ArrayList<>();

    /**
     * Station-control and service-area-control events. Only loadFinish's last two branches fill
     * them, and only for events whose eventType matched no earlier branch.
     */
    private List<RoadConditionBean.DataBean> dataConditionStation = new ArrayList<>();
    private List<RoadConditionBean.DataBean> dataConditionHubInterchange = new ArrayList<>();
    private List<RoadConditionBean.DataBean> dataConditionServiceArea = new ArrayList<>();
    private List<RoadConditionBean.DataBean> dataConditionPrecipitationWarning = new ArrayList<>();

    private boolean loadCondition = false;

    /**
     * All events from the condition request before sorting. onSuccess adds to it without clearing
     * it first.
     */
    private List<RoadConditionBean.DataBean> dataCondition = new ArrayList<>();

    /**
     * Exact actionCode values that make an event count as station control in loadFinish when its
     * eventType matched nothing else. initErrorCode fills it.
     */
    private List<String> listErrorStationCode = new ArrayList<>();


    /**
     * Set when the locating callback fires, on success or failure, so a failed fix still lets
     * loadFinish proceed. lat and lon hold the fix, or 0 after an error. They are only passed to
     * the two list activities; the requests and the distance texts use Constant.lat and
     * Constant.lon.
     */
    private boolean loadLocation = false;
    private double lat;
    private double lon;
    /**
     * Type tags stored with RoadMarkerBean.setType. clickMarker, showBigMarker and onMapClick
     * switch on the same values 1 to 4 to know which bean class the marker's object holds before
     * casting it.
     */
    private int SHOW_CONDITION = 1;
    int SHOW_STATION = 2;
    int SHOW_SERVICE = 3;
    int SHOW_HUB_INTERCHANGE = 4;

    /**
     * Name of the selected item, passed with clickLat and clickLon as the destination when llGuide
     * starts a route.
     */
    private String clickName = "";
    /**
     * Pending search target. It is read from the fragment arguments in initView, or from an
     * EventBus message that arrives before the markers exist, and is applied at the end of
     * loadFinish once every marker list is built.
     */
    private SearchItemBean searchItemBean;
    int showType = 1;

    /**
     * Whether AMap's traffic layer is on. It starts true, initMapSetting applies it, and the
     * ivRoad handler flips it and swaps the button icon to match.
     */
    private boolean SHOW_ROAD = true;
    /**
     * Entries for the layer dialog, filled once by initLayerList and handed to LayerDialog each
     * time the layer button is tapped.
     */
    List<LayerListBean> layerListBeans = new ArrayList<>();

    /**
     * Binds every view field by id. The four include containers are the detail panels, and
     * clickMarker makes exactly one of them visible per selection.
     */
    @Override
    public void findView() {
        tvTitle = $(R.id.tv_title);
        ivRoad = $(R.id.iv_road);
        llLayer = $(R.id.ll_layer);
        eventLayout = $(R.id.event_layout);
        proceedTv = $(R.id.proceed_tv);
        stationTv = $(R.id.station_tv);
        roadDetailLayout = $(R.id.roadDetail_layout);
        stationDetailLayout = $(R.id.stationDetail_layout);
        serviceDetailLayout = $(R.id.serviceDetail_layout);
        roadStationNameTv = $(R.id.road_station_name_tv);
        directionTv = $(R.id.direction_tv);
        titleTv = $(R.id.title_tv);
        directionsTv = $(R.id.directions_tv);
        dateTv = $(R.id.date_tv);
        stationNameTv = $(R.id.stationName_tv);
        stationStatusTv = $(R.id.stationStatus_tv);
        stationDescTv = $(R.id.stationDesc_tv);
        remarkTv = $(R.id.remark_tv);
        stationTimeTv = $(R.id.stationTime_tv);
        nameTv = $(R.id.name_tv);
        distanceTv = $(R.id.distance_tv);
        descTv = $(R.id.desc_tv);
        ivBack = $(R.id.iv_back);
        ivMapAdd = $(R.id.iv_map_add);
        ivMapReduce = $(R.id.iv_map_reduce);
        llMyLocation = $(R.id.ll_my_location);
        proceedL = $(R.id.proceed_l);
        stationL = $(R.id.station_l);
        mapView = $(R.id.mapView);
        nestedScrollView = $(R.id.nestedScrollView);


        includeCondition = $(R.id.include_condition);
        includeStation = $(R.id.include_station);
        includeServiceArea = $(R.id.include_service_area);
        includeHubInterchange = $(R.id.include_hub_interchange);
        llBarChatCondition = $(R.id.ll_bar_chat_condition);
        barChatCondition = $(R.id.barChatCondition);
        ivRoadLogoCondition = $(R.id.iv_road_logo_condition);
        tvTitleCondition = $(R.id.tv_title_condition);
        tvDistanceCondition = $(R.id.tv_distance_condition);
        tvStartTimeCondition = $(R.id.tv_start_time_condition);
        tvDurationTimeCondition = $(R.id.tv_duration_time_condition);
        tvContent = $(R.id.tv_content);

        llStationDetails = $(R.id.ll_station_details);
        ivRoadLogoStation = $(R.id.iv_road_logo_station);
        tvTitleStation = $(R.id.tv_title_station);
        tvDistanceStation = $(R.id.tv_distance_station);
        recyclerViewControl = $(R.id.recyclerView_control);
        llBarChatStation = $(R.id.ll_bar_chat_station);
        barChat = $(R.id.barChat);


        llServiceAreaDetails = $(R.id.ll_service_area_details);
        ivRoadLogoService = $(R.id.iv_road_logo_service);
        tvTitleService = $(R.id.tv_title_service);
        tvDistanceService = $(R.id.tv_distance_service_area);
        ivServiceAreaMs = $(R.id.iv_service_area_ms);
        ivServiceAreaTc = $(R.id.iv_service_area_tc);
        ivServiceAreaWsj = $(R.id.iv_service_area_wsj);
        ivServiceAreaSc = $(R.id.iv_service_area_sc);
        ivServiceAreaJy = $(R.id.iv_service_area_jy);
        ivServiceAreaCd = $(R.id.iv_service_area_cd);
        ivServiceAreaXc = $(R.id.iv_service_area_xc);
        ivServiceAreaMy = $(R.id.iv_service_area_my);
        ivServiceAreaZs = $(R.id.iv_service_area_zs);
        ivServiceAreaWifi = $(R.id.iv_service_area_wifi);


        tvTitleHubInterchange = $(R.id.tv_title_hub_interchange);
        tvDistanceStakeHubInterchange = $(R.id.tv_distance_stake_hub_interchange);
        tvStateHubInterchange = $(R.id.tv_state_hub_interchange);
        ivSampleHubInterchange = $(R.id.iv_sample_hub_interchange);
        tvSampleTitle = $(R.id.tv_sample_title);
        llHubInterchangeSamplePic = $(R.id.ll_hub_interchange_sample_pic);


        viewTran = $(R.id.view_tran);
        llBottomBar = $(R.id.ll_bottom_bar);
        llGuide = $(R.id.ll_guide);
        llShare = $(R.id.ll_share);
    }

    @Override
    public int initLayout() {
        return R.layout.activity_road;
    }

    /**
     * Registers for EventBus once the view exists, and onDestroy unregisters. Search messages
     * reach onReceiveMsg only between those two points.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventBus.getDefault().register(this);

    }

    /**
     * Runs on the main thread, as the ThreadMode states, so it can touch markers and views
     * directly. Only GET_MARKER messages are handled; any other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMsg(EventMessage message) {
        if (message.getCode() == EventMessageCode.GET_MARKER) {
            if (markersStationSuccess == null) {
                // Markers are not built yet; loadFinish handles the held search result.
                searchItemBean = (SearchItemBean) message.getObject();
            } else {
                dealSearchItemBean((SearchItemBean) message.getObject());
            }
        }
    }

    /**
     * Finds the marker whose data id equals the search result's id and selects it as if the user
     * had tapped it. Type 0 searches toll stations, 1 service areas and 2 interchanges; any other
     * type does nothing. For stations and service areas the normal list is searched first, and the
     * abnormal list only when no normal marker matched.
     */
    private void dealSearchItemBean(SearchItemBean searchItemBean) {
        if (searchItemBean.getType() == 0) {
            boolean isClickMarker = false;
            for (Marker marker : markersStationSuccess) {
                RoadMarkerBean roadMarkerBean = (RoadMarkerBean) marker.getObject();
                StationListBean.DataDTO.ItemsDTO dataDTO = (StationListBean.DataDTO.ItemsDTO) roadMarkerBean.getObject();
                if (dataDTO.getId().equals(searchItemBean.getId())) {
                    // Normal stations are added hidden, so the match is made visible before
                    // clickMarker enlarges it and fills the detail panel.
                    marker.setVisible(true);
                    clickMarker(marker);
                    isClickMarker = true;
                    break;
                }
            }
            // Reached only when no normal station matched. If neither list holds the id, the map
            // and sheet stay as they were.
            if (!isClickMarker) {
                for (Marker marker : markersStationError) {
                    RoadMarkerBean roadMarkerBean = (RoadMarkerBean) marker.getObject();
                    StationListBean.DataDTO.ItemsDTO dataDTO = (StationListBean.DataDTO.ItemsDTO) roadMarkerBean.getObject();
                    if (dataDTO.getId().equals(searchItemBean.getId())) {
                        marker.setVisible(true);
                        clickMarker(marker);
                        break;
                    }
                }
            }
        } else if (searchItemBean.getType() == 1) {
            boolean isClickMarker = false;
            for (Marker marker : markersServiceSuccess) {
                RoadMarkerBean roadMarkerBean = (RoadMarkerBean) marker.getObject();
                ServiceAreaListBean.DataDTO.ItemsDTO dataDTO = (ServiceAreaListBean.DataDTO.ItemsDTO) roadMarkerBean.getObject();
                if (dataDTO.getId().equals(searchItemBean.getId())) {
                    marker.setVisible(true);
                    clickMarker(marker);
                    isClickMarker = true;
                    break;
                }
            }
            if (!isClickMarker) {
                for (Marker marker : markersServiceError) {
                    RoadMarkerBean roadMarkerBean = (RoadMarkerBean) marker.getObject();
                    ServiceAreaListBean.DataDTO.ItemsDTO dataDTO = (ServiceAreaListBean.DataDTO.ItemsDTO) roadMarkerBean.getObject();
                    if (dataDTO.getId().equals(searchItemBean.getId())) {
                        marker.setVisible(true);
                        clickMarker(marker);
                        break;
                    }
                }
            }
        } else if (searchItemBean.getType() == 2) {
            // Interchanges have a single list. They start hidden like normal stations, which is
            // why a match is made visible before it is selected.
            for (Marker marker : markersHubInterchange) {
                RoadMarkerBean roadMarkerBean = (RoadMarkerBean) marker.getObject();
                HubInterchangeDataBean.DataDTO dataDTO = (HubInterchangeDataBean.DataDTO) roadMarkerBean.getObject();
                if (dataDTO.getId().equals(searchItemBean.getId())) {
                    marker.setVisible(true);
                    clickMarker(marker);
                    break;
                }
            }
        }
    }


    @Override
    public void initView() {
        // A search handed over when the fragment was created is held in searchItemBean until
        // loadFinish, because no markers exist yet.
        if (getArguments() != null) {
            searchItemBean = (SearchItemBean) getArguments().getSerializable("data");
        }
        ivBack.setVisibility(View.GONE);
        tvTitle.setText("高速路况");
        // initMap must come first: it assigns aMap, which initMapSetting uses straight away to set
        // the traffic layer and the tap listeners.
        initMap();
        initMapSetting();
        // The Glide request manager is tied to this fragment and reused by clickMarker to load
        // interchange sample pictures.
        glide = Glide.with(this);
        bottomSheetBehavior = BottomSheetBehavior.from(nestedScrollView);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        // The peek height of 303 dp is turned into pixels by ScreenUtils. It is the height the
        // sheet opens to when clickMarker moves it out of the hidden state.
        bottomSheetBehavior.setPeekHeight(ScreenUtils.dip2px(getContext(), 303));
        bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // When the user drags the sheet closed, onMapClick shrinks the selected marker and
                // clears lastMarker. Any call after that reset finds lastMarker null and does
                // nothing.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    onMapClick();
                    llBottomBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });
        initLayerList();
    }


    /**
     * Builds the ten layer entries in a fixed order with ids 0 to 9. The four built with true (事故
     * accident, 清障 clearing, 管制 control, 拥堵 congestion) are the same four event groups that
     * addDefaultConditionMarkers puts on the map when loading finishes.
     */
    private void initLayerList() {
        layerListBeans.add(new LayerListBean("收费站", 0, R.drawable.se_sfz, false));
        layerListBeans.add(new LayerListBean("服务区", 1, R.drawable.se_fwq, false));
        layerListBeans.add(new LayerListBean("枢纽立交", 2, R.drawable.se_snlj, false));
        layerListBeans.add(new LayerListBean("事故", 3, R.drawable.se_sg, true));
        layerListBeans.add(new LayerListBean("清障", 4, R.drawable.se_qz, true));
        layerListBeans.add(new LayerListBean("管制", 5, R.drawable.se_gz, true));
        layerListBeans.add(new LayerListBean("拥堵", 6, R.drawable.se_yd, true));
        layerListBeans.add(new LayerListBean("施工", 7, R.drawable.se_shigong, false));
        layerListBeans.add(new LayerListBean("道路限速", 8, R.drawable.se_dltz, false));
        layerListBeans.add(new LayerListBean("异常天气", 9, R.drawable.se_yctq, false));
    }

    /**
     * Forwards onCreate to the MapView, which AMap's MapView needs before its map can be used. It
     * then keeps the controller that AMapUtils returns for this view. onDestroy forwards the
     * matching destroy call.
     */
    public void initMap() {
        mapView.onCreate(savedInstanceState);
        aMap = AMapUtils.getInstance().setMapView(mapView);
    }

    /**
     * Starts locating with aMap and the value 8 handed to LocationUtils. Both callbacks set
     * loadLocation and then call loadData, so the data requests go out only after locating ends,
     * whether or not a position was found.
     */
    @Override
    public void initData() {
        LocationUtils.getLocation(getContext(), new LocationCallBack() {
            @Override
            public void locationInfo(AMapLocation aMapLocation) {
                loadLocation = true;
                lat = aMapLocation.getLatitude();
                lon = aMapLocation.getLongitude();
                loadData();
            }

            @Override
            public void locationError() {
                loadLocation = true;
                // On failure lat and lon fall back to 0. That only changes the strings handed to
                // the two list activities, which would then receive "0.0".
                lat = 0;
                lon = 0;
                loadData();
            }
        }, aMap, 8);
    }

    /**
     * Fires the six requests together. They can finish in any order, and each completion calls
     * loadFinish. initErrorCode runs before any request is sent, so listErrorStationCode is filled
     * by the time a callback reaches the sorting loop.
     */
    private void loadData() {
        initErrorCode();
        initRoadCondition();
        initRoadNormalStation();
        initRoadAbnormalStation();
        initRoadNormalServiceArea();
        initRoadAbnormalServiceArea();
        initRoadHubInterchange();
    }

    /**
     * Applies the starting traffic-layer state and routes marker and map taps to this fragment's
     * onMarkerClick and onMapClick.
     */
    private void initMapSetting() {
        aMap.setTrafficEnabled(SHOW_ROAD);
        aMap.setOnMarkerClickListener(this);
        aMap.setOnMapClickListener(this);
    }


    /**
     * Wires every click handler. Several of them read state set elsewhere: the station and service
     * area panels read the bean that clickMarker stored as their tag, and llGuide reads the click
     * fields.
     */
    @Override
    public void onViewClick() {
        // ivBack is set GONE in initView. Its handler casts the host to MainActivity and asks it
        // to switch to index 0.
        ivBack.setOnClickListener(v -> ((MainActivity) getActivity()).clickFragment(0));
        // Toggles AMap's traffic layer and keeps the button icon in step: traffic_road_open while
        // it is shown, traffic_road_close while it is hidden.
        ivRoad.setOnClickListener(v -> {
            SHOW_ROAD = !SHOW_ROAD;
            aMap.setTrafficEnabled(SHOW_ROAD);
            if (SHOW_ROAD) {
                ivRoad.setImageResource(R.drawable.traffic_road_open);
            } else {
                ivRoad.setImageResource(R.drawable.traffic_road_close);
            }
        });

        // The layer sheet is handled by LayerItemClickListener, which also shows and hides the
        // normal stations, service areas and interchanges.
        llLayer.setOnClickListener(v -> LayerDialog.show(getContext(), true, layerListBeans, new LayerItemClickListener(this)));

        // Zooms in one level around the current camera target, for example from zoom 10 to 11,
        // animated by scaleLargeMap over 500 ms.
        ivMapAdd.setOnClickListener(v -> {
            CameraPosition cameraPosition = aMap.getCameraPosition();
            float zoom = cameraPosition.zoom;
            scaleLargeMap(cameraPosition.target, zoom + 1);

        });

        // Zooms out one level the same way, for example from zoom 10 to 9.
        ivMapReduce.setOnClickListener(v -> {
            CameraPosition cameraPosition = aMap.getCameraPosition();
            float zoom = cameraPosition.zoom;
            scaleLargeMap(cameraPosition.target, zoom - 1);
        });
        llMyLocation.setOnClickListener(v -> {
            // When AMap reports no location yet the tap is ignored. Otherwise the camera centres
            // on that position at zoom 8.
            if (aMap.getMyLocation() == null) {
                return;
            }
            scaleLargeMap(new LatLng(aMap.getMyLocation().getLatitude(), aMap.getMyLocation().getLongitude()), 8f);
        });
        // Both list screens receive the fragment's own lat and lon as strings under the lat and
        // lon keys, not the Constant coordinates that the requests use.
        proceedL.setOnClickListener(v -> startActivity(new Intent(getContext(), RoadConditionListActivity.class)
                .putExtra("lat", String.valueOf(lat))
                .putExtra("lon", String.valueOf(lon))));
        stationL.setOnClickListener(v -> startActivity(new Intent(getContext(), RoadStationListActivity.class)
                .putExtra("lat", String.valueOf(lat))
                .putExtra("lon", String.valueOf(lon))));


        // A tap on viewTran clears the selection the same way a tap on empty map does.
        viewTran.setOnClickListener(v -> onMapClick());


        // The tag is the toll station bean that clickMarker stored before showing this panel. It
        // is passed on under the data key together with the station-list source flag.
        llStationDetails.setOnClickListener(v -> {
            StationListBean.DataDTO.ItemsDTO itemsDTO = (StationListBean.DataDTO.ItemsDTO) v.getTag();
            Intent intent = new Intent(getContext(), StationInfoActivity.class);
            intent.putExtra("data", itemsDTO);
            intent.putExtra(StationInfoActivity.SOURCES_KEY, StationInfoActivity.SOURCES_STATION_LIST);
            startActivity(intent);

        });


        // The tag is the service area bean stored by clickMarker. It goes to
        // ServiceAreaInfoActivity under the data key with the service-area-list source flag.
        llServiceAreaDetails.setOnClickListener(v -> {
            ServiceAreaListBean.DataDTO.ItemsDTO itemsDTO = (ServiceAreaListBean.DataDTO.ItemsDTO) v.getTag();
            Intent intent = new Intent(getContext(), ServiceAreaInfoActivity.class);
            intent.putExtra("data", itemsDTO);
            intent.putExtra(ServiceAreaInfoActivity.SOURCES_KEY, ServiceAreaInfoActivity.SOURCES_SERVICE_AREA_LIST);
            startActivity(intent);
        });


        // The route starts at the address and coordinates held in Constant and ends at the
        // selected item from clickName, clickLat and clickLon. PermissionsCheckerUtils receives
        // both points along with the activity.
        llGuide.setOnClickListener(v -> {
            Poi start = new Poi(Constant.address, new LatLng(Constant.lat, Constant.lon), "");
            Poi end = new Poi(clickName, new LatLng(clickLat, clickLon), "");
            PermissionsCheckerUtils.Permissions(getActivity(), start, end);
        });

        // Sharing only shows a toast saying the feature is not open yet.
        llShare.setOnClickListener(v ->
                ToastUtils.getInstance().toast("功能暂未开放"));
    }

    /**
     * 初始化错误的站编号
     */
    private void initErrorCode() {
        // A fresh list is made each time loadData runs, so repeated loads do not stack copies. The
        // seven codes are matched exactly against an event's actionCode.
        listErrorStationCode = new ArrayList<>();
        listErrorStationCode.add("close");
        listErrorStationCode.add("interval");
        listErrorStationCode.add("interval&limitcar");
        listErrorStationCode.add("limitcar");
        listErrorStationCode.add("limitline");
        listErrorStationCode.add("limitline&limitcar");
        listErrorStationCode.add("diffluence");
    }

    /**
     * 路况事件
     */
    private void initRoadCondition() {
        // The event request sends a referer header and no query parameters.
        HttpHeaders httphead = new HttpHeaders();
        httphead.put("referer", "http://203.0.113.10");
        OkGoUtils.getInstance()
                .getHasHeader("https://road-service.example/intelligencewxxcxV2/manorJtMap/getProvinceEvtInfo",
                        httphead, null, "v1", new OnResultListener() {
                            @Override
                            public void onLoading() {
                                super.onLoading();
                            }

                            @Override
                            public void onSuccess(String data) {
                                super.onSuccess(data);
                                // The body is wrapped as the value of a data key so Gson can bind
                                // it to RoadConditionBean's data field. For example, a body of
                                // [{...}] becomes {"data":[{...}]}.
                                String resultData = "{\"data\":" + data + "}";
                                RoadConditionBean roadConditionBean = new Gson().fromJson(resultData, RoadConditionBean.class);
                                if (roadConditionBean != null) {
                                    // Events are appended rather than replaced, so dataCondition
                                    // keeps everything this request has returned.
                                    dataCondition.addAll(roadConditionBean.getData());
                                    loadCondition = true;
                                    loadFinish();
                                }
                            }

                            @Override
                            public void onError(String msg) {
                                super.onError(msg);
                                loadCondition = true;
                                loadFinish();
                            }

                            @Override
                            public void onErrorNet() {
                                super.onErrorNet();
                            }

                            @Override
                            public void onErrorToken() {
                                super.onErrorToken();
                                // onErrorToken sends the same request again, and the retry's own
                                // callbacks then set loadCondition as usual. Every request in this
                                // class retries this way.
                                initRoadCondition();
                            }
                        });
    }

    /**
     * 加载收费站正常数据
     */
    private void initRoadNormalStation() {
        // Requests toll stations of type normal, sending Constant.lat and Constant.lng as lat and
        // lng, with page 1 and a limit of 10000 so the list arrives in one page.
        Map<String, Object> params = new HashMap<>();
        params.put("type", "normal");
        params.put("childrenType", "");
        params.put("searchContent", "");
        params.put("lat", Constant.lat);
        params.put("lng", Constant.lon);
        params.put("page", 1);
        params.put("limit", 10000);
        OkGoUtils.getInstance()
                .upJson("https://road-service.example/intelligencewxxcxV2/station/getStationInfo",
                        params, "v1", new OnResultListener() {
                    @Override
                    public void onLoading() {
                        super.onLoading();
                    }

                    @Override
                    public void onSuccess(String data) {
                        super.onSuccess(data);
                        data = Utils.splicingResultJson(data);
                        StationListBean stationListBean = new Gson().fromJson(data, StationListBean.class);
                        // A body that does not parse to a bean with data leaves the previous list
                        // as it was. The flag is still set, so loading can finish with whatever
                        // the list holds.
                        if (stationListBean != null && stationListBean.getData() != null) {
                            dataNormalStationAll.clear();
                            dataNormalStationAll.addAll(stationListBean.getData().getItems());
                        }
                        loadStationNormal = true;
                        loadFinish();
                    }

                    @Override
                    public void onError(String msg) {
                        super.onError(msg);
                        loadStationNormal = true;
                        loadFinish();
                    }

                    @Override
                    public void onErrorNet() {
                        super.onErrorNet();
                    }

                    @Override
                    public void onErrorToken() {
                        super.onErrorToken();
                        initRoadNormalStation();
                    }
                });
    }

    /**
     * 加载收费站异常数据
     */
    private void initRoadAbnormalStation() {
        Map<String, Object> params = new HashMap<>();
        // Same request as the normal list but with type control. These stations become the
        // abnormal markers, which start visible.
        params.put("type", "control");
        params.put("childrenType", "");
        params.put("searchContent", "");
        params.put("lat", Constant.lat);
        params.put("lng", Constant.lon);
        params.put("page", 1);
        params.put("limit", 10000);
        OkGoUtils.getInstance()
                .upJson("https://road-service.example/intelligencewxxcxV2/station/getStationInfo",
                        params, "v1", new OnResultListener() {
                    @Override
                    public void onLoading() {
                        super.onLoading();
                    }

                    @Override
                    public void onSuccess(String data) {
                        super.onSuccess(data);
                        data = Utils.splicingResultJson(data);
                        StationListBean stationListBean = new Gson().fromJson(data, StationListBean.class);
                        if (stationListBean != null && stationListBean.getData() != null) {
                            dataAbnormalStationAll.clear();
                            dataAbnormalStationAll.addAll(stationListBean.getData().getItems());
                        }
                        loadStationAbnormal = true;
                        loadFinish();
                    }

                    @Override
                    public void onError(String msg) {
                        super.onError(msg);
                        loadStationAbnormal = true;
                        loadFinish();
                    }

                    @Override
                    public void onErrorNet() {
                        super.onErrorNet();
                    }

                    @Override
                    public void onErrorToken() {
                        super.onErrorToken();
                        initRoadAbnormalStation();
                    }
                });
    }

    /**
     * 正常服务区
     */
    private void initRoadNormalServiceArea() {
        // Requests service areas with closed set to 1 for the normal list, whose markers start
        // hidden. The abnormal request below differs only in sending closed as 0.
        Map<String, Object> params = new HashMap<>();
        params.put("closeReason", "");
        params.put("closed", "1");
        params.put("searchContent", "");
        params.put("lat", Constant.lat);
        params.put("lng", Constant.lon);
        params.put("page", 1);
        params.put("limit", 10000);
        OkGoUtils.getInstance()
                .get("https://road-service.example/intelligencewxxcxV2/roadServiceareaDetail/nearestServicearea",
                        null, params, "v1", new OnResultListener() {
                            @Override
                            public void onLoading() {
                                super.onLoading();
                            }

                            @Override
                            public void onSuccess(String data) {
                                super.onSuccess(data);
                                data = Utils.splicingResultJson(data);
                                ServiceAreaListBean serviceAreaListBean = new Gson().fromJson(data, ServiceAreaListBean.class);
                                if (serviceAreaListBean != null && serviceAreaListBean.getData() != null) {
                                    dataNormalServiceAll.clear();
                                    dataNormalServiceAll.addAll(serviceAreaListBean.getData().getItems());
                                }
                                loadServiceAreaNormal = true;
                                loadFinish();
                            }

                            @Override
                            public void onError(String msg) {
                                super.onError(msg);
                                loadServiceAreaNormal = true;
                                loadFinish();
                            }

                            @Override
                            public void onErrorNet() {
                                super.onErrorNet();
                            }

                            @Override
                            public void onErrorToken() {
                                super.onErrorToken();
                                initRoadNormalServiceArea();
                            }
                        });
    }

    /**
     * 异常服务区
     */
    private void initRoadAbnormalServiceArea() {
        // Same request as initRoadNormalServiceArea with closed set to 0. Its markers start
        // visible.
        Map<String, Object> params = new HashMap<>();
        params.put("closeReason", "");
        params.put("closed", "0");
        params.put("searchContent", "");
        params.put("lat", Constant.lat);
        params.put("lng", Constant.lon);
        params.put("page", 1);
        params.put("limit", 10000);
        OkGoUtils.getInstance()
                .get("https://road-service.example/intelligencewxxcxV2/roadServiceareaDetail/nearestServicearea",
                        null, params, "v1", new OnResultListener() {
                            @Override
                            public void onLoading() {
                                super.onLoading();
                            }

                            @Override
                            public void onSuccess(String data) {
                                super.onSuccess(data);
                                data = Utils.splicingResultJson(data);
                                ServiceAreaListBean serviceAreaListBean = new Gson().fromJson(data, ServiceAreaListBean.class);
                                if (serviceAreaListBean != null && serviceAreaListBean.getData() != null) {
                                    dataAbnormalServiceAll.clear();
                                    dataAbnormalServiceAll.addAll(serviceAreaListBean.getData().getItems());
                                }
                                loadServiceAreaAbnormal = true;
                                loadFinish();
                            }

                            @Override
                            public void onError(String msg) {
                                super.onError(msg);
                                loadServiceAreaAbnormal = true;
                                loadFinish();
                            }

                            @Override
                            public void onErrorNet() {
                                super.onErrorNet();
                            }

                            @Override
                            public void onErrorToken() {
                                super.onErrorToken();
                                initRoadAbnormalServiceArea();
                            }
                        });
    }

    /**
     * 枢纽立交
     */
    private void initRoadHubInterchange() {
        // Interchanges are requested without parameters. Their data is a plain list, so getData()
        // is added directly instead of items inside a page object.
        OkGoUtils.getInstance()
                .get("https://road-service.example/intelligencewxxcxV2/manorJtMap/findAllOverPasses",
                        null, null, "v1", new OnResultListener() {
                            @Override
                            public void onLoading() {
                                super.onLoading();
                            }

                            @Override
                            public void onSuccess(String data) {
                                super.onSuccess(data);
                                data = Utils.splicingResultJson(data);
                                HubInterchangeDataBean hubInterchangeDataBean = new Gson().fromJson(data, HubInterchangeDataBean.class);
                                if (hubInterchangeDataBean != null && hubInterchangeDataBean.getData() != null) {
                                    dataHubInterchangeAll.clear();
                                    dataHubInterchangeAll.addAll(hubInterchangeDataBean.getData());
                                }
                                loadHubInterchange = true;
                                loadFinish();
                            }

                            @Override
                            public void onError(String msg) {
                                super.onError(msg);
                                loadHubInterchange = true;
                                loadFinish();
                            }

                            @Override
                            public void onErrorNet() {
                                super.onErrorNet();
                            }

                            @Override
                            public void onErrorToken() {
                                super.onErrorToken();
                                initRoadHubInterchange();
                            }
                        });
    }

    private void loadFinish() {
        // This runs only after all seven loads report done. Every load calls it when it completes,
        // so whichever finishes last builds the markers and the earlier calls fall through. The
        // list loads set their flag on both success and onError, so one failed list still lets the
        // map draw with that set empty. loadCondition is set after a condition response parses
        // to a non-null bean, or on onError.
        if (loadCondition && loadServiceAreaNormal && loadServiceAreaAbnormal && loadStationNormal && loadStationAbnormal && loadLocation && loadHubInterchange) {
            // The branches are checked in order and the first match wins, so eventType decides
            // before actionType or actionCode are looked at. An event that matches no branch goes
            // into no category and gets no marker.
            for (int i = 0; i < dataCondition.size(); i++) {
                RoadConditionBean.DataBean dataBean = dataCondition.get(i);
                // Examples of the last two branches: an event whose eventType matched nothing
                // becomes station control when its actionCode is one of the listErrorStationCode
                // values, such as close, or its actionType text starts with station. It becomes
                // service-area control when actionType is exactly actionServiceArea.
                String eventType = dataBean.getEventType();
                String actionType = dataBean.getActionType();
                String actionCode = dataBean.getActionCode();
                String constructionLocal = dataBean.getConstructionLocal();
                String positionType = dataBean.getPositionType();
                // Examples of the split branches: congestion with positionType station goes to the
                // station congestion list, and congestion with any other positionType goes to the
                // road congestion list. construction with constructionLocal Y goes to control, and
                // any other construction goes to construction.
                if ("breakdown".equals(eventType)) {
                    //救援
                    dataConditionWrecker.add(dataCondition.get(i));
                } else if ("accident".equals(eventType)) {
                    //事故
                    dataConditionAccident.add(dataCondition.get(i));
                } else if ("mainlineclose".equals(eventType)
                        || "mainlineinterval".equals(eventType)
                        || "mainlinelimitcar".equals(eventType)) {
                    //管制
                    dataConditionControl.add(dataCondition.get(i));
                } else if ("construction".equals(eventType)&&"Y".equals(constructionLocal)) {
                    //施工（归入管制）
                    dataConditionControl.add(dataCondition.get(i));
                } else if ("congestion".equals(eventType) && !"station".equals(positionType)) {
                    //交通拥堵
                    dataConditionCongestion.add(dataCondition.get(i));
                } else if ("congestion".equals(eventType) && "station".equals(positionType)) {
                    //收费站附近拥堵
                    dataConditionCongestionStation.add(dataCondition.get(i));
                }  else if ("construction".equals(eventType)) {
                    //施工
                    dataConditionConstruction.add(dataCondition.get(i));
                } else if ("mainlinelimitspeed".equals(eventType)) {
                    //道路限速
                    dataConditionRoadSpeedLimit.add(dataCondition.get(i));
                } else if ("meteorology".equals(eventType)) {
                    //天气
                    dataConditionWeather.add(dataCondition.get(i));
                } else if (TextUtil.isEmptyConvert(actionType).startsWith("station") || listErrorStationCode.contains(actionCode)) {
                    //站控
                    dataConditionStation.add(dataCondition.get(i));
                } else if ("actionServiceArea".equals(TextUtil.isEmptyConvert(actionType))) {
                    //服务区控制
                    dataConditionServiceArea.add(dataCondition.get(i));
                }
            }

            // One MarkerOptions per event, titled by RoadUtils.actionCodeToTitle from the
            // actionCode and event type name. All category options are built before any marker is
            // added, and each loop walks its data list in order, keeping options and data aligned
            // by index.
            for (RoadConditionBean.DataBean bean : dataConditionAccident) {
                addMarkOptionToList(new LatLng(bean.getLat(), bean.getLng()),
                        RoadUtils.actionCodeToTitle(bean.getActionCode(), bean.getEventTypeName()), TYPE_CONDITION_ACCIDENT);
            }

            for (RoadConditionBean.DataBean bean : dataConditionWrecker) {
                addMarkOptionToList(new LatLng(bean.getLat(), bean.getLng()),
                        RoadUtils.actionCodeToTitle(bean.getActionCode(), bean.getEventTypeName()), TYPE_CONDITION_WRECKER);
            }

            for (RoadConditionBean.DataBean bean : dataConditionControl) {
                addMarkOptionToList(new LatLng(bean.getLat(), bean.getLng()),
                        RoadUtils.actionCodeToTitle(bean.getActionCode(), bean.getEventTypeName()), TYPE_CONDITION_CONTROL);
            }

            for (RoadConditionBean.DataBean bean : dataConditionCongestion) {
                addMarkOptionToList(new LatLng(bean.getLat(), bean.getLng()),
                        RoadUtils.actionCodeToTitle(bean.getActionCode(), bean.getEventTypeName()), TYPE_CONDITION_CONGESTION);
            }


            for (RoadConditionBean.DataBean bean : dataConditionCongestionStation) {
                addMarkOptionToList(new LatLng(bean.getLat(), bean.getLng()),
                        RoadUtils.actionCodeToTitle(bean.getActionCode(), bean.getEventTypeName()), TYPE_CONDITION_CONGESTION_STATION);
            }

            for (RoadConditionBean.DataBean bean : dataConditionConstruction) {
                addMarkOptionToList(new LatLng(bean.getLat(), bean.getLng()),
                        RoadUtils.actionCodeToTitle(bean.getActionCode(), bean.getEventTypeName()), TYPE_CONDITION_CONSTRUCTION);
            }


            for (RoadConditionBean.DataBean bean : dataConditionRoadSpeedLimit) {
                addMarkOptionToList(new LatLng(bean.getLat(), bean.getLng()),
                        RoadUtils.actionCodeToTitle(bean.getActionCode(), bean.getEventTypeName()), TYPE_CONDITION_ROAD_SPEED_LIMIT);
            }

            for (RoadConditionBean.DataBean bean : dataConditionWeather) {
                addMarkOptionToList(new LatLng(bean.getLat(), bean.getLng()),
                        RoadUtils.actionCodeToTitle(bean.getActionCode(), bean.getEventTypeName()), TYPE_CONDITION_WEATHER);
            }

            for (RoadConditionBean.DataBean bean : dataConditionStation) {
                addMarkOptionToList(new LatLng(bean.getLat(), bean.getLng()),
                        RoadUtils.actionCodeToTitle(bean.getActionCode(), bean.getEventTypeName()), TYPE_CONDITION_STATION_CONTROL);
            }

            for (RoadConditionBean.DataBean bean : dataConditionServiceArea) {
                addMarkOptionToList(new LatLng(bean.getLat(), bean.getLng()),
                        RoadUtils.actionCodeToTitle(bean.getActionCode(), bean.getEventTypeName()), TYPE_CONDITION_SERVICE_AREA_CONTROL);
            }

            //收费站
            markerListStationSuccess = new ArrayList<>();
            // Each bean is stamped with its icon code before its options are built, so a later tap
            // can restore the right small icon. The loop walks dataNormalStationAll in the same
            // order that addStationSuccessMarkers later uses to pair markers with beans.
            for (StationListBean.DataDTO.ItemsDTO dto : dataNormalStationAll) {
                dto.setRoadConditionType(TYPE_STATION_SUCCESS);
                addMarkOptionToList(new LatLng(dto.getLat(), dto.getLng()), dto.getBriefName(), TYPE_STATION_SUCCESS);
            }
            markerListStationError = new ArrayList<>();
            for (StationListBean.DataDTO.ItemsDTO dto : dataAbnormalStationAll) {
                dto.setRoadConditionType(TYPE_STATION_ERROR);
                addMarkOptionToList(new LatLng(dto.getLat(), dto.getLng()), dto.getBriefName(), TYPE_STATION_ERROR);
            }

            //服务区
            markerListServiceSuccess = new ArrayList<>();
            for (ServiceAreaListBean.DataDTO.ItemsDTO dto : dataNormalServiceAll) {
                dto.setRoadConditionType(TYPE_SERVICE_AREA_SUCCESS);
                addMarkOptionToList(new LatLng(dto.getLat(), dto.getLng()), dto.getServiceareaName(), TYPE_SERVICE_AREA_SUCCESS);
            }
            markerListServiceError = new ArrayList<>();
            for (ServiceAreaListBean.DataDTO.ItemsDTO dto : dataAbnormalServiceAll) {
                dto.setRoadConditionType(TYPE_SERVICE_AREA_ERROR);
                addMarkOptionToList(new LatLng(dto.getLat(), dto.getLng()), dto.getServiceareaName(), TYPE_SERVICE_AREA_ERROR);
            }
            //枢纽立交

            markerListHubInterchange = new ArrayList<>();
            for (HubInterchangeDataBean.DataDTO dto : dataHubInterchangeAll) {
                // Interchanges get code 4. Their options are built in dataHubInterchangeAll order,
                // which addHubInterchangeMarkers relies on when it attaches beans by index.
                dto.setRoadConditionType(TYPE_HUB_INTERCHANGE);
                addMarkOptionToList(new LatLng(dto.getLat(), dto.getLng()), dto.getName(), TYPE_HUB_INTERCHANGE);
            }


            // eventLayout is hidden once the data is in and the markers are about to be drawn.
            eventLayout.setVisibility(View.GONE);

            // Only the four default event groups go on the map now. The construction, speed limit,
            // weather, station-control and service-area-control groups stay as options until
            // toggled on. All five list groups are added, with normal stations, normal service
            // areas and interchanges hidden by their options.
            addDefaultConditionMarkers();
            addStationSuccessMarkers();
            addStationErrorMarkers();
            addServiceSuccessMarkers();
            addServiceErrorMarkers();
            addHubInterchangeMarkers();

            //接收查询后的marker跳转数据
            if (searchItemBean != null) {
                // The search jump is applied only after every marker list exists, because
                // dealSearchItemBean walks those lists.
                dealSearchItemBean(searchItemBean);
                Constant.searchItemBean = null;
            }

        }
    }

    /**
     * Builds one non-draggable MarkerOptions with the small icon for type and the given title,
     * then files it in the list that type selects. Normal stations, normal service areas and
     * interchanges start hidden; abnormal stations, abnormal service areas and every event
     * category start visible. A code outside these values builds options that land in no list.
     */
    private void addMarkOptionToList(LatLng latLng, String title, int type) {
        MarkerOptions markerOption = new MarkerOptions();
        markerOption.icon(getMarkerIconSmall(type));
        markerOption.position(latLng);
        markerOption.draggable(false);
        markerOption.title(title);
        if (type == TYPE_STATION_SUCCESS) {
            markerOption.visible(false);
            markerListStationSuccess.add(markerOption);
        } else if (type == TYPE_STATION_ERROR) {
            markerOption.visible(true);
            markerListStationError.add(markerOption);
        } else if (type == TYPE_SERVICE_AREA_SUCCESS) {
            markerOption.visible(false);
            markerListServiceSuccess.add(markerOption);
        } else if (type == TYPE_SERVICE_AREA_ERROR) {
            markerOption.visible(true);
            markerListServiceError.add(markerOption);
        } else if (type == TYPE_CONDITION_STATION_CONTROL) {
            markerOption.visible(true);
            markerListConditionStation.add(markerOption);
        } else if (type == TYPE_CONDITION_SERVICE_AREA_CONTROL) {
            markerOption.visible(true);
            markerListConditionServiceArea.add(markerOption);
        } else if (type == TYPE_CONDITION_WRECKER) {
            markerOption.visible(true);
            markerListConditionWrecker.add(markerOption);
        } else if (type == TYPE_CONDITION_ACCIDENT) {
            markerOption.visible(true);
            markerListConditionAccident.add(markerOption);
        } else if (type == TYPE_CONDITION_CONTROL) {
            markerOption.visible(true);
            markerListConditionControl.add(markerOption);
        } else if (type == TYPE_CONDITION_CONGESTION) {
            markerOption.visible(true);
            markerListConditionCongestion.add(markerOption);
        } else if (type == TYPE_CONDITION_CONGESTION_STATION) {
            markerOption.visible(true);
            markerListConditionCongestionStation.add(markerOption);
        } else if (type == TYPE_CONDITION_CONSTRUCTION) {
            markerOption.visible(true);
            markerListConditionConstruction.add(markerOption);
        } else if (type == TYPE_CONDITION_ROAD_SPEED_LIMIT) {
            markerOption.visible(true);
            markerListConditionRoadSpeedLimit.add(markerOption);
        } else if (type == TYPE_CONDITION_WEATHER) {
            markerOption.visible(true);
            markerListConditionWeather.add(markerOption);
        } else if (type == TYPE_HUB_INTERCHANGE) {
            markerOption.visible(false);
            markerListHubInterchange.add(markerOption);
        }
    }


    /**
     * Maps an icon code to its small drawable. Any other value, including the -1 that appears when
     * a marker's type is outside 1 to 4, gets the generic event icon. Abnormal service areas and
     * service-area control share one icon, as do station control and station congestion.
     */
    private BitmapDescriptor getMarkerIconSmall(int type) {
        if (type == TYPE_STATION_SUCCESS) {
            return BitmapDescriptorFactory.fromResource(R.drawable.icon_traffic_marker_station_success);
        } else if (type == TYPE_STATION_ERROR) {
            return BitmapDescriptorFactory.fromResource(R.drawable.icon_traffic_marker_station_error);
        } else if (type == TYPE_SERVICE_AREA_SUCCESS) {
            return BitmapDescriptorFactory.fromResource(R.drawable.icon_traffic_marker_service_success);
        } else if (type == TYPE_SERVICE_AREA_ERROR) {
            return BitmapDescriptorFactory.fromResource(R.drawable.icon_traffic_marker_service_area_);
        } else if (type == TYPE_HUB_INTERCHANGE) {
            return BitmapDescriptorFactory.fromResource(R.drawable.icon_traffic_marker_96659_hub_interchange_);
        } else if (type == TYPE_CONDITION_STATION_CONTROL) {
            return BitmapDescriptorFactory.fromResource(R.drawable.icon_traffic_marker_station_);
        } else if (type == TYPE_CONDITION_SERVICE_AREA_CONTROL) {
            return BitmapDescriptorFactory.fromResource(R.drawable.icon_traffic_marker_service_area_);
        } else if (type == TYPE_CONDITION_WRECKER) {
            return BitmapDescriptorFactory.fromResource(R.drawable.icon_traffic_marker_wrecker_);
        } else if (type == TYPE_CONDITION_ACCIDENT) {
            return BitmapDescriptorFactory.fromResource(R.drawable.icon_traffic_marker_accdent_);
        } else if (type == TYPE_CONDITION_CONTROL) {
            return BitmapDescriptorFactory.fromResource(R.drawable.icon_traffic_marker_control_);
        } else if (type == TYPE_CONDITION_CONGESTION) {
            return BitmapDescriptorFactory.fromResource(R.drawable.icon_traffic_marker_congestion_);
        } else if (type == TYPE_CONDITION_CONGESTION_STATION) {
            return BitmapDescriptorFactory.fromResource(R.drawable.icon_traffic_marker_station_);
        } else if (type == TYPE_CONDITION_CONSTRUCTION) {
            return BitmapDescriptorFactory.fromResource(R.drawable.icon_traffic_marker_construction_);
        } else if (type == TYPE_CONDITION_ROAD_SPEED_LIMIT) {
            return BitmapDescriptorFactory.fromResource(R.drawable.icon_traffic_marker_road_speed_limit_);
        } else if (type == TYPE_CONDITION_WEATHER) {
            return BitmapDescriptorFactory.fromResource(R.drawable.icon_traffic_marker_weather_);
        } else {
            return BitmapDescriptorFactory.fromResource(R.drawable.icon_traffic_marker_event);
        }
    }

    /**
     * Big-icon counterpart used for the selected marker. It takes the same codes with the same
     * fallback, so it stays in step with the small lookup. Abnormal stations, station control and
     * station congestion all share the big station icon.
     */
    private BitmapDescriptor getMarkerIconBig(int type) {
        if (type == TYPE_STATION_SUCCESS) {
            return BitmapDescriptorFactory.fromResource(R.drawable.traffic_marker_toll_zheng_big);
        } else if (type == TYPE_STATION_ERROR) {
            return BitmapDescriptorFactory.fromResource(R.drawable.icon_traffic_marker_station_big);
        } else if (type == TYPE_SERVICE_AREA_SUCCESS) {
            return BitmapDescriptorFactory.fromResource(R.drawable.traffic_marker_toll_fuwu_big);
        } else if (type == TYPE_SERVICE_AREA_ERROR) {
            return BitmapDescriptorFactory.fromResource(R.drawable.icon_traffic_marker_service_area_big);
        } else if (type == TYPE_HUB_INTERCHANGE) {
            return BitmapDescriptorFactory.fromResource(R.drawable.icon_traffic_marker_96659_hub_interchange_big_);
        } else if (type == TYPE_CONDITION_STATION_CONTROL) {
            return BitmapDescriptorFactory.fromResource(R.drawable.icon_traffic_marker_station_big);
        } else if (type == TYPE_CONDITION_SERVICE_AREA_CONTROL) {
            return BitmapDescriptorFactory.fromResource(R.drawable.icon_traffic_marker_service_area_big);
        } else if (type == TYPE_CONDITION_WRECKER) {
            return BitmapDescriptorFactory.fromResource(R.drawable.icon_traffic_marker_wrecker_big);
        } else if (type == TYPE_CONDITION_ACCIDENT) {
            return BitmapDescriptorFactory.fromResource(R.drawable.icon_traffic_marker_accdent_big);
        } else if (type == TYPE_CONDITION_CONTROL) {
            return BitmapDescriptorFactory.fromResource(R.drawable.icon_traffic_marker_control_big);
        } else if (type == TYPE_CONDITION_CONGESTION) {
            return BitmapDescriptorFactory.fromResource(R.drawable.icon_traffic_marker_congestion_big);
        } else if (type == TYPE_CONDITION_CONGESTION_STATION) {
            return BitmapDescriptorFactory.fromResource(R.drawable.icon_traffic_marker_station_big);
        } else if (type == TYPE_CONDITION_CONSTRUCTION) {
            return BitmapDescriptorFactory.fromResource(R.drawable.icon_traffic_marker_construction_big);
        } else if (type == TYPE_CONDITION_ROAD_SPEED_LIMIT) {
            return BitmapDescriptorFactory.fromResource(R.drawable.icon_traffic_marker_road_speed_limit_big);
        } else if (type == TYPE_CONDITION_WEATHER) {
            return BitmapDescriptorFactory.fromResource(R.drawable.icon_traffic_marker_weather_big);
        } else {
            return BitmapDescriptorFactory.fromResource(R.drawable.icon_traffic_marker_event);
        }
    }


    /**
     * Shows the four event groups that are on by default: accident, wrecker, control and
     * congestion, the last of which brings the station congestion markers along.
     */
    private void addDefaultConditionMarkers() {
        addRemoveConditionAccident(true);
        addRemoveConditionWrecker(true);
        addRemoveConditionControl(true);
        addRemoveConditionCongestion(true);
    }

    /**
     * The pattern shared by every addRemoveCondition method. Showing adds the group to the map on
     * first use and afterwards only makes the existing markers visible; hiding sets them
     * invisible, so markers stay on the map once added. A group whose options list is empty stays
     * an empty list and is checked again on each show.
     */
    private void addRemoveConditionStation(boolean show) {
        if (show) {
            if (markersConditionStation == null || markersConditionStation.isEmpty()) {
                markersConditionStation = addConditionMarkers(markerListConditionStation,
                        dataConditionStation, TYPE_CONDITION_STATION_CONTROL);
            } else {
                showHideMarker(markersConditionStation, true);
            }
        } else {
            showHideMarker(markersConditionStation, false);
        }
    }

    private void addRemoveConditionServiceArea(boolean show) {
        if (show) {
            if (markersConditionServiceArea == null || markersConditionServiceArea.isEmpty()) {
                markersConditionServiceArea = addConditionMarkers(markerListConditionServiceArea,
                        dataConditionServiceArea, TYPE_CONDITION_SERVICE_AREA_CONTROL);
            } else {
                showHideMarker(markersConditionServiceArea, true);
            }
        } else {
            showHideMarker(markersConditionServiceArea, false);
        }
    }

    /**
     * Package-private rather than private, so other code in this package can toggle the group. The
     * same holds for the other final toggles and add methods below.
     */
    final void addRemoveConditionAccident(boolean show) {
        if (show) {
            if (markersConditionAccident == null || markersConditionAccident.isEmpty()) {
                markersConditionAccident = addConditionMarkers(markerListConditionAccident,
                        dataConditionAccident, TYPE_CONDITION_ACCIDENT);
            } else {
                showHideMarker(markersConditionAccident, true);
            }
        } else {
            showHideMarker(markersConditionAccident, false);
        }
    }

    final void addRemoveConditionWrecker(boolean show) {
        if (show) {
            if (markersConditionWrecker == null || markersConditionWrecker.isEmpty()) {
                markersConditionWrecker = addConditionMarkers(markerListConditionWrecker,
                        dataConditionWrecker, TYPE_CONDITION_WRECKER);
            } else {
                showHideMarker(markersConditionWrecker, true);
            }
        } else {
            showHideMarker(markersConditionWrecker, false);
        }
    }

    final void addRemoveConditionControl(boolean show) {
        if (show) {
            if (markersConditionControl == null || markersConditionControl.isEmpty()) {
                markersConditionControl = addConditionMarkers(markerListConditionControl,
                        dataConditionControl, TYPE_CONDITION_CONTROL);
            } else {
                showHideMarker(markersConditionControl, true);
            }
        } else {
            showHideMarker(markersConditionControl, false);
        }
    }

    /**
     * One switch covers both congestion groups: road congestion and congestion at stations are
     * added, shown or hidden together.
     */
    final void addRemoveConditionCongestion(boolean show) {
        if (show) {
            if (markersConditionCongestion == null || markersConditionCongestion.isEmpty()) {
                markersConditionCongestion = addConditionMarkers(markerListConditionCongestion,
                        dataConditionCongestion, TYPE_CONDITION_CONGESTION);
            } else {
                showHideMarker(markersConditionCongestion, true);
            }

            if (markersConditionCongestionStation == null || markersConditionCongestionStation.isEmpty()) {
                markersConditionCongestionStation = addConditionMarkers(markerListConditionCongestionStation,
                        dataConditionCongestionStation, TYPE_CONDITION_CONGESTION_STATION);
            } else {
                showHideMarker(markersConditionCongestionStation, true);
            }
        } else {
            showHideMarker(markersConditionCongestion, false);
            showHideMarker(markersConditionCongestionStation, false);
        }
    }

    final void addRemoveConditionConstruction(boolean show) {
        if (show) {
            if (markersConditionConstruction == null || markersConditionConstruction.isEmpty()) {
                markersConditionConstruction = addConditionMarkers(markerListConditionConstruction,
                        dataConditionConstruction, TYPE_CONDITION_CONSTRUCTION);
            } else {
                showHideMarker(markersConditionConstruction, true);
            }
        } else {
            showHideMarker(markersConditionConstruction, false);
        }
    }

    final void addRemoveConditionRoadSpeedLimit(boolean show) {
        if (show) {
            if (markersConditionRoadSpeedLimit == null || markersConditionRoadSpeedLimit.isEmpty()) {
                markersConditionRoadSpeedLimit = addConditionMarkers(markerListConditionRoadSpeedLimit,
                        dataConditionRoadSpeedLimit, TYPE_CONDITION_ROAD_SPEED_LIMIT);
            } else {
                showHideMarker(markersConditionRoadSpeedLimit, true);
            }
        } else {
            showHideMarker(markersConditionRoadSpeedLimit, false);
        }
    }

    final void addRemoveConditionWeather(boolean show) {
        if (show) {
            if (markersConditionWeather == null || markersConditionWeather.isEmpty()) {
                markersConditionWeather = addConditionMarkers(markerListConditionWeather,
                        dataConditionWeather, TYPE_CONDITION_WEATHER);
            } else {
                showHideMarker(markersConditionWeather, true);
            }
        } else {
            showHideMarker(markersConditionWeather, false);
        }
    }

    /**
     * Adds all options in one addMarkers call without moving the camera, then tags marker j with
     * data item j. The pairing needs the options and data lists to be the same length and order,
     * which loadFinish provides by building both from the same loop. Each tag gets type
     * SHOW_CONDITION and state -1, and each data bean is stamped with the category's icon code so
     * showBigMarker and onMapClick can find the right icons.
     */
    private ArrayList<Marker> addConditionMarkers(ArrayList<MarkerOptions> markerOptionsList,
                                                  List<RoadConditionBean.DataBean> dataList,
                                                  int type) {

        if (markerOptionsList != null && !markerOptionsList.isEmpty()) {
            ArrayList<Marker> markers = aMap.addMarkers(markerOptionsList, false);
            for (int j = 0; j < markerOptionsList.size(); j++) {
                RoadMarkerBean roadMarkerBean = new RoadMarkerBean();
                roadMarkerBean.setType(SHOW_CONDITION);
                RoadConditionBean.DataBean dataBean = dataList.get(j);
                dataBean.setRoadConditionType(type);
                roadMarkerBean.setObject(dataBean);
                roadMarkerBean.setState(-1);
                markers.get(j).setObject(roadMarkerBean);
            }
            return markers;
        } else {
            return new ArrayList<>();
        }

    }


    /**
     * Sets the visibility of every marker in the list. A null list, as for a list group not yet
     * built, is skipped.
     */
    final void showHideMarker(ArrayList<Marker> markerArrayList, boolean show) {
        if (markerArrayList != null) {
            for (Marker marker : markerArrayList) {
                marker.setVisible(show);
            }
        }
    }


    /**
     * Adds the normal station markers the first time and afterwards only shows them. Beans are
     * attached only when the marker count equals the record count, with state 0 for this normal
     * list; the next method uses 1 for the abnormal list. A later call reaches the show branch and
     * makes every normal station visible.
     */
    final void addStationSuccessMarkers() {
        if (markersStationSuccess == null || markersStationSuccess.isEmpty()) {
            markersStationSuccess = aMap.addMarkers(markerListStationSuccess, false);
            if (markersStationSuccess != null && dataNormalStationAll.size() == markersStationSuccess.size()) {
                for (int i = 0; i < dataNormalStationAll.size(); i++) {
                    RoadMarkerBean roadMarkerBean = new RoadMarkerBean();
                    roadMarkerBean.setType(SHOW_STATION);
                    roadMarkerBean.setObject(dataNormalStationAll.get(i));
                    roadMarkerBean.setState(0);
                    markersStationSuccess.get(i).setObject(roadMarkerBean);
                }
            }
        } else {
            showHideMarker(markersStationSuccess, true);
        }
    }

    /**
     * Same pattern for abnormal stations, tagging each marker with its record from
     * dataAbnormalStationAll and state 1.
     */
    final void addStationErrorMarkers() {
        if (markersStationError == null || markersStationError.isEmpty()) {
            markersStationError = aMap.addMarkers(markerListStationError, false);
            if (markersStationError != null && dataAbnormalStationAll.size() == markersStationError.size()) {
                for (int i = 0; i < dataAbnormalStationAll.size(); i++) {
                    RoadMarkerBean roadMarkerBean = new RoadMarkerBean();
                    roadMarkerBean.setType(SHOW_STATION);
                    roadMarkerBean.setObject(dataAbnormalStationAll.get(i));
                    roadMarkerBean.setState(1);
                    markersStationError.get(i).setObject(roadMarkerBean);
                }
            }
        } else {
            showHideMarker(markersStationError, true);
        }
    }


    /**
     * Same pattern for normal service areas, tagged with type SHOW_SERVICE and state 0.
     */
    final void addServiceSuccessMarkers() {
        if (markersServiceSuccess == null || markersServiceSuccess.isEmpty()) {
            markersServiceSuccess = aMap.addMarkers(markerListServiceSuccess, false);
            if (markersServiceSuccess != null && dataNormalServiceAll.size() == markersServiceSuccess.size()) {
                for (int i = 0; i < dataNormalServiceAll.size(); i++) {
                    RoadMarkerBean roadMarkerBean = new RoadMarkerBean();
                    roadMarkerBean.setType(SHOW_SERVICE);
                    roadMarkerBean.setObject(dataNormalServiceAll.get(i));
                    roadMarkerBean.setState(0);
                    markersServiceSuccess.get(i).setObject(roadMarkerBean);
                }
            }
        } else {
            showHideMarker(markersServiceSuccess, true);
        }
    }

    /**
     * Same pattern for abnormal service areas, tagged with type SHOW_SERVICE and state 1.
     */
    final void addServiceErrorMarkers() {
        if (markersServiceError == null || markersServiceError.isEmpty()) {
            markersServiceError = aMap.addMarkers(markerListServiceError, false);
            if (markersServiceError != null && dataAbnormalServiceAll.size() == markersServiceError.size()) {
                for (int i = 0; i < dataAbnormalServiceAll.size(); i++) {
                    RoadMarkerBean roadMarkerBean = new RoadMarkerBean();
                    roadMarkerBean.setType(SHOW_SERVICE);
                    roadMarkerBean.setObject(dataAbnormalServiceAll.get(i));
                    roadMarkerBean.setState(1);
                    markersServiceError.get(i).setObject(roadMarkerBean);
                }
            }
        } else {
            showHideMarker(markersServiceError, true);
        }
    }

    /**
     * Same pattern for interchanges. It pairs marker i with dataHubInterchangeAll item i, both
     * having come from the same loop in loadFinish, and does not compare the two counts first.
     */
    final void addHubInterchangeMarkers() {
        if (markersHubInterchange == null || markersHubInterchange.isEmpty()) {
            markersHubInterchange = aMap.addMarkers(markerListHubInterchange, false);
            if (markersHubInterchange != null) {
                for (int i = 0; i < dataHubInterchangeAll.size(); i++) {
                    RoadMarkerBean roadMarkerBean = new RoadMarkerBean();
                    roadMarkerBean.setType(SHOW_HUB_INTERCHANGE);
                    roadMarkerBean.setObject(dataHubInterchangeAll.get(i));
                    roadMarkerBean.setState(0);
                    markersHubInterchange.get(i).setObject(roadMarkerBean);
                }
            }
        } else {
            showHideMarker(markersHubInterchange, true);
        }
    }


    private void removeAllMarker() {
        addRemoveConditionAccident(false);
        addRemoveConditionWrecker(false);
        addRemoveConditionControl(false);
        addRemoveConditionCongestion(false);
        addRemoveConditionConstruction(false);
        addRemoveConditionRoadSpeedLimit(false);
        addRemoveConditionWeather(false);
        addRemoveConditionStation(false);
        addRemoveConditionServiceArea(false);

        showHideMarker(markersStationSuccess, false);
        showHideMarker(markersStationError, false);
        showHideMarker(markersServiceSuccess, false);
        showHideMarker(markersServiceError, false);
        showHideMarker(markersHubInterchange, false);
    }


    /**
     * Moves the camera to latLng at the given zoom with a 500 ms animation and no completion
     * callback. The zoom buttons and the my-location button use it.
     */
    public void scaleLargeMap(LatLng latLng, float scale) {
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, scale), 500, null);
    }

    /**
     * Returns clickMarker's result, which is always true, telling AMap the tap has been handled.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        return clickMarker(marker);
    }

    /**
     * View last slid in by animShowView. onMapClick passes it to animHideView, which clears it
     * when its slide ends; null means there is nothing to slide out.
     */
    View markerClickShowView = null;

    /**
     * Selects a marker. It opens the sheet if hidden, shows the one detail panel that matches the
     * marker's RoadMarkerBean type, fills it from the attached bean, records the route target,
     * then swaps icons through showBigMarker. Tapping the marker that is already selected changes
     * nothing.
     */
    private boolean clickMarker(Marker marker) {
        RoadMarkerBean roadMarkerBean = (RoadMarkerBean) marker.getObject();
        int type = roadMarkerBean.getType();
        if (lastMarker != null && lastMarker.equals(marker)) {

        } else {
            // Only a hidden sheet is opened, to its collapsed height. If the user has expanded it,
            // switching markers leaves it where it is; the bottom bar becomes visible along with
            // it.
            if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                llBottomBar.setVisibility(View.VISIBLE);
            }
            int roadConditionType;
            switch (type) {
                case 1:
                    //路况事件
                    includeCondition.setVisibility(View.VISIBLE);
                    includeStation.setVisibility(View.GONE);
                    includeServiceArea.setVisibility(View.GONE);
                    includeHubInterchange.setVisibility(View.GONE);
                    RoadConditionBean.DataBean roadConditionBean = (RoadConditionBean.DataBean) roadMarkerBean.getObject();
                    // The icon code is read back from the bean so showBigMarker can choose the big
                    // icon of this event category.
                    roadConditionType = roadConditionBean.getRoadConditionType();
                    String roadCode = roadConditionBean.getRoadCode();
                    // Road logos are drawables named after the lower-cased road code, so a code of
                    // G2 looks up g2. An empty code, or a lookup that returns 0, hides the logo
                    // instead of showing a wrong image.
                    if (TextUtil.isEmpty(roadCode) || ResourcesUtils.getDrawableId(getContext(), roadCode.toLowerCase()) == 0) {
                        ivRoadLogoCondition.setVisibility(View.GONE);
                    } else {
                        ivRoadLogoCondition.setVisibility(View.VISIBLE);
                        ivRoadLogoCondition.setImageResource(ResourcesUtils.getDrawableId(getContext(), roadCode.toLowerCase()));
                    }

                    // The heading is the bean's title followed by its event type name, so a title
                    // A and a type name B give AB. When both are empty the content text is used
                    // instead.
                    String titleC = "";
                    if (!TextUtil.isEmpty(roadConditionBean.getTitle())) {
                        titleC = titleC + roadConditionBean.getTitle();
                    }
                    if (!TextUtil.isEmpty(roadConditionBean.getEventTypeName())) {
                        titleC = titleC + roadConditionBean.getEventTypeName();
                    }
                    if (TextUtil.isEmpty(titleC)) {
                        titleC = TextUtil.isEmptyConvert(roadConditionBean.getContent());
                    }
                    String title = TextUtil.isEmptyConvert(RoadUtils.actionCodeToTitle(roadConditionBean.getActionCode(), roadConditionBean.getEventTypeName()));
                    tvTitleCondition.setText(titleC);
                    // Distances are measured from Constant.lat and Constant.lon, formatted by
                    // Utils.getDistance and prefixed with 距 (from).
                    tvDistanceCondition.setText(String.format("距%s", Utils.getDistance(roadConditionBean.getLat(), roadConditionBean.getLng(), Constant.lat, Constant.lon)));
                    // The duration falls back to 暂未获取 (not yet available) when getBeTime is empty.
                    // The start time is the occurTime stamp turned into a date string by
                    // DateUtils.
                    tvDurationTimeCondition.setText(TextUtil.isEmpty(roadConditionBean.getBeTime()) ? "暂未获取" : roadConditionBean.getBeTime());
                    String time = DateUtils.stampToDate(String.valueOf(roadConditionBean.getOccurTime()));
                    tvStartTimeCondition.setText(TextUtil.isEmptyConvert(time));
                    tvContent.setText(TextUtil.isEmptyConvert(roadConditionBean.getContent()));


                    // When the event carries a station id, that station's traffic chart is
                    // requested into the condition panel. Its container is shown now, and
                    // getStationCarTrafficFlow hides it again if the data is empty, all zero or
                    // the request fails.
                    String stationId = roadConditionBean.getStationId();
                    if (!TextUtil.isEmpty(stationId)) {
                        llBarChatCondition.setVisibility(View.VISIBLE);
                        getStationCarTrafficFlow(stationId, false);
                    } else {
                        llBarChatCondition.setVisibility(View.GONE);
                    }


                    // Route target for llGuide. clickName takes the bean's title alone, not the
                    // combined heading shown in the panel.
                    clickLat = roadConditionBean.getLat();
                    clickLon = roadConditionBean.getLng();
                    clickName = roadConditionBean.getTitle();
                    break;
                case 2:
                    //收费站
                    includeCondition.setVisibility(View.GONE);
                    includeStation.setVisibility(View.VISIBLE);
                    includeServiceArea.setVisibility(View.GONE);
                    includeHubInterchange.setVisibility(View.GONE);
                    StationListBean.DataDTO.ItemsDTO itemsDTO = (StationListBean.DataDTO.ItemsDTO) roadMarkerBean.getObject();
                    roadConditionType = itemsDTO.getRoadConditionType();
                    // This tag is what the llStationDetails click handler passes on to
                    // StationInfoActivity.
                    llStationDetails.setTag(itemsDTO);
                    // true sends the chart into barChat inside the station panel.
                    getStationCarTrafficFlow(itemsDTO.getId(), true);
                    String road = itemsDTO.getRoadCode();
                    if (TextUtil.isEmpty(road) || ResourcesUtils.getDrawableId(getContext(), road.toLowerCase()) == 0) {
                        ivRoadLogoStation.setVisibility(View.GONE);
                    } else {
                        ivRoadLogoStation.setVisibility(View.VISIBLE);
                        ivRoadLogoStation.setImageResource(ResourcesUtils.getDrawableId(getContext(), road.toLowerCase()));
                    }
                    tvTitleStation.setText(String.format("%s %s", TextUtil.isEmptyConvert(itemsDTO.getName()), TextUtil.isEmptyConvert(itemsDTO.getTitle())));
                    tvDistanceStation.setText(String.format("距%s", Utils.getDistance(itemsDTO.getLat(), itemsDTO.getLng(), Constant.lat, Constant.lon)));
                    // Control entries are shown in a two-column grid with a new adapter on each
                    // tap. With no entries the grid is hidden.
                    if (itemsDTO.getControl() == null || itemsDTO.getControl().isEmpty()) {
                        recyclerViewControl.setVisibility(View.GONE);
                    } else {
                        recyclerViewControl.setLayoutManager(new GridLayoutManager(getContext(), 2));
                        recyclerViewControl.setVisibility(View.VISIBLE);
                        stationInfoControlAdapter = new StationInfoControl2Adapter(R.layout.adapter_station_info_control_2, itemsDTO.getControl());
                        recyclerViewControl.setAdapter(stationInfoControlAdapter);
                    }
                    clickLat = itemsDTO.getLat();
                    clickLon = itemsDTO.getLng();
                    clickName = itemsDTO.getBriefName();
                    break;
                case 3:
                    //服务区
                    includeCondition.setVisibility(View.GONE);
                    includeStation.setVisibility(View.GONE);
                    includeServiceArea.setVisibility(View.VISIBLE);
                    includeHubInterchange.setVisibility(View.GONE);
                    ServiceAreaListBean.DataDTO.ItemsDTO serviceItemsDTO = (ServiceAreaListBean.DataDTO.ItemsDTO) roadMarkerBean.getObject();
                    roadConditionType = serviceItemsDTO.getRoadConditionType();
                    llServiceAreaDetails.setTag(serviceItemsDTO);
                    String ro = serviceItemsDTO.getRoadCode();
                    if (TextUtil.isEmpty(ro) || ResourcesUtils.getDrawableId(getContext(), ro.toLowerCase()) == 0) {
                        ivRoadLogoService.setVisibility(View.GONE);
                    } else {
                        ivRoadLogoService.setVisibility(View.VISIBLE);
                        ivRoadLogoService.setImageResource(ResourcesUtils.getDrawableId(getContext(), ro.toLowerCase()));
                    }
                    tvTitleService.setText(TextUtil.isEmptyConvert(serviceItemsDTO.getServiceareaName()));
                    tvDistanceService.setText(String.format("距%s", Utils.getDistance(serviceItemsDTO.getLat(), serviceItemsDTO.getLng(), Constant.lat, Constant.lon)));
                    // Each facility icon shows yes only for an exact status string: 正常营业 (open
                    // normally) for the getStreetFood, getSupermarket, getOilStation, getGarage
                    // and getHotel values, and 正常服务 (in normal service) for getMbRoom and getWifi.
                    // Any other value, including null, shows the no icon.
                    String ms = serviceItemsDTO.getStreetFood();
                    if ("正常营业".equals(ms)) {
                        ivServiceAreaMs.setImageResource(R.drawable.icon_ms_yes);
                    } else if ("暂未营业".equals(ms)) {
                        ivServiceAreaMs.setImageResource(R.drawable.icon_ms_no);
                    } else if ("无".equals(ms)) {
                        ivServiceAreaMs.setImageResource(R.drawable.icon_ms_no);
                    } else {
                        ivServiceAreaMs.setImageResource(R.drawable.icon_ms_no);
                    }

                    // Parking shows yes when any of the five park counts is above zero, for
                    // example 0 cars and 3 trucks.
                    if (serviceItemsDTO.getCarParkCount() > 0 || serviceItemsDTO.getBusParkCount() > 0
                            || serviceItemsDTO.getTruckParkCount() > 0 || serviceItemsDTO.getDangerParkCount() > 0
                            || serviceItemsDTO.getNEnergyParkCount() > 0) {
                        ivServiceAreaTc.setImageResource(R.drawable.icon_tc_yes);
                    } else {
                        ivServiceAreaTc.setImageResource(R.drawable.icon_tc_no);
                    }

                    String mt = serviceItemsDTO.getMtoilet();
                    String wt = serviceItemsDTO.getWtoilet();
                    int mFlag = 0;
                    int wFlag = 0;
                    if ("正常服务".equals(mt)) {
                        mFlag = 1;
                    } else if ("暂停服务".equals(mt)) {
                        mFlag = 0;
                    } else if ("无".equals(mt)) {
                        mFlag = 0;
                    }

                    if ("正常服务".equals(wt)) {
                        wFlag = 1;
                    } else if ("暂停服务".equals(wt)) {
                        wFlag = 0;
                    } else if ("无".equals(wt)) {
                        wFlag = 0;
                    }
                    // The toilet icon shows yes when either getMtoilet or getWtoilet reports 正常服务.
                    // Only when both flags stay 0 does it show no.
                    if (mFlag == 0 && wFlag == 0) {
                        ivServiceAreaWsj.setImageResource(R.drawable.icon_wsj_no);
                    } else {
                        ivServiceAreaWsj.setImageResource(R.drawable.icon_wsj_yes);
                    }


                    String sc = serviceItemsDTO.getSupermarket();
                    if ("正常营业".equals(sc)) {
                        ivServiceAreaSc.setImageResource(R.drawable.icon_sc_yes);
                    } else if ("暂未营业".equals(sc)) {
                        ivServiceAreaSc.setImageResource(R.drawable.icon_sc_no);
                    } else if ("无".equals(sc)) {
                        ivServiceAreaSc.setImageResource(R.drawable.icon_sc_no);
                    } else {
                        ivServiceAreaSc.setImageResource(R.drawable.icon_sc_no);
                    }


                    String jy = serviceItemsDTO.getOilStation();
                    if ("正常营业".equals(jy)) {
                        ivServiceAreaJy.setImageResource(R.drawable.icon_jy_yes);
                    } else if ("暂未营业".equals(jy)) {
                        ivServiceAreaJy.setImageResource(R.drawable.icon_jy_no);
                    } else if ("无".equals(jy)) {
                        ivServiceAreaJy.setImageResource(R.drawable.icon_jy_no);
                    } else {
                        ivServiceAreaJy.setImageResource(R.drawable.icon_jy_no);
                    }


                    int pileCount = serviceItemsDTO.getChargePileCount();
                    int gunCount = serviceItemsDTO.getChargeGunCount();
                    boolean hasReplace = "正常营业".equals(serviceItemsDTO.getReplaceStation());
                    // Charging shows yes with any charge pile, any charge gun, or
                    // getReplaceStation equal to 正常营业.
                    if (pileCount > 0 || gunCount > 0 || hasReplace) {
                        ivServiceAreaCd.setImageResource(R.drawable.icon_cd_yes);
                    } else {
                        ivServiceAreaCd.setImageResource(R.drawable.icon_cd_no);
                    }

                    String xc = serviceItemsDTO.getGarage();
                    if ("正常营业".equals(xc)) {
                        ivServiceAreaXc.setImageResource(R.drawable.icon_xc_yes);
                    } else if ("暂未营业".equals(xc)) {
                        ivServiceAreaXc.setImageResource(R.drawable.icon_xc_no);
                    } else if ("无".equals(xc)) {
                        ivServiceAreaXc.setImageResource(R.drawable.icon_xc_no);
                    } else {
                        ivServiceAreaXc.setImageResource(R.drawable.icon_xc_no);
                    }

                    String my = serviceItemsDTO.getMbRoom();
                    if ("正常服务".equals(my)) {
                        ivServiceAreaMy.setImageResource(R.drawable.icon_my_yes);
                    } else if ("暂停服务".equals(my)) {
                        ivServiceAreaMy.setImageResource(R.drawable.icon_my_no);
                    } else if ("无".equals(my)) {
                        ivServiceAreaMy.setImageResource(R.drawable.icon_my_no);
                    } else {
                        ivServiceAreaMy.setImageResource(R.drawable.icon_my_no);
                    }

                    String zs = serviceItemsDTO.getHotel();
                    if ("正常营业".equals(zs)) {
                        ivServiceAreaZs.setImageResource(R.drawable.icon_zs_yes);
                    } else if ("暂未营业".equals(zs)) {
                        ivServiceAreaZs.setImageResource(R.drawable.icon_zs_no);
                    } else if ("无".equals(zs)) {
                        ivServiceAreaZs.setImageResource(R.drawable.icon_zs_no);
                    } else {
                        ivServiceAreaZs.setImageResource(R.drawable.icon_zs_no);
                    }

                    String wifi = serviceItemsDTO.getWifi();
                    if ("正常服务".equals(wifi)) {
                        ivServiceAreaWifi.setImageResource(R.drawable.icon_wifi_yes);
                    } else if ("暂停服务".equals(wifi)) {
                        ivServiceAreaWifi.setImageResource(R.drawable.icon_wifi_no);
                    } else if ("无".equals(wifi)) {
                        ivServiceAreaWifi.setImageResource(R.drawable.icon_wifi_no);
                    } else {
                        ivServiceAreaWifi.setImageResource(R.drawable.icon_wifi_no);
                    }


                    clickLat = serviceItemsDTO.getLat();
                    clickLon = serviceItemsDTO.getLng();
                    clickName = serviceItemsDTO.getServiceareaName();
                    break;
                case 4:
                    //枢纽立交
                    includeCondition.setVisibility(View.GONE);
                    includeStation.setVisibility(View.GONE);
                    includeServiceArea.setVisibility(View.GONE);
                    includeHubInterchange.setVisibility(View.VISIBLE);
                    HubInterchangeDataBean.DataDTO hubInterchangeDataBean = (HubInterchangeDataBean.DataDTO) roadMarkerBean.getObject();
                    roadConditionType = hubInterchangeDataBean.getRoadConditionType();
                    tvTitleHubInterchange.setText(TextUtil.isEmptyConvert(hubInterchangeDataBean.getName()));
                    // The second line joins the distance from Constant's position and the road
                    // name with a vertical bar.
                    tvDistanceStakeHubInterchange.setText(String.format("距%s | %s",
                            Utils.getDistance(hubInterchangeDataBean.getLat(), hubInterchangeDataBean.getLng(), Constant.lat, Constant.lon),
                            TextUtil.isEmptyConvert(hubInterchangeDataBean.getRoadName())));

                    // The picture heading is the interchange name followed by 示意图 (schematic).
                    tvSampleTitle.setText(String.format("%s%s", TextUtil.isEmptyConvert(hubInterchangeDataBean.getName()), "示意图"));

                    // The image path from the bean is appended to the service host. With no path
                    // the sample picture row is hidden.
                    if (!TextUtil.isEmpty(hubInterchangeDataBean.getImgUrl())) {
                        llHubInterchangeSamplePic.setVisibility(View.VISIBLE);
                        GlideShowUtils.GlidePicture(
                                glide,
                                String.format("https://road-service.example%s", hubInterchangeDataBean.getImgUrl()),
                                ivSampleHubInterchange,
                                true);
                    } else {
                        llHubInterchangeSamplePic.setVisibility(View.GONE);
                    }

                    clickLat = hubInterchangeDataBean.getLat();
                    clickLon = hubInterchangeDataBean.getLng();
                    clickName = hubInterchangeDataBean.getName();
                    break;

                // An unknown type leaves every panel as it was and falls back to -1, which both
                // icon lookups turn into the generic event icon.
                default:
                    roadConditionType = -1;
                    break;

            }

            // Runs for every new selection, after the panel has been filled.
            showBigMarker(marker, roadConditionType);
        }
        // Always true so AMap treats the tap as handled, including the repeat-tap case.
        return true;
    }

    /**
     * 显示大的marker
     *
     * @param marker
     * @param roadConditionType
     */
    private void showBigMarker(Marker marker, int roadConditionType) {
        // The previous selection's small-icon code is read back from its data bean, whose class is
        // chosen by its RoadMarkerBean type. A type outside 1 to 4 leaves -1 and so the generic
        // event icon.
        if (lastMarker != null) {
            RoadMarkerBean roadMarkerBean = (RoadMarkerBean) lastMarker.getObject();
            int type = roadMarkerBean.getType();
            int lastRoadConditionType = -1;
            switch (type) {
                case 1:
                    //路况事件
                    RoadConditionBean.DataBean roadConditionBean = (RoadConditionBean.DataBean) roadMarkerBean.getObject();
                    lastRoadConditionType = roadConditionBean.getRoadConditionType();
                    break;
                case 2:
                    //收费站
                    StationListBean.DataDTO.ItemsDTO roadStationBean = (StationListBean.DataDTO.ItemsDTO) roadMarkerBean.getObject();
                    lastRoadConditionType = roadStationBean.getRoadConditionType();
                    break;
                case 3:
                    //服务区
                    ServiceAreaListBean.DataDTO.ItemsDTO roadServiceAreaBean = (ServiceAreaListBean.DataDTO.ItemsDTO) roadMarkerBean.getObject();
                    lastRoadConditionType = roadServiceAreaBean.getRoadConditionType();
                    break;
                case 4:
                    HubInterchangeDataBean.DataDTO roadHubInterchange = (HubInterchangeDataBean.DataDTO) roadMarkerBean.getObject();
                    lastRoadConditionType = roadHubInterchange.getRoadConditionType();
                    break;
            }
            lastMarker.setIcon(getMarkerIconSmall(lastRoadConditionType));
        }
        // lastMarker is updated last, so the next tap or onMapClick can shrink this marker.
        marker.setIcon(getMarkerIconBig(roadConditionType));
        lastMarker = marker;
    }

    /**
     * Loads a station's traffic figures and draws them as a bar chart: in barChat when
     * showInStation is true, otherwise in barChatCondition. A response without data, a series that
     * is all zero, or onError hides both chart containers. onErrorToken repeats the request with
     * the same arguments.
     */
    private void getStationCarTrafficFlow(String stationId, boolean showInStation) {
        HttpHeaders httphead = new HttpHeaders();
        httphead.put("session", "YOUR_SESSION_TOKEN");

        Map<String, Object> params = new HashMap<>();
        params.put("stationId", stationId);
        OkGoUtils.getInstance()
                .getHasHeader("https://road-service.example/intelligencewxxcxV2/toll/exenFlowHour",
                        httphead, params, "v1", new OnResultListener() {
                            @Override
                            public void onLoading() {
                                super.onLoading();
                            }

                            @Override
                            public void onSuccess(String data) {
                                super.onSuccess(data);
                                data = Utils.splicingResultJson(data);
                                StationCarTrafficFlowBean stationCarTrafficFlowBean = new Gson().fromJson(data, StationCarTrafficFlowBean.class);
                                if (stationCarTrafficFlowBean == null || stationCarTrafficFlowBean.getData() == null) {
                                    llBarChatStation.setVisibility(View.GONE);
                                    llBarChatCondition.setVisibility(View.GONE);
                                    return;
                                }
                                List<StationCarTrafficFlowBean.DataDTO> dataDTOS = stationCarTrafficFlowBean.getData();
                                // A zero-flow entry is put in front so the server's first entry
                                // sits at x = 1. With the axis starting at 0.5, the padding bar at
                                // x = 0 falls outside the drawn range, and the label formatter
                                // shows 0:00 under x = 1.
                                StationCarTrafficFlowBean.DataDTO rb = new StationCarTrafficFlowBean.DataDTO();
                                rb.setTotalFlow(0);
                                dataDTOS.add(0, rb);

                                // maxMax is the largest totalFlow and becomes the top of the Y
                                // axis. If every value is 0 there is nothing to draw and both
                                // containers are hidden.
                                int maxMax = 0;
                                for (StationCarTrafficFlowBean.DataDTO item : dataDTOS) {
                                    if (item.getTotalFlow() > maxMax) {
                                        maxMax = item.getTotalFlow();
                                    }
                                }
                                if (maxMax == 0) {
                                    llBarChatStation.setVisibility(View.GONE);
                                    llBarChatCondition.setVisibility(View.GONE);
                                    return;
                                }
                                BarChart chat;
                                // The station container is shown here. The condition container was
                                // already shown by clickMarker before the request went out.
                                if (showInStation) {
                                    chat = barChat;
                                    llBarChatStation.setVisibility(View.VISIBLE);
                                } else {
                                    chat = barChatCondition;
                                }
                                chat.setNoDataText("暂无数据");
                                chat.setScaleEnabled(false);
                                chat.setDoubleTapToZoomEnabled(false);
                                chat.setExtraOffsets(16, 20, 16, 20);
                                chat.getXAxis().setDrawGridLines(false);
                                chat.getDescription().setEnabled(false);
                                chat.getLegend().setEnabled(false);
                                chat.animateXY(0, 0);
                                XAxis xAxis = chat.getXAxis();
                                xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                                // With n entries after padding, the X axis runs from 0.5 to n + 1
                                // with n + 1 labels one unit apart. For 24 server entries that
                                // gives 25 entries, a range of 0.5 to 26 and 26 labels.
                                xAxis.setAxisMinimum(0.5f);
                                xAxis.setAxisMaximum(dataDTOS.size() + 1);
                                chat.setVisibleXRange(0, dataDTOS.size() + 1);
                                xAxis.setLabelCount(dataDTOS.size() + 1);
                                xAxis.setGranularity(1.0f);
                                // every third hour gets a label
                                xAxis.setValueFormatter(new ValueFormatter() {
                                    @Override
                                    public String getFormattedValue(float value) {
                                        // Maps an axis value to an hour label: 1 gives 0:00, 4
                                        // gives 3:00 and 7 gives 6:00. Values whose offset is not
                                        // a multiple of 3, such as 2 or 0.5, give an empty label.
                                        int sub = (int) value - 1;
                                        if (sub % 3 == 0) {
                                            return sub + ":00";
                                        } else {
                                            return "";
                                        }
                                    }
                                });
                                xAxis.setYOffset(10);
                                chat.getAxisRight().setEnabled(false);
                                YAxis yAxis = chat.getAxisLeft();
                                // The Y axis spans exactly 0 to maxMax, so the tallest bar reaches
                                // the top of the chart.
                                yAxis.setAxisMaximum(maxMax);
                                yAxis.setAxisMinimum(0);
                                yAxis.setTextSize(15);

                                List<BarEntry> barEntries = new ArrayList<>();
                                // Bar i is placed at x = i, so the padding entry takes x = 0 and
                                // server entry k lands at x = k + 1.
                                for (int i = 0; i < dataDTOS.size(); i++) {
                                    barEntries.add(new BarEntry(i, dataDTOS.get(i).getTotalFlow()));
                                }

                                BarDataSet barDataSet = new BarDataSet(barEntries, "");
                                // Value labels are drawn in a transparent colour, so the bars show
                                // no numbers. A highlighted bar uses the green colour.
                                barDataSet.setValueTextColor(Color.TRANSPARENT);
                                barDataSet.setValueTextSize(15);
                                barDataSet.setColor(Color.parseColor("#DADADA"));
                                barDataSet.setHighLightColor(Color.parseColor("#2B9043"));

                                BarData barData = new BarData(barDataSet);
                                // Bars are 0.9 units wide, leaving a small gap between
                                // neighbouring hours.
                                barData.setBarWidth(0.9f);
                                chat.setData(barData);
                                chat.invalidate();

                            }

                            @Override
                            public void onError(String msg) {
                                super.onError(msg);
                                // A failed request hides both containers, whichever panel asked
                                // for the chart.
                                llBarChatStation.setVisibility(View.GONE);
                                llBarChatCondition.setVisibility(View.GONE);
                            }

                            @Override
                            public void onErrorNet() {
                                super.onErrorNet();
                            }

                            @Override
                            public void onErrorToken() {
                                super.onErrorToken();
                                getStationCarTrafficFlow(stationId, showInStation);
                            }
                        });
    }


    /**
     * Adapter of the control grid. clickMarker replaces it on every toll station tap that has
     * control entries.
     */
    private StationInfoControl2Adapter stationInfoControlAdapter;

    /**
     * Any tap on empty map clears the selection; the tapped position is not used.
     */
    @Override
    public void onMapClick(LatLng latLng) {
        onMapClick();
    }

    /**
     * Undoes a selection. It restores the small icon from the code stored on the bean, slides out
     * markerClickShowView if there is one, hides the sheet and bottom bar and clears lastMarker.
     * With nothing selected it does nothing.
     */
    private void onMapClick() {
        if (lastMarker != null) {
            int roadConditionType = -1;
            RoadMarkerBean roadMarkerBean = (RoadMarkerBean) lastMarker.getObject();
            int type = roadMarkerBean.getType();
            switch (type) {
                case 1:
                    //路况事件
                    RoadConditionBean.DataBean roadConditionBean = (RoadConditionBean.DataBean) roadMarkerBean.getObject();
                    roadConditionType = roadConditionBean.getRoadConditionType();
                    break;
                case 2:
                    //收费站
                    StationListBean.DataDTO.ItemsDTO itemsDTO = (StationListBean.DataDTO.ItemsDTO) roadMarkerBean.getObject();
                    roadConditionType = itemsDTO.getRoadConditionType();
                    break;
                case 3:
                    //服务区
                    ServiceAreaListBean.DataDTO.ItemsDTO serviceAreaBean = (ServiceAreaListBean.DataDTO.ItemsDTO) roadMarkerBean.getObject();
                    roadConditionType = serviceAreaBean.getRoadConditionType();
                    break;
                case 4:
                    //枢纽立交
                    HubInterchangeDataBean.DataDTO roadHubInterchange = (HubInterchangeDataBean.DataDTO) roadMarkerBean.getObject();
                    roadConditionType = roadHubInterchange.getRoadConditionType();
                    break;
            }
            lastMarker.setIcon(getMarkerIconSmall(roadConditionType));
            animHideView(markerClickShowView);
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            llBottomBar.setVisibility(View.GONE);
            lastMarker = null;
        }

    }

    private void animShowView(View showView) {
        if (showView != null) {
            showView.setVisibility(View.GONE);
        }
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f
                , Animation.RELATIVE_TO_SELF, 0.0f
                , Animation.RELATIVE_TO_SELF, 1.0f
                , Animation.RELATIVE_TO_SELF, 0.0f);
        animation.setDuration(300);
        if (showView != null) {
            showView.startAnimation(animation);
            showView.setVisibility(View.VISIBLE);
            markerClickShowView = showView;
        }
    }

    /**
     * Slides the view down by its own height over 300 ms, and only when the slide ends sets it
     * GONE and clears markerClickShowView. A null view is ignored.
     */
    public void animHideView(View hideView) {
        if (hideView == null) {
            return;
        }
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f
                , Animation.RELATIVE_TO_SELF, 0.0f
                , Animation.RELATIVE_TO_SELF, 0.0f
                , Animation.RELATIVE_TO_SELF, 1.0f);
        animation.setDuration(300);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                hideView.setVisibility(View.GONE);
                markerClickShowView = null;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        hideView.startAnimation(animation);
    }

    /**
     * Unregisters from EventBus and forwards onDestroy to the MapView, matching the register in
     * onViewCreated and the onCreate in initMap.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mapView != null) {
            mapView.onDestroy();
        }
    }
}
