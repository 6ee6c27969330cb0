/*
 * Drives the user's profile page: a header with nickname, avatar and days since account creation,
 * a five-column grid of shortcut menu items, four fixed shortcut rows, and a list of bound
 * vehicles with unbind and set-default actions. Menu taps go through startToMenu, which uses the
 * item's type and numeric id to open a screen, an in-app web page, a phone call, a mini-program or
 * another tab. initUserInfo reads profile and vehicle data from UserInfoManager on each resume and
 * on refresh events. Vehicle actions go to the two presenters, and their success callbacks post
 * REFRESH_BIND_CAR_LIST, which this fragment itself receives between onViewCreated and onDestroy.
 */
package com.belrero.shandonggst.module.home.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.belrero.shandonggst.R;
import com.belrero.shandonggst.core.base.BaseFragment;
import com.belrero.shandonggst.core.inject.InjectPresenter;
import com.belrero.shandonggst.core.manager.EventMessage;
import com.belrero.shandonggst.core.manager.EventMessageCode;
import com.belrero.shandonggst.core.manager.UserInfoManager;
import com.belrero.shandonggst.core.manager.UserInfoMethod;
import com.belrero.shandonggst.core.util.GlideShowUtils;
import com.belrero.shandonggst.core.util.PermissionsCheckerUtils;
import com.belrero.shandonggst.core.util.TextUtil;
import com.belrero.shandonggst.core.util.ToastUtils;
import com.belrero.shandonggst.core.util.Utils;
import com.belrero.shandonggst.core.util.startAty.StartAtyUtils;
import com.belrero.shandonggst.core.view.CircleImageView;
import com.belrero.shandonggst.core.view.dialog.PermissionAlertDialog;
import com.belrero.shandonggst.core.view.dialog.PermissionDialog;
import com.belrero.shandonggst.module.about.activity.AboutActivity;
import com.belrero.shandonggst.module.car.activity.BindCarActivity;
import com.belrero.shandonggst.module.car.activity.BindCarInfoActivity;
import com.belrero.shandonggst.module.car.bean.DeleteCarInfoBean;
import com.belrero.shandonggst.module.car.contract.BindCarInfoContract;
import com.belrero.shandonggst.module.car.presenter.BindCarInfoPresenter;
import com.belrero.shandonggst.module.estimate.activity.CostEstimateActivity;
import com.belrero.shandonggst.module.handmade.activity.HandmadeActivity;
import com.belrero.shandonggst.module.home.adapter.HomeMenuAdapter;
import com.belrero.shandonggst.module.home.adapter.MineCarAdapter;
import com.belrero.shandonggst.module.home.bean.HomeMenuBean;
import com.belrero.shandonggst.module.home.bean.MineBindCarBean;
import com.belrero.shandonggst.module.home.bean.VehicleBean;
import com.belrero.shandonggst.module.home.contract.MineContract;
import com.belrero.shandonggst.module.home.presenter.MinePresenter;
import com.belrero.shandonggst.module.home.utils.HomeLogicUtils;
import com.belrero.shandonggst.module.login.activity.LoginActivity;
import com.belrero.shandonggst.module.main.activity.MainActivity;
import com.belrero.shandonggst.module.main.bean.UserBean;
import com.belrero.shandonggst.module.more.activity.MoreActivity;
import com.belrero.shandonggst.module.nearby.activity.NearbySceneryActivity;
import com.belrero.shandonggst.module.oil.activity.TodayOilPriceActivity;
import com.belrero.shandonggst.module.privacy.activity.UserCollectionListActivity;
import com.belrero.shandonggst.module.servicearea.activity.HighSignActivity;
import com.belrero.shandonggst.module.servicearea.activity.ServiceAreaListActivity;
import com.belrero.shandonggst.module.servicearea.activity.ServiceChargingStationActivity;
import com.belrero.shandonggst.module.servicearea.activity.ServiceDriverHomeActivity;
import com.belrero.shandonggst.module.servicearea.activity.ServiceGasStationListActivity;
import com.belrero.shandonggst.module.servicearea.activity.ServiceMomHomeActivity;
import com.belrero.shandonggst.module.servicearea.activity.ServiceRestaurantActivity;
import com.belrero.shandonggst.module.servicearea.activity.ServiceShopActivity;
import com.belrero.shandonggst.module.station.activity.StationListActivity;
import com.belrero.shandonggst.module.user.activity.UserInfoActivity;
import com.belrero.shandonggst.module.web.activity.WebLinkActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

