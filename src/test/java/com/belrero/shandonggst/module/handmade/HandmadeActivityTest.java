/*
 * Checks the handmade-shop screens against the test server's service-area data: the shop list in
 * distance order, a shop's goods list and its dialog, and a shop screen opened from a service-area
 * id. Screens are built through the base class's start helper. next passes the intent one screen
 * started into the next screen.
 */
package com.belrero.shandonggst.module.handmade;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.belrero.shandonggst.R;
import com.belrero.shandonggst.module.handmade.activity.HandmadeActivity;
import com.belrero.shandonggst.module.handmade.activity.HandmadeInfoActivity;
import com.belrero.shandonggst.module.servicearea.ServiceAreaTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Handmade shops nearest first, a shop's goods and the goods dialog, and a shop asked by its service area. */
public class HandmadeActivityTest extends ServiceAreaTestBase {

    @Test
    public void shopsByDistanceThenGoodsDialog() {
        HandmadeActivity a = start(HandmadeActivity.class, null);
        RecyclerView rv = list(a, R.id.recyclerView);
        // The three names are checked by position, so a change in sort order or in the server's
        // data breaks this test.
        assertEquals(3, count(a, R.id.recyclerView));
        assertEquals("济南东手造馆", rowText(rv, 0, R.id.tv_name));
        assertEquals("泰安手造馆", rowText(rv, 1, R.id.tv_name));
        assertEquals("淄博手造馆", rowText(rv, 2, R.id.tv_name));

        row(rv, 0, 0).performClick();
        // The intent from the tapped row is replayed into the info screen, which must show the
        // same shop.
        HandmadeInfoActivity info = start(HandmadeInfoActivity.class, next(a));
        assertEquals("济南东手造馆", text(info, R.id.tv_name));
        assertEquals(2, count(info, R.id.recyclerView));
        row(list(info, R.id.recyclerView), 0, 0).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void shopAskedByServiceArea() {
        // Given only a serviceId extra, the info screen finds the shop itself; the checks below
        // show SA07 gives the 泰安 shop.
        HandmadeInfoActivity info = start(HandmadeInfoActivity.class,
                new Intent().putExtra("serviceId", "SA07"));
        assertEquals("泰安手造馆", text(info, R.id.tv_name));
        assertEquals("泰山石刻", rowText(list(info, R.id.recyclerView), 0, R.id.tv_name));
    }
}
