/*
 * Tests the toll-fee estimate flow through its chain of screens. The estimate screen starts the
 * province picker, which starts the station list. Each screen is built by hand from the intent the
 * one before it started. The estimate field holds the screen under test for the helpers, and each
 * test sets it before using them. Routes are kept in the user-info store as JSON, which lets one
 * test seed a history and see it reordered. The last two tests check search grouping and the
 * letter sort on their own.
 */
package com.belrero.shandonggst.module.estimate;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.belrero.shandonggst.AppTestBase;
import com.belrero.shandonggst.R;
import com.belrero.shandonggst.core.manager.UserInfoManager;
import com.belrero.shandonggst.core.manager.UserInfoMethod;
import com.belrero.shandonggst.module.estimate.activity.CostEstimateActivity;
import com.belrero.shandonggst.module.estimate.activity.CostEstimateProvinceActivity;
import com.belrero.shandonggst.module.estimate.activity.CostEstimateStationActivity;
import com.belrero.shandonggst.module.estimate.activity.CostEstimateStationSearchActivity;
import com.belrero.shandonggst.module.estimate.bean.CostEstimateRecordBean;
import com.belrero.shandonggst.module.estimate.bean.SortBean;
import com.belrero.shandonggst.module.estimate.utils.SortComparator;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.belrero.shandonggst.module.road.RoadTestViews.count;
import static com.belrero.shandonggst.module.home.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The toll-fee estimate: pick stations, car model and size, see the fee, and the history of routes. */
public class CostEstimateTest extends AppTestBase {

