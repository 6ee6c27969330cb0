/*
 * Drives the service-area list against the test server from a fixed position in Jinan. It reads
 * the header counts and rows, switches the normal and control tabs, applies a close-reason filter,
 * searches by name, loads the next page, and follows a row into the area's detail. Each action is
 * followed by settle() so that requests and layout finish before rows are read. The last test
 * shows that after a tab change, a tap on a row of the previous list starts nothing.
 */
package com.belrero.shandonggst.module.servicearea;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.belrero.shandonggst.R;
import com.belrero.shandonggst.module.handmade.activity.HandmadeInfoActivity;
import com.belrero.shandonggst.module.servicearea.activity.ServiceAreaInfoActivity;
import com.belrero.shandonggst.module.servicearea.activity.ServiceAreaListActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The service-area list (tabs, close reasons, search, paging, counts) and a service area's detail. */
public class ServiceAreaListActivityTest extends ServiceAreaTestBase {

    @Test
    public void listShowsCountsAndNearestFirstThenOpensTheDetail() {
        ServiceAreaListActivity a = start(ServiceAreaListActivity.class, null);
        assertEquals("16", text(a, R.id.tv_normal_count));
        assertEquals("4", text(a, R.id.tv_control_count));
        assertEquals("交通事故(1)", text(a, R.id.tv_jtsg));
        RecyclerView rv = list(a, R.id.recyclerView);
        // The first page shows 10 of the 16 normal areas, with the nearest in row 0.
        assertEquals(10, count(a, R.id.recyclerView));
        assertEquals("济南东服务区（东行）", rowText(rv, 0, R.id.tv_name));
        assertEquals("正常", rowText(rv, 0, R.id.tv_state));

        row(rv, 0, 0).performClick();
        Intent detail = next(a);
        assertEquals(ServiceAreaInfoActivity.class.getName(), detail.getComponent().getClassName());

        ServiceAreaInfoActivity info = start(ServiceAreaInfoActivity.class, detail);
        // The list writes the name with full-width brackets and the detail with ASCII ones, so
        // each is compared as its own screen shows it.
        assertEquals("济南东服务区(东行)", text(info, R.id.tv_name));
        // the children's fixtures carry their own names (1 urinal, 2 toilets, 3 basins in the data)
        RecyclerView acc = list(info, R.id.recyclerView_accessibility);
        // The children's fixtures are read from the end of the list, so other facilities listed
        // before them do not shift the checks.
        int n = count(info, R.id.recyclerView_accessibility);
        assertEquals("儿童专用小便器", rowText(acc, n - 3, R.id.tv_name));
        assertEquals("1", rowText(acc, n - 3, R.id.tv_count));
        assertEquals("儿童专用坐便器", rowText(acc, n - 2, R.id.tv_name));
        assertEquals("儿童专用洗手盆", rowText(acc, n - 1, R.id.tv_name));
        // charging piles: 5 piles, 1 usable (server count of the area's stations)
        RecyclerView piles = list(info, R.id.recyclerView_charging_pile);
        assertEquals("5", rowText(piles, 0, R.id.tv_occupy));
        assertEquals("空闲1", rowText(piles, 0, R.id.tv_idle));

        info.findViewById(R.id.ll_handmade).performClick();
        Intent handmade = next(info);
        assertEquals(HandmadeInfoActivity.class.getName(), handmade.getComponent().getClassName());
        assertEquals("SA01", handmade.getExtras().getString("serviceId"));
        info.findViewById(R.id.iv_call).performClick();
        // The call button starts an intent whose data is a tel: URI for the service line.
        assertEquals("tel:96659", String.valueOf(next(info).getData()));
    }

    @Test
    public void controlTabAndReasonFilterAndTurningTheTabOffDropsTheReason() {
        ServiceAreaListActivity a = start(ServiceAreaListActivity.class, null);
        // The control tab lists only the 4 controlled areas; tapping the traffic-accident reason,
        // which counts one area, narrows the list to that area.
        a.findViewById(R.id.ll_control_service_area).performClick();
        settle(a);
        assertEquals(4, count(a, R.id.recyclerView));
        assertEquals("临时关闭", rowText(list(a, R.id.recyclerView), 0, R.id.tv_state));

        a.findViewById(R.id.tv_jtsg).performClick();
        settle(a);
        assertEquals(1, count(a, R.id.recyclerView));
        assertEquals("泰安服务区（北行）", rowText(list(a, R.id.recyclerView), 0, R.id.tv_name));
        row(list(a, R.id.recyclerView), 0, 0).performClick();
        assertEquals("临时关闭", text(start(ServiceAreaInfoActivity.class, next(a)), R.id.tv_state));

        // A second tap on the control tab turns it off: the reason bar is hidden and the list
        // returns to a first page of 10, so the reason filter no longer applies.
        a.findViewById(R.id.ll_control_service_area).performClick();
        settle(a);
        assertEquals(View.GONE, a.findViewById(R.id.ll_control_type).getVisibility());
        assertEquals(10, count(a, R.id.recyclerView));

        a.findViewById(R.id.ll_normal_service_area).performClick();
        settle(a);
        assertEquals(10, count(a, R.id.recyclerView));
        ((SmartRefreshLayout) a.findViewById(R.id.smartRefresh)).autoLoadMore();
        // Loading more fetches the second page, taking the 10 rows to all 16 normal areas.
        settle(a);
        assertEquals(16, count(a, R.id.recyclerView));
    }

    @Test
    public void searchWithoutMatchShowsTheEmptyViewAndStopsTheSpinner() {
        ServiceAreaListActivity a = start(ServiceAreaListActivity.class, null);
        ((EditText) a.findViewById(R.id.edit_name)).setText("青州");
        settle(a);
        // Setting the text alone triggers the search, with no submit; two areas match.
        assertEquals(2, count(a, R.id.recyclerView));

        SmartRefreshLayout refresh = a.findViewById(R.id.smartRefresh);
        ((EditText) a.findViewById(R.id.edit_name)).setText("不存在");
        // A search with no match shows the empty view and hides the list; the refresh layout must
        // also return to None, otherwise its spinner would keep turning.
        pull(refresh);
        settle(a);
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_empty).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.recyclerView).getVisibility());
        assertEquals(RefreshState.None, refresh.getState());
    }

    @Test
    public void aRowTappedWhileATabReloadsTheListOpensNothing() {
        ServiceAreaListActivity a = start(ServiceAreaListActivity.class, null);
        // The row view is captured before the tab tap; clicking it once the list has started
        // reloading must start no activity.
        View first = row(list(a, R.id.recyclerView), 0, 0);
        a.findViewById(R.id.ll_normal_service_area).performClick();
        first.performClick();
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
