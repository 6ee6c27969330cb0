/*
 * Shows the detail screen for one station, built from a bean passed in the launching intent under
 * the "data" extra. The "source" extra picks which of two bean types to read: station-list beans
 * go through putListOfData and home-page beans through putMainOfData, and both fill the same
 * views. The fields phone and stationName are set during that fill and are read later by the click
 * handlers for calling and subscribing. findView must run before initView and initData, and
 * initView before initData, because the fill uses the found views, the Glide manager and the
 * source value.
 */
package com.belrero.shandonggst.module.station.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.belrero.shandonggst.R;
import com.belrero.shandonggst.core.base.BaseActivity;
import com.belrero.shandonggst.core.inject.InjectPresenter;
import com.belrero.shandonggst.core.util.Constant;
import com.belrero.shandonggst.core.util.DateUtils;
import com.belrero.shandonggst.core.util.GlideShowUtils;
import com.belrero.shandonggst.core.util.PermissionsCheckerUtils;
import com.belrero.shandonggst.core.util.TextUtil;
import com.belrero.shandonggst.core.util.ToastUtils;
import com.belrero.shandonggst.core.util.Utils;
import com.belrero.shandonggst.core.view.dialog.ChooseSubscribeTimeDialog;
import com.belrero.shandonggst.module.home.bean.HomeNearbyStationBean;
import com.belrero.shandonggst.module.station.adapter.StationInfoControlAdapter;
import com.belrero.shandonggst.module.station.adapter.StationInfoControlMainAdapter;
import com.belrero.shandonggst.module.station.bean.StationListBean;
import com.belrero.shandonggst.module.station.bean.StationSubscribeListBean;
import com.belrero.shandonggst.module.station.bean.SubscriptionTimeBean;
import com.belrero.shandonggst.module.station.contract.StationInfoContract;
import com.belrero.shandonggst.module.station.presenter.StationInfoPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 场站信息
 */
public class StationInfoActivity extends BaseActivity implements StationInfoContract.IStationInfoView {
    @InjectPresenter
    private StationInfoPresenter presenter;
    //返回
    ImageView ivBack;
    //banner图
    ImageView ivBanner;
    //站名称
    TextView tvName;
    //订阅图标
    ImageView ivClock;
    //标题内容
    TextView tvTitle;
    //站状态，有 正常，限行，封闭 三种状态
    TextView tvState;
    //封闭类型，有 道路施工，交通管制，交通事故，恶劣天气 4种状态
    TextView tvType;
    //描述内容
    TextView tvContent;
    //服务电话
    TextView tvTel;
    //拨打电话图标
    ImageView ivCall;
    //地址
    TextView tvAddress;
    //管制信息列表
    RecyclerView recyclerView;
    //管制信息
    TextView tvControlInfo;
    //简介
    TextView tvIntroduction;
    //去那里按钮
    LinearLayout llGoThere;

    //来源的key
    public static String SOURCES_KEY = "source";
    //来自首页
    public static String SOURCES_MAIN = "MAIN";
    //来自场站列表
    public static String SOURCES_STATION_LIST = "stationList";

    //数据
    private HomeNearbyStationBean.DataDTO.ItemsDTO dataMain;
    /**
     * At most one of data and dataMain is non-null, chosen in initData by sources; both stay null
     * when the intent has no matching bean.
     */
    private StationListBean.DataDTO.ItemsDTO data;
    //电话
    private String phone = "";
    //站名称
    private String stationName = "";
    //来自哪里
    private String sources = SOURCES_MAIN;
    /**
     * Only one of the two adapters is ever created, matching the bean type in use, and only when
     * that bean has a non-empty control list.
     */
    private StationInfoControlAdapter stationInfoControlAdapter;
    private StationInfoControlMainAdapter stationInfoControlMainAdapter;
    //订阅时间选择器集合
    private List<SubscriptionTimeBean> dataTime = new ArrayList<>();
    //订阅时间选择器选中position
    private int selectIndex = 0;
    /**
     * Created in initView and reused by every banner load, so it must exist before initData runs.
     */
    private RequestManager glide;

    @Override
    public int initLayout() {
        return R.layout.activity_station_info;
    }

