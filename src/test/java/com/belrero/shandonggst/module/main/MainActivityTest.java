/*
 * Robolectric tests of the main tab host. Each test builds a fresh MainActivity after setting a
 * location and getting a visitor token. Tests that grant location first expect no pre-prompt. The
 * prompt tests leave it ungranted, so tapping the road or service tab shows a dialog before the
 * switch. Others cover EventBus tab switches, back-key handling with a full-screen video, and tab
 * restore after recreate.
 */
package com.belrero.shandonggst.module.main;

import android.Manifest;
import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.belrero.shandonggst.AppTestBase;
import com.belrero.shandonggst.R;
import com.belrero.shandonggst.core.manager.EventMessage;
import com.belrero.shandonggst.core.manager.EventMessageCode;
import com.belrero.shandonggst.module.home.fragment.HomeFragment;
import com.belrero.shandonggst.module.home.fragment.MineFragment;
import com.belrero.shandonggst.module.main.activity.MainActivity;
import com.belrero.shandonggst.module.road.fragment.RoadFragment;
import com.belrero.shandonggst.module.servicearea.fragment.ServiceFragment;

import com.xiao.nicevideoplayer.NiceVideoPlayer;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The tab host: tabs, the location pre-prompt before the road and service tabs, EventBus switches, back. */
public class MainActivityTest extends AppTestBase {

    /**
     * Replaced in aRecreatedHostShowsOnlyTheRestoredTab so that shown() reads the recreated host.
     */
    private MainActivity activity;

    @Before
    public void open() throws Exception {
        setLocation(36.65, 117.12);
        visitorToken();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitHttp();
    }

    /**
     * Returns the first non-hidden fragment in the fl_main container, or null if every tab there
     * is hidden.
     */
    private Fragment shown() {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.fl_main && !f.isHidden()) {
                return f;
            }
        }
        return null;
    }

    private void tab(int id) {
        activity.findViewById(id).performClick();
        waitHttp();
    }

    /**
     * Grants coarse and fine location on the shadow application, so a later tab switch finds the
     * permissions already held.
     */
    private static void grantLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @Test
    public void eachTabShowsItsFragmentMadeOnce() {
        grantLocation();
        // Kept so the return to the home tab can be checked against this instance.
        Fragment home = shown();
        assertTrue(home instanceof HomeFragment);
        tab(R.id.ll_road);
        assertTrue(shown() instanceof RoadFragment);
        tab(R.id.ll_service);
        assertTrue(shown() instanceof ServiceFragment);
        tab(R.id.ll_mine);
        assertTrue(shown() instanceof MineFragment);
        tab(R.id.ll_main);
        // Fragment.equals is identity, so this passes only if the first home fragment was shown
        // again, not a new one.
        assertEquals(home, shown());
        int tabs = 0;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            tabs += f.getId() == R.id.fl_main ? 1 : 0;
        }
        // Exactly one fragment per tab in fl_main: revisiting a tab never adds a second.
        assertEquals(4, tabs);
    }

    @Test
    public void locationPromptAcceptedThenRoadTab() {
        tab(R.id.ll_road);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertNotNull(prompt);
        assertTrue(prompt.isShowing());
        // While the prompt shows, the home tab is still in front; the switch waits for the prompt.
        assertTrue(shown() instanceof HomeFragment);
        grantLocation(); // the user grants it in the system request that follows
        prompt.findViewById(R.id.tv_start_location).performClick();
        waitHttp();
        assertFalse(prompt.isShowing());
        assertTrue(shown() instanceof RoadFragment);
    }

    @Test
    public void locationPromptClosedStillSwitchesAndIsNotAskedAgain() {
        tab(R.id.ll_service);
        Dialog prompt = ShadowDialog.getLatestDialog();
        prompt.findViewById(R.id.tv_after).performClick();
        waitHttp();
        assertFalse(prompt.isShowing());
        assertTrue(shown() instanceof ServiceFragment);
        // Clears the latest dialog, so a null below proves the second tab switch showed no prompt.
        ShadowDialog.reset();
        tab(R.id.ll_road);
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(shown() instanceof RoadFragment);
    }

    @Test
    public void eventBusSwitchesToRoadAndService() {
        grantLocation();
        EventBus.getDefault().post(new EventMessage(EventMessageCode.TOGGLE_TO_SERVICE));
        // The post is followed by waitHttp before the shown tab is checked.
        waitHttp();
        assertTrue(shown() instanceof ServiceFragment);
        EventBus.getDefault().post(new EventMessage(EventMessageCode.TOGGLE_TO_ROAD));
        waitHttp();
        assertTrue(shown() instanceof RoadFragment);
    }

    private void back() {
        // Sends the back key straight to onKeyDown.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    /**
     * Depth-first search that returns the first NiceVideoPlayer at or below v, or null.
     */
    private static NiceVideoPlayer player(View v) {
        if (v instanceof NiceVideoPlayer) {
            return (NiceVideoPlayer) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            NiceVideoPlayer p = player(((ViewGroup) v).getChildAt(i));
            if (p != null) {
                return p;
            }
        }
        return null;
    }

    @Test
    public void backLeavesFullScreenVideoFirstThenExitsOnTheSecondPress() {
        // The player is searched for across the whole window, wherever the starting tab put it.
        NiceVideoPlayer video = player(activity.getWindow().getDecorView());
        video.start();
        video.enterFullScreen();
        // The first back only leaves full screen: no toast and no exit.
        back();
        assertFalse(video.isFullScreen());
        assertNull(ShadowToast.getLatestToast());
        back();
        // The second back shows the press-again toast but does not finish.
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // The third back, right after the toast, finishes the activity.
        back();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aRecreatedHostShowsOnlyTheRestoredTab() {
        // A separate controller is built because recreate() is called on the controller; the
        // @Before activity is not used here.
        ActivityController<MainActivity> host = Robolectric.buildActivity(MainActivity.class).setup();
        waitHttp();
        host.recreate();
        waitHttp();
        activity = host.get();
        // Counts visible fl_main fragments; after recreate exactly one must be visible, and it
        // must be home.
        int shown = 0;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.fl_main && !f.isHidden()) {
                shown++;
            }
        }
        assertEquals(1, shown);
        assertTrue(shown() instanceof HomeFragment);
    }
}