/**
 * 首页-我的
 */
public class MineFragment extends BaseFragment implements MineContract.IMineView, BindCarInfoContract.IBindCarInfoView {
    /**
     * View references stay null until findView assigns them, and every listener and the profile
     * redraw below use them, so findView has to run before any of those.
     */
    TextView tvTitle;
    TextView tvNickname;
    CircleImageView ivAvatar;
    RecyclerView recyclerView;
    RecyclerView recyclerViewMenu;
    LinearLayout llTop;
    TextView tvDays;
    ImageView ivAdd;
    LinearLayout llGslk;
    LinearLayout llyjjy;
    LinearLayout llSfz;
    LinearLayout llFwq;
    @InjectPresenter
    private MinePresenter presenter;
    @InjectPresenter
    private BindCarInfoPresenter bindCarInfoPresenter;

    /**
     * Created in initView from this fragment, so image loads follow the fragment lifecycle; the
     * menu adapter and the avatar loads share it, so both need initView to have run first.
     */
    private RequestManager glide;
    private HomeMenuAdapter homeMenuAdapter;
    /**
     * The same list the menu adapter shows, so an adapter position is a valid index into it in
     * startToMenu.
     */
    private List<HomeMenuBean> menuData;
    /**
     * Non-null only while the location explanation dialog is on screen; checkLocationPermission
     * uses it to avoid stacking a second dialog, and both dialog buttons reset it to null.
     */
    private PermissionAlertDialog permissionAlertDialog;

    @Override
    public void findView() {
        tvTitle = $(R.id.tv_title);
        tvNickname = $(R.id.tv_name);
        ivAvatar = $(R.id.iv_avatar);
        recyclerView = $(R.id.recyclerView);
        recyclerViewMenu = $(R.id.recyclerView_menu);
        llTop = $(R.id.ll_top);
        tvDays = $(R.id.tv_days);
        ivAdd = $(R.id.iv_add);
        llGslk = $(R.id.ll_gslk);
        llyjjy = $(R.id.ll_yjjy);
        llSfz = $(R.id.ll_sfz);
        llFwq = $(R.id.ll_fwq);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Paired with unregister in onDestroy; onReceiveMsg only receives events between these two
        // points.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initView() {
        glide = Glide.with(this);
        tvTitle.setText("我的");
    }

    @Override
    public void initData() {
        menuData = HomeLogicUtils.getMineMenuData();
        // Five items per row. Nested scrolling is off so the grid takes no scroll gestures of its
        // own from the page around it, and fixed size tells RecyclerView that adapter changes
        // never alter its own size.
        recyclerViewMenu.setLayoutManager(new GridLayoutManager(getContext(), 5));
        recyclerViewMenu.setNestedScrollingEnabled(false);
        recyclerViewMenu.setHasFixedSize(true);
        homeMenuAdapter = new HomeMenuAdapter(R.layout.adapter_main_menu, menuData, glide);
        recyclerViewMenu.setAdapter(homeMenuAdapter);
        // The position indexes straight into menuData; the item's type and id, not the position,
        // decide the destination.
        homeMenuAdapter.setOnItemClickListener(((adapter, view, position) -> startToMenu(position)));
    }

