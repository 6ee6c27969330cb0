/*
 * Follows SplashActivity's start-up decisions under Robolectric. On first run the splash starts
 * PrivacyActivity for a result, and the test builds that screen itself and carries its result back
 * with receiveResult. Agreeing leads to a visitor token and MainActivity, and disagreeing finishes
 * the splash. A logged-in later run checks its user token, then tries the refresh token, and falls
 * back to LoginActivity only when both fail. State is read from the UserInfoManager singleton and
 * the stub server's auth maps, and started() drains the intents each run launched.
 */
package com.belrero.shandonggst.module.splash;

import android.app.Activity;
import android.content.Intent;

import com.belrero.shandonggst.AppTestBase;
import com.belrero.shandonggst.R;
import com.belrero.shandonggst.core.manager.UserInfoManager;
import com.belrero.shandonggst.core.manager.UserInfoMethod;
import com.belrero.shandonggst.module.login.activity.LoginActivity;
import com.belrero.shandonggst.module.main.activity.MainActivity;
import com.belrero.shandonggst.module.privacy.activity.PrivacyActivity;
import com.belrero.shandonggst.module.splash.activity.SplashActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SplashTest extends AppTestBase {

    /** First run: the privacy screen, agree (998) -> visitor token stored -> MainActivity; not asked again. */
    @Test
    public void firstRunAgreeGetsVisitorTokenAndOpensMain() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The privacy screen is started for a result, so it is taken from the for-result queue,
        // and its intent is reused below both to build PrivacyActivity and to match the returned
        // result.
        ShadowActivity.IntentForResult asked = shadowOf(splash).getNextStartedActivityForResult();
        assertEquals(PrivacyActivity.class.getName(), asked.intent.getComponent().getClassName());

        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class, asked.intent).setup().get();
        privacy.findViewById(R.id.tv_agree).performClick();
        assertEquals(998, shadowOf(privacy).getResultCode());
        // The splash sees the agreement only once this call passes 998 back against the same
        // intent it started with.
        shadowOf(splash).receiveResult(asked.intent, 998, null);
        // The token request goes to the stub server, so the stored values are read only after the
        // HTTP work has finished.
        waitHttp();

        UserInfoManager um = UserInfoManager.getInstance();
        // The token the manager stored must be one the stub server actually issued, not merely a
        // non-empty string.
        assertTrue(server.auth.visitorTokens.containsKey(um.visitToken(UserInfoMethod.GET, "", false)));
        // The first-open flag must now be false, which is what lets the later run below skip the
        // privacy screen.
        assertFalse(um.firstOpen(UserInfoMethod.GET, true));
        assertTrue(started(splash).contains(MainActivity.class.getName()));
        assertTrue(splash.isFinishing());

        // a later run: no privacy screen, straight to a token and the tab host
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitHttp();
        // An exact list of one: the later run starts MainActivity and nothing else, with no
        // privacy screen.
        assertEquals(Arrays.asList(MainActivity.class.getName()), started(again));
    }

    @Test
    public void disagreeClosesTheApp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowActivity.IntentForResult asked = shadowOf(splash).getNextStartedActivityForResult();
        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class, asked.intent).setup().get();
        privacy.findViewById(R.id.tv_disagree).performClick();
        assertEquals(997, shadowOf(privacy).getResultCode());
        shadowOf(splash).receiveResult(asked.intent, 997, null);
        assertTrue(splash.isFinishing());
        // The first-open flag is still true after disagreeing, so the next start would ask again.
        assertTrue(UserInfoManager.getInstance().firstOpen(UserInfoMethod.GET, true));
    }

    /** Logged in, later run: a failed check falls back to the refresh token, and only then to the login screen. */
    @Test
    public void loggedInTokenCheckThenRefreshThenLogin() throws Exception {
        loginAsUser();
        UserInfoManager um = UserInfoManager.getInstance();
        // Marks the first run as done so the splash goes to the token check instead of the privacy
        // screen.
        um.firstOpen(UserInfoMethod.SET, false);
        // A token the test expects the server to reject, so the check fails and the refresh path
        // has to run.
        um.userToken(UserInfoMethod.SET, "expired", true);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitHttp();
        List<String> first = started(splash);
        assertTrue(first.contains(MainActivity.class.getName()));
        assertFalse(first.contains(PrivacyActivity.class.getName()));
        String fresh = um.userToken(UserInfoMethod.GET, "", false);
        // The stored token must have been replaced, and the replacement must be one the server now
        // holds.
        assertNotEquals("expired", fresh);
        assertTrue(server.auth.userTokens.containsKey(fresh));

        um.userToken(UserInfoMethod.SET, "expired", true);
        // With the refresh token also unusable, the second run can only end at LoginActivity.
        um.refreshToken(UserInfoMethod.SET, "revoked");
        Activity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitHttp();
        List<String> second = started(again);
        assertTrue(second.contains(LoginActivity.class.getName()));
        assertFalse(second.contains(MainActivity.class.getName()));
    }

    /** Class names (or actions) of every activity started since the last call. */
    static List<String> started(Activity a) {
        List<String> names = new ArrayList<>();
        Intent i;
        // getNextStartedActivity removes each intent as it returns it, so the loop drains the
        // queue and a later call only sees starts made after this one; null ends the loop.
        while ((i = shadowOf(a).getNextStartedActivity()) != null) {
            // An intent without a component is recorded by its action instead.
            names.add(i.getComponent() != null ? i.getComponent().getClassName() : i.getAction());
        }
        return names;
    }
}
