/*
 * Runs the startup gate. On first open it shows the privacy screen and waits for its result;
 * otherwise it goes straight to getting a token. Logged-in users have their stored token checked.
 * If the check fails, a refresh is tried with the stored refresh token, and if that also fails the
 * login screen is opened. Users who aren't logged in request a visitor token instead. initData
 * launches the launcher that initView stores, so initView has to run first, and every successful
 * token path ends in startMain.
 */
package com.belrero.shandonggst.module.splash.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.activity.result.contract.ActivityResultContracts;

import com.belrero.shandonggst.R;
import com.belrero.shandonggst.core.base.BaseActivity;
import com.belrero.shandonggst.core.inject.InjectPresenter;
import com.belrero.shandonggst.core.manager.UserInfoManager;
import com.belrero.shandonggst.core.manager.UserInfoMethod;
import com.belrero.shandonggst.core.util.ToastUtils;
import com.belrero.shandonggst.core.util.Utils;
import com.belrero.shandonggst.core.util.VersionUtils;
import com.belrero.shandonggst.core.util.startAty.StartAtyUtils;
import com.belrero.shandonggst.module.login.activity.LoginActivity;
import com.belrero.shandonggst.module.main.activity.MainActivity;
import com.belrero.shandonggst.module.privacy.activity.PrivacyActivity;
import com.belrero.shandonggst.module.splash.bean.CheckTokenBean;
import com.belrero.shandonggst.module.splash.bean.UserTokenBean;
import com.belrero.shandonggst.module.splash.bean.VisitTokenBean;
import com.belrero.shandonggst.module.splash.contract.SplashContract;
import com.belrero.shandonggst.module.splash.presenter.SplashPresenter;

public class SplashActivity extends BaseActivity implements SplashContract.ISplashView {
    @InjectPresenter
    private SplashPresenter presenter;
    private StartAtyUtils.ActivityResultLauncherBean activityResultLauncherBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Window window = getWindow();
        // Requests fullscreen for the window, which hides the status bar while the splash is
        // shown.
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public int initLayout() {
        return R.layout.activity_splash;
    }

    @Override
    public void initView() {
        // Launched again from the launcher while the app is already running: close this extra splash
        if (!this.isTaskRoot()) {
            Intent intent = getIntent();
            if (intent != null) {
                String action = intent.getAction();
                // Only a MAIN action with the LAUNCHER category counts as a duplicate launch; any
                // other intent that reaches a splash that isn't the task root carries on normally.
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                    finish();
                    return;
                }
            }
        }
        // The launcher is only registered here and is launched from initData. A result code other
        // than 998 or 997, such as a plain back press, runs neither branch, so the splash stays
        // open.
        activityResultLauncherBean = StartAtyUtils.getInstance().startAtyForResult(PrivacyActivity.class, null, new ActivityResultContracts.StartActivityForResult(), result -> {
            // 998: privacy terms accepted, 997: declined
            if (result.getResultCode() == 998) {
                // Storing false makes later starts skip the privacy screen and call getToken
                // directly from initData.
                UserInfoManager.getInstance().firstOpen(UserInfoMethod.SET, false);
                getToken();
            } else if (result.getResultCode() == 997) {
                finishAty();
            }
        }, this, getContext());
    }

    @Override
    public void findView() {

    }

    @Override
    public void onViewClick() {

    }

    @Override
    public void initData() {
        // Until the user accepts the privacy terms and the flag is stored as false, every start
        // shows the privacy screen again.
        if (UserInfoManager.getInstance().firstOpen(UserInfoMethod.GET, true)) {
            StartAtyUtils.getInstance().launch(activityResultLauncherBean);
        } else {
            getToken();
        }
    }

    private void getToken() {
        if (UserInfoManager.getInstance().loginState(UserInfoMethod.GET, false)) {
            // The check result comes back through checkTokenSuccess or checkTokenFailure, and a
            // failure leads to a refresh attempt instead of straight to login.
            String token = UserInfoManager.getInstance().userToken(UserInfoMethod.GET, "", false);
            presenter.initCheckToken(token);
        } else {
            // A visitor token is requested with the device code, the platform name, the app
            // version name, the phone brand, an empty field and a fixed device label; it ends in
            // getVisitTokenSuccess or getVisitTokenFailure.
            presenter.initVisitToken(Utils.getPhoneCode(getContext()), "android", VersionUtils.getVerName(), UserInfoManager.getPhoneBrand(), "", "custom_device");
        }
    }

    @Override
    public void checkTokenSuccess(CheckTokenBean object) {
        startMain();
    }

    @Override
    public void checkTokenFailure(String msg) {
        String refresh_token = UserInfoManager.getInstance().refreshToken(UserInfoMethod.GET, "");
        // The first argument is the literal grant type "refresh_token", and the refresh token
        // stored on the device follows it.
        presenter.refreshToken("refresh_token", refresh_token);
    }

    @Override
    public void getVisitTokenSuccess(VisitTokenBean object) {
        startMain();
    }

    @Override
    public void getVisitTokenFailure(String msg) {
        // No navigation follows this toast, so the user stays on the splash with no retry.
        ToastUtils.getInstance().toast("获取游客token失败,请联系管理员");
    }

    @Override
    public void refreshTokenSuccess(UserTokenBean object) {
        startMain();
    }

    @Override
    public void refreshTokenFailure(String msg) {
        // Unlike startMain, finishAty isn't called here.
        StartAtyUtils.getInstance().startAtyForTop(LoginActivity.class, null, getContext());
    }

    private void startMain() {
        // Every successful path (token check, visitor token or refresh) ends here by starting
        // MainActivity and then closing this activity.
        StartAtyUtils.getInstance().startAty(MainActivity.class, getContext());
        finishAty();
    }

}
