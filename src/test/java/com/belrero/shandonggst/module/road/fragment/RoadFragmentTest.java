/*
 * Hosts RoadFragment in a bare AppCompatActivity at a fixed location and waits for its road data
 * before each test. Assertions read the AMap markers currently on screen. Each marker's object is
 * a RoadMarkerBean whose type gives the kind and whose inner object yields an id through id(), so
 * visible() and tap() can find markers by kind and id. Tests drive the fragment through its layer
 * sheet, marker clicks, EventBus GET_MARKER messages and the two list buttons, then check which
 * markers are visible and which bottom sheet shows.
 */
package com.belrero.shandonggst.module.road.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.model.Marker;
import com.belrero.shandonggst.AppTestBase;
import com.belrero.shandonggst.R;
import com.belrero.shandonggst.core.manager.EventMessage;
import com.belrero.shandonggst.core.manager.EventMessageCode;
import com.belrero.shandonggst.module.home.bean.SearchItemBean;
import com.belrero.shandonggst.module.road.activity.RoadConditionListActivity;
import com.belrero.shandonggst.module.road.activity.RoadStationListActivity;
import com.belrero.shandonggst.module.road.bean.HubInterchangeDataBean;
import com.belrero.shandonggst.module.road.bean.RoadConditionBean;
import com.belrero.shandonggst.module.road.bean.RoadMarkerBean;
import com.belrero.shandonggst.module.station.bean.StationListBean;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Set;
import java.util.TreeSet;

import static android.os.Looper.getMainLooper;
import static com.belrero.shandonggst.module.home.Screens.find;
import static com.belrero.shandonggst.module.home.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The road map tab, hosted as MainActivity hosts it, against the server's road data. */
public class RoadFragmentTest extends AppTestBase {

    private AppCompatActivity host;
    private RoadFragment road;

