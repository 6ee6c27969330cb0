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
import com.belrero.shandonggst.R;
import com.belrero.shandonggst.core.base.BaseActivity;
import com.belrero.shandonggst.core.manager.EventMessage;
import com.belrero.shandonggst.core.manager.EventMessageCode;
import com.belrero.shandonggst.core.manager.UserInfoManager;
import com.belrero.shandonggst.core.manager.UserInfoMethod;
import com.belrero.shandonggst.core.util.PermissionsCheckerUtils;
import com.belrero.shandonggst.core.util.Utils;
import com.belrero.shandonggst.core.util.startAty.StartAtyUtils;
import com.belrero.shandonggst.core.view.dialog.PermissionAlertDialog;
import com.belrero.shandonggst.module.help.activity.OneKeyHelpActivity;
import com.belrero.shandonggst.module.home.bean.HomeMenuBean;
import com.belrero.shandonggst.module.home.utils.HomeLogicUtils;
import com.belrero.shandonggst.module.login.activity.LoginActivity;
import com.belrero.shandonggst.module.more.adapter.MoreMenuAdapter;
import com.belrero.shandonggst.module.nearby.activity.NearbySceneryActivity;
import com.belrero.shandonggst.module.oil.activity.TodayOilPriceActivity;
import com.belrero.shandonggst.module.servicearea.activity.ServiceAreaListActivity;
import com.belrero.shandonggst.module.station.activity.StationListActivity;
import com.belrero.shandonggst.module.web.activity.WebLinkActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Shows every menu entry in two four-column grids, road and travel, and routes a tap by the
 * entry's type and id.
 */
public class MoreActivity extends BaseActivity {

    TextView tvTitle;
    RecyclerView recyclerViewRoad;
    RecyclerView recyclerViewTravel;
    ImageView ivBack;

    /**
     * Kept so the anonymous permission callbacks below can hand this activity to XXPermissions.
     */
    private Activity activity = this;
    private RequestManager glide;

    private MoreMenuAdapter moreMenuAdapterRoad;
    private MoreMenuAdapter moreMenuAdapterTravel;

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

        // Must be set before initData builds the adapters, which keep this reference; the loads it
        // starts follow this activity's lifecycle.
        glide = Glide.with(this);
    }

    @Override
    public int initLayout() {
        return R.layout.activity_more;
    }

    @Override
    public void initData() {
        List<HomeMenuBean> homeMenus = HomeLogicUtils.getAllMenuData();

        List<HomeMenuBean> dataRoad = new ArrayList<>();
        List<HomeMenuBean> dataTravel = new ArrayList<>();

        // Kind 1 goes to the road grid and kind 2 to the travel grid; an entry of any other kind
        // appears in neither.
        for (HomeMenuBean bean : homeMenus) {
            if (bean.getKind() == 1) {
                dataRoad.add(bean);
            } else if (bean.getKind() == 2) {
                dataTravel.add(bean);
            }
        }

        recyclerViewRoad.setLayoutManager(new GridLayoutManager(getContext(), 4));
        moreMenuAdapterRoad = new MoreMenuAdapter(R.layout.adapter_main_menu, dataRoad, glide);
        recyclerViewRoad.setAdapter(moreMenuAdapterRoad);
        // The handler indexes the same list the adapter was built from, so position maps straight
        // to the tapped entry.
        moreMenuAdapterRoad.setOnItemClickListener((adapter, view, position) -> startToMenu(dataRoad, position));

        recyclerViewTravel.setLayoutManager(new GridLayoutManager(getContext(), 4));
        moreMenuAdapterTravel = new MoreMenuAdapter(R.layout.adapter_main_menu, dataTravel, glide);
        recyclerViewTravel.setAdapter(moreMenuAdapterTravel);
        moreMenuAdapterTravel.setOnItemClickListener((adapter, view, position) -> startToMenu(dataTravel, position));
    }

    @Override
    public void onViewClick() {
        ivBack.setOnClickListener(v -> finishAty());
    }

    /**
     * Only "navigateTo" and "switchTab" entries act; any other type, or an id with no case below,
     * makes the tap do nothing.
     */
    private void startToMenu(List<HomeMenuBean> data, int position) {
        HomeMenuBean menuBean = data.get(position);
        if ("navigateTo".equals(menuBean.getType())) {
            switch (menuBean.getId()) {
                case 2:
                    // One-key help needs a logged-in user; otherwise the login screen opens, and
                    // the help screen is not reached from this tap.
                    if (UserInfoManager.getInstance().loginState(UserInfoMethod.GET, false)) {
                        // The boolean result is ignored: the help screen opens whenever the check
                        // calls back, whether granted or not.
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
                    // Web entries pass the page address, title and title-bar flag to
                    // WebLinkActivity through this map.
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
            }
        } else if ("switchTab".equals(menuBean.getType())) {
            // Only tab id 1 is handled: this screen closes, then TOGGLE_TO_ROAD is posted on the
            // default EventBus.
            if (menuBean.getId() == 1) {
                finishAty();
                EventMessage eventMessage = new EventMessage(EventMessageCode.TOGGLE_TO_ROAD);
                EventBus.getDefault().post(eventMessage);
            }
        }
    }

    /**
     * Prompts only while the stored first-permission flag is true, and clears it before anything
     * else, so every later call goes straight to onDeal(false).
     */
    private void checkLocationPermission(OnDealListener listener) {
        if (UserInfoManager.getInstance().firstPermission(UserInfoMethod.GET, true)) {
            UserInfoManager.getInstance().firstPermission(UserInfoMethod.SET, false);

            // When location is already granted the listener still gets false, so callers must not
            // read false as a denial.
            if (!PermissionsCheckerUtils.checkLocationPermission(getContext())) {
                // While a dialog is already open, nothing happens and the listener is not called
                // for this request.
                if (permissionAlertDialog == null) {
                    PermissionAlertDialog.Builder builder = new PermissionAlertDialog.Builder(getContext());
                    builder.setCancel(false);
                    builder.setOnPermissionAlertListener(new PermissionAlertDialog.OnPermissionAlertListener() {
                        @Override
                        public void onStartPermission() {
                            // Dismissed and nulled before the system request so that a later call
                            // can build a fresh dialog.
                            permissionAlertDialog.dismiss();
                            permissionAlertDialog = null;
                            XXPermissions.with(activity)
                                    .permission(Permission.ACCESS_COARSE_LOCATION, Permission.ACCESS_FINE_LOCATION)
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
                            permissionAlertDialog.dismiss();
                            permissionAlertDialog = null;

                            if (listener != null) {
                                listener.onDeal(false);
                            }
                        }
                    });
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
     * Receives the outcome of checkLocationPermission; false also covers the already-granted and
     * already-asked cases.
     */
    public interface OnDealListener {
        void onDeal(boolean isSuc);
    }
}
