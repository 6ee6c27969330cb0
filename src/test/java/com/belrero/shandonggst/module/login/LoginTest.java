/*
 * Robolectric tests of the login screen. One checks the order of validation toasts. One drives the
 * SMS flow against the stub server and then checks the tokens and profile stored in
 * UserInfoManager. One checks that tearing the screen down sends one tracking record.
 */
package com.belrero.shandonggst.module.login;

import android.widget.CheckBox;
import android.widget.EditText;

import com.belrero.shandonggst.AppTestBase;
import com.belrero.shandonggst.R;
import com.belrero.shandonggst.core.manager.UserInfoManager;
import com.belrero.shandonggst.core.manager.UserInfoMethod;
import com.belrero.shandonggst.core.util.Utils;
import com.belrero.shandonggst.module.login.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class LoginTest extends AppTestBase {

    /** Taps the code button past its double-tap guard (500 ms, kept across tests). */
    private static void getCode(LoginActivity a) {
        // With lastClickTime at 0 the gap to the current time is far above 500 ms, so the tap is
        // never swallowed as a double tap.
        ReflectionHelpers.setStaticField(Utils.class, "lastClickTime", 0L);
        a.findViewById(R.id.bt_time).performClick();
    }

    private static void type(LoginActivity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Each empty field, and the unticked agreement, is refused with its own toast. */
    @Test
    public void emptyFieldsAndUntickedAgreementAreRefused() {
        // Fields are filled one at a time, so each toast below belongs to the first check that
        // still fails.
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        getCode(a);
        assertEquals("手机号码为空", ShadowToast.getTextOfLatestToast());
        // An empty phone gives different wording from the code button ("手机号码为空") and from the
        // login button ("手机号为空").
        a.findViewById(R.id.tv_login).performClick();
        assertEquals("手机号为空", ShadowToast.getTextOfLatestToast());
        type(a, R.id.ed_phone, USER_PHONE);
        a.findViewById(R.id.tv_login).performClick();
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        type(a, R.id.ed_code, "123456");
        a.findViewById(R.id.tv_login).performClick();
        // The agreement is checked only after phone and code are both filled.
        assertEquals("请您阅读并同意《用户协议》和《隐私政策》", ShadowToast.getTextOfLatestToast());
    }

    /** Code by SMS, login with it: tokens stored, profile and cars loaded, screen closed. */
    @Test
    public void smsLoginStoresTokensAndLoadsUserInfo() throws Exception {
        // A visitor token is obtained before the screen is built.
        visitorToken();
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(a, R.id.ed_phone, USER_PHONE);
        getCode(a);
        waitHttp();
        assertEquals("短信已发送", ShadowToast.getTextOfLatestToast());

        // The code is read from the stub server's record for this phone, set by the getCode
        // request above.
        type(a, R.id.ed_code, server.auth.smsCodes.get(USER_PHONE));
        ((CheckBox) a.findViewById(R.id.cbAgree)).setChecked(true);
        a.findViewById(R.id.tv_login).performClick();
        waitHttp();

        UserInfoManager um = UserInfoManager.getInstance();
        assertTrue(um.loginState(UserInfoMethod.GET, false));
        // The stored user token must be one the stub server actually issued.
        assertTrue(server.auth.userTokens.containsKey(um.userToken(UserInfoMethod.GET, "", false)));
        assertEquals(USER_PHONE, um.userPhone(UserInfoMethod.GET, ""));
        // Vehicles are stored as a JSON string whose data array has at least one object.
        assertTrue(um.userVehicle(UserInfoMethod.GET, "").startsWith("{\"data\":[{"));
        assertTrue(a.isFinishing());
    }

    /** Leaving the login screen sends its stay-time bundle to the event-tracking endpoint. */
    @Test
    public void leavingSendsTheTrackingBundle() {
        // visits is static and grows across tests, so the count is taken first and the new record
        // is read at index before, not 0.
        int before = stubserver.AccountRoutes.visits.size();
        ActivityController<LoginActivity> c = Robolectric.buildActivity(LoginActivity.class).setup();
        // Pause, stop and destroy run in order; waitHttp follows, so the send has finished before
        // the list is read.
        c.pause().stop().destroy();
        waitHttp();
        assertEquals(before + 1, stubserver.AccountRoutes.visits.size());
        com.google.gson.JsonObject visit = stubserver.AccountRoutes.visits.get(before);
        assertEquals("login", visit.get("type").getAsString());
        assertEquals(LoginActivity.class.getName(), visit.get("pageUrl").getAsString());
        assertTrue(visit.has("stayTime"));
    }
}
