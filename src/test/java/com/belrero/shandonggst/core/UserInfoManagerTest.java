/*
 * Runs with the app's own application class so that MyApplication's setup of SPUtils applies, then
 * writes tokens and login state through UserInfoManager. Values are read back both through the
 * manager and straight from the preferences file by SPUtils.FILE_NAME and the UserInfoEnum keys,
 * which pins the storage layout as well as the round trip. The boolean on the token getters picks
 * the raw value or one prefixed with "Bearer "; an unset visitor token with the prefix gives just
 * "Bearer ".
 */
package com.belrero.shandonggst.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.robolectric.RuntimeEnvironment;

import com.belrero.shandonggst.core.manager.UserInfoEnum;
import com.belrero.shandonggst.core.manager.UserInfoManager;
import com.belrero.shandonggst.core.manager.UserInfoMethod;
import com.belrero.shandonggst.core.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * UserInfoManager keeps the session in SharedPreferences through SPUtils, set up by MyApplication.
 */
@RunWith(RobolectricTestRunner.class)
public class UserInfoManagerTest {

    @Test
    public void storesTokensAndLoginStateInPreferences() {
        Context app = RuntimeEnvironment.getApplication();
        // No @Config override here, so the application is the manifest's MyApplication.
        assertTrue(app instanceof MyApplication);
        UserInfoManager manager = UserInfoManager.getInstance();

        assertEquals("Bearer ", manager.visitToken(UserInfoMethod.GET, "", true));
        assertFalse(manager.loginState(UserInfoMethod.GET, false));

        manager.visitToken(UserInfoMethod.SET, "visit-1", true);
        manager.userToken(UserInfoMethod.SET, "user-1", false);
        manager.loginState(UserInfoMethod.SET, true);
        // Idling the main looper runs any work the setters posted before the values and the file
        // are read.
        ShadowLooper.idleMainLooper();

        assertEquals("visit-1", manager.visitToken(UserInfoMethod.GET, "", false));
        assertEquals("Bearer visit-1", manager.visitToken(UserInfoMethod.GET, "", true));
        assertEquals("Bearer user-1", manager.userToken(UserInfoMethod.GET, "", true));
        assertTrue(manager.loginState(UserInfoMethod.GET, false));

        // Read with the platform API rather than the manager, so a change of file name or key
        // breaks this test.
        SharedPreferences prefs = app.getSharedPreferences(SPUtils.FILE_NAME, Context.MODE_PRIVATE);
        assertEquals("visit-1", prefs.getString(UserInfoEnum.VISIT_TOKEN.VALUE, null));
        assertTrue(prefs.getBoolean(UserInfoEnum.LOGIN_STATE.VALUE, false));
    }
}
