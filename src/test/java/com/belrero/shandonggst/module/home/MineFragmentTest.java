/*
 * Checks the Mine tab, hosted alone in a bare activity. Logged out, it sends the user to login,
 * and its shortcuts and menu open their screens. Logged in with two cars, it lists them, moves the
 * default and unbinds one. open keeps the activity controller in a field so the After method can
 * take the host through pause, stop and destroy. Cars are bound through the API, and the user logs
 * in again before the tab opens, so the tab has them when it loads.
 */
package com.belrero.shandonggst.module.home;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.belrero.shandonggst.AppTestBase;
import com.belrero.shandonggst.R;
import com.belrero.shandonggst.core.manager.UserInfoManager;
import com.belrero.shandonggst.core.manager.UserInfoMethod;
import com.belrero.shandonggst.module.home.fragment.MineFragment;
import com.belrero.shandonggst.module.handmade.activity.HandmadeActivity;
import com.belrero.shandonggst.module.login.activity.LoginActivity;
import com.belrero.shandonggst.module.servicearea.activity.ServiceAreaListActivity;
import com.belrero.shandonggst.module.station.activity.StationListActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;

import static org.junit.Assert.assertEquals;

public class MineFragmentTest extends AppTestBase {

    /** A user of this test alone, with two cars bound through the server. */
    private static final String PHONE = "13905317701";

    /**
     * Controller of the host activity, kept so the After method can drive its lifecycle. It stays
     * null in a test that never opens the tab.
     */
    private ActivityController<AppCompatActivity> host;

    @After
    public void closeTheTab() {
        // onDestroy takes the tab off the EventBus, which later tests share.
        if (host != null) {
            host.pause().stop().destroy();
        }
    }

    private View open() {
        // setup takes the host through create, start and resume before the fragment is added.
        host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        MineFragment f = new MineFragment();
        // commitNow adds the fragment at once, so its view exists and its loads have started
        // before waitHttp.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        waitHttp();
        return f.getView();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void loggedOutShowsNoUserAndSendsToLogin() {
        View mine = open();
        assertEquals("未登录", text(mine, R.id.tv_name));
        mine.findViewById(R.id.iv_add).performClick();
        assertEquals(LoginActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
        mine.findViewById(R.id.ll_top).performClick();
        assertEquals(LoginActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
        mine.findViewById(R.id.ll_sfz).performClick();
        assertEquals(StationListActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
        mine.findViewById(R.id.ll_fwq).performClick();
        assertEquals(ServiceAreaListActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
        // A menu entry opens its screen: 山东手造.
        RecyclerView menu = mine.findViewById(R.id.recyclerView_menu);
        // The entry is found by position 11, so a reordered menu fails here before the click.
        assertEquals("山东手造", Screens.text(menu, 11, R.id.tv_name));
        Screens.row(menu, 11).performClick();
        assertEquals(HandmadeActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
    }

    @Test
    public void showsTheUsersCarsAndSetsDefaultAndUnbinds() throws Exception {
        loginAsUser(PHONE);
        String token = UserInfoManager.getInstance().userToken(UserInfoMethod.GET, "", false);
        // Both cars are added with the same token. The checks below show that the first one added
        // becomes the default.
        call("POST", "/appserver/api/user/addVehicle", "vehiclePlate=" + URLEncoder.encode("鲁F5M8T1", "UTF-8") + "&vehiclePlateColor=0&engineNo=112233&vin=445566", token);
        call("POST", "/appserver/api/user/addVehicle", "vehiclePlate=" + URLEncoder.encode("鲁K2W9E4", "UTF-8") + "&vehiclePlateColor=1&engineNo=778899&vin=001122", token);
        // Logging in again refreshes the user the app holds, so the tab lists the new cars.
        loginAsUser(PHONE);

        View mine = open();
        RecyclerView cars = mine.findViewById(R.id.recyclerView);
        assertEquals(2, cars.getAdapter().getItemCount());
        assertEquals("鲁F5M8T1", Screens.text(cars, 0, R.id.tv_car_number));
        assertEquals("默认", Screens.text(cars, 0, R.id.tv_default));
        assertEquals("设为默认", Screens.text(cars, 1, R.id.tv_default));

        // The click only sends the request; the row texts change after waitHttp returns.
        Screens.row(cars, 1).findViewById(R.id.tv_default).performClick();
        waitHttp();
        assertEquals("设定成功", ShadowToast.getTextOfLatestToast());
        // Only one car is the default at a time: making the second the default clears the first.
        assertEquals("设为默认", Screens.text(cars, 0, R.id.tv_default));
        assertEquals("默认", Screens.text(cars, 1, R.id.tv_default));

        // Row 0 is no longer the default, so unbinding it leaves the new default in place.
        Screens.row(cars, 0).findViewById(R.id.tv_unbind).performClick();
        waitHttp();
        assertEquals("解绑成功", ShadowToast.getTextOfLatestToast());
        // One car remains, and it is the one made default above.
        assertEquals(1, cars.getAdapter().getItemCount());
        assertEquals("鲁K2W9E4", Screens.text(cars, 0, R.id.tv_car_number));
    }
}
