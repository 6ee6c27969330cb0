/*
 * Robolectric test of the nearby scenery list at a fixed location. It checks the first page and
 * its title order, the distance suffix, paging on load-more, and the web page a row opens.
 */
package com.belrero.shandonggst.module.nearby;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.belrero.shandonggst.AppTestBase;
import com.belrero.shandonggst.R;
import com.belrero.shandonggst.module.home.Screens;
import com.belrero.shandonggst.module.nearby.activity.NearbySceneryActivity;
import com.belrero.shandonggst.module.web.activity.WebLinkActivity;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class NearbySceneryActivityTest extends AppTestBase {

    @Test
    public void listsSpotsNearestFirstPagesOnAndOpensASpotsPage() {
        setLocation(36.65, 117.12);
        NearbySceneryActivity a = Robolectric.buildActivity(NearbySceneryActivity.class).setup().get();
        waitHttp();
        RecyclerView list = a.findViewById(R.id.recyclerView);
        // The first page holds 10 spots.
        assertEquals(10, list.getAdapter().getItemCount());
        // The first three titles are checked in this order, nearest first.
        assertEquals("千佛山", Screens.text(list, 0, R.id.tv_title));
        assertEquals("大明湖", Screens.text(list, 1, R.id.tv_title));
        assertEquals("趵突泉", Screens.text(list, 2, R.id.tv_title));
        assertTrue(Screens.text(list, 0, R.id.tv_distance).endsWith("km"));
        // autoLoadMore() returns true when it starts a load; waitHttp then lets the next page
        // arrive.
        assertTrue(((SmartRefreshLayout) a.findViewById(R.id.smartRefresh)).autoLoadMore());
        waitHttp();
        // 15 = the first 10 plus 5 more on the next page.
        assertEquals(15, list.getAdapter().getItemCount());

        Screens.row(list, 0).performClick();
        Intent web = Screens.nextStarted();
        assertEquals(WebLinkActivity.class.getName(), web.getComponent().getClassName());
        // The spot's own URL is passed, with the fixed "景区推荐" title.
        assertEquals("https://www.sdwenlv.example/scenic/3", web.getStringExtra(WebLinkActivity.URL));
        assertEquals("景区推荐", web.getStringExtra(WebLinkActivity.TITLE));
    }
}
