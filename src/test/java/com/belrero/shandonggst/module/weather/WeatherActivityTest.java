/*
 * Drives WeatherActivity end to end under Robolectric, after the inherited setLocation and
 * waitHttp helpers have set a position and let replies arrive. It checks that every map marker
 * lies in the visible region and that a camera move replaces the markers rather than adding to
 * them. It checks that tapping a marker opens and closes its detail panel, and that play advances
 * the forecast bar and shows the pause icon. It checks the warning notice, and that a two-point
 * forecast passed straight to weatherReportInfoSuccess leaves one marker and the timeline labels
 * unchanged.
 */
package com.belrero.shandonggst.module.weather;

import android.graphics.Point;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.belrero.shandonggst.AppTestBase;
import com.belrero.shandonggst.R;
import com.belrero.shandonggst.module.weather.activity.WeatherActivity;
import com.belrero.shandonggst.module.weather.bean.WeatherReportBean;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WeatherActivityTest extends AppTestBase {

    @Test
    public void showsTheRegionsReportsAMarkersDetailsTheTimelineAndTheWarning() {
        // Must precede buildActivity, because setup() runs onCreate through onResume and anything
        // read there sees this position.
        setLocation(36.65, 117.12);
        WeatherActivity a = Robolectric.buildActivity(WeatherActivity.class).setup().get();
        // Without this wait the marker list could still be empty and the non-empty assertion would
        // fail.
        waitHttp();

        // Markers only for report points inside the visible region.
        AMap map = ((MapView) a.findViewById(R.id.mapView)).getMap();
        LatLngBounds visible = map.getProjection().getVisibleRegion().latLngBounds;
        assertFalse(map.getMapScreenMarkers().isEmpty());
        for (Marker m : map.getMapScreenMarkers()) {
            // The marker title is the failure message, so a stray marker is named.
            assertTrue(m.getTitle(), visible.contains(m.getPosition()));
        }

        // Each camera move asks again, and the new reply replaces the markers instead of adding to them.
        int shown = map.getMapScreenMarkers().size();
        // Re-applying the unchanged position still counts as a camera move and fires the change
        // listeners; an equal count afterwards shows the old markers were cleared.
        map.moveCamera(CameraUpdateFactory.newCameraPosition(map.getCameraPosition()));
        waitHttp();
        assertEquals(shown, map.getMapScreenMarkers().size());

        // Tapping a marker shows its report.
        Marker m = map.getMapScreenMarkers().get(map.getMapScreenMarkers().size() - 1);
        // The marker's attached object must be the report bean; anything else throws
        // ClassCastException here.
        WeatherReportBean.DataDTO report = (WeatherReportBean.DataDTO) m.getObject();
        Point at = map.getProjection().toScreenLocation(m.getPosition());
        // Five pixels above the anchor point, so the tap falls inside the icon box whether the
        // icon is anchored at its bottom edge or its centre.
        map.performClick(at.x, at.y - 5);
        assertEquals(View.VISIBLE, a.findViewById(R.id.llClick).getVisibility());
        assertEquals(report.getRoadName(), text(a, R.id.tv_road_name));
        assertEquals(report.getStakeNum(), text(a, R.id.tv_stake_num));
        a.findViewById(R.id.iv_weather_close).performClick();
        assertEquals(View.GONE, a.findViewById(R.id.llClick).getVisibility());

        // The forecast timeline starts at the current hour and plays forward.
        assertTrue(text(a, R.id.tv_time_1).endsWith(":00"));
        a.findViewById(R.id.ivPlayBtn).performClick();
        // Advances the main looper's clock by three seconds, running the player's delayed posts.
        shadowOf(a.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(((ProgressBar) a.findViewById(R.id.progressBar)).getProgress() > 0);
        // getCreatedFromResId tells which drawable resource the play button now shows.
        assertEquals(R.drawable.icon_weather_pause,
                shadowOf(((ImageView) a.findViewById(R.id.ivPlayBtn)).getDrawable()).getCreatedFromResId());

        // Only the prefix of the served warning is checked.
        assertTrue(text(a, R.id.tv_notice).startsWith("济南市气象台12月16日06时发布道路结冰黄色预警"));

        // A report with a shorter forecast still shows; the timeline labels stay as they were.
        String time1 = text(a, R.id.tv_time_1);
        // One point with two forecast times two hours apart.
        WeatherReportBean shortReport = new Gson().fromJson("{\"data\":[{\"lat\":36.65,\"lon\":117.12,"
                + "\"forecastList\":[{\"weatherTime\":\"2026-12-16T08:00:00\"},{\"weatherTime\":\"2026-12-16T10:00:00\"}]}]}",
                WeatherReportBean.class);
        // Called directly on the test thread, bypassing the network.
        a.weatherReportInfoSuccess(shortReport.getData());
        // One data entry gives exactly one marker, so the earlier markers did not survive.
        assertEquals(1, map.getMapScreenMarkers().size());
        assertEquals(time1, text(a, R.id.tv_time_1));
    }

    /**
     * Reads a TextView's text by id; the view must be a TextView.
     */
    private static String text(WeatherActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
