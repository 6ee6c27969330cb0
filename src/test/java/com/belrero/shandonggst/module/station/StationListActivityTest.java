/*
 * Exercises StationListActivity against the stub server from a fixed location set before each
 * test, so the first row is the station nearest to it. The setup step opens the list and waits for
 * its first load, and tap() clicks and then waits for the HTTP round trip, so counts are read
 * after the list reloads. Tests cover paging through SmartRefreshLayout, three nested filters that
 * clear in reverse order, the search box with its empty view, and the route to subscriptions.
 */
package com.belrero.shandonggst.module.station;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrero.shandonggst.AppTestBase;
import com.belrero.shandonggst.R;
import com.belrero.shandonggst.module.station.activity.StationInfoActivity;
import com.belrero.shandonggst.module.station.activity.StationListActivity;
import com.belrero.shandonggst.module.subscribe.activity.SubscribeRoadActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import static com.belrero.shandonggst.module.road.RoadTestViews.count;
import static com.belrero.shandonggst.module.home.Screens.row;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

/** The toll-station list: nearest first, paged, searched, and filtered on three levels. */
public class StationListActivityTest extends AppTestBase {

    private StationListActivity list;
    private RecyclerView rv;

    @Before
    public void open() {
        // Set before the activity is built so that its first request already carries this
        // position.
        setLocation(36.65, 117.12);
        list = Robolectric.buildActivity(StationListActivity.class).setup().get();
        waitHttp();
        rv = list.findViewById(R.id.recyclerView);
    }

    private void tap(int id) {
        list.findViewById(id).performClick();
        waitHttp();
    }

    private String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void listIsNearestFirstPagedAndOpensADetail() {
        // The first page holds 10 rows while the counters below report 8 normal and 4 controlled
        // stations, so the counters cover the whole set of 12, not just the page.
        assertEquals(10, count(rv));
        assertEquals("8", text(list.getWindow().getDecorView(), R.id.tv_normal_count));
        assertEquals("4", text(list.getWindow().getDecorView(), R.id.tv_control_count));
        assertEquals("济南东收费站", text(row(rv, 0), R.id.tv_name));
        SmartRefreshLayout refresh = list.findViewById(R.id.smartRefresh);
        // Loading more fetches the second page: 10 plus the remaining 2 gives the 12 stations the
        // counters add up to.
        refresh.autoLoadMore();
        waitHttp();
        assertEquals(12, count(rv));
        // a later page that comes back empty (more was expected) keeps the rows shown and stops loading
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1)); // the last load's finish animation
        // Reopens loading after the previous page marked the end, so the next autoLoadMore really
        // asks for another page, which comes back empty.
        refresh.setNoMoreData(false);
        refresh.autoLoadMore();
        waitHttp();
        // The layout must leave the Loading state even though this page brought no rows.
        assertNotEquals(RefreshState.Loading, refresh.getState());
        assertEquals(View.VISIBLE, rv.getVisibility());
        assertEquals(12, count(rv));
        row(rv, 0).performClick();
        assertEquals(StationInfoActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void filterLevelsSelectAndClearBackToAll() {
        // Filters stack: controlled gives 4, closed within it gives 2, and traffic control within
        // that gives 1; a second tap on a chip clears only that level.
        tap(R.id.ll_control_station);
        assertEquals(4, count(rv));
        tap(R.id.tv_closed);
        assertEquals(2, count(rv));
        tap(R.id.tv_traffic_control);
        assertEquals(1, count(rv));
        assertEquals("淄博收费站", text(row(rv, 0), R.id.tv_name));
        tap(R.id.tv_traffic_control); // clears the chip: closed again
        assertEquals(2, count(rv));
        tap(R.id.tv_closed); // clears closed: control again
        assertEquals(4, count(rv));
        tap(R.id.ll_control_station); // clears control: all
        // With every level cleared the list is back to the unfiltered first page of 10.
        assertEquals(10, count(rv));
        tap(R.id.ll_normal_station);
        assertEquals(8, count(rv));
    }

    @Test
    public void searchWithoutMatchShowsTheEmptyView() {
        ((EditText) list.findViewById(R.id.edit_name)).setText("无此站");
        // The search runs on the text change itself, so only the HTTP wait is needed here, with no
        // button tap.
        waitHttp();
        assertEquals(View.VISIBLE, list.findViewById(R.id.ll_empty).getVisibility());
        ((EditText) list.findViewById(R.id.edit_name)).setText("济南");
        waitHttp();
        // A matching query brings rows back; two stations match this name.
        assertEquals(2, count(rv));
    }

    @Test
    public void subscriptionsAreReachedFromTheList() {
        tap(R.id.tv_subscribe);
        assertEquals(SubscribeRoadActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }
}
