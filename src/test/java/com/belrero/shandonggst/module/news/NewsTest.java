/*
 * Robolectric tests of the news screen. It is opened on a tab chosen by an intent extra, and each
 * tab is a NewsFragment found by its "type" argument. The tests cover paging, row clicks that open
 * either a detail page or an outside link, the detail page's fields, and the empty view of a tab
 * with no news.
 */
package com.belrero.shandonggst.module.news;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrero.shandonggst.AppTestBase;
import com.belrero.shandonggst.R;
import com.belrero.shandonggst.module.home.Screens;
import com.belrero.shandonggst.module.news.activity.NewsInfoActivity;
import com.belrero.shandonggst.module.news.activity.NewsMainActivity;
import com.belrero.shandonggst.module.news.fragment.NewsFragment;
import com.belrero.shandonggst.module.web.activity.WebLinkActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class NewsTest extends AppTestBase {

    /**
     * Builds the screen with the asked tab type and waits for its requests before returning.
     */
    private NewsMainActivity open(String type) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), NewsMainActivity.class)
                .putExtra(NewsMainActivity.NEWS_TYPE_KEY, type);
        NewsMainActivity a = Robolectric.buildActivity(NewsMainActivity.class, i).setup().get();
        waitHttp();
        return a;
    }

    /** The page of the tab with this "type" argument (0 资讯, 1 出行, 2 路况, 3 精选). */
    private static View tab(NewsMainActivity a, int type) {
        // Assumes every NewsFragment has arguments; the first fragment whose "type" matches gives
        // the view.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof NewsFragment && f.getArguments().getInt("type") == type) {
                return f.getView();
            }
        }
        throw new AssertionError("tab " + type + " not shown");
    }

    @Test
    public void pagesTheNewsAndOpensANoticeOrItsLink() {
        NewsMainActivity a = open(NewsMainActivity.NEWS_TYPE_INFORMATION);
        RecyclerView list = tab(a, 0).findViewById(R.id.recyclerView);
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("山东高速推出ETC通行费九五折优惠", Screens.text(list, 0, R.id.tv_title));

        // Load more appends the last page of two.
        ((SmartRefreshLayout) tab(a, 0).findViewById(R.id.smartRefresh)).autoLoadMore();
        // 12 = the first page of 10 plus a last page of 2.
        waitHttp();
        assertEquals(12, list.getAdapter().getItemCount());

        // A notice opens its detail page; one with an outside link (content type 2) opens the link.
        Screens.row(list, 0).performClick();
        // Row 0 is a notice without an outside link, so it opens NewsInfoActivity.
        Intent detail = Screens.nextStarted();
        assertEquals(NewsInfoActivity.class.getName(), detail.getComponent().getClassName());
        // Row 3 has content type 2, so the link goes to WebLinkActivity instead.
        Screens.row(list, 3).performClick();
        Intent link = Screens.nextStarted();
        assertEquals(WebLinkActivity.class.getName(), link.getComponent().getClassName());
        assertEquals("https://www.highway.example/news/charging", link.getStringExtra(WebLinkActivity.URL));

        // The captured detail intent is reused to build the detail page with the same extras.
        NewsInfoActivity info = Robolectric.buildActivity(NewsInfoActivity.class, detail).setup().get();
        waitHttp();
        assertEquals("山东高速推出ETC通行费九五折优惠", ((TextView) info.findViewById(R.id.tv_heading)).getText().toString());
        // The time is prefixed with "发布于：".
        assertEquals("发布于：2026-12-15 09:30", ((TextView) info.findViewById(R.id.tv_time)).getText().toString());
        assertEquals(1, ((RecyclerView) info.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertTrue(((TextView) info.findViewById(R.id.tv_content)).getText().toString().startsWith("山东高速推出ETC"));
    }

    @Test
    public void opensOnTheAskedTabAndShowsTheEmptyViewWhenATabHasNoNews() {
        // NEWS_TYPE_FEATURED opens the pager on page 3.
        NewsMainActivity a = open(NewsMainActivity.NEWS_TYPE_FEATURED);
        assertEquals(3, ((androidx.viewpager.widget.ViewPager) a.findViewById(R.id.viewPager)).getCurrentItem());
        View featured = tab(a, 3);
        assertEquals(View.VISIBLE, featured.findViewById(R.id.ll_empty).getVisibility());
        // With no news, the empty view shows and the list's container is GONE.
        assertEquals(View.GONE, featured.findViewById(R.id.include_rv).getVisibility());
        // The 出行 tab holds the normal, travel and weather notices.
        assertEquals(8, ((RecyclerView) tab(a, 1).findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }
}