    @Override
    public void findView() {
        ivBack = $(R.id.iv_back);
        ivBanner = $(R.id.iv_banner);
        tvName = $(R.id.tv_name);
        ivClock = $(R.id.iv_clock);
        tvTitle = $(R.id.tv_title);
        tvState = $(R.id.tv_state);
        tvType = $(R.id.tv_type);
        tvContent = $(R.id.tv_content);
        tvTel = $(R.id.tv_tel);
        ivCall = $(R.id.iv_call);
        tvAddress = $(R.id.tv_address);
        recyclerView = $(R.id.recyclerView);
        tvControlInfo = $(R.id.tv_control_info);
        tvIntroduction = $(R.id.tv_introduction);
        llGoThere = $(R.id.ll_go_there);
    }

    @Override
    public void initView() {
        glide = Glide.with(this);
        // Two columns, so control entries are laid out in pairs.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // Seven options, each with its list index as the first argument and its length in hours as
        // the last; the subscribe handler uses the last value to compute the end time.
        dataTime.add(new SubscriptionTimeBean(0, "1小时", "", 1));
        dataTime.add(new SubscriptionTimeBean(1, "3小时", "", 3));
        dataTime.add(new SubscriptionTimeBean(2, "6小时", "", 6));
        dataTime.add(new SubscriptionTimeBean(3, "12小时", "", 12));
        dataTime.add(new SubscriptionTimeBean(4, "18小时", "", 18));
        dataTime.add(new SubscriptionTimeBean(5, "24小时", "", 24));
        dataTime.add(new SubscriptionTimeBean(6, "48小时", "", 48));

        //获取来自哪里，不同来源可能数据结构不同
        sources = getIntent().getStringExtra(SOURCES_KEY);
    }

    @Override
    public void initData() {
        // sources is whatever initView read from the intent; if that extra is missing it is null,
        // neither branch matches, and the views keep their layout defaults.
        if (SOURCES_STATION_LIST.equals(sources)) {
            //数据
            data = (StationListBean.DataDTO.ItemsDTO) getIntent().getSerializableExtra("data");
            // A missing or unreadable bean leaves the screen unfilled, and phone and stationName
            // stay empty strings.
            if (data == null) {
                return;
            }
            putListOfData();
        } else if (SOURCES_MAIN.equals(sources)) {
            //数据
            dataMain = (HomeNearbyStationBean.DataDTO.ItemsDTO) getIntent().getSerializableExtra("data");
            if (dataMain == null) {
                return;
            }
            putMainOfData();
        }
    }

    @Override
    public void onViewClick() {
        //返回
        ivBack.setOnClickListener(v -> finishAty());
        //电话点击
        ivCall.setOnClickListener(v -> {
            //拨打电话
            Utils.callPhone(getContext(), TextUtil.isEmptyConvert(phone));
        });
        //去这里按钮
        llGoThere.setOnClickListener(v -> {
            //开始位置
            Poi poi = new Poi(Constant.address,
                    new LatLng(Constant.lat, Constant.lon), "");
            //结束位置
            Poi end;
            // data is set only on the station-list path, so non-null data means that source.
            // Otherwise the home-page bean is used when present.
            if (data != null) {
                // LatLng takes latitude first, then longitude.
                end = new Poi(data.getName(), new LatLng(data.getLat(), data.getLng()), "");
            } else if (dataMain != null) {
                end = new Poi(dataMain.getName(), new LatLng(dataMain.getLat(), dataMain.getLng()), "");
            } else {
                return;
            }
            // The start and end points are both passed along with this activity; nothing else in
            // this screen uses them.
            PermissionsCheckerUtils.Permissions(this, poi, end);
        });
        //订阅时钟
        ivClock.setOnClickListener(v -> {
            // The current selectIndex goes to the dialog, and the callback overwrites it, so
            // reopening the dialog passes in the last chosen option.
            ChooseSubscribeTimeDialog.show(getContext(), dataTime, selectIndex, pos -> {
                // Example: choosing pos 1 (3 hours) sends the current time plus 3 × 3,600,000 =
                // 10,800,000 ms, converted by DateUtils.getUTCTime. stationName is an empty string
                // if no bean was loaded.
                selectIndex = pos;
                //添加订阅信息
                presenter.addSubscribe(stationName, DateUtils.getUTCTime(System.currentTimeMillis() + dataTime.get(pos).getHours() * 3600000L));
            }, () -> {
            });
        });
    }

