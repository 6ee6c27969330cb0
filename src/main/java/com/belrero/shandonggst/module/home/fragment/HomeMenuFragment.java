/*
 * Shows the home menu as a five-column grid built from a HomeMenuBean list handed in through the
 * fragment arguments, and routes each tap by the item's type and id. navigateTo items open an
 * activity or a titled in-app web page, dial a number, show a dialog or show a toast. A switchTab
 * item with id 1 asks the hosting MainActivity to select its tab 1. The rescue entry first runs
 * through a location permission prompt that appears at most once per stored flag; that flag is
 * kept in UserInfoManager, and the prompt dialog in the permissionAlertDialog field.
 */
package com.belrero.shandonggst.module.home.fragment;

import android.os.Bundle;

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
import com.belrero.shandonggst.core.base.BaseFragment;
import com.belrero.shandonggst.core.manager.UserInfoManager;
import com.belrero.shandonggst.core.manager.UserInfoMethod;
import com.belrero.shandonggst.core.util.PermissionsCheckerUtils;
import com.belrero.shandonggst.core.util.ToastUtils;
import com.belrero.shandonggst.core.util.Utils;
import com.belrero.shandonggst.core.util.startAty.StartAtyUtils;
import com.belrero.shandonggst.core.view.dialog.PermissionAlertDialog;
import com.belrero.shandonggst.core.view.dialog.PermissionDialog;
import com.belrero.shandonggst.module.estimate.activity.CostEstimateActivity;
import com.belrero.shandonggst.module.help.activity.OneKeyHelpActivity;
import com.belrero.shandonggst.module.home.adapter.HomeMenuAdapter;
import com.belrero.shandonggst.module.home.bean.HomeMenuBean;
import com.belrero.shandonggst.module.location.activity.MyLocationActivity;
import com.belrero.shandonggst.module.main.activity.MainActivity;
import com.belrero.shandonggst.module.more.activity.MoreActivity;
import com.belrero.shandonggst.module.nearby.activity.NearbySceneryActivity;
import com.belrero.shandonggst.module.oil.activity.TodayOilPriceActivity;
import com.belrero.shandonggst.module.servicearea.activity.ServiceAreaListActivity;
import com.belrero.shandonggst.module.station.activity.StationListActivity;
import com.belrero.shandonggst.module.weather.activity.WeatherActivity;
import com.belrero.shandonggst.module.web.activity.WebLinkActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeMenuFragment extends BaseFragment {

    /**
     * Bound to this fragment's lifecycle in initView and handed to the adapter for loading item
     * images.
     */
    private RequestManager glide;
    RecyclerView recyclerViewMenu;

    private HomeMenuAdapter homeMenuAdapter;
    /**
     * The same list the adapter renders, so an adapter click position indexes straight into it in
     * startToMenu.
     */
    private List<HomeMenuBean> menuData;
    /**
     * Non-null only while the location permission explanation dialog exists;
     * checkLocationPermission uses it to avoid opening a second one.
     */
    private PermissionAlertDialog permissionAlertDialog;


    @Override
    public int initLayout() {
        return R.layout.fragment_home_menu;
    }

    @Override
    public void findView() {
        recyclerViewMenu = $(R.id.recyclerView_menu);
    }

    @Override
    public void initView() {
        glide = Glide.with(this);
        // The menu list is read from the Serializable stored under "data". The unchecked cast
        // assumes that entry is a List of HomeMenuBean.
        Bundle arguments = getArguments();
        if(arguments != null){
            menuData = (List<HomeMenuBean>) arguments.getSerializable("data");
        }
        //menu
        recyclerViewMenu.setLayoutManager(new GridLayoutManager(getContext(), 5));
        // Disabling nested scrolling leaves scroll gestures to an enclosing scrolling parent
        // instead of this grid.
        recyclerViewMenu.setNestedScrollingEnabled(false);
        recyclerViewMenu.setHasFixedSize(true);
        // Each cell uses the adapter_main_menu layout; the adapter is given the same list instance
        // as menuData.
        homeMenuAdapter = new HomeMenuAdapter(R.layout.adapter_main_menu, menuData, glide);
        recyclerViewMenu.setAdapter(homeMenuAdapter);
        // Only the position is used; startToMenu looks the bean up again in menuData.
        homeMenuAdapter.setOnItemClickListener((adapter, view, position) -> {
            startToMenu(position);
        });

    }

    @Override
    public void initData() {

    }

    @Override
    public void onViewClick() {

    }

    /**
     * Dispatches on the bean's type first and then its id. For example, type navigateTo with id 6
     * opens StationListActivity, and type switchTab with id 1 selects tab 1 on MainActivity. Any
     * other id or type falls through and does nothing.
     */
    private void startToMenu(int position){
        HomeMenuBean homeMenuBean = menuData.get(position);
        if("navigateTo".equals(homeMenuBean.getType())) {
            switch (homeMenuBean.getId()) {
                case 2://一键救援
                    // The lambda ignores the boolean, so OneKeyHelpActivity starts whenever
                    // checkLocationPermission calls back, granted or not. If the explanation
                    // dialog is already open, no callback happens and nothing starts.
                    checkLocationPermission(check -> startAty(OneKeyHelpActivity.class));
                    break;
                case 3://今日油价
                    startAty(TodayOilPriceActivity.class);
                    break;
                case 4://附近景区
                    startAty(NearbySceneryActivity.class);
                    break;
                case 5://车友互动
                    // Web entries all follow this shape: a map with URL, TITLE and HAS_TITLE set
                    // to true, passed with the context to StartAtyUtils to open WebLinkActivity.
                    Map<String, Object> carFriend = new HashMap<>();
                    carFriend.put(WebLinkActivity.URL, "https://service.highway.example/ygs/service.html#/spreadIndex");
                    carFriend.put(WebLinkActivity.TITLE, "车友互动");
                    carFriend.put(WebLinkActivity.HAS_TITLE, true);
                    StartAtyUtils.getInstance().startAty(WebLinkActivity.class, carFriend, getContext());
                    break;
                case 6://收费站
                    startAty(StationListActivity.class);
                    break;
                case 7://服务区
                    startAty(ServiceAreaListActivity.class);
                    break;
                case 8://服务热线
                    // Utils.callPhone is handed requireContext(), which throws if the fragment is
                    // not attached.
                    Utils.callPhone(requireContext(), "90000");
                    break;
                case 9://山东通办服务热线
                    Utils.callPhone(requireContext(), "95011");
                    break;
                // Case order inside a switch has no effect, so id 17 can sit before 10.
                case 17://ETC免费领
                    Map<String, Object> etcMap = new HashMap<>();
                    etcMap.put(WebLinkActivity.URL, "https://etc.highway.example/etcfree/index.html#/?mn=XC473FQFXSDER98PT9FR");
                    etcMap.put(WebLinkActivity.TITLE, "ETC免费领");
                    etcMap.put(WebLinkActivity.HAS_TITLE, true);
                    StartAtyUtils.getInstance().startAty(WebLinkActivity.class, etcMap, getContext());
                    break;
                case 10://客车免费领
                    Map<String, Object> carMap = new HashMap<>();
                    carMap.put(WebLinkActivity.URL, "https://etc.highway.example/etcfree/index.html#/?mn=XC473FQFXSDER98PT9FR");
                    carMap.put(WebLinkActivity.TITLE, "客车免费领");
                    carMap.put(WebLinkActivity.HAS_TITLE, true);
                    StartAtyUtils.getInstance().startAty(WebLinkActivity.class, carMap, getContext());
                    break;
                case 11://货车免费领
                    Map<String, Object> truckMap = new HashMap<>();
                    // The redirectUri value inside this URL is already percent-encoded, which
                    // keeps its own query string from splitting the outer one.
                    String truckUrl="https://fin.etcpay.example/gateway/user/auth/h5?redirectUri=https%3A%2F%2Ffin.etcpay.example%2Flionb%2Findex.html%3Fsource%3D215&responseType=userId";
                    truckMap.put(WebLinkActivity.URL,truckUrl);
                    truckMap.put(WebLinkActivity.TITLE, "货车免费领");
                    truckMap.put(WebLinkActivity.HAS_TITLE, true);
                    StartAtyUtils.getInstance().startAty(WebLinkActivity.class, truckMap, getContext());
                    break;
                case 12://ETC服务网点
                    Map<String, Object> etcNetMap = new HashMap<>();
                    etcNetMap.put(WebLinkActivity.URL, "https://etc.highway.example/etcfree/index.html#/?mn=XC473FQFXSDER98PT9FR");
                    etcNetMap.put(WebLinkActivity.TITLE, "ETC服务网点");
                    etcNetMap.put(WebLinkActivity.HAS_TITLE, true);
                    StartAtyUtils.getInstance().startAty(WebLinkActivity.class, etcNetMap, getContext());
                    break;
                case 13://预约通行
                    Map<String, Object> passMap = new HashMap<>();
                    passMap.put(WebLinkActivity.URL, "https://service.highway.example/txm/passcode-app/#/");
                    passMap.put(WebLinkActivity.TITLE, "预约通行");
                    passMap.put(WebLinkActivity.HAS_TITLE, true);
                    StartAtyUtils.getInstance().startAty(WebLinkActivity.class, passMap, getContext());
                    break;
                case 14://疫情防控
                    Map<String, Object> eMap = new HashMap<>();
                    eMap.put(WebLinkActivity.URL, "https://mp.weixin.qq.com/s?__biz=Mzg2NjcwMjkyMA==&mid=2247485474&idx=1&sn=82e925f831e6845d2dc8fbfc2b494d2a&chksm=ce478b05f9300213ea7c388ff2af9cb4f5bc228419e699a39072c5d9d24492639f427883a810&token=1911573889&lang=zh_CN#rd");
                    eMap.put(WebLinkActivity.TITLE, "疫情防控");
                    eMap.put(WebLinkActivity.HAS_TITLE, true);
                    StartAtyUtils.getInstance().startAty(WebLinkActivity.class, eMap, getContext());
                    break;
                case 15://隐私政策
                    Map<String, Object> pMap = new HashMap<>();
                    pMap.put(WebLinkActivity.URL, "https://service.highway.example/policy/#/pages/privacyPolicy/privacyPolicy");
                    pMap.put(WebLinkActivity.TITLE, "隐私政策");
                    pMap.put(WebLinkActivity.HAS_TITLE, true);
                    StartAtyUtils.getInstance().startAty(WebLinkActivity.class, pMap, getContext());
                    break;
                case 16://在线客服
                    Map<String, Object> onMap = new HashMap<>();
                    // userId and token are read through UserInfoMethod.GET at tap time, so the
                    // page receives whichever login is current when the item is tapped.
                    onMap.put(WebLinkActivity.URL,
                            "https://service.highway.example/onlinecall/app/?configId=1669736080410&userId="
                                    + UserInfoManager.getInstance().userId(UserInfoMethod.GET, "")
                                    + "&token="
                                    + UserInfoManager.getInstance().userToken(UserInfoMethod.GET, "", false)
                                    + "&origin=app");
                    onMap.put(WebLinkActivity.TITLE, "在线客服");
                    onMap.put(WebLinkActivity.HAS_TITLE, true);
                    StartAtyUtils.getInstance().startAty(WebLinkActivity.class, onMap, getContext());
                    break;
                case 27:
                    PermissionsCheckerUtils.Permissions(getActivity(),null,null);
                    break;
                case 28:
                    // Only shows a toast; no screen is opened.
                    ToastUtils.getInstance().toast("正在快速开发中");
                    break;
                case 29://智能洗车小程序
                    // The user must accept this dialog before the app hands off to WeChat. dialog
                    // is declared before the listener so the anonymous class can capture it and
                    // dismiss it.
                    PermissionDialog.Builder builder = new PermissionDialog.Builder(getActivity(), "申请打开外部应用", "如需使用智能洗车服务，将打开外部应用使用相关服务，您是否同意打开？");
                    builder.setCancel(false);
                    PermissionDialog dialog = builder.create(0);
                    builder.setOnPermissionAlertListener(new PermissionDialog.OnPermissionAlertListener() {
                        @Override
                        public void onStartPermission() {
                            dialog.dismiss();
                            // The fragment may have been detached while the dialog was open;
                            // createWXAPI needs a live context.
                            if(getContext() == null) return;
                            IWXAPI mWxApi = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID");
                            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                            req.userName = "YOUR_MINI_PROGRAM_ID";
                            // Requests the release build of the mini program named by
                            // req.userName.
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
                case 30://我的位置
                    startAty(MyLocationActivity.class);
                    break;
                case 31://实时天气
                    startAty(WeatherActivity.class);
                    break;
                case 32://费用估算
                    startAty(CostEstimateActivity.class);
                    break;
                case 99://更多
                    startAty(MoreActivity.class);
                    break;
            }
        }else if("switchTab".equals(homeMenuBean.getType())){
            if (homeMenuBean.getId() == 1) {
                // The cast assumes the host is MainActivity; getActivity() is null once the
                // fragment is detached, and that case is skipped.
                MainActivity mainActivity = (MainActivity) getActivity();
                if (mainActivity != null){
                    mainActivity.clickFragment(1);
                }
            }
        }

    }
    /**
     * Receives the outcome of checkLocationPermission; isAllow is true only from the XXPermissions
     * onGranted path.
     */
    public interface OnDealListener {
        void onDeal(boolean isAllow);
    }
    /**
     * The prompt path runs only while the stored firstPermission flag reads true, with true as the
     * default. Trace: first tap without location permission shows the explanation dialog;
     * accepting it leads to the system request, and a grant then calls onDeal(true). Any later tap
     * reads the flag as false and calls onDeal(false) at once. A first tap with permission already
     * held also calls onDeal(false).
     */
    private void checkLocationPermission(OnDealListener listener) {
        if (UserInfoManager.getInstance().firstPermission(UserInfoMethod.GET, true)) {
            // The flag is cleared before the permission check, so the first call uses up the
            // prompt even when permission is already granted.
            UserInfoManager.getInstance().firstPermission(UserInfoMethod.SET, false);
            if (!PermissionsCheckerUtils.checkLocationPermission(getContext())) {

                // While a dialog is already showing, a repeat call returns without building
                // another one and without calling the listener.
                if (permissionAlertDialog == null) {
                    final PermissionAlertDialog.Builder builder = new PermissionAlertDialog.Builder(getContext());
                    builder.setCancel(false);
                    builder.setOnPermissionAlertListener(new PermissionAlertDialog.OnPermissionAlertListener() {
                        @Override
                        public void onStartPermission() {
                            // The field is dismissed and cleared before the system request, so a
                            // later call could build a fresh dialog.
                            permissionAlertDialog.dismiss();
                            permissionAlertDialog = null;
                            XXPermissions.with(getActivity())
                                    .permission(
                                            Permission.ACCESS_COARSE_LOCATION,
                                            Permission.ACCESS_FINE_LOCATION)
                                    .request(new OnPermissionCallback() {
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
                            // Closing the explanation dialog skips the system request and reports
                            // false.
                            permissionAlertDialog.dismiss();
                            permissionAlertDialog = null;
                            if (listener != null) {
                                listener.onDeal(false);
                            }
                        }
                    });
                    // The dialog is created and shown only after the listener is registered on the
                    // builder.
                    permissionAlertDialog = builder.create(R.style.dialog_message_normal_white);
                    permissionAlertDialog.show();
                }

            } else {
                // Here false means permission is already held, so no prompt was needed; it does
                // not mean the user refused.
                if (listener != null) {
                    listener.onDeal(false);
                }
            }

        } else {
            // The prompt was already used up, so the caller is told false without checking the
            // current permission state.
            if (listener != null) {
                listener.onDeal(false);
            }
        }
    }
}
