/*
 * Robolectric tests of the more-services screen. One checks the item counts of its road and travel
 * grids and what tapping a labelled cell starts: a web page, a dial intent, or finishing the
 * screen. One reaches the screen from the "更多服务" cell in the home tab's menu page.
 */
package com.belrero.shandonggst.module.more;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belrero.shandonggst.AppTestBase;
import com.belrero.shandonggst.R;
import com.belrero.shandonggst.module.home.fragment.HomeFragment;
import com.belrero.shandonggst.module.home.fragment.HomeMenuFragment;
import com.belrero.shandonggst.module.main.activity.MainActivity;
import com.belrero.shandonggst.module.more.activity.MoreActivity;
import com.belrero.shandonggst.module.web.activity.WebLinkActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MoreTest extends AppTestBase {

    /** Taps the grid cell whose label is name. */
    private static void tap(RecyclerView grid, String name) {
        // Only laid-out children are searched, so a cell that is not on screen also ends in "no
        // cell".
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView label = grid.getChildAt(i).findViewById(R.id.tv_name);
            // contentEquals compares with the label's CharSequence without needing it to be a
            // String.
            if (name.contentEquals(label.getText())) {
                grid.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no cell " + name);
    }

    @Test
    public void twoGridsAndTheirEntries() {
        MoreActivity a = Robolectric.buildActivity(MoreActivity.class).setup().get();
        RecyclerView road = a.findViewById(R.id.recyclerView_road);
        RecyclerView travel = a.findViewById(R.id.recyclerView_travel);
        // Six road entries and 28 travel entries.
        assertEquals(6, road.getAdapter().getItemCount());
        assertEquals(28, travel.getAdapter().getItemCount());

        tap(road, "客车免费领");
        // Read from the activity's own shadow, so each call takes that tap's intent off the queue.
        Intent web = shadowOf(a).getNextStartedActivity();
        assertEquals(WebLinkActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("客车免费领", web.getStringExtra(WebLinkActivity.TITLE));
        tap(travel, "出行热线");
        // This cell dials a number instead of opening a page.
        assertEquals("tel:5550100", shadowOf(a).getNextStartedActivity().getData().toString());
        tap(travel, "预约通行");
        assertEquals("预约通行", shadowOf(a).getNextStartedActivity().getStringExtra(WebLinkActivity.TITLE));
        tap(road, "高速路况");
        // This road entry closes the screen instead of starting one.
        assertTrue(a.isFinishing());
    }

    /** More services is reached from the home tab's menu (its second page). */
    @Test
    public void homeMenuOpensMore() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the main looper so the home fragment and its child menu pages are attached before
        // they are searched.
        shadowOf(Looper.getMainLooper()).idle();
        boolean tapped = false;
        for (Fragment home : main.getSupportFragmentManager().getFragments()) {
            if (home instanceof HomeFragment) {
                for (Fragment page : home.getChildFragmentManager().getFragments()) {
                    // Pages whose view has not been created are skipped.
                    if (page instanceof HomeMenuFragment && page.getView() != null) {
                        RecyclerView grid = page.requireView().findViewById(R.id.recyclerView_menu);
                        // The !tapped check stops after the first matching cell, so at most one
                        // click is made.
                        for (int i = 0; i < grid.getChildCount() && !tapped; i++) {
                            if ("更多服务".contentEquals(((TextView) grid.getChildAt(i).findViewById(R.id.tv_name)).getText())) {
                                grid.getChildAt(i).performClick();
                                tapped = true;
                            }
                        }
                    }
                }
            }
        }
        assertTrue(tapped);
        Intent next;
        boolean more = false;
        // Drains every started intent, since others may be queued first; the test passes if any of
        // them targets MoreActivity.
        while ((next = shadowOf(main).getNextStartedActivity()) != null) {
            more |= next.getComponent() != null && MoreActivity.class.getName().equals(next.getComponent().getClassName());
        }
        assertTrue(more);
    }
}