    //来自列表的数据
    private void putListOfData() {
        //图片
        if (data.getIsAdminister() == 1) {
            // isAdminister 1 and 0 choose different default images; any other value leaves the
            // banner as the layout set it.
            GlideShowUtils.GlidePicture(glide, R.drawable.icon_default_icon, ivBanner);
        } else if (data.getIsAdminister() == 0) {
            GlideShowUtils.GlidePicture(glide, R.drawable.icon_station_default, ivBanner);
        }

        //站名称
        stationName = TextUtil.isEmptyConvert(data.getName());
        tvTitle.setText(stationName);
        tvName.setText(stationName);

        //状态
        switch (TextUtil.isEmptyConvert(data.getStatus())) {
            // "close" and "limitcar" share the red style and differ only in text; every other
            // value, including a missing one made empty by isEmptyConvert, shows the green normal
            // state.
            case "close":
                tvState.setText("封闭");
                Utils.setViewBg(getContext(), tvState, R.drawable.sh_all_red_2_1);
                Utils.setTextViewTextColor(getContext(), tvState, R.color.red_f95c5c);
                break;
            case "limitcar":
                tvState.setText("限行");
                Utils.setViewBg(getContext(), tvState, R.drawable.sh_all_red_2_1);
                Utils.setTextViewTextColor(getContext(), tvState, R.color.red_f95c5c);
                break;
            default:
                tvState.setText("正常");
                Utils.setViewBg(getContext(), tvState, R.drawable.sh_all_green_2_1);
                Utils.setTextViewTextColor(getContext(), tvState, R.color.green_248D3E);
                break;
        }

        // isEmptyConvert turns a missing value into a string, so the equals checks below cannot
        // throw.
        String showOrHide = TextUtil.isEmptyConvert(data.getShowOrHide());
        //封闭类型
        if (!"0".equals(showOrHide) && !"4".equals(showOrHide) || TextUtil.isEmpty(data.getCauseType())) {
            tvType.setVisibility(View.GONE);
        } else {
            tvType.setVisibility(View.VISIBLE);
            // A causeType outside these four cases leaves tvType visible with its earlier text.
            switch (data.getCauseType()) {
                case "construction":
                    tvType.setText("道路施工");
                    break;
                case "trafficControl":
                    tvType.setText("交通管制");
                    break;
                case "accident":
                    tvType.setText("交通事故");
                    break;
                case "weather":
                    tvType.setText("恶劣天气");
                    break;
            }
        }

        //描述内容
        if (!"0".equals(showOrHide) && !"3".equals(showOrHide) || TextUtil.isEmpty(data.getTitle())) {
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(data.getTitle());
        }

        //电话
        phone = TextUtil.isEmptyConvert(data.getPhone());
        // phone is stored here so the call button dials the same number that is shown.
        tvTel.setText(String.format("服务电话：%s", phone));

        //地址
        String roadName = TextUtil.isEmptyConvert(data.getRoadName());
        // Road name and pile number are joined with no separator; an empty pile number leaves just
        // the road name.
        String pileNo = TextUtil.isEmpty(data.getzPileNo()) ? "" : data.getzPileNo();
        tvAddress.setText(String.format("%s%s", roadName, pileNo));

        //管制信息列表
        if (data.getControl() == null || data.getControl().isEmpty()) {
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            stationInfoControlAdapter = new StationInfoControlAdapter(R.layout.adapter_station_info_control, data.getControl());
            recyclerView.setAdapter(stationInfoControlAdapter);
        }

        //管制信息
        if (!TextUtil.isEmpty(data.getControlInfo())) {
            tvControlInfo.setVisibility(View.VISIBLE);
            tvControlInfo.setText(data.getControlInfo());
        } else {
            tvControlInfo.setVisibility(View.GONE);
        }

        //简介
        if (!TextUtil.isEmpty(data.getIntroduce())) {
            // Introduction falls back in order: introduce, then staticInfo, then the fixed
            // placeholder text.
            tvIntroduction.setText(data.getIntroduce());
        } else if (!TextUtil.isEmpty(data.getStaticInfo())) {
            tvIntroduction.setText(data.getStaticInfo());
        } else {
            tvIntroduction.setText("暂无简介内容");
        }
    }