    /**
     * Dispatches on two fields of the tapped item: type navigateTo opens a screen, web page,
     * dialer or mini-program, and type switchTab changes the host's tab. Any other type, and any
     * id without a case, does nothing. Example: navigateTo with id 7 opens
     * ServiceAreaListActivity, while switchTab with id 1 selects tab 1 of MainActivity.
     */
    private void startToMenu(int position) {
        HomeMenuBean homeMenuBean = menuData.get(position);
        if ("navigateTo".equals(homeMenuBean.getType())) {
            // Id 1 does nothing here and id 25 only shows a toast; every other listed id navigates
            // somewhere.
            switch (homeMenuBean.getId()) {
                case 1:
                    break;
                case 2:
                {
                    // The external mini-program launches only from the accept callback, after the
                    // user agrees in this dialog; both callbacks dismiss the dialog first.
                    PermissionDialog.Builder builder = new PermissionDialog.Builder(getActivity(), "申请打开外部应用", "如需使用一键救援服务，将打开外部应用使用相关服务，您是否同意打开？");
                    builder.setCancel(false);
                    PermissionDialog dialog = builder.create(0);
                    builder.setOnPermissionAlertListener(new PermissionDialog.OnPermissionAlertListener() {
                        @Override
                        public void onStartPermission() {
                            dialog.dismiss();
                            // The callback can fire after the fragment has left its activity, when
                            // getContext returns null; the launch is then skipped.
                            if (getContext() != null) {
                                IWXAPI api = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID");
                                // The request names the mini-program, the page path to open inside
                                // it and the release build type; sendReq passes it to the WeChat
                                // SDK.
                                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                                req.userName = "YOUR_MINI_PROGRAM_ID"; // 小程序原始id
                                req.path = "alarm/alarm/alarm";            //拉起小程序页面的可带参路径，不填默认拉起小程序首页
                                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                                api.sendReq(req);
                            }
                        }

                        @Override
                        public void onClose() {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }
                break;
                case 3://今日油价
                    startAty(TodayOilPriceActivity.class);
                    break;
                case 4://附近景点
                    startAty(NearbySceneryActivity.class);
                    break;
                case 5://车友互动
                {
                    // Every in-app web page follows this pattern: a map holding the address, the
                    // toolbar title and HAS_TITLE set to true, passed to StartAtyUtils to open
                    // WebLinkActivity.
                    Map<String, Object> maps = new HashMap<>();
                    maps.put(WebLinkActivity.URL, "https://service.example/ygs/service.html#/spreadIndex");
                    maps.put(WebLinkActivity.TITLE, "车友互动");
                    maps.put(WebLinkActivity.HAS_TITLE, true);
                    StartAtyUtils.getInstance().startAty(WebLinkActivity.class, maps, getContext());
                }
                break;
                case 6://收费站
                    startAty(StationListActivity.class);
                    break;
                case 7://服务区
                    startAty(ServiceAreaListActivity.class);
                    break;
                case 8:
                    // requireContext throws IllegalStateException if the fragment is detached; the
                    // number goes to Utils.callPhone unchanged.
                    Utils.callPhone(requireContext(), "96659");
                    break;
                case 9:
                    Utils.callPhone(requireContext(), "95011");
                    break;
                case 10://客车免费领
                {
                    Map<String, Object> maps = new HashMap<>();
                    maps.put(WebLinkActivity.URL, "https://card.example/etcfree/index.html#/?mn=XC473FQFXSDER98PT9FR");
                    maps.put(WebLinkActivity.TITLE, "客车免费领");
                    maps.put(WebLinkActivity.HAS_TITLE, true);
                    StartAtyUtils.getInstance().startAty(WebLinkActivity.class, maps, getContext());
                }
                break;
                case 11://货车免费领
                {
                    Map<String, Object> maps = new HashMap<>();
                    maps.put(WebLinkActivity.URL, "https://finance.example/gateway/user/auth/h5?redirectUri=https%3A%2F%2Ffinance.example%2Flionb%2Findex.html%3Fsource%3D215&responseType=userId");
                    maps.put(WebLinkActivity.TITLE, "货车免费领");
                    maps.put(WebLinkActivity.HAS_TITLE, true);
                    StartAtyUtils.getInstance().startAty(WebLinkActivity.class, maps, getContext());
                }
                break;
                case 12://ETC服务网点
                {
                    Map<String, Object> maps = new HashMap<>();
                    maps.put(WebLinkActivity.URL, "https://card.example/etcfree/index.html#/?mn=XC473FQFXSDER98PT9FR");
                    maps.put(WebLinkActivity.TITLE, "ETC服务网点");
                    maps.put(WebLinkActivity.HAS_TITLE, true);
                    StartAtyUtils.getInstance().startAty(WebLinkActivity.class, maps, getContext());
                }
                break;
                case 13://预约通行
                {
                    Map<String, Object> maps = new HashMap<>();
                    maps.put(WebLinkActivity.URL, "https://service.example/txm/passcode-app/#/");
                    maps.put(WebLinkActivity.TITLE, "预约通行");
                    maps.put(WebLinkActivity.HAS_TITLE, true);
                    StartAtyUtils.getInstance().startAty(WebLinkActivity.class, maps, getContext());
                }
                break;
                case 14://疫情防控
                {
                    Map<String, Object> maps = new HashMap<>();
                    maps.put(WebLinkActivity.URL, "https://mp.weixin.qq.com/s?__biz=Mzg2NjcwMjkyMA==&mid=2247485474&idx=1&sn=82e925f831e6845d2dc8fbfc2b494d2a&chksm=ce478b05f9300213ea7c388ff2af9cb4f5bc228419e699a39072c5d9d24492639f427883a810&token=1911573889&lang=zh_CN#rd");
                    maps.put(WebLinkActivity.TITLE, "疫情防控");
                    maps.put(WebLinkActivity.HAS_TITLE, true);
                    StartAtyUtils.getInstance().startAty(WebLinkActivity.class, maps, getContext());
                }
                break;
                case 15://隐私政策
                {
                    Map<String, Object> maps = new HashMap<>();
                    maps.put(WebLinkActivity.URL, "https://service.example/policy/#/pages/privacyPolicy/privacyPolicy");
                    maps.put(WebLinkActivity.TITLE, "隐私政策");
                    maps.put(WebLinkActivity.HAS_TITLE, true);
                    StartAtyUtils.getInstance().startAty(WebLinkActivity.class, maps, getContext());
                }
                break;
                case 16://在线客服
                {
                    Map<String, Object> maps = new HashMap<>();
                    // The address carries the current user id and token as query parameters, read
                    // at tap time. Both getters receive an empty string as their default, so a
                    // user with nothing stored opens the page with blank values.
                    maps.put(WebLinkActivity.URL, "https://service.example/onlinecall/app/?configId=1669736080410&userId=" + UserInfoManager.getInstance().userId(UserInfoMethod.GET, "") + "&token=" + UserInfoManager.getInstance().userToken(UserInfoMethod.GET, "", false) + "&origin=app");
                    maps.put(WebLinkActivity.TITLE, "在线客服");
                    maps.put(WebLinkActivity.HAS_TITLE, true);
                    StartAtyUtils.getInstance().startAty(WebLinkActivity.class, maps, getContext());
                }
                break;
                case 17://ETC免费领
                {
                    Map<String, Object> maps = new HashMap<>();
                    maps.put(WebLinkActivity.URL, "https://card.example/etcfree/index.html#/?mn=XC473FQFXSDER98PT9FR");
                    maps.put(WebLinkActivity.TITLE, "ETC免费领");
                    maps.put(WebLinkActivity.HAS_TITLE, true);
                    StartAtyUtils.getInstance().startAty(WebLinkActivity.class, maps, getContext());
                }
                break;
                case 18://充电桩
                    startAty(ServiceChargingStationActivity.class);
                    break;
                case 19://服务区商店
                    startAty(ServiceShopActivity.class);
                    break;
                case 20://服务区美食
                    startAty(ServiceRestaurantActivity.class);
                    break;
                case 21://驾驶员之家
                    startAty(ServiceDriverHomeActivity.class);
                    break;
                case 22://母婴室
                    startAty(ServiceMomHomeActivity.class);
                    break;
                case 23://互通标识
                    startAty(HighSignActivity.class);
                    break;
                case 24:
                    startAty(HandmadeActivity.class);
                    break;
                case 25:
                    ToastUtils.getInstance().toast("正在快速开发中");
                    break;
                case 26://加油站
                    startAty(ServiceGasStationListActivity.class);
                    break;
                case 32:
                    startAty(CostEstimateActivity.class);
                    break;
                case 99://更多
                    startAty(MoreActivity.class);
                    break;
                case 102://关于
                    startAty(AboutActivity.class);
                    break;
                case 100://个人收藏
                    startAty(UserCollectionListActivity.class);
                    break;
                case 101: {
                    Map<String, Object> maps = new HashMap<>();
                    maps.put(WebLinkActivity.URL, "https://service.example/policy/#/pages/thirdPartySharedInventory/thirdPartySharedInventory");
                    maps.put(WebLinkActivity.TITLE, "第三方信息共享清单");
                    maps.put(WebLinkActivity.HAS_TITLE, true);
                    StartAtyUtils.getInstance().startAty(WebLinkActivity.class, maps, getContext());
                }
                break;
                default:
                    break;
            }
        } else if ("switchTab".equals(homeMenuBean.getType())) {
            switch (homeMenuBean.getId()) {
                case 1: {
                    // The cast assumes the host is MainActivity and throws ClassCastException
                    // otherwise; the null check covers a detached fragment.
                    MainActivity activity = ((MainActivity) getActivity());
                    if (activity != null) {
                        activity.clickFragment(1);
                    }
                }
                break;
                case 2:
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onViewClick() {

        // A signed-in user goes to the profile editor and anyone else to the login screen;
        // loginState is passed false as its default, so missing state counts as signed out.
        llTop.setOnClickListener(view -> {
            if (UserInfoManager.getInstance().loginState(UserInfoMethod.GET, false)) {
                startAty(UserInfoActivity.class);
            } else {
                startAty(LoginActivity.class);
            }
        });

        // The same tab switch as switchTab id 1 in startToMenu.
        llGslk.setOnClickListener(view -> {//高速路况
            MainActivity activity = ((MainActivity) getActivity());
            if (activity != null) {
                activity.clickFragment(1);
            }
        });

        // The same consent dialog and mini-program launch as menu id 2 in startToMenu.
        llyjjy.setOnClickListener(view -> {//一键救援
            PermissionDialog.Builder builder = new PermissionDialog.Builder(getActivity(), "申请打开外部应用", "如需使用一键救援服务，将打开外部应用使用相关服务，您是否同意打开？");
            builder.setCancel(false);
            PermissionDialog dialog = builder.create(0);
            builder.setOnPermissionAlertListener(new PermissionDialog.OnPermissionAlertListener() {
                @Override
                public void onStartPermission() {
                    dialog.dismiss();
                    if (getContext() != null) {
                        IWXAPI api = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID");
                        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                        req.userName = "YOUR_MINI_PROGRAM_ID"; // 小程序原始id
                        req.path = "alarm/alarm/alarm";            //拉起小程序页面的可带参路径，不填默认拉起小程序首页
                        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                        api.sendReq(req);
                    }
                }

                @Override
                public void onClose() {
                    dialog.dismiss();
                }
            });
            dialog.show();
        });
        llSfz.setOnClickListener(view -> {//收费站
            startAty(StationListActivity.class);
        });

        llFwq.setOnClickListener(view -> {//服务区
            startAty(ServiceAreaListActivity.class);
        });

        // Adding a car also needs sign-in; without it the login screen opens instead of
        // BindCarActivity.
        ivAdd.setOnClickListener(view -> {
            if (UserInfoManager.getInstance().loginState(UserInfoMethod.GET, false)) {
                startAty(BindCarActivity.class);
            } else {
                startAty(LoginActivity.class);
            }
        });
    }

    /**
     * Asks MinePresenter for the cars bound to the stored user id, passing an empty string when no
     * id is stored.
     */
    private void getBindCar() {
        presenter.getBindCar(UserInfoManager.getInstance().userId(UserInfoMethod.GET, ""));
    }

    /**
     * The car list on this page is built in initUserInfo from the vehicle JSON held by
     * UserInfoManager, not from this argument.
     */
    @Override
    public void showBindCarSuccess(List<MineBindCarBean.DataDTO> data) {

    }

    //获取用户信息
    @Override
    public void showUserInfoSuccess(UserBean data) {
        // Redraws from the values stored in UserInfoManager rather than from the UserBean
        // argument.
        initUserInfo();
    }

    @Override
    public void showUserInfoFailure(String msg) {
    }

    @Override
    public void setDefaultSuccess() {
        // REFRESH_BIND_CAR_LIST also reaches this fragment's own onReceiveMsg, which then asks
        // MinePresenter to reload user info.
        ToastUtils.getInstance().toast("设定成功");
        EventBus.getDefault().post(new EventMessage(EventMessageCode.REFRESH_BIND_CAR_LIST));
    }

    @Override
    public void deleteCarInfoSuccess(DeleteCarInfoBean data) {
        // The same refresh broadcast as after setting a default car.
        ToastUtils.getInstance().toast("解绑成功");
        EventBus.getDefault().post(new EventMessage(EventMessageCode.REFRESH_BIND_CAR_LIST));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMsg(EventMessage message) {
        if (message.getCode() == EventMessageCode.REFRESH_USER_INFO) {
            initUserInfo();
        } else if (message.getCode() == EventMessageCode.REFRESH_BIND_CAR_LIST) {
            presenter.initUserInfo();
        }
    }

    @Override
    public int initLayout() {
        return R.layout.fragment_mine_new;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws on every resume, so changes made on the login, profile or car screens show when
        // the user comes back.
        initUserInfo();
    }

    /**
     * Signed in: shows the nickname, or the mobile number passed through TextUtil.hideStr when
     * there is no nickname, or blank when both are empty. Then loads the avatar with the default
     * header image, shows the day count and builds the car list when vehicle JSON is stored.
     * Signed out: shows 未登录, removes the car adapter, shows the default avatar and a day count of
     * 0.
     */
    private void initUserInfo() {
        if (UserInfoManager.getInstance().loginState(UserInfoMethod.GET, false)) {
            String nickname = UserInfoManager.getInstance().userNickName(UserInfoMethod.GET, "");
            String mobile = UserInfoManager.getInstance().userPhone(UserInfoMethod.GET, "");
            if (TextUtil.isEmpty(nickname)) {
                if (!TextUtil.isEmpty(mobile)) {
                    tvNickname.setText(TextUtil.isEmptyConvert(TextUtil.hideStr(mobile, 3, 4)));
                } else {
                    tvNickname.setText("");
                }
            } else {
                tvNickname.setText(TextUtil.isEmptyConvert(UserInfoManager.getInstance().userNickName(UserInfoMethod.GET, "")));
            }
            GlideShowUtils.GlidePicture(glide, UserInfoManager.getInstance().userAvatar(UserInfoMethod.GET, ""), ivAvatar, R.drawable.icon_default_header, true);

            // Whole days since creation by integer division, never below 1. Example: 36 hours ago
            // gives 129,600,000 / 86,400,000 = 1, and 10 minutes ago gives 0, which is raised to
            // 1. With the default 0 the count is days since the epoch. The day length 86,400,000
            // fits in an int, so the product does not overflow.
            long createtime = UserInfoManager.getInstance().userCreateTime(UserInfoMethod.GET, 0L);
            long delTime = System.currentTimeMillis() - createtime;
            long dayTime = 1000 * 60 * 60 * 24;
            long day = delTime / dayTime;
            if (day <= 0) {
                day = 1;
            }
            tvDays.setText(String.valueOf(day));

            List<VehicleBean.DataDTO> data;
            // The vehicle list is stored as JSON; when it is empty the RecyclerView keeps whatever
            // adapter it already had. Gson throws JsonSyntaxException on malformed text, and
            // nothing here catches it.
            String stringExtra = UserInfoManager.getInstance().userVehicle(UserInfoMethod.GET, "");
            if (!TextUtil.isEmpty(stringExtra)) {
                VehicleBean vehicleBean = new Gson().fromJson(stringExtra, VehicleBean.class);
                data = vehicleBean.getData();
                // Each call builds a new layout manager and adapter, replacing the previous list;
                // the listeners below capture this call's data, so their positions index into that
                // same list.
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                MineCarAdapter adapter = new MineCarAdapter(R.layout.adapter_mine_car, data);
                recyclerView.setAdapter(adapter);

                adapter.setOnItemClickListener((adapter1, view, position) -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("plate", data.get(position).getVehiclePlate());
                    bundle.putString("plateColor", data.get(position).getVehiclePlateColor());
                    bundle.putString("id", data.get(position).getId());
                    startAty(BindCarInfoActivity.class, bundle);
                });
                // The adapter only reports child clicks for ids registered here, so both views
                // must be listed for onItemChildClick to fire.
                adapter.addChildClickViewIds(R.id.tv_unbind, R.id.tv_default);
                adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(@NonNull @NotNull BaseQuickAdapter adapter, @NonNull @NotNull View view, int index) {
                        switch (view.getId()) {
                            case R.id.tv_unbind:
                                // Unbinding is keyed by plate number, not by the record id that
                                // setDefault uses.
                                bindCarInfoPresenter.deleteCarInfo(data.get(index).getVehiclePlate());
                                break;
                            case R.id.tv_default:
                                // A car that is already the default sends no request; otherwise
                                // its record id goes to setDefault.
                                if (!data.get(index).isDefault()) {
                                    presenter.setDefault(data.get(index).getId());
                                }
                                break;
                        }
                    }
                });
            }
        } else {
            tvNickname.setText("未登录");
            // Removing the adapter keeps a previous user's cars off screen after sign-out.
            recyclerView.setAdapter(null);
            GlideShowUtils.GlidePicture(glide, R.drawable.icon_default_header, ivAvatar);
            tvDays.setText("0");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with registration in onViewCreated; events posted while the fragment is stopped
        // but not destroyed still arrive.
        EventBus.getDefault().unregister(this);
    }


    /**
     * The first call, while the firstPermission flag holds true, sets the flag to false before
     * anything else, so later calls go straight to onDeal(false). On that first call, if location
     * is not yet granted, it shows an explanation dialog; accepting requests coarse and fine
     * location, and the listener gets true on grant or false on denial. Closing the dialog, or
     * finding location already granted, reports false. If a dialog is already showing, no callback
     * fires.
     */
    private void checkLocationPermission(OnDealListener listener) {
        if (UserInfoManager.getInstance().firstPermission(UserInfoMethod.GET, true)) {
            UserInfoManager.getInstance().firstPermission(UserInfoMethod.SET, false);
            if (!PermissionsCheckerUtils.checkLocationPermission(getContext())) {
                if (permissionAlertDialog == null) {
                    PermissionAlertDialog.Builder builder = new PermissionAlertDialog.Builder(getContext());
                    builder.setCancel(false);
                    builder.setOnPermissionAlertListener(new PermissionAlertDialog.OnPermissionAlertListener() {
                        @Override
                        public void onStartPermission() {
                            permissionAlertDialog.dismiss();
                            permissionAlertDialog = null;
                            // The field is cleared before the request so a later call could build
                            // a fresh dialog. onGranted reports true without checking the all
                            // flag, so a partial grant also counts as success.
                            XXPermissions.with(getActivity()).permission(Permission.ACCESS_COARSE_LOCATION, Permission.ACCESS_FINE_LOCATION).request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    if (listener != null) {
                                        listener.onDeal(true);
                                    }
                                }

                                @Override
                                public void onDenied(List<String> permissions, boolean never) {
                                    if (listener != null) {
                                        listener.onDeal(false);
                                    }
                                }
                            });
                        }

                        @Override
                        public void onClose() {
                            permissionAlertDialog.dismiss();
                            permissionAlertDialog = null;
                            if (listener != null) {
                                listener.onDeal(false);
                            }
                        }
                    });
                    // The listener is attached before create, and the created dialog is stored in
                    // the field that both callbacks dismiss.
                    permissionAlertDialog = builder.create(R.style.dialog_message_normal_white);
                    permissionAlertDialog.show();
                }
            } else {
                if (listener != null) {
                    listener.onDeal(false);
                }
            }
        } else {
            if (listener != null) {
                listener.onDeal(false);
            }
        }
    }

    /**
     * Result callback for checkLocationPermission: true only when the grant callback fires after
     * the user accepts the explanation dialog, false on every other path that reports.
     */
    public interface OnDealListener {
        void onDeal(boolean dealResult);
    }

}
