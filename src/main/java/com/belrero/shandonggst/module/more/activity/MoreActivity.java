/*
 * Shows the more-services screen as two four-column menu grids: one for kind-1 entries and one for
 * kind-2 entries, both split from HomeLogicUtils.getAllMenuData(). BaseActivity's hooks set it up:
 * initLayout names the layout, findView binds the widgets, initView sets the title and a Glide
 * request manager, initData splits the menu and builds the adapters, and onViewClick wires the
 * back arrow. A tap on either grid reaches startToMenu with that grid's own list. startToMenu
 * branches on the entry's type and id to start a screen, open a page in WebLinkActivity, dial a
 * number, show a dialog or post a tab-switch event. The help entry first passes through
 * checkLocationPermission, which may show an explanation dialog before requesting location access,
 * and reports back through OnDealListener.
 */
package com.belrero.shandonggst.module.more.activity;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.belrero.shandonggst.R;
import com.belrero.shandonggst.core.base.BaseActivity;
import com.belrero.shandonggst.core.manager.EventMessage;
import com.belrero.shandonggst.core.manager.EventMessageCode;
import com.belrero.shandonggst.core.manager.UserInfoManager;
import com.belrero.shandonggst.core.manager.UserInfoMethod;
import com.belrero.shandonggst.core.util.PermissionsCheckerUtils;
import com.belrero.shandonggst.core.util.ToastUtils;
import com.belrero.shandonggst.core.util.Utils;
import com.belrero.shandonggst.core.util.startAty.StartAtyUtils;
import com.belrero.shandonggst.core.view.dialog.PermissionAlertDialog;
import com.belrero.shandonggst.core.view.dialog.PermissionDialog;
import com.belrero.shandonggst.module.estimate.activity.CostEstimateActivity;
import com.belrero.shandonggst.module.handmade.activity.HandmadeActivity;
import com.belrero.shandonggst.module.help.activity.OneKeyHelpActivity;
import com.belrero.shandonggst.module.home.bean.HomeMenuBean;
import com.belrero.shandonggst.module.home.utils.HomeLogicUtils;
import com.belrero.shandonggst.module.location.activity.MyLocationActivity;
import com.belrero.shandonggst.module.login.activity.LoginActivity;
import com.belrero.shandonggst.module.more.adapter.MoreMenuAdapter;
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
import com.belrero.shandonggst.module.weather.activity.WeatherActivity;
import com.belrero.shandonggst.module.web.activity.WebLinkActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MoreActivity extends BaseActivity {

    /**
     * Bound from activity_more in findView; initView, initData and onViewClick dereference these
     * widgets, so findView has to run before them.
     */
    TextView tvTitle;
    RecyclerView recyclerViewRoad;
    RecyclerView recyclerViewTravel;
    ImageView ivBack;

    /**
     * Kept so the anonymous listener classes below can pass the activity itself, since inside them
     * a bare this would mean the listener object.
     */
    private Activity activity = this;
    /**
     * Created in initView and handed to both adapters; Glide.with(this) ties their image loads to
     * this activity's lifecycle. It must be set before initData builds the adapters, or they
     * receive null.
     */
    private RequestManager glide;

    /**
     * One adapter per grid, each showing the list it was constructed with; this class never
     * refills either one.
     */
    private MoreMenuAdapter moreMenuAdapterRoad;
    private MoreMenuAdapter moreMenuAdapterTravel;

    /**
     * Non-null while the location explanation dialog exists; checkLocationPermission uses it to
     * avoid stacking a second dialog, and both of that dialog's buttons reset it to null.
     */
    private PermissionAlertDialog permissionAlertDialog;

    @Override
    public void findView() {
        tvTitle = $(R.id.tv_title);
        recyclerViewRoad = $(R.id.recyclerView_road);
        recyclerViewTravel = $(R.id.recyclerView_travel);
        ivBack = $(R.id.iv_back);
    }

    @Override
    public void initView() {
        tvTitle.setText("更多服务");

        glide = Glide.with(this);
    }

    @Override
    public int initLayout() {
        return R.layout.activity_more;
    }

    @Override
    public void initData() {
        // Entries are sorted by kind, keeping their order: kinds 1, 2, 3, 1 give two road entries
        // and one travel entry, and the kind-3 entry is shown in neither grid.
        List<HomeMenuBean> homeMenus = HomeLogicUtils.getAllMenuData();

        List<HomeMenuBean> dataRoad = new ArrayList<>();
        List<HomeMenuBean> dataTravel = new ArrayList<>();

        for (HomeMenuBean bean : homeMenus) {
            if (bean.getKind() == 1) {
                dataRoad.add(bean);
            } else if (bean.getKind() == 2) {
                dataTravel.add(bean);
            }
        }

        // Four columns, so six road entries lay out as a row of four and a row of two.
        recyclerViewRoad.setLayoutManager(new GridLayoutManager(getContext(), 4));
        moreMenuAdapterRoad = new MoreMenuAdapter(R.layout.adapter_main_menu, dataRoad, glide);
        recyclerViewRoad.setAdapter(moreMenuAdapterRoad);
        // The lambda captures dataRoad, the same list this adapter shows, so the clicked position
        // indexes the entry the user actually sees.
        moreMenuAdapterRoad.setOnItemClickListener((adapter, view, position) -> startToMenu(dataRoad, position));

        recyclerViewTravel.setLayoutManager(new GridLayoutManager(getContext(), 4));
        moreMenuAdapterTravel = new MoreMenuAdapter(R.layout.adapter_main_menu, dataTravel, glide);
        recyclerViewTravel.setAdapter(moreMenuAdapterTravel);
        // Same wiring for the travel grid, bound to dataTravel so positions match that grid.
        moreMenuAdapterTravel.setOnItemClickListener((adapter, view, position) -> startToMenu(dataTravel, position));
    }

    @Override
    public void onViewClick() {
        // The back arrow only closes this screen and posts no event.
        ivBack.setOnClickListener(v -> finishAty());
    }

    /**
     * Only "navigateTo" and "switchTab" entries act. Each id opens what the same id opens from the
     * home menu or the Mine tab.
     */
    private void startToMenu(List<HomeMenuBean> data, int position) {
        // The position comes from the clicked grid's callback, and data is that grid's list, so
        // the index is in range for it.
        HomeMenuBean menuBean = data.get(position);
        // Entries whose type is neither navigateTo nor switchTab do nothing, and neither do
        // navigateTo ids without a case below.
        if ("navigateTo".equals(menuBean.getType())) {
            switch (menuBean.getId()) {
                case 2:
                    // Help requires a login. Logged-in users go through the location check, and
                    // the help screen opens whenever onDeal fires, because the lambda ignores its
                    // flag. If the explanation dialog is already open, onDeal never fires and
                    // nothing opens. Users who are not logged in go to LoginActivity instead.
                    if (UserInfoManager.getInstance().loginState(UserInfoMethod.GET, false)) {
                        checkLocationPermission(result -> startAty(OneKeyHelpActivity.class));
                    } else {
                        startAty(LoginActivity.class);
                    }
                    break;
                case 3:
                    startAty(TodayOilPriceActivity.class);
                    break;
                case 4:
                    startAty(NearbySceneryActivity.class);
                    break;
                case 5:
                    // Each web entry follows one pattern: a map of URL, page title and HAS_TITLE
                    // set to true is passed with WebLinkActivity.class to StartAtyUtils.
                    Map<String, Object> map1 = new HashMap<>();
                    map1.put(WebLinkActivity.URL, "https://portal-a.example/app/service.html#/spreadIndex");
                    map1.put(WebLinkActivity.TITLE, "车友互动");
                    map1.put(WebLinkActivity.HAS_TITLE, true);
                    StartAtyUtils.getInstance().startAty(WebLinkActivity.class, map1, getContext());
                    break;
                case 6:
                    startAty(StationListActivity.class);
                    break;
                case 7:
                    startAty(ServiceAreaListActivity.class);
                    break;
                case 8:
                    // Both phone entries hand a fixed number straight to Utils.callPhone; this
                    // class makes no permission check first.
                    Utils.callPhone(getContext(), "5550100");
                    break;
                case 9:
                    Utils.callPhone(getContext(), "5550101");
                    break;
                case 10:
                    Map<String, Object> map3 = new HashMap<>();
                    map3.put(WebLinkActivity.URL, "https://portal-b.example/etcfree/index.html#/?mn=YOUR_MN_ID");
                    map3.put(WebLinkActivity.TITLE, "客车免费领");
                    map3.put(WebLinkActivity.HAS_TITLE, true);
                    StartAtyUtils.getInstance().startAty(WebLinkActivity.class, map3, getContext());
                    break;
                case 11:
                    Map<String, Object> map4 = new HashMap<>();
                    map4.put(WebLinkActivity.URL,
                            "https://portal-c.example/gateway/user/auth/h5?redirectUri=https%3A%2F%2Fportal-c.example%2Flionb%2Findex.html%3Fsource%3D215&responseType=userId");
                    map4.put(WebLinkActivity.TITLE, "货车免费领");
                    map4.put(WebLinkActivity.HAS_TITLE, true);
                    StartAtyUtils.getInstance().startAty(WebLinkActivity.class, map4, getContext());
                    break;
                case 12:
                    Map<String, Object> map7 = new HashMap<>();
                    map7.put(WebLinkActivity.URL, "https://portal-b.example/servicenet/index.html");
                    map7.put(WebLinkActivity.TITLE, "ETC服务网点");
                    map7.put(WebLinkActivity.HAS_TITLE, true);
                    StartAtyUtils.getInstance().startAty(WebLinkActivity.class, map7, getContext());
                    break;
                case 13:
                    Map<String, Object> map8 = new HashMap<>();
                    map8.put(WebLinkActivity.URL, "https://service.highway.example/txm/passcode-app/#/");
                    map8.put(WebLinkActivity.TITLE, "预约通行");
                    map8.put(WebLinkActivity.HAS_TITLE, true);
                    StartAtyUtils.getInstance().startAty(WebLinkActivity.class, map8, getContext());
                    break;
                case 14:
                    Map<String, Object> map9 = new HashMap<>();
                    map9.put(WebLinkActivity.URL, "https://mp.weixin.qq.com/s?__biz=Mzg2NjcwMjkyMA==&mid=2247485474&idx=1&sn=82e925f831e6845d2dc8fbfc2b494d2a&chksm=ce478b05f9300213ea7c388ff2af9cb4f5bc228419e699a39072c5d9d24492639f427883a810&token=1911573889&lang=zh_CN#rd");
                    map9.put(WebLinkActivity.TITLE, "疫情防控");
                    map9.put(WebLinkActivity.HAS_TITLE, true);
                    StartAtyUtils.getInstance().startAty(WebLinkActivity.class, map9, getContext());
                    break;
                case 15:
                    Map<String, Object> map10 = new HashMap<>();
                    map10.put(WebLinkActivity.URL, "https://service.highway.example/policy/#/pages/privacyPolicy/privacyPolicy");
                    map10.put(WebLinkActivity.TITLE, "隐私政策");
                    map10.put(WebLinkActivity.HAS_TITLE, true);
                    StartAtyUtils.getInstance().startAty(WebLinkActivity.class, map10, getContext());
                    break;
                case 16:
                    Map<String, Object> map11 = new HashMap<>();
                    // The URL is built at tap time, so it carries the user id and token stored at
                    // that moment, concatenated into the query string exactly as UserInfoManager
                    // returns them.
                    map11.put(WebLinkActivity.URL, "https://service.highway.example/onlinecall/app/?configId=1669736080410&userId="
                            + UserInfoManager.getInstance().userId(UserInfoMethod.GET, "")
                            + "&token=" + UserInfoManager.getInstance().userToken(UserInfoMethod.GET, "", false) + "&origin=app");
                    map11.put(WebLinkActivity.TITLE, "在线客服");
                    map11.put(WebLinkActivity.HAS_TITLE, true);
                    StartAtyUtils.getInstance().startAty(WebLinkActivity.class, map11, getContext());
                    break;
                case 17:
                    Map<String, Object> map12 = new HashMap<>();
                    map12.put(WebLinkActivity.URL, "https://etc.highway.example/etcfree/index.html#/?mn=XC473FQFXSDER98PT9FR");
                    map12.put(WebLinkActivity.TITLE, "ETC免费领");
                    map12.put(WebLinkActivity.HAS_TITLE, true);
                    StartAtyUtils.getInstance().startAty(WebLinkActivity.class, map12, getContext());
                    break;
                case 18:
                    startAty(ServiceChargingStationActivity.class);
                    break;
                case 19:
                    startAty(ServiceShopActivity.class);
                    break;
                case 20:
                    startAty(ServiceRestaurantActivity.class);
                    break;
                case 21:
                    startAty(ServiceDriverHomeActivity.class);
                    break;
                case 22:
                    startAty(ServiceMomHomeActivity.class);
                    break;
                case 23:
                    startAty(HighSignActivity.class);
                    break;
                case 24:
                    startAty(HandmadeActivity.class);
                    break;
                // These two ids share one toast and open nothing.
                case 25:
                case 28:
                    ToastUtils.getInstance().toast("正在快速开发中");
                    break;
                case 26:
                    startAty(ServiceGasStationListActivity.class);
                    break;
                case 27:
                    PermissionsCheckerUtils.Permissions(activity, null, null);
                    break;
                case 29:
                    // Opens the car-wash mini program only after the user agrees to leave the app.
                    PermissionDialog.Builder builder = new PermissionDialog.Builder(activity, "申请打开外部应用", "如需使用智能洗车服务，将打开外部应用使用相关服务，您是否同意打开？");
                    builder.setCancel(false);
                    // The dialog is a local captured by the listener below, so each tap builds its
                    // own dialog and its buttons dismiss only that one.
                    PermissionDialog dialog = builder.create(0);
                    builder.setOnPermissionAlertListener(new PermissionDialog.OnPermissionAlertListener() {
                        @Override
                        public void onStartPermission() {
                            // The dialog is dismissed first. Then a WeChat API handle is created
                            // and a request is sent to launch the release build of the mini
                            // program; the result of sendReq is not checked.
                            dialog.dismiss();
                            IWXAPI mWxApi = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID");
                            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                            req.userName = "YOUR_MINI_PROGRAM_ID";
                            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                            mWxApi.sendReq(req);
                        }

                        @Override
                        public void onClose() {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                    break;
                case 30:
                    startAty(MyLocationActivity.class);
                    break;
                case 31:
                    startAty(WeatherActivity.class);
                    break;
                case 32:
                    startAty(CostEstimateActivity.class);
                    break;
                case 100:
                    startAty(UserCollectionListActivity.class);
                    break;
                case 101:
                    Map<String, Object> map13 = new HashMap<>();
                    map13.put(WebLinkActivity.URL, "https://service.example/policy/#/pages/thirdPartySharedInventory/thirdPartySharedInventory");
                    map13.put(WebLinkActivity.TITLE, "第三方信息共享清单");
                    map13.put(WebLinkActivity.HAS_TITLE, true);
                    StartAtyUtils.getInstance().startAty(WebLinkActivity.class, map13, getContext());
                    break;
            }
        } else if ("switchTab".equals(menuBean.getType())) {
            // Only id 1 acts here. The screen finishes and TOGGLE_TO_ROAD is posted on the default
            // EventBus for subscribers of that code; any other switchTab id does nothing.
            if (menuBean.getId() == 1) {
                finishAty();
                EventMessage eventMessage = new EventMessage(EventMessageCode.TOGGLE_TO_ROAD);
                EventBus.getDefault().post(eventMessage);
            }
        }
    }

    /**
     * Reports through listener.onDeal on every path but one. It reports true only when the user
     * accepts the explanation and the later request is granted. It reports false when the user
     * closes the dialog, the request is denied, location is already granted, or the
     * first-permission flag reads false. When permissionAlertDialog is already non-null, nothing
     * is shown and the listener is never called. A null listener is tolerated on every path.
     */
    private void checkLocationPermission(OnDealListener listener) {
        if (UserInfoManager.getInstance().firstPermission(UserInfoMethod.GET, true)) {
            // The flag is cleared before the check, so even if the user closes the dialog, a later
            // call whose GET returns false goes straight to onDeal(false) without prompting.
            UserInfoManager.getInstance().firstPermission(UserInfoMethod.SET, false);

            // If location is already granted, no dialog is shown and the result is still false.
            if (!PermissionsCheckerUtils.checkLocationPermission(getContext())) {
                if (permissionAlertDialog == null) {
                    PermissionAlertDialog.Builder builder = new PermissionAlertDialog.Builder(getContext());
                    builder.setCancel(false);
                    builder.setOnPermissionAlertListener(new PermissionAlertDialog.OnPermissionAlertListener() {
                        @Override
                        public void onStartPermission() {
                            // The field is cleared before the system request so that a later call
                            // can build a new dialog.
                            permissionAlertDialog.dismiss();
                            permissionAlertDialog = null;
                            // Coarse and fine location are requested together in one XXPermissions
                            // call.
                            XXPermissions.with(activity)
                                    .permission(Permission.ACCESS_COARSE_LOCATION, Permission.ACCESS_FINE_LOCATION)
                                    .request(new OnPermissionCallback() {
                                        @Override
                                        public void onGranted(List<String> permissions, boolean all) {
                                            // The all flag is not read, so true is reported
                                            // whenever this callback runs.
                                            if (listener != null) {
                                                listener.onDeal(true);
                                            }
                                        }

                                        @Override
                                        public void onDenied(List<String> permissions, boolean never) {
                                            // The never flag is not read; a denial of either kind
                                            // reports false.
                                            if (listener != null) {
                                                listener.onDeal(false);
                                            }
                                        }
                                    });
                        }

                        @Override
                        public void onClose() {
                            // Closing resets the field the same way and reports false without
                            // requesting anything.
                            permissionAlertDialog.dismiss();
                            permissionAlertDialog = null;

                            if (listener != null) {
                                listener.onDeal(false);
                            }
                        }
                    });
                    // The field is assigned before show, so the button callbacks, which run after
                    // the user taps, find it non-null when they dismiss it.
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
     * Result callback for checkLocationPermission; isSuc is true only after the location request
     * started in that call is granted.
     */
    public interface OnDealListener {
        void onDeal(boolean isSuc);
    }
}
