/*
 * Drives the driver-home and mother-and-baby-room screens through the helpers of
 * ServiceAreaTestBase. Each test starts an activity, taps a view, takes the next intent it fired
 * and starts the target screen from that intent, so a detail screen is built only from what its
 * list really sent. The first test also checks where the banner's web link points. The second
 * narrows the list through a popup of service areas before opening a detail.
 */
package com.belrero.shandonggst.module.servicearea;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belrero.shandonggst.R;
import com.belrero.shandonggst.module.servicearea.activity.ServiceDriverHomeActivity;
import com.belrero.shandonggst.module.servicearea.activity.ServiceDriverHomeDetailsActivity;
import com.belrero.shandonggst.module.servicearea.activity.ServiceMomHomeActivity;
import com.belrero.shandonggst.module.servicearea.activity.ServiceMomHomeDetailsActivity;
import com.belrero.shandonggst.module.web.activity.WebLinkActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Driver homes and mother-and-baby rooms, with their banners, area filter and details. */
public class ServiceHomesTest extends ServiceAreaTestBase {

    @Test
    public void driverHomesWithBannerLinkAndDetail() {
        ServiceDriverHomeActivity a = start(ServiceDriverHomeActivity.class, null);
        tapBanner(a.findViewById(R.id.banner));
        Intent web = next(a);
        assertEquals(WebLinkActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://www.example.com/driver-home", web.getStringExtra(WebLinkActivity.URL));

        RecyclerView rv = list(a, R.id.recyclerView);
        // Guards the row click below, since an empty list would leave nothing at position 0 to
        // tap.
        assertTrue(count(a, R.id.recyclerView) > 0);
        row(rv, 0, 0).performClick();
        ServiceDriverHomeDetailsActivity d = start(ServiceDriverHomeDetailsActivity.class, next(a));
        // The detail title need only be a prefix of the row's name, so the list row may carry more
        // text than the detail heading.
        assertTrue(rowText(rv, 0, R.id.tvName).startsWith(text(d, R.id.tv_name)));
        assertEquals(2, count(d, R.id.recyclerView));
    }

    @Test
    public void momHomesFilteredByServiceAreaAndDetail() throws Exception {
        ServiceMomHomeActivity a = start(ServiceMomHomeActivity.class, null);
        int all = count(a, R.id.recyclerView);
        assertTrue(all > 1);
        a.findViewById(R.id.ll_service).performClick();
        // The area choices live in a popup looked up through
        // ServiceChargingStationActivityTest.popup by that name, and its list is read from the
        // popup's own views rather than the activity's.
        RecyclerView areas = ServiceChargingStationActivityTest.popup(a, "popupWindowList").findViewById(R.id.recyclerView);
        // Picking the second area must cut the list from more than one home, as asserted above, to
        // exactly one.
        row(areas, 1, 0).performClick();
        settle(a);
        assertEquals(1, count(a, R.id.recyclerView));
        row(list(a, R.id.recyclerView), 0, 0).performClick();
        ServiceMomHomeDetailsActivity d = start(ServiceMomHomeDetailsActivity.class, next(a));
        assertEquals(View.VISIBLE, d.findViewById(R.id.tv_yec).getVisibility());
    }
}
