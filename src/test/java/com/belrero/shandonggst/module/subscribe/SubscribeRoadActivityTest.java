/*
 * Runs one subscription's whole life on SubscribeRoadActivity with a visitor token. A search fills
 * the found list, and tapping a result puts it into the subscribed list with a 24-hour span and
 * shows the no-search view. The row's subscribe button then sends the subscription and shows its
 * deadline, and a second tap on the same button cancels it and empties the list.
 */
package com.belrero.shandonggst.module.subscribe;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrero.shandonggst.AppTestBase;
import com.belrero.shandonggst.R;
import com.belrero.shandonggst.module.subscribe.activity.SubscribeRoadActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static com.belrero.shandonggst.module.road.RoadTestViews.count;
import static com.belrero.shandonggst.module.home.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Road-condition subscriptions: find a station, subscribe for a time, see it in my list, cancel it. */
public class SubscribeRoadActivityTest extends AppTestBase {

    @Test
    public void searchSubscribeListAndCancel() throws Exception {
        visitorToken();
        SubscribeRoadActivity a = Robolectric.buildActivity(SubscribeRoadActivity.class).setup().get();
        waitHttp();
        RecyclerView found = a.findViewById(R.id.recyclerView);
        RecyclerView mine = a.findViewById(R.id.recyclerView_subscribe);

        ((EditText) a.findViewById(R.id.ed_input)).setText("zibo");
        // A Latin-letter query still finds exactly one station, and the count is read right after
        // the text change, with no HTTP wait.
        assertEquals(1, count(found));
        row(found, 0).performClick();
        // Picking a result switches the search area to its no-search view and adds the station to
        // the subscribed list below.
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_no_search).getVisibility());
        assertEquals("淄博收费站", ((TextView) row(mine, 0).findViewById(R.id.tv_station_name)).getText().toString());
        assertEquals("24小时", ((TextView) row(mine, 0).findViewById(R.id.tv_space)).getText().toString());

        row(mine, 0).findViewById(R.id.tv_subscribe).performClick();
        waitHttp();
        // Subscribing keeps the same single row in place, now with its deadline shown.
        assertEquals(1, count(mine));
        assertEquals(View.VISIBLE, row(mine, 0).findViewById(R.id.llDeadlineTime).getVisibility());
        assertFalse(((TextView) row(mine, 0).findViewById(R.id.tv_deadline_time)).getText().toString().isEmpty());

        row(mine, 0).findViewById(R.id.tv_subscribe).performClick(); // now cancels
        waitHttp();
        assertEquals("已取消订阅", ShadowToast.getTextOfLatestToast());
        // Cancelling removes the row entirely instead of leaving it unsubscribed.
        assertEquals(0, count(mine));
    }
}
