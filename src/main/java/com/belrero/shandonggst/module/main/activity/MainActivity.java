/*
 * Hosts the app's four bottom tabs (home, road, service area and mine) in one FrameLayout,
 * switching Fragments with hide and show rather than replacing them. A tab tap or an EventBus
 * message calls clickFragment, which creates the fragment on first use and shows it through
 * showFragment. Only when the visible fragment actually changed does it recolor the tab bar with
 * showSelect. The road and service tabs first pass through checkLocationPermission, which may show
 * an explanation dialog and a runtime permission request before calling back. Fragments are tagged
 * with their class name, so setDefaultFragment can pick up instances the FragmentManager kept
 * across recreation.
 */
package com.belrero.shandonggst.module.main.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.belrero.shandonggst.R;
import com.belrero.shandonggst.core.base.BaseActivity;
import com.belrero.shandonggst.core.inject.InjectPresenter;
import com.belrero.shandonggst.core.manager.EventMessage;
import com.belrero.shandonggst.core.manager.EventMessageCode;
import com.belrero.shandonggst.core.manager.UserInfoManager;
import com.belrero.shandonggst.core.manager.UserInfoMethod;
import com.belrero.shandonggst.core.util.Constant;
import com.belrero.shandonggst.core.util.PermissionsCheckerUtils;
import com.belrero.shandonggst.core.util.Utils;
import com.belrero.shandonggst.core.view.dialog.PermissionAlertDialog;
import com.belrero.shandonggst.module.home.fragment.HomeFragment;
import com.belrero.shandonggst.module.home.fragment.MineFragment;
import com.belrero.shandonggst.module.main.contract.MainContract;
import com.belrero.shandonggst.module.main.presenter.MainPresenter;
import com.belrero.shandonggst.module.road.fragment.RoadFragment;
import com.belrero.shandonggst.module.servicearea.fragment.ServiceFragment;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity implements MainContract.IMainView {

    LinearLayout llMain;
    ImageView ivMain;
    TextView tvMain;
    LinearLayout llRoad;
    ImageView ivRoad;
    TextView tvRoad;
    LinearLayout llService;
    ImageView ivService;
    TextView tvService;
    LinearLayout llMine;
    ImageView ivMine;
    TextView tvMine;

    FrameLayout flMain;

    @InjectPresenter
    private MainPresenter presenter;

    /**
     * Begins as a fresh Fragment that is never added, so the first showFragment call sees it
     * differ from homeFragment and has a non-null argument for hide.
     */
    private Fragment currentFragment = new Fragment();
    /**
     * Each tab fragment stays null until its tab is first selected or it is recovered by tag in
     * setDefaultFragment.
     */
    private HomeFragment homeFragment;
    private RoadFragment roadFragment;
    private ServiceFragment serviceFragment;
    private MineFragment mineFragment;

    private PermissionAlertDialog permissionAlertDialog;
    /**
     * Kept so the anonymous dialog listener can pass the Activity to XXPermissions.
     */
    private Activity activity = this;

    @Override
    public void findView() {
        flMain = $(R.id.fl_main);
        ivMain = $(R.id.iv_main);
        tvMain = $(R.id.tv_main);
        ivRoad = $(R.id.iv_road);
        tvRoad = $(R.id.tv_road);
        ivService = $(R.id.iv_service);
        tvService = $(R.id.tv_service);
        ivMine = $(R.id.iv_mine);
        tvMine = $(R.id.tv_mine);
        llMain = $(R.id.ll_main);
        llRoad = $(R.id.ll_road);
        llService = $(R.id.ll_service);
        llMine = $(R.id.ll_mine);
    }

    @Override
    public int initLayout() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        setDefaultFragment();
        // The IWXAPI is stored in the static Constant.wxapi, where other classes can reach it; the
        // true argument asks the SDK to check the app signature.
        Constant.wxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true); //您的APPID
        Constant.wxapi.registerApp("YOUR_WECHAT_APP_ID");
    }

    @Override
    public void initData() {
        // Needed for onReceiveMsg to receive tab-switch events; the matching unregister is in
        // onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onViewClick() {
        // The indexes 0 to 3 used here must match the cases in clickFragment and showSelect.
        llMain.setOnClickListener(v -> clickFragment(0));
        llRoad.setOnClickListener(v -> clickFragment(1));
        llService.setOnClickListener(v -> clickFragment(2));
        llMine.setOnClickListener(v -> clickFragment(3));
    }

    private void setDefaultFragment() {
        // After a configuration change or process restore, the FragmentManager may already hold
        // the tabs under the class-name tags set in showFragment; looking them up first avoids
        // adding a second copy of each.
        FragmentManager fragmentManager = getSupportFragmentManager();
        homeFragment = (HomeFragment) fragmentManager.findFragmentByTag(HomeFragment.class.getName());
        roadFragment = (RoadFragment) fragmentManager.findFragmentByTag(RoadFragment.class.getName());
        serviceFragment = (ServiceFragment) fragmentManager.findFragmentByTag(ServiceFragment.class.getName());
        mineFragment = (MineFragment) fragmentManager.findFragmentByTag(MineFragment.class.getName());
        // Home opens on start: currentFragment is not homeFragment yet, so showFragment returns
        // true and the home tab is highlighted.
        clickFragment(0);
    }

    /**
     * Selects tab id (0 home, 1 road, 2 service, 3 mine); any other id does nothing. Cases 1 and 2
     * do their work inside the permission callback, which may fire later, after the user answers
     * the dialog or the system prompt.
     */
    public void clickFragment(int id) {
        switch (id) {
            case 0:
                if (homeFragment == null)
                    homeFragment = new HomeFragment();
                if (showFragment(homeFragment)) {
                    showSelect(id);
                }
                break;
            case 1:
                // searchItemBean is read only when the road fragment is first created; later taps
                // reuse the same instance with its original arguments.
                checkLocationPermission(isGranted -> {
                    if (roadFragment == null) {
                        roadFragment = new RoadFragment();
                        if (Constant.searchItemBean != null) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("data", Constant.searchItemBean);
                            roadFragment.setArguments(bundle);
                        }
                    }
                    if (showFragment(roadFragment)) {
                        showSelect(id);
                    }
                    // When location was just granted, the home fragment, if it exists, is asked to
                    // reload its location data.
                    if (isGranted) {
                        if (homeFragment != null)
                            homeFragment.getLocationData();
                    }
                });
                break;
            case 2:
                checkLocationPermission(isGranted -> {
                    if (serviceFragment == null)
                        serviceFragment = new ServiceFragment();
                    if (showFragment(serviceFragment)) {
                        showSelect(id);
                    }
                    if (isGranted) {
                        if (homeFragment != null)
                            homeFragment.getLocationData();
                    }
                });
                break;
            case 3:
                if (mineFragment == null)
                    mineFragment = new MineFragment();
                if (showFragment(mineFragment)) {
                    showSelect(id);
                }
                break;
        }

    }

    private void checkLocationPermission(OnDealListener listener) {
        // When the stored first-permission flag reads true, it is written false at once. Later
        // calls therefore skip the dialog and go straight to onDeal(false) for as long as that
        // stored value holds.
        if (UserInfoManager.getInstance().firstPermission(UserInfoMethod.GET, true)) {
            UserInfoManager.getInstance().firstPermission(UserInfoMethod.SET, false);
            // Without location permission, an explanation dialog is built. If permission is
            // already held, the listener still gets false, so the tab opens but the home
            // fragment's location reload is not triggered.
            if (!PermissionsCheckerUtils.checkLocationPermission(getContext())) {
                if (permissionAlertDialog == null) {
                    PermissionAlertDialog.Builder builder = new PermissionAlertDialog.Builder(getContext());
                    builder.setCancel(false);
                    builder.setOnPermissionAlertListener(new PermissionAlertDialog.OnPermissionAlertListener() {

                        @Override
                        public void onStartPermission() {
                            // The dialog is dismissed and the field cleared before the request, so
                            // a later call builds a new dialog instead of finding the old one.
                            permissionAlertDialog.dismiss();
                            permissionAlertDialog = null;
                            XXPermissions.with(activity)
                                    .permission("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION")
                                    .request(new OnPermissionCallback() {

                                        @Override
                                        public void onGranted(List<String> permissions, boolean all) {
                                            if (listener != null)
                                                listener.onDeal(true);
                                        }

                                        @Override
                                        public void onDenied(List<String> permissions, boolean never) {
                                            if (listener != null)
                                                listener.onDeal(false);
                                        }
                                    });
                        }

                        @Override
                        public void onClose() {
                            permissionAlertDialog.dismiss();
                            permissionAlertDialog = null;
                            if (listener != null)
                                listener.onDeal(false);
                        }
                    });
                    permissionAlertDialog = builder.create(R.style.dialog_message_normal_white);
                    permissionAlertDialog.show();
                }
            } else {
                if (listener != null)
                    listener.onDeal(false);
            }
        } else {
            if (listener != null)
                listener.onDeal(false);
        }

    }

    /**
     * Returns true only when the visible fragment changed. Tapping the tab already shown returns
     * false and skips both the transaction and showSelect.
     */
    private boolean showFragment(Fragment fragment) {
        FragmentManager allFragmentManager = getSupportFragmentManager();
        if (currentFragment != fragment) {
            FragmentTransaction transaction = allFragmentManager.beginTransaction();
            transaction.hide(currentFragment);
            // Every other added tab is hidden as well, not only currentFragment, so only the
            // target fragment ends up visible in fl_main.
            for (Fragment tab : new Fragment[]{homeFragment, roadFragment, serviceFragment, mineFragment}) {
                if (tab != null && tab != fragment && tab.isAdded())
                    transaction.hide(tab);
            }
            currentFragment = fragment;
            if (!fragment.isAdded()) {
                // Adding with the class name as tag is what lets setDefaultFragment find the
                // fragment again. commitAllowingStateLoss lets the switch go through even after
                // state was saved, though such a change is not kept on restore.
                transaction.add(R.id.fl_main, fragment, fragment.getClass().getName()).show(fragment).commitAllowingStateLoss();
            } else {
                transaction.show(fragment).commitAllowingStateLoss();
            }
            return true;
        }
        return false;
    }

    /**
     * Colors the selected tab's icon and label green and sets the other three to the gray
     * unselected style; ids outside 0 to 3 leave the bar unchanged.
     */
    private void showSelect(int id) {
        switch (id) {
            case 0:
                ivMain.setImageResource(R.drawable.icon_main_home_selected);
                tvMain.setTextColor(ContextCompat.getColor(getContext(), R.color.green_009143));
                ivRoad.setImageResource(R.drawable.icon_main_road_unselect);
                tvRoad.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_000000_50));
                ivService.setImageResource(R.drawable.icon_main_service_unselect);
                tvService.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_000000_50));
                ivMine.setImageResource(R.drawable.icon_main_mine_unselect);
                tvMine.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_000000_50));
                break;
            case 1:
                ivMain.setImageResource(R.drawable.icon_main_home_unselect);
                tvMain.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_000000_50));
                ivRoad.setImageResource(R.drawable.icon_main_road_selected);
                tvRoad.setTextColor(ContextCompat.getColor(getContext(), R.color.green_009143));
                ivService.setImageResource(R.drawable.icon_main_service_unselect);
                tvService.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_000000_50));
                ivMine.setImageResource(R.drawable.icon_main_mine_unselect);
                tvMine.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_000000_50));
                break;
            case 2:
                ivMain.setImageResource(R.drawable.icon_main_home_unselect);
                tvMain.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_000000_50));
                ivRoad.setImageResource(R.drawable.icon_main_road_unselect);
                tvRoad.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_000000_50));
                ivService.setImageResource(R.drawable.icon_main_service_selected);
                tvService.setTextColor(ContextCompat.getColor(getContext(), R.color.green_009143));
                ivMine.setImageResource(R.drawable.icon_main_mine_unselect);
                tvMine.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_000000_50));
                break;
            case 3:
                ivMain.setImageResource(R.drawable.icon_main_home_unselect);
                tvMain.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_000000_50));
                ivRoad.setImageResource(R.drawable.icon_main_road_unselect);
                tvRoad.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_000000_50));
                ivService.setImageResource(R.drawable.icon_main_service_unselect);
                tvService.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_000000_50));
                ivMine.setImageResource(R.drawable.icon_main_mine_selected);
                tvMine.setTextColor(ContextCompat.getColor(getContext(), R.color.green_009143));
                break;
        }
    }

    /**
     * Runs on the main thread, so a TOGGLE_TO_ROAD or TOGGLE_TO_SERVICE event posted from any
     * thread switches tabs through the same permission check as a tap; other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMsg(EventMessage message) {
        if (message.getCode() == EventMessageCode.TOGGLE_TO_ROAD) {
            clickFragment(1);
        } else if (message.getCode() == EventMessageCode.TOGGLE_TO_SERVICE) {
            clickFragment(2);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // If the home fragment's video player takes the back press, the exit helper is
            // skipped.
            if (homeFragment.onBackPressVideoPlayer()) {
                return false;
            }
            Utils.clickToExit(getContext());
        }
        return false;
    }

    /**
     * Receives whether location permission was granted during this check. False covers denial, a
     * closed dialog, permission already held, and a skipped dialog.
     */
    public interface OnDealListener {
        void onDeal(boolean isGranted);
    }

    @Override
    protected void onDestroy() {
        // Unregistering after super.onDestroy balances the register call in initData, so events
        // stop reaching this destroyed Activity.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