    /**
     * pickStation and chooseCarAndEstimate both read this field, so it must be assigned before
     * either helper is called.
     */
    private CostEstimateActivity estimate;

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Collects the text of one view from every row, in list order, up to the row count the shared
     * helper reports.
     */
    private static List<String> names(RecyclerView rv, int id) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < count(rv); i++) {
            names.add(text(row(rv, i), id));
        }
        return names;
    }

    /** Start or end row, Shandong in the province picker, then the station in the A-Z list. */
    private List<String> pickStation(int rowId, String name) {
        // Clicking the row only starts the picker. Robolectric does not run started activities, so
        // each one is built from the intent its parent screen started.
        estimate.findViewById(rowId).performClick();
        CostEstimateProvinceActivity provinces = Robolectric.buildActivity(CostEstimateProvinceActivity.class,
                shadowOf(estimate).getNextStartedActivity()).setup().get();
        // Waits for the picker's HTTP load before its province is clicked.
        waitHttp();
        provinces.findViewById(R.id.tv_sd_province).performClick();
        CostEstimateStationActivity stations = Robolectric.buildActivity(CostEstimateStationActivity.class,
                shadowOf(provinces).getNextStartedActivity()).setup().get();
        waitHttp();
        RecyclerView rv = stations.findViewById(R.id.recyclerView);
        List<String> shown = names(rv, R.id.tv_province_name);
        // Finds the station by its shown name, so the click does not depend on its position. The
        // whole shown list is returned for the caller's order checks.
        row(rv, shown.indexOf(name)).performClick();
        return shown;
    }

    private void chooseCarAndEstimate() {
        estimate.findViewById(R.id.ll_car_model).performClick();
        // Each picker opens as a dialog and is confirmed without changing its selection, so the
        // estimate uses each picker's default.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick(); // 客车
        estimate.findViewById(R.id.ll_car_size).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick(); // 9座及以下
        estimate.findViewById(R.id.tv_cost).performClick();
        // The estimate is an HTTP request; the result dialog and the route history update only
        // after waitHttp returns.
        waitHttp();
    }

    @Test
    public void pickStationsAndCarThenEstimateAndRecordTheRoute() {
        estimate = Robolectric.buildActivity(CostEstimateActivity.class).setup().get();
        List<String> list = pickStation(R.id.ll_start_station, "德州");
        // The stations are in letter order. 德州 (D) and the two 济南 stations (J) come first, and 淄博
        // (Z) comes last.
        assertEquals(Arrays.asList("德州", "济南东", "济南西"), list.subList(0, 3));
        assertEquals("淄博", list.get(list.size() - 1));
        pickStation(R.id.ll_end_station, "济南东");
        // The start name is read from the estimate screen's window, which shows the pick made two
        // screens away reached the first screen.
        assertEquals("德州", text(estimate.getWindow().getDecorView(), R.id.tv_start));
        chooseCarAndEstimate();

        Dialog result = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, result.findViewById(R.id.ll_has_data).getVisibility());
        // The ETC fee and the no-ETC fee differ by 3.00 here: 59.92 minus 56.92.
        assertEquals("56.92", text(result.getWindow().getDecorView(), R.id.tv_money));
        assertEquals("不使用ETC：59.92元", text(result.getWindow().getDecorView(), R.id.tv_no_etc_money));
        RecyclerView records = estimate.findViewById(R.id.recyclerView);
        // One estimate adds exactly one route to the history, the route just priced.
        assertEquals(1, count(records));
        assertEquals("济南东", text(row(records, 0), R.id.tv_end));
    }

    @Test
    public void estimatingAKnownRouteMovesItToTheFrontAndKeepsTheOthers() {
        // Three routes with station codes are written as JSON into the user-info store before the
        // screen is built, so the screen opens with this history.
        List<CostEstimateRecordBean> saved = Arrays.asList(route("德州", "370008", "济南东", "370001"),
                route("章丘", "370003", "泰安", "370004"), route("泰安", "370004", "德州", "370008"));
        UserInfoManager.getInstance().userCostEstimateRecord(UserInfoMethod.SET, new Gson().toJson(saved));
        estimate = Robolectric.buildActivity(CostEstimateActivity.class).setup().get();
        RecyclerView records = estimate.findViewById(R.id.recyclerView);
        // Row 1 is the second saved route; clicking a history row sets start and end from it.
        row(records, 1).performClick(); // 章丘 → 泰安 again
        chooseCarAndEstimate();
        // The priced route moves to the front, and the other two keep their relative order behind
        // it. Only start names are compared, so the expected order reads 章丘, 德州, 泰安.
        assertEquals(Arrays.asList("章丘", "德州", "泰安"), names(records, R.id.tv_start));
    }

    @Test
    public void searchResultsAreSortedUnderTheirLetters() {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), CostEstimateStationSearchActivity.class).putExtra("type", 1);
        CostEstimateStationSearchActivity search = Robolectric.buildActivity(CostEstimateStationSearchActivity.class, in).setup().get();
        ((EditText) search.findViewById(R.id.ed_search_station)).setText("州");
        search.findViewById(R.id.tv_search).performClick();
        waitHttp();
        RecyclerView rv = search.findViewById(R.id.recyclerView);
        // All four names contain 州. They are ordered by the letter shown in their label column, C,
        // D, X, Z, with one label per name.
        assertEquals(Arrays.asList("沧州", "德州", "徐州", "郑州"), names(rv, R.id.tv_province_name));
        assertEquals(Arrays.asList("C", "D", "X", "Z"), names(rv, R.id.tv_label));
    }

    @Test
    public void namesWithoutALetterSortLast() {
        List<SortBean> beans = new ArrayList<>(Arrays.asList(new SortBean("1号站"), new SortBean("泰安"), new SortBean("安丘")));
        beans.sort(new SortComparator());
        // 安丘 (A) sorts before 泰安 (T). The name that starts with a digit gets the word # and sorts
        // after every letter.
        assertEquals(Arrays.asList("A", "T", "#"), Arrays.asList(beans.get(0).getWord(), beans.get(1).getWord(), beans.get(2).getWord()));
    }

    /**
     * Builds a history entry with only names and codes set; every other field keeps its default.
     */
    private static CostEstimateRecordBean route(String start, String startCode, String end, String endCode) {
        CostEstimateRecordBean r = new CostEstimateRecordBean();
        r.setStartName(start);
        r.setStartCode(startCode);
        r.setEndName(end);
        r.setEndCode(endCode);
        return r;
    }
}
