/*
 * Checks the home tab: its paged menu, notice ticker, broadcast titles, nearby lists, travel
 * dialogs, paged guide list, shortcut buttons and broadcast audio. The last test runs inside the
 * full tab host to check the plate chip and the banner links. open hosts the fragment in a bare
 * activity after setting a location and granting location permission. It stores the fragment and
 * its view in fields that the text, list and assertStarts helpers read. The After method uses the
 * fragment field to take it off the EventBus.
 */
package com.belrero.shandonggst.module.home;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belrero.shandonggst.AppTestBase;
import com.belrero.shandonggst.R;
import com.belrero.shandonggst.core.manager.UserInfoManager;
import com.belrero.shandonggst.core.manager.UserInfoMethod;
import com.belrero.shandonggst.module.home.activity.SearchActivity;
import com.belrero.shandonggst.module.home.fragment.HomeFragment;
import com.belrero.shandonggst.module.home.fragment.HomeMenuFragment;
import com.belrero.shandonggst.module.home.fragment.MineFragment;
import com.belrero.shandonggst.module.knowledge.activity.KnowledgeVideoActivity;
import com.belrero.shandonggst.module.login.activity.LoginActivity;
import com.belrero.shandonggst.module.main.activity.MainActivity;
import com.belrero.shandonggst.module.nearby.activity.NearbySceneryActivity;
import com.belrero.shandonggst.module.news.activity.NewsMainActivity;
import com.belrero.shandonggst.module.oil.activity.TodayOilPriceActivity;
import com.belrero.shandonggst.module.station.activity.StationListActivity;
import com.belrero.shandonggst.module.video.activity.VideoBroadCastActivity;
import com.belrero.shandonggst.module.weather.activity.WeatherActivity;
import com.belrero.shandonggst.module.web.activity.WebLinkActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.net.URLEncoder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeFragmentTest extends AppTestBase {

    /**
     * Root view of the fragment under test. It is set by open or by the tab-host test, and every
     * view helper reads it.
     */
    private View home;
    /**
     * Kept so the After method can unregister the fragment; it stays null in any test that opens
     * none.
     */
    private HomeFragment fragment;

    @After
    public void leaveTheEventBus() {
        // The fragment registers in initView and never unregisters; later tests share the bus.
        if (fragment != null && EventBus.getDefault().isRegistered(fragment)) {
            EventBus.getDefault().unregister(fragment);
        }
    }

    private HomeFragment open() {
        // Location and permission are set before the fragment is added, so the nearby lists are
        // worked out from this point.
        setLocation(36.65, 117.12);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // A plain AppCompatActivity hosts the fragment, which keeps the tab host and its other
        // tabs out of these tests.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HomeFragment f = new HomeFragment();
        // commitNow runs the transaction at once, so the view exists and its loads have started
        // before waitHttp.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        waitHttp();
        home = f.getView();
        fragment = f;
        return f;
    }

    private String text(int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    private RecyclerView list(int id) {
        return home.findViewById(id);
    }

    /** The menu grid of one pager page. */
    private RecyclerView menuPage(HomeFragment f, int page) {
        ((ViewPager) home.findViewById(R.id.view_pager_menu)).setCurrentItem(page);
        // Idling the main looper lets the pager attach the page before its view is read.
        shadowOf(f.getActivity().getMainLooper()).idle();
        Fragment menu = ((androidx.fragment.app.FragmentPagerAdapter)
                ((ViewPager) home.findViewById(R.id.view_pager_menu)).getAdapter()).getItem(page);
        // The class check makes sure the page is a menu page before its grid is read.
        assertEquals(HomeMenuFragment.class, menu.getClass());
        return menu.getView().findViewById(R.id.recyclerView_menu);
    }

    @Test
    public void showsTheMenuPagesNoticesBroadcastsAndWhatIsNearby() {
        HomeFragment f = open();

        // 14 menu entries make a page of 10 and a page of 4, with one dot each.
        assertEquals(2, ((ViewPager) home.findViewById(R.id.view_pager_menu)).getAdapter().getCount());
        // Each page adds one dot, so the dot count equals the page count.
        assertEquals(2, ((LinearLayout) home.findViewById(R.id.ll_points)).getChildCount());
        assertEquals(10, menuPage(f, 0).getAdapter().getItemCount());
        RecyclerView second = menuPage(f, 1);
        assertEquals(4, second.getAdapter().getItemCount());
        // Positions 1 and 2 on the second page are entries 12 and 13 overall: 10, plus the
        // position, plus one.
        assertEquals("今日油价", Screens.text(second, 1, R.id.tv_name));
        assertEquals("景区推荐", Screens.text(second, 2, R.id.tv_name));

        // The ticker: the newest road notice, then information, then normal, each with 3 wide spaces.
        assertEquals("G2京沪高速K458处施工，济南方向单车道通行　　　山东高速推出ETC通行费九五折优惠　　　"
                + "12月16日全省高速路况预报　　　", text(R.id.tv_notice));
        assertEquals("今日路况播报：早高峰济南绕城车流较大", text(R.id.tv_video_title));
        assertEquals("交广连线：雪天高速出行注意事项", text(R.id.tv_voice_title));

        // Nearby: five of each, nearest first from the device's location.
        assertEquals(5, list(R.id.recyclerView_service).getAdapter().getItemCount());
        assertEquals(5, list(R.id.recyclerView_station).getAdapter().getItemCount());
        // Switching to stations shows the station list and hides the service list, so only one
        // list is visible at a time.
        home.findViewById(R.id.tv_nearby_station).performClick();
        assertEquals(View.VISIBLE, list(R.id.recyclerView_station).getVisibility());
        assertEquals(View.GONE, list(R.id.recyclerView_service).getVisibility());
        // From 36.65, 117.12, the nearest station in the server's data is 济南东.
        assertEquals("济南东", Screens.text(list(R.id.recyclerView_station), 0, R.id.tv_name));
        assertEquals(4, list(R.id.recyclerView_travel).getAdapter().getItemCount());
        assertEquals("千佛山", Screens.text(list(R.id.recyclerView_travel), 0, R.id.tv_name));

        // A spot opens its travel dialog.
        Screens.row(list(R.id.recyclerView_travel), 0).performClick();
        assertNotNull(ShadowDialog.getLatestDialog());
        ShadowDialog.getLatestDialog().dismiss();
        // Its "go there" asks first, then offers the navigation apps.
        Screens.row(list(R.id.recyclerView_travel), 0).findViewById(R.id.tv_go_there).performClick();
        // The first dialog asks; clicking its start-location choice leads on to a second dialog,
        // which must be showing.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_start_location).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        // 精彩导览 pages by 10 until a page comes back empty.
        RecyclerView voice = list(R.id.recyclerView_voice);
        // The first page of the guide list holds 10 items.
        assertEquals(10, voice.getAdapter().getItemCount());
        SmartRefreshLayout refresh = home.findViewById(R.id.smartRefresh);
        // autoLoadMore starts the same load a pull-up would. The second page brings 4 more, so 10
        // plus 4 makes 14.
        refresh.autoLoadMore();
        waitHttp();
        assertEquals(14, voice.getAdapter().getItemCount());
        // Advances the main looper two seconds, so the first load-more settles before another is
        // started.
        shadowOf(f.getActivity().getMainLooper()).idleFor(Duration.ofSeconds(2));
        refresh.autoLoadMore();
        waitHttp();
        assertEquals(14, voice.getAdapter().getItemCount());
        // The empty third page leaves the count at 14 and raises the no-more-data toast.
        assertEquals("已无更多数据", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shortcutsMenuEntriesAndTheBroadcastAudio() {
        HomeFragment f = open();
        // This test logs nobody in, so the chip shows its unbound text and a click on it goes to
        // login.
        assertEquals("绑定车辆", text(R.id.tv_car_number));
        assertStarts(R.id.tv_car_number, LoginActivity.class);
        assertStarts(R.id.ll_search, SearchActivity.class);
        Intent news = assertStarts(R.id.ll_notice, NewsMainActivity.class);
        // The notice shortcut opens the news screen with the information type passed as an extra.
        assertEquals("information", news.getStringExtra(NewsMainActivity.NEWS_TYPE_KEY));
        assertStarts(R.id.iv_speed_knowledge, KnowledgeVideoActivity.class);
        assertStarts(R.id.ll_road_more, VideoBroadCastActivity.class);
        assertStarts(R.id.ll_sfz, StationListActivity.class);
        home.findViewById(R.id.ll_yjjy).performClick();
        // This shortcut opens a dialog rather than starting a screen.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        RecyclerView first = menuPage(f, 0);
        // Position 4 on the first page is 气象, and clicking it opens the weather screen.
        assertEquals("气象", Screens.text(first, 4, R.id.tv_name));
        Screens.row(first, 4).performClick();
        assertEquals(WeatherActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
        RecyclerView second = menuPage(f, 1);
        Screens.row(second, 1).performClick();
        assertEquals(TodayOilPriceActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
        Screens.row(second, 2).performClick();
        assertEquals(NearbySceneryActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());

        // The broadcast audio plays and stops from its button.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server.url() + "/media/audio_11.mp3"),
                new ShadowMediaPlayer.MediaInfo(60_000, 0));
        ImageView play = home.findViewById(R.id.iv_voice_controller);
        play.performClick();
        // The player prepares asynchronously and starts once prepared.
        shadowOf(home.getContext().getMainLooper()).idle();
        // getCreatedFromResId gives the drawable the button was last set to, which is the pause
        // icon while playing.
        assertEquals(R.drawable.icon_voice_pause, shadowOf(play.getDrawable()).getCreatedFromResId());
        play.performClick();
        // A second click stops playback and puts the start icon back.
        assertEquals(R.drawable.icon_voice_start, shadowOf(play.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void inTheTabHostThePlateChipOpensMineAndTheBannerOpensItsLinks() throws Exception {
        // Unlike open, this test builds the full MainActivity, so the chip can switch tabs.
        setLocation(36.65, 117.12);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // A user of this test alone, with one car bound through the server.
        loginAsUser("13905317702");
        // The car is added through the API. Logging in a second time then refreshes the user the
        // app holds, so the home tab can show the plate.
        call("POST", "/appserver/api/user/addVehicle", "vehiclePlate=" + URLEncoder.encode("鲁H3N7P5", "UTF-8")
                + "&vehiclePlateColor=0&engineNo=246810&vin=135791", UserInfoManager.getInstance().userToken(UserInfoMethod.GET, "", false));
        loginAsUser("13905317702");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitHttp();
        // MainActivity makes the home fragment itself, so it is found among the host's fragments.
        // Storing it in the field lets the After method unregister it too.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                fragment = (HomeFragment) f;
            }
        }
        home = fragment.getView();
        assertEquals("鲁H3N7P5", text(R.id.tv_car_number));

        // The banner's pages: a web link, the handmade article and the road tab.
        ViewPager pages = null;
        // The banner holds its pager as a direct child; the loop keeps the last ViewPager it
        // finds.
        ViewGroup banner = home.findViewById(R.id.banner);
        for (int i = 0; i < banner.getChildCount(); i++) {
            if (banner.getChildAt(i) instanceof ViewPager) {
                pages = (ViewPager) banner.getChildAt(i);
            }
        }
        List<String> urls = new ArrayList<>();
        // Each page is clicked in turn. A page that starts no screen gives null from nextStarted
        // and is skipped.
        for (int i = 0; i < pages.getChildCount(); i++) {
            pages.getChildAt(i).performClick();
            Intent web = Screens.nextStarted();
            if (web != null) {
                // Every web page opens with the title 详情. The addresses are collected so the page
                // order does not matter.
                assertEquals("详情", web.getStringExtra(WebLinkActivity.TITLE));
                urls.add(web.getStringExtra(WebLinkActivity.URL));
            }
        }
        assertTrue(urls.contains("https://www.highway.example/activity/etc"));
        assertTrue(urls.contains("https://mp.weixin.qq.com/s/tXOCQkWR53dbdXwAc1vzNQ"));

        // With a bound car the chip switches to the Mine tab.
        home.findViewById(R.id.tv_car_number).performClick();
        waitHttp();
        // The home fragment is hidden, not removed, when the tab switches.
        assertTrue(fragment.isHidden());
        boolean mineShown = false;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Mine counts as shown only if it is added and not hidden; |= keeps the flag true once
            // any fragment matches.
            mineShown |= f instanceof MineFragment && f.isAdded() && !f.isHidden();
        }
        assertTrue(mineShown);
    }

    /**
     * Clicks a view and checks which screen it started, returning the intent for extra checks. The
     * failure message names the view by its resource entry name.
     */
    private Intent assertStarts(int id, Class<?> screen) {
        home.findViewById(id).performClick();
        Intent started = Screens.nextStarted();
        assertNotNull("nothing started from " + home.getResources().getResourceEntryName(id), started);
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return started;
    }
}
