/*
 * Opens the road event list and the affected-station list at a fixed position passed as string
 * extras, waits for their requests, and reads rows of their RecyclerViews. The event list is
 * expected to hold 13 rows, each labelled with a road name or a station name. The station list is
 * expected to hold two stations under control events, in a set order.
 */
package com.belrero.shandonggst.module.road.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.belrero.shandonggst.AppTestBase;
import com.belrero.shandonggst.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import static com.belrero.shandonggst.module.road.RoadTestViews.count;
import static com.belrero.shandonggst.module.home.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The two lists the road tab opens: all road events, and the stations affected by events. */
public class RoadListsTest extends AppTestBase {

    /**
     * The lat and lon extras are strings, not doubles; waitHttp() must follow setup so the adapter
     * holds the server's rows before they are counted.
     */
    private static <T extends Activity> T open(Class<T> type) {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), type)
                .putExtra("lat", "36.65").putExtra("lon", "117.12");
        T a = Robolectric.buildActivity(type, in).setup().get();
        waitHttp();
        return a;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void eventListShowsEveryEventNearestFirstWithItsStation() {
        RecyclerView rv = open(RoadConditionListActivity.class).findViewById(R.id.recyclerView);
        // Row 0 carries a road label, but the same text view can carry a station label instead, so
        // the loop collects every row's label and checks that at least one is a station.
        assertEquals(13, count(rv));
        assertEquals("路名：京沪高速", text(row(rv, 0), R.id.road_name_tv));
        List<String> names = new ArrayList<>();
        for (int i = 0; i < count(rv); i++) {
            names.add(text(row(rv, i), R.id.road_name_tv));
        }
        assertTrue(names.toString(), names.contains("站名：章丘收费站"));
    }

    @Test
    public void stationListShowsStationsUnderControlEvents() {
        RecyclerView rv = open(RoadStationListActivity.class).findViewById(R.id.recyclerView);
        assertEquals(2, count(rv));
        assertEquals("淄博收费站", text(row(rv, 0), R.id.road_station_tv));
        assertEquals("临时关闭", text(row(rv, 0), R.id.event_type));
        assertEquals("德州收费站", text(row(rv, 1), R.id.road_station_tv));
    }
}
