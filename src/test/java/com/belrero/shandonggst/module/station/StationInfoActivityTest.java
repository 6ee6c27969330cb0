/*
 * Tests the toll-station detail in two ways. One test opens StationInfoActivity with a station
 * parsed from the stub server's seed data, subscribes for the first offered duration, and reads
 * the subscription back from the server with the visitor token. The other drives
 * ChooseSubscribeTimeDialog alone on a bare AppCompatActivity and checks which index its confirm
 * reports.
 */
package com.belrero.shandonggst.module.station;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import org.robolectric.RuntimeEnvironment;

import com.belrero.shandonggst.AppTestBase;
import com.belrero.shandonggst.R;
import com.belrero.shandonggst.core.manager.UserInfoManager;
import com.belrero.shandonggst.core.manager.UserInfoMethod;
import com.belrero.shandonggst.core.util.DateUtils;
import com.belrero.shandonggst.core.view.dialog.ChooseSubscribeTimeDialog;
import com.belrero.shandonggst.module.station.activity.StationInfoActivity;
import com.belrero.shandonggst.module.station.bean.StationListBean;
import com.belrero.shandonggst.module.station.bean.SubscriptionTimeBean;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A toll station's detail and subscribing to its road-condition notices for a chosen time. */
public class StationInfoActivityTest extends AppTestBase {

    @Test
    public void subscribingSendsTheEndOfTheChosenDurationAndTellsTheUser() throws Exception {
        visitorToken();
        JsonArray stations = StubServer.seed("road_stations.json");
        // Seed entry 2 is parsed into the same bean the list screen passes, and the title check
        // below ties the screen to that entry.
        StationListBean.DataDTO.ItemsDTO station = new Gson().fromJson(stations.get(2), StationListBean.DataDTO.ItemsDTO.class);
        // SOURCES_KEY set to SOURCES_STATION_LIST opens the detail as if it came from the station
        // list.
        Intent in = new Intent(RuntimeEnvironment.getApplication(), StationInfoActivity.class)
                .putExtra("data", station).putExtra(StationInfoActivity.SOURCES_KEY, StationInfoActivity.SOURCES_STATION_LIST);
        StationInfoActivity a = Robolectric.buildActivity(StationInfoActivity.class, in).setup().get();
        assertEquals("章丘收费站", ((TextView) a.findViewById(R.id.tv_name)).getText().toString());

        // The sent time cannot be predicted exactly, so it is bracketed by now plus one hour read
        // once before the click and once after the reply; the server's time must fall between
        // these two bounds.
        String earliest = DateUtils.getUTCTime(System.currentTimeMillis() + 3600_000L);
        a.findViewById(R.id.iv_clock).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick(); // the first duration, 1 hour
        waitHttp();
        // Read after waitHttp, so this upper bound is no earlier than the moment the request was
        // sent.
        String latest = DateUtils.getUTCTime(System.currentTimeMillis() + 3600_000L);

        assertEquals("订阅成功", ShadowToast.getTextOfLatestToast());
        String token = UserInfoManager.getInstance().visitToken(UserInfoMethod.GET, "", false);
        JsonArray mine = call("GET", "/intelligencewxxcxV2/subscribe/querySubscribeList", null, token).getAsJsonArray("data");
        // The check uses the last entry of the returned list as the subscription just made.
        JsonObject sub = mine.get(mine.size() - 1).getAsJsonObject();
        assertEquals("章丘收费站", sub.get("stationName").getAsString());
        String time = sub.get("time").getAsString();
        // Plain string comparison stands in for time comparison, which holds only while the
        // server's time string sorts the same way as getUTCTime's output; the time itself is the
        // failure message.
        assertTrue(time, time.compareTo(earliest) >= 0 && time.compareTo(latest) <= 0);
    }

    @Test
    public void subscribeTimeDialogConfirmsTheIndexItIsGiven() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // A one-element array lets the lambda write the picked index; -1 remains if confirm never
        // calls back.
        int[] picked = {-1};
        // Index 2 is passed in, and confirming without moving anything must report that same
        // index.
        ChooseSubscribeTimeDialog.show(host, Arrays.asList(new SubscriptionTimeBean(0, "1小时", "", 1),
                new SubscriptionTimeBean(1, "3小时", "", 3), new SubscriptionTimeBean(2, "6小时", "", 6)),
                2, i -> picked[0] = i, () -> {
                });
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        assertEquals(2, picked[0]);
    }
}
