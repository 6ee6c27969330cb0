/*
 * Lays out a SideBarLayout at a fixed size without a window, feeds it synthetic touch events and
 * records the letters its listener reports. A move within the same letter reports nothing new. A
 * selection pushed from the list side through onItemScrollUpdateSideBarText must mark the child
 * view but leave the listener silent.
 */
package com.belrero.shandonggst.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.belrero.shandonggst.core.view.slideBar.SideBarLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The A-Z bar picks the letter under the finger (its height split evenly over A-Z and "#"),
 * reports it once per letter passed, and follows the list's scrolling without reporting.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SideBarLayoutTest {

    @Test
    public void touchPicksTheLetterUnderTheFinger() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SideBarLayout bar = new SideBarLayout(activity, null);
        // 27 letters of 10 px each
        bar.measure(View.MeasureSpec.makeMeasureSpec(20, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(270, View.MeasureSpec.EXACTLY));
        // Explicit measure and layout give known child bounds without attaching the view: y=25
        // falls in entry 2 (C), y=265 in entry 26 (#).
        bar.layout(0, 0, 20, 270);
        List<String> picked = new ArrayList<>();
        bar.setSideBarLayout(picked::add);

        touch(bar, MotionEvent.ACTION_DOWN, 25);   // C
        touch(bar, MotionEvent.ACTION_MOVE, 28);   // still C
        touch(bar, MotionEvent.ACTION_MOVE, 265);  // #
        touch(bar, MotionEvent.ACTION_UP, 265);
        assertEquals(Arrays.asList("C", "#"), picked);

        bar.onItemScrollUpdateSideBarText("K");
        // K is entry 10 of A-Z, so child 10 is the one selected, and picked still holds only the
        // two touch results.
        assertTrue(bar.getChildAt(10).isSelected());
        assertEquals(2, picked.size());
    }

    private static void touch(View view, int action, float y) {
        // x=5 lies inside the 20 px wide bar; the event comes from a pool via obtain, hence the
        // recycle after dispatch.
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, 5, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }
}