    //来自首页的数据
    private void putMainOfData() {
        //图片
        if (dataMain.getIsAdminister() == 1) {
            // Same rule as the list path: only 1 and 0 change the banner.
            GlideShowUtils.GlidePicture(glide, R.drawable.icon_default_icon, ivBanner);
        } else if (dataMain.getIsAdminister() == 0) {
            GlideShowUtils.GlidePicture(glide, R.drawable.icon_station_default, ivBanner);
        }

        //站名称
        stationName = TextUtil.isEmptyConvert(dataMain.getName());
        tvTitle.setText(stationName);
        tvName.setText(stationName);

        //状态
        switch (TextUtil.isEmptyConvert(dataMain.getStatus())) {
            // Only "close" and "limitcar" get the red style; everything else falls to the green
            // default.
            case "close":
                tvState.setText("封闭");
                Utils.setViewBg(getContext(), tvState, R.drawable.sh_all_red_3_3);
                Utils.setTextViewTextColor(getContext(), tvState, R.color.red_f95c5c);
                break;
            case "limitcar":
                tvState.setText("限行");
                Utils.setViewBg(getContext(), tvState, R.drawable.sh_all_red_3_3);
                Utils.setTextViewTextColor(getContext(), tvState, R.color.red_f95c5c);
                break;
            default:
                tvState.setText("正常");
                Utils.setViewBg(getContext(), tvState, R.drawable.sh_all_green_3);
                Utils.setTextViewTextColor(getContext(), tvState, R.color.green_248D3E);
                break;
        }

        String showOrHide = TextUtil.isEmptyConvert(dataMain.getShowOrHide());
        //封闭类型
        if (!"0".equals(showOrHide) && !"4".equals(showOrHide) || TextUtil.isEmpty(dataMain.getCauseType())) {
            tvType.setVisibility(View.GONE);
        } else {
            tvType.setVisibility(View.VISIBLE);
            switch (dataMain.getCauseType()) {
                case "construction":
                    tvType.setText("道路施工");
                    break;
                case "trafficControl":
                    tvType.setText("交通管制");
                    break;
                case "accident":
                    tvType.setText("交通事故");
                    break;
                case "weather":
                    tvType.setText("恶劣天气");
                    break;
            }
        }

        //描述内容
        if (!"0".equals(showOrHide) && !"3".equals(showOrHide) || TextUtil.isEmpty(dataMain.getTitle())) {
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(dataMain.getTitle());
        }

        //电话
        phone = TextUtil.isEmptyConvert(dataMain.getPhone());
        // Overwrites phone, which the call button reads at click time.
        tvTel.setText(String.format("服务电话：%s", phone));

        //地址
        String roadName = TextUtil.isEmptyConvert(dataMain.getRoadName());
        // An empty pile number contributes nothing to the address.
        String pileNo = TextUtil.isEmpty(dataMain.getzPileNo()) ? "" : dataMain.getzPileNo();
        tvAddress.setText(String.format("%s%s", roadName, pileNo));

        //管制信息列表
        if (dataMain.getControl() == null || dataMain.getControl().isEmpty()) {
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);

            // Uses the home-page adapter, which takes that bean's control list type, with the same
            // item layout as the list path.
            stationInfoControlMainAdapter = new StationInfoControlMainAdapter(R.layout.adapter_station_info_control, dataMain.getControl());
            recyclerView.setAdapter(stationInfoControlMainAdapter);
        }

        //管制信息
        if (!TextUtil.isEmpty(dataMain.getControlInfo())) {
            tvControlInfo.setVisibility(View.VISIBLE);
            tvControlInfo.setText(dataMain.getControlInfo());
        } else {
            tvControlInfo.setVisibility(View.GONE);
        }

        //简介
        if (!TextUtil.isEmpty(dataMain.getIntroduce())) {
            // Same fallback order as the list path: introduce, staticInfo, placeholder.
            tvIntroduction.setText(dataMain.getIntroduce());
        } else if (!TextUtil.isEmpty(dataMain.getStaticInfo())) {
            tvIntroduction.setText(dataMain.getStaticInfo());
        } else {
            tvIntroduction.setText("暂无简介内容");
        }
    }

    /**
     * View-contract callback that does no work in this screen.
     */
    @Override
    public void initSubscribeListSuccess(StationSubscribeListBean bean) {
    }

    /**
     * Also part of the view contract, with an empty body.
     */
    @Override
    public void initSubscribeListFailure() {
    }

    /**
     * The only feedback for a subscription in this screen is this toast; nothing in it changes
     * stored state.
     */
    @Override
    public void addSubscribeSuccess() {
        ToastUtils.getInstance().toast("订阅成功");
    }
}
