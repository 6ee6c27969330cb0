/*
 * Hosts ServiceFragment in a bare AppCompatActivity and checks each part of the service tab
 * against the server's data. The parts are the nearest-area card, service tiles, goods, travel
 * list, ticker and banner, and each tap is followed to the activity it starts. The second test
 * adds the fragment without calling setLocation and expects taps on the card to start nothing
 * while no nearby area has arrived.
 */
package com.belrero.shandonggst.module.servicearea;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.belrero.shandonggst.R;
import com.belrero.shandonggst.module.servicearea.activity.ServiceAreaInfoActivity;
import com.belrero.shandonggst.module.servicearea.activity.ServiceAreaListActivity;
import com.belrero.shandonggst.module.servicearea.activity.ServiceChargingStationActivity;
import com.belrero.shandonggst.module.servicearea.activity.ServiceShopDetailsActivity;
import com.belrero.shandonggst.module.servicearea.activity.ServiceTravelActivity;
import com.belrero.shandonggst.module.servicearea.fragment.ServiceFragment;
import com.belrero.shandonggst.module.station.activity.StationListActivity;
import com.belrero.shandonggst.module.web.activity.WebLinkActivity;
import com.sunfusheng.marqueeview.MarqueeView;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The service tab: banner link, nearest service area, tiles and featured goods. */
public class ServiceFragmentTest extends ServiceAreaTestBase {

    @Test
    public void tabShowsNearestAreaTilesGoodsAndBanner() {
        // The host is built directly rather than through start(), so the location has to be set
        // here before the fragment attaches.
        setLocation(LAT, LNG);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ServiceFragment()).commitNow();
        settle(host);

        assertEquals("济南东服务区(东行)", text(host, R.id.tvServiceName));
        assertEquals("正常", text(host, R.id.tvServiceStatus));
        assertEquals("10.36km", text(host, R.id.tvServiceDistance));
        host.findViewById(R.id.ll_service).performClick();
        Intent info = next(host);
        assertEquals(ServiceAreaInfoActivity.class.getName(), info.getComponent().getClassName());
        // The detail is told through SOURCES_KEY that it was opened from the main tab.
        assertEquals(ServiceAreaInfoActivity.SOURCES_MAIN, info.getStringExtra(ServiceAreaInfoActivity.SOURCES_KEY));
        assertEquals("济南东服务区(东行)", text(start(ServiceAreaInfoActivity.class, info), R.id.tv_name));

        RecyclerView tiles = list(host, R.id.rvService);
        assertEquals(8, count(host, R.id.rvService));
        assertEquals("充电站", rowText(tiles, 0, R.id.tvTitle));
        row(tiles, 0, 0).performClick();
        assertEquals(ServiceChargingStationActivity.class.getName(), next(host).getComponent().getClassName());

        assertEquals(4, count(host, R.id.rvGoods));
        row(list(host, R.id.rvGoods), 0, 0).performClick();
        assertEquals(ServiceShopDetailsActivity.class.getName(), next(host).getComponent().getClassName());
        assertEquals(4, count(host, R.id.rvTravel));
        host.findViewById(R.id.ll_travel_more).performClick();
        assertEquals(ServiceTravelActivity.class.getName(), next(host).getComponent().getClassName());

        // the ticker: four toll stations, then service areas (which open the service-area list)
        MarqueeView<?> ticker = host.findViewById(R.id.marqueeView);
        // The ticker holds eight children: indexes 0 to 3 are toll stations that open the station
        // list, and index 4 onward are service areas that open the service-area list.
        assertEquals(8, ticker.getChildCount());
        assertEquals("济南东服务区（东行）", String.valueOf(((TextView) ticker.getChildAt(4)).getText()));
        ticker.getChildAt(4).performClick();
        assertEquals(ServiceAreaListActivity.class.getName(), next(host).getComponent().getClassName());
        ticker.getChildAt(0).performClick();
        assertEquals(StationListActivity.class.getName(), next(host).getComponent().getClassName());

        // the first banner links to the handmade page, opened as its article
        tapBanner(host.findViewById(R.id.banner));
        // tapBanner clicks the page at the current scroll position; the first banner's link is
        // expected to open in WebLinkActivity under the URL extra.
        Intent web = next(host);
        assertEquals(WebLinkActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://mp.weixin.qq.com/s/tXOCQkWR53dbdXwAc1vzNQ", web.getStringExtra(WebLinkActivity.URL));
    }

    @Test
    public void beforeANearbyAreaHasArrivedTheCardOpensNothing() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ServiceFragment()).commitNow();
        settle(host);
        host.findViewById(R.id.ll_service).performClick();
        // Both the card and its distance are tapped, so neither view may start an activity while
        // the card has no area.
        host.findViewById(R.id.tvServiceDistance).performClick();
        assertNull(shadowOf(host).getNextStartedActivity());
    }
}
