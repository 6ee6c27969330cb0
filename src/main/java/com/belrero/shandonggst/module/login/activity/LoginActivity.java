/*
 * Runs SMS login: the user asks for a code, enters it, accepts the agreement, and the screen logs
 * in through LoginPresenter. findView must run before initView and onViewClick, since both use the
 * views it binds. A login runs in two steps, messageLogin and then initUserInfo, and isLoginIng
 * stays true across both, so a second tap only shows a toast. The flag is cleared when either step
 * fails or when user info arrives, after which refresh events are posted and the screen closes.
 */
package com.belrero.shandonggst.module.login.activity;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.belrero.shandonggst.R;
import com.belrero.shandonggst.core.base.BaseEventTrackingActivity;
import com.belrero.shandonggst.core.inject.InjectPresenter;
import com.belrero.shandonggst.core.manager.EventMessage;
import com.belrero.shandonggst.core.manager.EventMessageCode;
import com.belrero.shandonggst.core.manager.UserInfoManager;
import com.belrero.shandonggst.core.manager.UserInfoMethod;
import com.belrero.shandonggst.core.util.Constant;
import com.belrero.shandonggst.core.util.TextUtil;
import com.belrero.shandonggst.core.util.ToastUtils;
import com.belrero.shandonggst.core.util.Utils;
import com.belrero.shandonggst.core.view.TimeButton;
import com.belrero.shandonggst.module.event.presenter.EventTrackingPresenter;
import com.belrero.shandonggst.module.login.bean.SendMessageBean;
import com.belrero.shandonggst.module.login.contract.LoginContract;
import com.belrero.shandonggst.module.login.presenter.LoginPresenter;
import com.belrero.shandonggst.module.main.bean.UserBean;
import com.belrero.shandonggst.module.splash.bean.UserTokenBean;
import com.belrero.shandonggst.module.web.activity.WebLinkActivity;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends BaseEventTrackingActivity implements LoginContract.ILoginView {
    @InjectPresenter
    private LoginPresenter presenter;
    @InjectPresenter
    private EventTrackingPresenter eventTrackingPresenter;

    /**
     * Refreshed from the inputs on each button tap, so these hold the last values read, not the
     * live text.
     */
    private String phone = "";
    private String code = "";

    // 纬度
    private double lat = Constant.lat;
    // 经度
    private double lon = Constant.lon;
    // 默认地址
    private String address = String.format("%s,%s", Constant.province, Constant.city);
    // 是否在登录中
    private boolean isLoginIng = false;

    TextView tvWelcome;
    TimeButton btTime;
    EditText edPhone;
    EditText edCode;
    ImageView ivBack;
    TextView tvLogin;
    CheckBox cbAgree;
    TextView tvAgreement;

    @Override
    public void findView() {
        tvWelcome = $(R.id.tv_welcome);
        btTime = $(R.id.bt_time);
        edPhone = $(R.id.ed_phone);
        edCode = $(R.id.ed_code);
        ivBack = $(R.id.iv_back);
        tvLogin = $(R.id.tv_login);
        cbAgree = $(R.id.cbAgree);
        tvAgreement = $(R.id.tvAgreement);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // The app name from R.string.app_name fills the %s of the greeting.
        tvWelcome.setText(String.format(Locale.CHINA, "您好，\n欢迎使用%s！", getResources().getString(R.string.app_name)));
        // Sets the countdown button's text before and after the count and a length of 60 * 1000 =
        // 60000. The count itself only starts from showGetMessageCodeSuccess.
        btTime.setTextAfter("s").setTextBefore("验证码").setLength(60 * 1000);


        // Each clickable span covers one bracketed title, with offsets built from the same literal
        // pieces. The prefix has 7 characters, so the user agreement spans 7 to 13. The connector
        // character makes 14, and the privacy policy spans 14 to 20, which is the full length.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("请您阅读并同意《用户协议》和《隐私政策》");
        //用户协议
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Draws the link in green without an underline; both spans use this same style.
                ds.setColor(ContextCompat.getColor(getContext(),R.color.green_009143));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                // Opens the document in WebLinkActivity with a title bar, passing URL, title and
                // HAS_TITLE in the bundle.
                Bundle bundle = new Bundle();
                bundle.putString(WebLinkActivity.URL, "https://service.example/policy/#/pages/protocol/protocol");
                bundle.putString(WebLinkActivity.TITLE, "用户协议");
                bundle.putBoolean(WebLinkActivity.HAS_TITLE, true);
                startAty(WebLinkActivity.class, bundle);
            }
        }, "请您阅读并同意".length(),( "请您阅读并同意" + "《用户协议》").length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        //隐私政策
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(getContext(),R.color.green_009143));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                Bundle bundle = new Bundle();
                bundle.putString(WebLinkActivity.URL, "https://service.example/policy/#/pages/privacyPolicy/privacyPolicy");
                bundle.putString(WebLinkActivity.TITLE, "隐私政策");
                bundle.putBoolean(WebLinkActivity.HAS_TITLE, true);
                startAty(WebLinkActivity.class, bundle);
            }
        }, ("请您阅读并同意" + "《用户协议》和").length(),("请您阅读并同意" + "《用户协议》和"+"《隐私政策》").length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvAgreement.setText(spannableStringBuilder);
        // A white highlight replaces the default tap highlight. LinkMovementMethod is what lets
        // the ClickableSpans receive taps at all.
        tvAgreement.setHighlightColor(ContextCompat.getColor(getContext(), R.color.white));
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onViewClick() {
        ivBack.setOnClickListener(view -> {
            finishAty();
        });

        // 获取验证码
        btTime.setOnClickListener(view -> {
            // Both fields are read before the fast-tap guard, so even an ignored tap updates phone
            // and code.
            phone = edPhone.getText().toString().trim();
            code = edCode.getText().toString().trim();
            if (Utils.isFastDoubleClick()) {
                return;
            }
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.getInstance().toast("手机号码为空");
                return;
            }
            // The countdown is not started here. It starts only when the presenter reports the SMS
            // as sent, and a failure cancels it.
            presenter.getMessageCode(phone);
        });

        // 登录
        tvLogin.setOnClickListener(view -> {
            phone = edPhone.getText().toString().trim();
            code = edCode.getText().toString().trim();
            // Checks run in the order phone, code, agreement; the first failing one shows its
            // toast and stops.
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.getInstance().toast("手机号为空");
                return;
            }
            if (TextUtils.isEmpty(code)) {
                ToastUtils.getInstance().toast("验证码不能为空");
                return;
            }
            if (!cbAgree.isChecked()) {
                ToastUtils.getInstance().toast("请您阅读并同意《用户协议》和《隐私政策》");
                return;
            }
            // Blocks a second request while one is running. The flag is cleared only by the
            // failure callbacks or by showUserInfoSuccess.
            if (!isLoginIng) {
                isLoginIng = true;

                String userToken = UserInfoManager.getInstance().visitToken(UserInfoMethod.GET, "", false);
                // Sends the phone, the code, the token read from UserInfoManager and the fixed
                // login type custom_sms.
                presenter.messageLogin(phone, code, userToken, "custom_sms");
            } else {
                ToastUtils.getInstance().toast("正在登录中...");
            }
        });
    }

    @Override
    public int initLayout() {
        return R.layout.activity_login;
    }

    @Override
    public EventTrackingPresenter setPresenter() {
        // Fills the inherited tracking bundle for this page before handing back the tracking
        // presenter. typeId and totalCount are empty, and pageUrl is the class name.
        eventTrackingBundle.putString("type", "login");
        eventTrackingBundle.putString("typeId", "");
        eventTrackingBundle.putString("tableName", "login");
        eventTrackingBundle.putString("totalCount", "");
        eventTrackingBundle.putString("pageUrl", this.getClass().getName());
        eventTrackingBundle.putString("module", "登录");
        return eventTrackingPresenter;
    }

    @Override
    public void showGetMessageCodeSuccess(SendMessageBean bean) {
        btTime.start();
        ToastUtils.getInstance().toast("短信已发送");

    }

    @Override
    public void showGetMessageCodeFailure(String error) {
        // The error is passed through TextUtil.isEmptyConvert before it is shown as a toast.
        btTime.cancel();
        ToastUtils.getInstance().toast(TextUtil.isEmptyConvert(error));

    }

    @Override
    public void messageLoginSuccess(UserTokenBean bean) {
        // Stores the access, refresh and type tokens and the logged-in flag, each token through
        // TextUtil.isEmptyConvert, then asks for the user profile. isLoginIng stays true, so login
        // stays blocked until that request ends.
        ToastUtils.getInstance().toast("登录成功");
        String access_token = TextUtil.isEmptyConvert(bean.getAccess_token());
        UserInfoManager.getInstance().userToken(UserInfoMethod.SET, access_token, true);
        UserInfoManager.getInstance().refreshToken(UserInfoMethod.SET, TextUtil.isEmptyConvert(bean.getRefresh_token()));
        UserInfoManager.getInstance().tokenType(UserInfoMethod.SET, TextUtil.isEmptyConvert(bean.getToken_type()));
        UserInfoManager.getInstance().loginState(UserInfoMethod.SET, true);
        presenter.initUserInfo();

    }

    @Override
    public void messageLoginFailure(String error) {
        isLoginIng = false;
        ToastUtils.getInstance().toast("登录失败");
    }

    @Override
    public void showUserInfoSuccess(UserBean bean) {
        // Clears the busy flag, tells listeners through EventBus to refresh user info and the home
        // page, then closes the screen.
        isLoginIng = false;
        EventBus.getDefault().post(new EventMessage(EventMessageCode.REFRESH_USER_INFO));
        EventBus.getDefault().post(new EventMessage(EventMessageCode.REFRESH_HOME_PAGE));
        finishAty();
    }

    @Override
    public void showUserInfoFailure(String error) {
        // The tokens saved in messageLoginSuccess remain stored, and loginState stays true, even
        // though this step failed.
        isLoginIng = false;
        ToastUtils.getInstance().toast("用户信息获取失败");
    }
}
