/*
 * Covers the charging-station list, its sort and service-area popups, and a station's detail.
 * popup() takes a popup from a private field of the activity by reflection and lays out its
 * content at a fixed size, so its views can be clicked without showing the window.
 * sortedByDistance() reads every row's distance. The test sorts by distance, captures the first
 * row's detail intent, filters to one service area, and then opens the detail it captured.
 */
package com.belrero.shandonggst.module.servicearea;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belrero.shandonggst.R;
import com.belrero.shandonggst.module.servicearea.activity.ServiceChargingStationActivity;
import com.belrero.shandonggst.module.servicearea.activity.ServiceChargingStationDetailsActivity;

import org.junit.Test;

import razerdp.basepopup.BasePopupWindow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Charging stations: the list with its sort and service-area popups, and a station's detail. */
public class ServiceChargingStationActivityTest extends ServiceAreaTestBase {

    /** The popup an activity keeps in a field, laid out. */
    static View popup(Activity a, String field) throws Exception {
        // The field name must match the activity's private field, or getDeclaredField throws
        // NoSuchFieldException.
        java.lang.reflect.Field f = a.getClass().getDeclaredField(field);
        f.setAccessible(true);
        View v = ((BasePopupWindow) f.get(a)).getContentView();
        // Exact 1080 by 3000 specs give the popup's rows room to lay out, so that row lookups by
        // position find their holders.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 3000);
        return v;
    }

    static boolean sortedByDistance(Activity a) {
        RecyclerView rv = list(a, R.id.recyclerView);
        int last = -1;
        for (int i = 0; i < count(a, R.id.recyclerView); i++) {
            // Distances are whole kilometres such as "12km", which gives 12; a decimal value would
            // make parseInt throw.
            int km = Integer.parseInt(rowText(rv, i, R.id.tv_distance).replace("km", ""));
            // Equal neighbours pass, since the check only needs a non-decreasing order; an empty
            // list returns true.
            if (km < last) {
                return false;
            }
            last = km;
        }
        return true;
    }

    @Test
    public void sortAndAreaFiltersAndDetail() throws Exception {
        ServiceChargingStationActivity a = start(ServiceChargingStationActivity.class, null);
        assertEquals(10, count(a, R.id.recyclerView));
        // The initial order is not by distance, so the later true result shows that the distance
        // sort was applied.
        assertFalse(sortedByDistance(a));

        a.findViewById(R.id.ll_filter).performClick();
        popup(a, "popupWindowFilter").findViewById(R.id.tv_distance).performClick();
        settle(a);
        assertTrue(sortedByDistance(a));
        assertEquals("济南东服务区充电站", rowText(list(a, R.id.recyclerView), 0, R.id.tvName));

        row(list(a, R.id.recyclerView), 0, 0).performClick();
        // The detail intent is taken before filtering and started at the end, so the detail shows
        // the first station of the distance sort.
        Intent detail = next(a);
        // one area: only its station
        a.findViewById(R.id.ll_service).performClick();
        RecyclerView areas = popup(a, "popupWindowList").findViewById(R.id.recyclerView);
        assertEquals("淄博服务区（东行）", rowText(areas, 3, R.id.tv_item_name));
        row(areas, 3, 0).performClick();
        settle(a);
        assertEquals("淄博服务区（东行）", text(a, R.id.tv_service));
        assertEquals(1, count(a, R.id.recyclerView));
        assertEquals("淄博服务区充电站", rowText(list(a, R.id.recyclerView), 0, R.id.tvName));

        ServiceChargingStationDetailsActivity d = start(ServiceChargingStationDetailsActivity.class, detail);
        assertEquals("济南东服务区充电站", text(d, R.id.tv_name));
        assertEquals("正常使用", text(d, R.id.tv_state));
        assertEquals(2, count(d, R.id.recyclerView));
        assertEquals("直流快充桩", rowText(list(d, R.id.recyclerView), 0, R.id.tvNumber));
    }
}