    @Before
    public void openRoadTab() {
        // The location is set before the fragment is added so that its first requests use it;
        // commitNow adds the fragment synchronously, so waitHttp() then waits for those requests.
        setLocation(36.65, 117.12);
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        road = new RoadFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, road).commitNow();
        waitHttp();
    }

    @Test
    public void loadSortsEventsIntoKindsAndShowsTheDefaultLayers() {
        // wrecker, accident, control (closed main line, local construction), congestion (road, toll station)
        assertEquals(ids("E01", "E02", "E03", "E04", "E05", "E06"), visible(1));
        // controlled stations only; normal stations and interchanges wait for their layer
        assertEquals(ids("1005", "1008", "1010", "1011"), visible(2));
        // Kind 4, the interchanges, starts with no visible markers, so that layer is off by
        // default.
        assertTrue(visible(4).isEmpty());
    }

    @Test
    public void layerSheetShowsAndHidesEachLayer() {
        host.findViewById(R.id.ll_layer).performClick();
        RecyclerView layers = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), RecyclerView.class);
        // Sheet rows are toggles addressed by position: 0 toll stations, 2 interchanges, 3
        // accidents, 7 construction. A second tap on row 2 hides the four interchanges again.
        row(layers, 7).performClick(); // construction
        assertTrue(visible(1).contains("E07"));
        row(layers, 2).performClick(); // interchanges
        assertEquals(ids("H01", "H02", "H03", "H04"), visible(4));
        row(layers, 2).performClick();
        assertTrue(visible(4).isEmpty());
        row(layers, 0).performClick(); // toll stations, the normal ones too
        // With the toll-station layer on, the normal stations join the four controlled ones, for
        // 12 in all.
        assertEquals(12, visible(2).size());
        row(layers, 3).performClick(); // accidents off
        assertFalse(visible(1).contains("E02"));
    }

    @Test
    public void markerTapShowsItsSheetWithRoadLogoAndFlowChart() {
        // tap() goes through the fragment's own onMarkerClick and then waits for any requests the
        // sheet makes, so the flow chart's visibility reflects the server's answer.
        tap(2, "1012"); // a road without a logo
        assertEquals(View.VISIBLE, host.findViewById(R.id.include_station).getVisibility());
        assertEquals(View.GONE, host.findViewById(R.id.iv_road_logo_station).getVisibility());
        tap(2, "1005"); // closed: no traffic
        assertEquals(View.VISIBLE, host.findViewById(R.id.iv_road_logo_station).getVisibility());
        assertEquals(View.GONE, host.findViewById(R.id.ll_bar_chat_station).getVisibility());
        tap(2, "1003");
        assertEquals("章丘收费站 ", text(R.id.tv_title_station));
        assertEquals(View.VISIBLE, host.findViewById(R.id.ll_bar_chat_station).getVisibility());
        tap(1, "E06"); // congestion at that station
        assertEquals(View.VISIBLE, host.findViewById(R.id.include_condition).getVisibility());
        assertEquals("章丘收费站出口排队", text(R.id.tv_content));
        assertEquals(View.VISIBLE, host.findViewById(R.id.ll_bottom_bar).getVisibility());
    }

    @Test
    public void searchResultFocusesItsInterchange() {
        // The message carries a search item for H02; idling the main looper lets its delivery and
        // handling run before the checks. After that, H02 is the only interchange shown, even
        // though that layer starts off.
        EventBus.getDefault().post(new EventMessage(EventMessageCode.GET_MARKER, "", new SearchItemBean("H02", "港沟枢纽", 2)));
        shadowOf(getMainLooper()).idle();
        assertEquals(ids("H02"), visible(4));
        assertEquals(View.VISIBLE, host.findViewById(R.id.include_hub_interchange).getVisibility());
        assertEquals("港沟枢纽", text(R.id.tv_title_hub_interchange));
    }

    @Test
    public void aSearchResultPostedBeforeTheMapHasLoadedIsFocusedOnceItHas() {
        // A second fragment receives the message before its data has loaded. The test expects the
        // pending search to be applied once waitHttp() lets loading finish.
        AppCompatActivity other = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        other.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new RoadFragment()).commitNow();
        EventBus.getDefault().post(new EventMessage(EventMessageCode.GET_MARKER, "", new SearchItemBean("H02", "港沟枢纽", 2)));
        waitHttp();
        assertEquals(View.VISIBLE, other.findViewById(R.id.include_hub_interchange).getVisibility());
        assertEquals("港沟枢纽", ((TextView) other.findViewById(R.id.tv_title_hub_interchange)).getText().toString());
    }

    @Test
    public void listButtonsOpenTheEventAndStationLists() {
        // The location set in openRoadTab reaches the event list as a string extra; it is parsed
        // here and compared within 1e-6.
        host.findViewById(R.id.proceed_l).performClick();
        Intent events = shadowOf(host).getNextStartedActivity();
        assertEquals(RoadConditionListActivity.class.getName(), events.getComponent().getClassName());
        assertEquals(36.65, Double.parseDouble(events.getStringExtra("lat")), 1e-6);
        host.findViewById(R.id.station_l).performClick();
        assertEquals(RoadStationListActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    private String text(int id) {
        return ((TextView) host.findViewById(id)).getText().toString();
    }

    /**
     * Scans the on-screen markers for the first one with a matching kind and id, and fails the
     * test if none is found, for example when that marker's layer is off.
     */
    private void tap(int type, String id) {
        for (Marker m : road.mapView.getMap().getMapScreenMarkers()) {
            RoadMarkerBean b = (RoadMarkerBean) m.getObject();
            if (b != null && b.getType() == type && id.equals(id(b.getObject()))) {
                road.onMarkerClick(m);
                waitHttp();
                return;
            }
        }
        fail("no marker " + id);
    }

    /** Ids of the visible markers of one kind (1 event, 2 toll station, 3 service area, 4 interchange). */
    private Set<String> visible(int type) {
        // A TreeSet gives sorted ids without duplicates, so the result equals ids(...) whatever
        // the marker order; hidden markers and markers without a bean are skipped.
        Set<String> found = new TreeSet<>();
        for (Marker m : road.mapView.getMap().getMapScreenMarkers()) {
            RoadMarkerBean b = (RoadMarkerBean) m.getObject();
            if (m.isVisible() && b != null && b.getType() == type) {
                found.add(id(b.getObject()));
            }
        }
        return found;
    }

    /**
     * Maps a marker bean's payload to its id by payload class (event, station or interchange); any
     * other payload yields an empty string, so it never matches a requested id.
     */
    private static String id(Object o) {
        if (o instanceof RoadConditionBean.DataBean) {
            return ((RoadConditionBean.DataBean) o).getEventId();
        }
        if (o instanceof StationListBean.DataDTO.ItemsDTO) {
            return ((StationListBean.DataDTO.ItemsDTO) o).getId();
        }
        return o instanceof HubInterchangeDataBean.DataDTO ? ((HubInterchangeDataBean.DataDTO) o).getId() : "";
    }

    private static Set<String> ids(String... ids) {
        return new TreeSet<>(Arrays.asList(ids));
    }
}
