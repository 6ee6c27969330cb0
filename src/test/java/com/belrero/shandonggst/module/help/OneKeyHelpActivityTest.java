/*
 * Tests the one-key rescue screen at set device positions. A position on a highway shows road,
 * stake and operating company and lets a report be sent. A position off any highway shows the
 * empty panel. Recentring with no location set leaves the map camera where it was. settle lets the
 * screen's location and HTTP work finish before each check. The sent report is read back from the
 * RESCUES list of the server's routes.
 */
package com.belrero.shandonggst.module.help;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.belrero.shandonggst.R;
import com.belrero.shandonggst.module.help.activity.OneKeyHelpActivity;
import com.belrero.shandonggst.module.servicearea.ServiceAreaTestBase;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.ServiceAreaRoutes;

import static org.junit.Assert.assertEquals;

/** One-key rescue: the road and stake at the user's position, the confirm dialog and the report. */
public class OneKeyHelpActivityTest extends ServiceAreaTestBase {

    @Test
    public void roadAndStakeThenConfirmedReportReachesTheServer() {
        // The location is set before the activity is built, so the first position the screen gets
        // is this point.
        setLocation(36.702, 117.26); // on the G20 east of Jinan
        OneKeyHelpActivity a = Robolectric.buildActivity(OneKeyHelpActivity.class).setup().get();
        settle(a);
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_has_data).getVisibility());
        assertEquals("G20青银高速 K324+276", text(a, R.id.tv_road_name));
        assertEquals("山东高速股份有限公司济南运管中心", text(a, R.id.tv_company));
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_can_go_help).getVisibility());

        ((EditText) a.findViewById(R.id.ed_phone)).setText("123");
        // A three-digit number must be refused with the phone toast before any report is made.
        a.findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入正确手机号码", ShadowToast.getTextOfLatestToast());

        // The count is taken before submitting, so the new report is found by index whatever
        // earlier tests left in the shared list.
        int reports = ServiceAreaRoutes.RESCUES.size();
        ((EditText) a.findViewById(R.id.ed_phone)).setText("13805310009");
        a.findViewById(R.id.tv_submit).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Submitting only opens a confirm dialog; the report is sent once that dialog is
        // confirmed.
        confirm.findViewById(R.id.tv_confirm).performClick();
        settle(a);
        JsonObject report = ServiceAreaRoutes.RESCUES.get(reports);
        // Route and mileage hold the two halves of the shown road text, G20 and K324+276.
        assertEquals("G20", report.get("caseLocationRoute").getAsString());
        assertEquals("K324+276", report.get("caseLocationMileage").getAsString());
        assertEquals("1001", report.get("orgId").getAsString());
        assertEquals("救援信息已提交，山东高速股份有限公司济南运管中心将尽快与您联系", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void offTheHighwayShowsNoRescue() {
        setLocation(36.66, 117.00); // in Jinan's old town
        OneKeyHelpActivity a = Robolectric.buildActivity(OneKeyHelpActivity.class).setup().get();
        settle(a);
        // Off the highway the two panels swap: the empty panel shows and the data panel is gone.
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_no_data).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.ll_has_data).getVisibility());
    }

    @Test
    public void recentringBeforeAnyFixLeavesTheMapAsItIs() {
        // No location is set in this test before the screen is built.
        OneKeyHelpActivity a = Robolectric.buildActivity(OneKeyHelpActivity.class).setup().get();
        settle(a);
        AMap map = ((MapView) a.findViewById(R.id.mapView)).getMap();
        CameraPosition before = map.getCameraPosition();
        a.findViewById(R.id.refresh_location_iv).performClick();
        // Compares whole camera positions, so any move or zoom counts as a change.
        assertEquals(before, map.getCameraPosition());
    }
}
