/*
 * Checks three facility screens from Jinan: the fuel list's price chart and grade tags on each
 * row, the shop list and a shop's detail, and the restaurant list with the shared coordinates
 * cleared. Each detail is opened by starting the intent that the row click produced.
 */
package com.belrero.shandonggst.module.servicearea;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belrero.shandonggst.R;
import com.belrero.shandonggst.core.util.Constant;
import com.belrero.shandonggst.module.servicearea.activity.ServiceGasStationListActivity;
import com.belrero.shandonggst.module.servicearea.activity.ServiceRestaurantActivity;
import com.belrero.shandonggst.module.servicearea.activity.ServiceRestaurantDetailsActivity;
import com.belrero.shandonggst.module.servicearea.activity.ServiceShopActivity;
import com.belrero.shandonggst.module.servicearea.activity.ServiceShopDetailsActivity;
import com.github.mikephil.charting.charts.LineChart;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Fuel with the price chart, shops and restaurants. */
public class ServiceFacilityListsTest extends ServiceAreaTestBase {

    @Test
    public void gasStationsShowThePriceChartAndWholeGradeTags() {
        ServiceGasStationListActivity a = start(ServiceGasStationListActivity.class, null);
        assertEquals(4, ((LineChart) a.findViewById(R.id.lineChart)).getData().getDataSetCount());
        RecyclerView rv = list(a, R.id.recyclerView);
        // the third station sells 90# only: no 0# tag
        assertEquals(View.VISIBLE, row(rv, 2, R.id.tv_90).getVisibility());
        // Each grade tag shows only when the station sells that grade: row 2 has no 0# tag, while
        // row 0 shows one.
        assertEquals(View.GONE, row(rv, 2, R.id.tv_0).getVisibility());
        assertEquals(View.VISIBLE, row(rv, 0, R.id.tv_0).getVisibility());
    }

    @Test
    public void shopListOpensItsDetail() {
        ServiceShopActivity a = start(ServiceShopActivity.class, null);
        assertEquals(10, count(a, R.id.recyclerView));
        row(list(a, R.id.recyclerView), 0, 0).performClick();
        ServiceShopDetailsActivity d = start(ServiceShopDetailsActivity.class, next(a));
        assertEquals("德州扒鸡", text(d, R.id.tv_name));
        // The shop detail prefixes the distance and keeps two decimals; the restaurant detail
        // below shows a whole 10km.
        assertEquals("距离10.36km", text(d, R.id.tv_distance));
    }

    @Test
    public void restaurantListLocatesBeforeAsking() {
        // With the shared Constant coordinates zeroed before start(), a correct 10km distance
        // shows that the screen gets the position itself before its request.
        Constant.lat = 0;
        Constant.lon = 0;
        ServiceRestaurantActivity a = start(ServiceRestaurantActivity.class, null);
        row(list(a, R.id.recyclerView), 0, 0).performClick();
        ServiceRestaurantDetailsActivity d = start(ServiceRestaurantDetailsActivity.class, next(a));
        assertEquals("鲁味餐厅", text(d, R.id.tv_name));
        assertEquals("距离10km", text(d, R.id.tv_distance));
    }
}
